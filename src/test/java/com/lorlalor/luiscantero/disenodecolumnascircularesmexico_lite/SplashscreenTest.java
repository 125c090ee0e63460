/*
 * Finds the launcher activity through the manifest instead of naming it, starts it the way Android
 * would, and checks that its timer opens the seleccionar menu and finishes the splash. The wait
 * uses real time: up to 50 sleeps of 100 ms each (5 s), with the main looper drained after every
 * one, instead of advancing the looper clock.
 */
package com.lorlalor.luiscantero.disenodecolumnascircularesmexico_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The start: the launcher activity that the manifest declares, as Android opens it. */
@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {

    @Test
    public void launcherOpensTheMenuAfterItsTimer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest declares no launcher activity", launch);
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Abierta: " + splash.getClass().getSimpleName());

        // peek leaves the queue as it is; this checks that nothing has started before the timer.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            // Runs the tasks that have been posted to the main looper, so a start queued by the
            // timer takes effect.
            ShadowLooper.idleMainLooper();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("nothing opened within 5 s", next);
        assertEquals(seleccionar.class.getName(), next.getComponent().getClassName());
        // The splash must also finish, so Back from the menu does not return to it.
        assertTrue(splash.isFinishing());
        System.out.println("Tras el temporizador abre: " + next.getComponent().getShortClassName());
    }
}
