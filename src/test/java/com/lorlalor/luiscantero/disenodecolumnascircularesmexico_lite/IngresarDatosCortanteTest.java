/*
 * Checks the continue button of the shear input screen. With valid input it shows a dialog and
 * opens Resultados3 only once 30 s have passed, carrying the shear values together with the column
 * design received from Resultados. A loaded rewarded ad opens Resultados3 on the first press.
 * Empty, non-numeric or out-of-range input shows a toast and opens nothing.
 */
package com.lorlalor.luiscantero.disenodecolumnascircularesmexico_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IngresarDatosCortanteTest {

    @Test
    public void goodInputWaitsOutTheDialogThenOpensResultados3WithTheDesign() {
        // Code spinner position 1, which arrives below as pasarreglamento 1.
        Resultados r = Flujo.resultados(-100, 10, 5, 40, 8, 250, 2, 1);
        Ingresar_datos_cortante c = Flujo.cortante(r, 10, 5, 60, 3);
        c.findViewById(R.id.bcontinuar5).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Idling 29 s and then 1 s pins the delay: nothing has started one second early, and the
        // screen opens by the 30th second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertNull(shadowOf(c).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent i = shadowOf(c).getNextStartedActivity();
        assertEquals(Resultados3.class.getName(), i.getComponent().getClassName());
        // Vy and Vx travel as pasarvu and pasarvuy. The angle and stirrup position 3 pass through
        // unchanged.
        assertEquals(10, i.getDoubleExtra("pasarvu", 0), 0);
        assertEquals(5, i.getDoubleExtra("pasarvuy", 0), 0);
        assertEquals(60, i.getDoubleExtra("pasarangulo", 0), 0);
        assertEquals(3, i.getIntExtra("pasarseleccion4", -1));
        // As / Ac = 31.0358328 / 1256.6370614 ≈ 0.0247, the ratio that Resultados sent as pasarca,
        // passed on under a new key.
        assertEquals(31.0358328 / 1256.6370614, i.getDoubleExtra("pasarcuantia", 0), 1e-9);
        assertEquals(40, i.getDoubleExtra("pasarbase", 0), 0);
        assertEquals(250, i.getDoubleExtra("pasarfc", 0), 0);
        assertEquals(4200, i.getDoubleExtra("pasarfy", 0), 0);
        assertEquals(4, i.getDoubleExtra("pasarrec", 0), 0);
        assertEquals(1, i.getIntExtra("pasarreglamento", -1));
        // pasarvalorvx carries the total steel area As = 8 × 3.8794791 = 31.0358328 cm², not a
        // force.
        assertEquals(31.0358328, i.getDoubleExtra("pasarvalorvx", 0), 1e-9);
        assertEquals(-100, i.getDoubleExtra("pasarvalorpu", 0), 0);
    }

    @Test
    public void aWatchedAdOpensResultados3OnTheFirstPress() throws Exception {
        Ingresar_datos_cortante c = Flujo.cortante(Flujo.resultados(-100, 10, 5, 40, 8, 250, 2, 1), 10, 5, 60, 3);
        Flujo.anuncio(c);
        c.findViewById(R.id.bcontinuar5).performClick();
        // idle() runs the posted reward without advancing the clock, so an open screen here shows
        // that the ad path skips the 30 s wait.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Resultados3.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertOpensNothing(Object vy, Object vx, Object angulo, String message) {
        // Built with no intent, so the design extras from Resultados are absent. Only the three
        // typed fields differ between cases.
        Ingresar_datos_cortante c = Robolectric.buildActivity(Ingresar_datos_cortante.class).setup().get();
        Flujo.escribir(c, R.id.editavu, vy);
        Flujo.escribir(c, R.id.editalongv, vx);
        Flujo.escribir(c, R.id.editangulo, angulo);
        c.findViewById(R.id.bcontinuar5).performClick();
        // Idling the full 30 s makes sure no delayed start follows the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Only the most recent toast is read, so each case's message must be the last one shown.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(c).getNextStartedActivity());
    }

    @Test
    public void emptyFieldOrAngleOutsideFortyFiveToNinetyOpensNothing() {
        String angle = "El ángulo del refuerzo con el eje de la pieza debe ser entre 45° y 90°.";
        // Vx is empty here. 44.9 and 90.1 sit just past each end of the range, while 90 itself is
        // accepted in the other tests. "-" does not parse as a number.
        assertOpensNothing(10, "", 90, "¡¡ Llenar todos los campos !!");
        assertOpensNothing(10, 5, 44.9, angle);
        assertOpensNothing(10, 5, 90.1, angle);
        assertOpensNothing(10, "-", 90, "¡¡ Ingresar solo valores numéricos !!");
    }
}
