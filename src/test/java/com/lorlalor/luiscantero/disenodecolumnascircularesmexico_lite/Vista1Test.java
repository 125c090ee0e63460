/*
 * Checks the continue button of the column input screen. Valid input shows a dialog, waits 30 s,
 * closes the dialog and opens Resultados with every field as an extra. A loaded rewarded ad skips
 * the wait, and the bar spinner's positions arrive as codes. Empty, non-numeric or
 * impossible-cover input shows a toast and opens nothing.
 */
package com.lorlalor.luiscantero.disenodecolumnascircularesmexico_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Vista1Test {

    @Test
    public void goodInputWaitsOutTheDialogThenOpensResultadosWithTheValues() {
        // Bar spinner position 2, which arrives below as code 4, and code spinner position 1.
        Vista1 v = Flujo.vista1(-100, 10, 5, 40, 8, 250, 4200, 4, 2000000, 2, 1);
        v.findViewById(R.id.bcontinuar).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertNull(shadowOf(v).getNextStartedActivity());

        // At the 30th second the dialog has closed and the start has been recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent i = shadowOf(v).getNextStartedActivity();
        assertEquals(Resultados.class.getName(), i.getComponent().getClassName());
        assertEquals(-100, i.getDoubleExtra("pasarpu", 0), 0);
        assertEquals(10, i.getDoubleExtra("pasarmx", 0), 0);
        assertEquals(5, i.getDoubleExtra("pasarmy", 0), 0);
        assertEquals(40, i.getDoubleExtra("pasarbase", 0), 0);
        // The bar count of 8 travels as a double under pasarvx.
        assertEquals(8, i.getDoubleExtra("pasarvx", 0), 0);
        assertEquals(250, i.getDoubleExtra("pasarfc", 0), 0);
        assertEquals(4200, i.getDoubleExtra("pasarfy", 0), 0);
        assertEquals(4, i.getDoubleExtra("pasarrec", 0), 0);
        assertEquals(2000000, i.getDoubleExtra("pasares", 0), 0);
        assertEquals(4, i.getIntExtra("pasarselec", -1));
        assertEquals(1, i.getIntExtra("pasarselec2", -1));
    }

    @Test
    public void aWatchedAdOpensResultadosOnTheFirstPress() throws Exception {
        Vista1 v = Flujo.vista1(-100, 10, 5, 40, 8, 250, 4200, 4, 2000000, 2, 1);
        Flujo.anuncio(v);
        v.findViewById(R.id.bcontinuar).performClick();
        // idle() runs the posted reward without advancing the clock, so an open screen here shows
        // that the ad path skips the 30 s wait.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Resultados.class.getName(), shadowOf(v).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void barSpinnerPositionsAreSentAsCodesZeroTwoFour() {
        int[] codes = {0, 2, 4};
        // Each pass builds a new Vista1 and waits out its 30 s through Flujo.continuar.
        for (int position = 0; position < 3; position++) {
            Vista1 v = Flujo.vista1(-100, 10, 5, 40, 8, 250, 4200, 4, 2000000, position, 0);
            Intent i = Flujo.continuar(v, R.id.bcontinuar);
            assertEquals(codes[position], i.getIntExtra("pasarselec", -1));
            assertEquals(0, i.getIntExtra("pasarselec2", -1));
        }
    }

    @Test
    public void emptyFieldOrCoverWithNoRoomOpensNothing() {
        Vista1 v = Flujo.vista1(-100, 10, 5, 40, 8, 250, 4200, 4, 2000000, 0, 0);
        // Emptying only Es, the last field, is enough to bring up the fill-all toast.
        Flujo.escribir(v, R.id.editaes, "");
        v.findViewById(R.id.bcontinuar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("¡¡ Llenar todos los campos !!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(v).getNextStartedActivity());

        Flujo.escribir(v, R.id.editaes, ".");
        v.findViewById(R.id.bcontinuar).performClick();
        // "." is not empty but does not parse. The toast is read straight after the click with no
        // idling, so it is shown during the click itself.
        assertEquals("¡¡ Ingresar solo valores numéricos !!", ShadowToast.getTextOfLatestToast());

        // 40 - 2 x 20 = 0: no room for the steel.
        v = Flujo.vista1(-100, 10, 5, 40, 8, 250, 4200, 20, 2000000, 0, 0);
        v.findViewById(R.id.bcontinuar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Only the start of the message is compared, so the text after "excede" may change.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("El recubrimiento total del acero excede"));
        assertNull(shadowOf(v).getNextStartedActivity());
    }
}
