/*
 * Checks the rotating house banners on the menu, Vista1, Resultados, Ingresar_datos_cortante and
 * Resultados3 screens, and the full-version button on Vista1 and on the shear input screen. Each
 * banner check restarts its screen 200 times so that every pass shows a fresh image. On each pass
 * it taps the image and records the link opened by that image resource, and it fails if one image
 * ever opens two different links. The last test walks the design flow through Flujo, so each later
 * screen is built from the intent that the screen before it sent.
 */
package com.lorlalor.luiscantero.disenodecolumnascircularesmexico_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

/**
 * House banners: onStart draws an index from 0 to 18 and shows its image; tapping the banner opens
 * that image's link. 200 draws take in indexes 16 to 18 (pub9 and pub10 again) all but surely.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    private static void assertEachImageOpensItsOwnLink(ActivityController<? extends Activity> screen, int banner) {
        Activity a = screen.get();
        ImageView image = a.findViewById(banner);
        Map<Integer, String> links = new HashMap<>();
        for (int draw = 0; draw < 200; draw++) {
            // The drawable's resource id tells which image is showing, so it has to be read before
            // the restart at the end of the pass replaces the image.
            int shown = shadowOf(image.getDrawable()).getCreatedFromResId();
            image.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // link its own click opened.
            Intent opened = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            // putIfAbsent returns null the first time an image is seen and stores its link. Later
            // sightings return the stored link, which must then match the new one.
            String link = links.putIfAbsent(shown, opened.getDataString());
            if (link != null) {
                assertEquals(link, opened.getDataString());
            }
            // Pausing, stopping, restarting and resuming runs onStart again, so the next pass
            // shows a new draw.
            screen.pause().stop().restart().resume();
        }
        // Only these two images must appear. The others are not required to come up within 200
        // draws.
        assertTrue(links.containsKey(R.drawable.pub9));
        assertTrue(links.containsKey(R.drawable.pub10));
    }

    private static void assertFullVersionOpensTheStore(Activity a) {
        a.findViewById(R.id.versioncompleta).performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Only the store URL prefix is compared, so the package id after id= can change without
        // failing this check.
        assertTrue(opened.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void menuBanner() {
        assertEachImageOpensItsOwnLink(Robolectric.buildActivity(seleccionar.class).setup(), R.id.publicidad6);
    }

    @Test
    public void vista1BannerAndFullVersion() {
        ActivityController<Vista1> screen = Robolectric.buildActivity(Vista1.class).setup();
        assertFullVersionOpensTheStore(screen.get());
        assertEachImageOpensItsOwnLink(screen, R.id.publicidad2);
    }

    @Test
    public void resultsAndShearBannersAndFullVersion() {
        // Pu -100, Mx 10, My 5, diameter 40, 8 bars, f'c 250, fy 4200, cover 4, Es 2000000, bar
        // spinner 2, code spinner 0.
        Vista1 v = Flujo.vista1(-100, 10, 5, 40, 8, 250, 4200, 4, 2000000, 2, 0);
        ActivityController<Resultados> results =
                Robolectric.buildActivity(Resultados.class, Flujo.continuar(v, R.id.bcontinuar)).setup();
        assertEachImageOpensItsOwnLink(results, R.id.publicidad4);

        // Presses bcortante2 and fills Vy 10, Vx 5, angle 90° and stirrup position 2 on the input
        // screen that opens.
        Ingresar_datos_cortante input = Flujo.cortante(results.get(), 10, 5, 90, 2);
        assertFullVersionOpensTheStore(input);
        // The banner check restarts its controller, so it gets a second controller built from the
        // same intent. The Flujo-built activity keeps its filled fields for the continuar call
        // below.
        ActivityController<Ingresar_datos_cortante> inputScreen =
                Robolectric.buildActivity(Ingresar_datos_cortante.class, input.getIntent()).setup();
        assertEachImageOpensItsOwnLink(inputScreen, R.id.publicidad3);

        ActivityController<Resultados3> shear =
                Robolectric.buildActivity(Resultados3.class, Flujo.continuar(input, R.id.bcontinuar5)).setup();
        assertEachImageOpensItsOwnLink(shear, R.id.publicidad5);
    }
}
