/*
 * A menu screen with two buttons: one opens Informacion and the other opens Vista1. On each start
 * it also picks a random banner image, and irPublicidad later opens the link that matches the same
 * ap value. ap is only set in onStart, so the banner and its link agree as long as onStart has run
 * before a tap.
 */
package com.lorlalor.luiscantero.disenodecolumnascircularesmexico_lite;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class seleccionar extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Both buttons get this activity as their click listener in onCreate, and onClick dispatches
     * on their ids.
     */
    Button binformacion, bdiseno;

    /**
     * ap is the banner index chosen in onStart and read again by irPublicidad.
     */
    private int ap ;
    private String url;

    ImageView publicidad1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seleccionar);

        publicidad1 = (ImageView)findViewById(R.id.publicidad6);

        binformacion = (Button) findViewById(R.id.binformacion);
        binformacion.setOnClickListener(this);

        bdiseno = (Button) findViewById(R.id.bdisenar);
        bdiseno.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Clicks from ids other than the two cases are ignored.
        switch (id){
            case R.id.binformacion:
                startActivity(new Intent(this, Informacion.class));
                break;
            case R.id.bdisenar:
                startActivity(new Intent(this, Vista1.class));
                break;
        }


    }

    @Override
    protected void onStart() {
        super.onStart();

        Random numaleatorio = new Random();
        // The 19 possible values are spread over 16 images. Because 16 also maps to pub9 and both
        // 17 and 18 map to pub10, pub10 appears with chance 3/19 and pub9 with 2/19.
        ap = numaleatorio.nextInt(19); // un número entre 0 y 18

        if(ap == 0){
            publicidad1.setImageResource(R.drawable.pub1);
        }

        if(ap == 1){
            publicidad1.setImageResource(R.drawable.pub2);
        }

        if(ap == 2){
            publicidad1.setImageResource(R.drawable.pub3);
        }

        if(ap == 3){
            publicidad1.setImageResource(R.drawable.pub4);
        }

        if(ap == 4){
            publicidad1.setImageResource(R.drawable.pub5);
        }

        if(ap == 5){
            publicidad1.setImageResource(R.drawable.pub6);
        }

        if(ap == 6){
            publicidad1.setImageResource(R.drawable.pub7);
        }

        if(ap == 7){
            publicidad1.setImageResource(R.drawable.pub8);
        }

        if(ap == 8 || ap == 16){
            publicidad1.setImageResource(R.drawable.pub9);
        }
        if(ap == 9 || ap == 17 || ap == 18){
            publicidad1.setImageResource(R.drawable.pub10);
        }
        if(ap == 10){
            publicidad1.setImageResource(R.drawable.pub11);
        }
        if(ap == 11){
            publicidad1.setImageResource(R.drawable.pub12);
        }
        if(ap == 12){
            publicidad1.setImageResource(R.drawable.pub13);
        }

        if(ap == 13){
            publicidad1.setImageResource(R.drawable.pub14);
        }
        if(ap == 14){
            publicidad1.setImageResource(R.drawable.pub15);
        }
        if(ap == 15){
            publicidad1.setImageResource(R.drawable.pub16);
        }
    }

    /**
     * The View parameter is the signature a layout onClick attribute needs. The ap cases mirror
     * onStart, and every value from 0 to 18 sets url before the ACTION_VIEW intent is started.
     */
    public void irPublicidad(View view) {

        if(ap == 0){
            url = "https://constructora.example/contacto/";
        }
        if(ap == 1){
            url = "https://constructora.example/servicios/";
        }
        if(ap == 2){
            url = "https://constructora.example/bolsa_de_trabajo/";
        }
        if(ap == 3){
            url = "https://constructora.example/contacto/";
        }
        if(ap == 4){
            url = "https://constructora.example/bolsa_de_trabajo/";
        }
        if(ap == 5){
            url = "https://constructora.example/contacto/";
        }
        if(ap == 6){
            url = "https://constructora.example/contacto/";
        }
        if(ap == 7){
            url = "https://constructora.example/bolsa_de_trabajo/";
        }
        // Indices 8, 9, 16, 17 and 18 all open the same store listing.
        if(ap == 8 || ap == 16){
            url = "https://play.google.com/store/apps/details?id=com.example.columnascirculares";
        }
        if(ap == 9 || ap == 17 || ap == 18){
            url = "https://play.google.com/store/apps/details?id=com.example.columnascirculares";
        }
        if(ap == 10){
            url = "https://constructora.example/contacto/";
        }
        if(ap == 11){
            url = "https://constructora.example/servicios/";
        }
        if(ap == 12){
            url = "https://constructora.example/aplitop/";
        }
        if(ap == 13){
            url = "https://constructora.example/aplitop/";
        }
        if(ap == 14){
            url = "https://constructora.example/aplitop/";
        }
        if(ap == 15){
            url = "https://constructora.example/aplitop/";
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

    }

    /**
     * The implemented interface requires this method, but this screen does nothing with
     * selections.
     */
    @Override
    public void onItemSelected(AdapterView <?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView <?> parent) {

    }
}
