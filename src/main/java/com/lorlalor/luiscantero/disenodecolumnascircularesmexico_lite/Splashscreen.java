/*
 * Shows a splash layout for two seconds, then opens seleccionar and finishes itself so back does
 * not return here.
 */
package com.lorlalor.luiscantero.disenodecolumnascircularesmexico_lite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

public class Splashscreen extends Activity{

    /**
     * Kept so onDestroy can cancel the pending task.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        // Runs on the Timer's own background thread, not the main thread, once the 2000 ms delay
        // has passed.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent(Splashscreen.this, seleccionar.class);
                startActivity(intent);
                finish();
            }
        };
        timer = new Timer();
        timer.schedule(task, 2000);
    }

    @Override
    protected void onDestroy() {
        // Left by back or rotation before the 2000 ms: no menu opens from this instance.
        timer.cancel();
        super.onDestroy();
    }
}
