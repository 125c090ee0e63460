/*
 * Helpers that drive the app's screens under Robolectric the way a user would, shared by the test
 * classes here. vista1 and cortante build a screen and fill its fields and spinners. continuar
 * presses a button, advances the main looper 30 s and returns the intent the screen started, and
 * abrir builds the next activity from that intent. resultados and resultados3 chain these steps so
 * that a test reaches a results screen in one call. texto and valor read what a screen printed,
 * and anuncio puts a rewarded ad into a screen so that a press can open the next screen without
 * the wait.
 */
package com.lorlalor.luiscantero.disenodecolumnascircularesmexico_lite;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Runs the screens as a user does: fills the fields, presses the button, waits out the dialog. */
final class Flujo {
    private Flujo() {
    }

    /**
     * String.valueOf writes a double such as 40 as "40.0" and an int as "40". A String such as ""
     * or "-" is written as is, which the tests use for empty and non-numeric input.
     */
    static void escribir(Activity a, int id, Object valor) {
        ((TextView) a.findViewById(id)).setText(String.valueOf(valor));
    }

    static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The figure after the last '=' of a result line. */
    static double valor(Activity a, int id) {
        String t = texto(a, id);
        // Matches an '=' and optional spaces, then an optional minus and a run of digits and dots.
        // For "Pot = 130.35 ton" it gives 130.35. With several matches the loop keeps the last
        // one; with none the result stays NaN, which fails any numeric assertEquals. A figure
        // printed as 1.0E-4 would read as 1.0, because the pattern stops at E.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("=\\s*(-?[0-9.]+)").matcher(t);
        double v = Double.NaN;
        while (m.find()) {
            v = Double.parseDouble(m.group(1));
        }
        return v;
    }

    static Vista1 vista1(double pu, double mx, double my, double diametro, int varillas, double fc,
                         double fy, double rec, double es, int diametroVarilla, int reglamento) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are written.
        Vista1 v = Robolectric.buildActivity(Vista1.class).setup().get();
        escribir(v, R.id.editapu, pu);
        escribir(v, R.id.editamx, mx);
        escribir(v, R.id.editamy, my);
        escribir(v, R.id.editabase, diametro);
        escribir(v, R.id.editanx, varillas);
        escribir(v, R.id.editafc, fc);
        escribir(v, R.id.editafy, fy);
        escribir(v, R.id.editarec, rec);
        escribir(v, R.id.editaes, es);
        ((Spinner) v.findViewById(R.id.seletsion)).setSelection(diametroVarilla);
        ((Spinner) v.findViewById(R.id.seletsionr)).setSelection(reglamento);
        return v;
    }

    /** Presses the button and waits out the 30 s dialog; returns what the screen then opens. */
    static Intent continuar(Activity a, int boton) {
        a.findViewById(boton).performClick();
        // Advances the paused main looper's clock by 30 s and runs every task posted for that
        // span. That includes the dialog's delayed close and the start of the next screen;
        // Vista1Test shows that 29 s is not enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing opened after 30 s", next);
        return next;
    }

    /** Hands the screen a loaded ad that, as a real one does, rewards after show() has returned. */
    static void anuncio(Activity a) throws ReflectiveOperationException {
        // Reflection writes the screen's private mRewardedAd field. If the field is renamed in the
        // activity, getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field f = a.getClass().getDeclaredField("mRewardedAd");
        f.setAccessible(true);
        f.set(a, new RewardedAd() {
            @Override
            public void show(Activity activity, OnUserEarnedRewardListener listener) {
                // Because the reward is posted rather than called directly, it runs only when the
                // test idles the main looper. Callers therefore follow the press with idle().
                new Handler(Looper.getMainLooper()).post(() -> listener.onUserEarnedReward(new RewardItem() { }));
            }
        });
    }

    static <T extends Activity> T abrir(Class<T> clase, Intent intent) {
        // The screen is built fresh from the intent, so it sees only the extras that the previous
        // screen put there.
        return Robolectric.buildActivity(clase, intent).setup().get();
    }

    /** Resultados for the design that Vista1 sends with these values. */
    static Resultados resultados(double pu, double mx, double my, double diametro, int varillas, double fc,
                                 int diametroVarilla, int reglamento) {
        // Fixes fy 4200, cover 4 and Es 2000000, the values in ResultadosTest's worked design.
        Vista1 v = vista1(pu, mx, my, diametro, varillas, fc, 4200, 4, 2000000, diametroVarilla, reglamento);
        return abrir(Resultados.class, continuar(v, R.id.bcontinuar));
    }

    static Ingresar_datos_cortante cortante(Resultados r, double vy, double vx, double angulo, int estribo) {
        r.findViewById(R.id.bcortante2).performClick();
        // Reads the started intent right after the click with no looper idling, so bcortante2
        // opens the input screen without the 30 s wait.
        Ingresar_datos_cortante c = abrir(Ingresar_datos_cortante.class, shadowOf(r).getNextStartedActivity());
        escribir(c, R.id.editavu, vy);
        escribir(c, R.id.editalongv, vx);
        escribir(c, R.id.editangulo, angulo);
        ((Spinner) c.findViewById(R.id.seletsionestribos)).setSelection(estribo);
        return c;
    }

    static Resultados3 resultados3(Resultados r, double vy, double vx, double angulo, int estribo) {
        return abrir(Resultados3.class, continuar(cortante(r, vy, vx, angulo, estribo), R.id.bcontinuar5));
    }
}
