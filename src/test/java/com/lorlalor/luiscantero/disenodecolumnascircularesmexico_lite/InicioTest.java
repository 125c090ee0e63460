/*
 * Checks where the menu's two buttons and the info screen's three social images lead, by clicking
 * each view and reading the intent that Robolectric recorded.
 */
package com.lorlalor.luiscantero.disenodecolumnascircularesmexico_lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The menu that the splash opens, and the info screen's links. */
@RunWith(RobolectricTestRunner.class)
public class InicioTest {

    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so consecutive clicks on one
        // screen each see their own.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void menuButtonsOpenInformacionAndVista1() {
        seleccionar menu = Robolectric.buildActivity(seleccionar.class).setup().get();
        assertEquals(Informacion.class.getName(), click(menu, R.id.binformacion).getComponent().getClassName());
        assertEquals(Vista1.class.getName(), click(menu, R.id.bdisenar).getComponent().getClassName());
    }

    @Test
    public void infoImagesOpenTheirPages() {
        Informacion info = Robolectric.buildActivity(Informacion.class).setup().get();
        // images and hosts are parallel arrays, so index i in one must match index i in the other.
        int[] images = {R.id.facebook, R.id.instagram, R.id.youtube};
        String[] hosts = {"www.facebook.com", "www.instagram.com", "www.youtube.com"};
        for (int i = 0; i < images.length; i++) {
            Intent view = click(info, images[i]);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // Only the host is compared, so the page path may change without failing this check.
            assertEquals(hosts[i], view.getData().getHost());
        }
    }
}
