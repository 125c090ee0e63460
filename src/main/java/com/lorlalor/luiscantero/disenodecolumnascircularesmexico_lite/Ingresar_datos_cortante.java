/*
 * Collects three numbers and a bar size from a spinner, joins them with values handed over by the
 * previous screen, and forwards everything to Resultados3. onCreate reads the incoming extras and
 * wires the spinner and button. onClick checks the fields and the angle, then opens the results
 * either after a rewarded ad is earned or after a 30-second wait dialog. onStart requests the next
 * ad through setRewarded and draws ap. ap picks the banner image in onStart and the link
 * irPublicidad opens, so onStart must run before either is used.
 */
package com.lorlalor.luiscantero.disenodecolumnascircularesmexico_lite;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Random;

public class Ingresar_datos_cortante extends AppCompatActivity  implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    Button bcontinuar3;
    Spinner spinerselec4;
    private int seleccionado4;
    /**
     * Four labels, so the spinner position forwarded as pasarseleccion4 runs from 0 to 3.
     */
    String[] diametros = {"      No. 2", "     No. 2.5", "3/8 pulgada", "1/2 pulgada",};
    EditText editarvy, editarvx, editarangulo;
    /**
     * The ones read in onCreate keep the -1 default when the previous screen sent no matching
     * extra, and onClick forwards them unchanged.
     */
    private double valoraltura, valorbase, valorfc, valorfy, valorrec, arearef, valorca, areatotal, valorpu,valorvy,valorcay;
    private int valorreglamento;
    ImageView publicidad1;
    /**
     * Banner index from 0 to 18, drawn in onStart and read again by irPublicidad so the image and
     * its link stay matched.
     */
    private int ap;
    private String url, url2;
    ArrayAdapter<String> aadiametro, aacompresion;
    CountDownTimer countDownTimer;
    /**
     * Null until the asynchronous load in setRewarded succeeds. It is set back to null on a failed
     * load and right after the ad is shown, so each loaded ad is shown at most once.
     */
    private RewardedAd mRewardedAd;
    Dialog dialog;
    /** Runs the 30 s wait; what it still holds is dropped in onDestroy. */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ingresar_datos_cortante);
        Intent intent = getIntent();
        publicidad1 = findViewById(R.id.publicidad3);

        // Built once here and reused on every click that finds no ad ready; the delayed task only
        // hides it, and onDestroy dismisses it.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so back or an outside tap cannot close it during the wait; only the
        // delayed task hides it.
        dialog.setCancelable(false);

        // Some keys change on the way through: pasarca comes in and leaves as pasarcuantia, while
        // pasarvalorvx is read into areatotal and sent back out under the same key.
        valorca = intent.getDoubleExtra("pasarca", -1);

        areatotal = intent.getDoubleExtra("pasarvalorvx", -1);
        valorpu = intent.getDoubleExtra("pasarvalorpu", -1);
        valorbase = intent.getDoubleExtra("pasarbase", -1);
        valorfc = intent.getDoubleExtra("pasarfc", -1);
        valorrec = intent.getDoubleExtra("pasarrec", -1);
        valorfy = intent.getDoubleExtra("pasarfy", -1);
        valorreglamento = intent.getIntExtra("pasarreglamento", -1);

        editarvy = (EditText) findViewById(R.id.editavu);
        editarvx = (EditText) findViewById(R.id.editalongv);
        editarangulo = (EditText) findViewById(R.id.editangulo);

        spinerselec4 = (Spinner) findViewById(R.id.seletsionestribos);
        spinerselec4.setOnItemSelectedListener(this);
        aadiametro = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, diametros);
        spinerselec4.setAdapter(aadiametro);

        bcontinuar3 = (Button) findViewById(R.id.bcontinuar5);
        bcontinuar3.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {

        // Only the continue button is registered with this listener, and the id check keeps any
        // other view out of the form logic.
        if (v.getId() == R.id.bcontinuar5) {

            // Warns when any of the three fields is empty; the next test is its exact negation, so
            // exactly one of the two branches runs.
            if (editarvx.getText().toString().isEmpty() || editarvy.getText().toString().isEmpty() || editarangulo.getText().toString().isEmpty()) {
                Toast.makeText(getApplicationContext(), "¡¡ Llenar todos los campos !!", Toast.LENGTH_SHORT).show();
            }
            if (!editarvx.getText().toString().isEmpty() && !editarangulo.getText().toString().isEmpty() && !editarvy.getText().toString().isEmpty()) {
                Intent abrirres = new Intent(this, Resultados3.class);
                // Text such as "." or "-", which the empty check does not catch, only shows a
                // message.
                double vy, vx, angulo;
                try {
                    vy = Double.parseDouble(editarvy.getText().toString());
                    vx = Double.parseDouble(editarvx.getText().toString());
                    angulo = Double.parseDouble(editarangulo.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), "¡¡ Ingresar solo valores numéricos !!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The value typed in editarvy travels as pasarvu and the one in editarvx as
                // pasarvuy.
                abrirres.putExtra("pasarvu", vy);
                abrirres.putExtra("pasarvuy", vx);
                abrirres.putExtra("pasarangulo", angulo);
                // Reads the position straight from the spinner at click time, not from
                // seleccionado4.
                abrirres.putExtra("pasarseleccion4", spinerselec4.getSelectedItemPosition());

                abrirres.putExtra("pasarrec", valorrec);
                abrirres.putExtra("pasarbase", valorbase);

                abrirres.putExtra("pasarfc", valorfc);
                abrirres.putExtra("pasarfy", valorfy);
                abrirres.putExtra("pasarreglamento", valorreglamento);

                abrirres.putExtra("pasarvalorvx", areatotal);
                abrirres.putExtra("pasarvalorpu", valorpu);
                abrirres.putExtra("pasarcuantia", valorca);

                // The accepted range is 45 to 90 inclusive. An angle of 30 or 95 only shows this
                // message and opens nothing, while 45 or 90 goes on to the gate below.
                if (angulo>90 || angulo< 45){
                    Toast.makeText(getApplicationContext(), "El ángulo del refuerzo con el eje de la pieza debe ser entre 45° y 90°.", Toast.LENGTH_LONG).show();
                }
                if (angulo<=90 && angulo>=45) {
                    if (mRewardedAd != null) {
                        // show() returns before the user finishes the ad, so the results are
                        // opened from the callback, once the reward is earned.
                        mRewardedAd.show(this, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                Log.d("TAG", "The user earned the reward.");
                                // Runs only once the reward is earned, so closing the ad early
                                // leaves the user on this screen. mRewardedAd is already null by
                                // then, so the next tap takes the wait-dialog path unless another
                                // ad has loaded.
                                startActivity(abrirres);
                            }

                        });
                        // An ad is shown once; the next one is loaded in onStart.
                        mRewardedAd = null;
                    } else {
                        // No ad available: show the waiting dialog and continue after 30 seconds
                        dialog.show();
                        // 30 * 1000 gives 30000 ms; the handler's looper is the main one, so the
                        // runnable runs on the UI thread, where the dialog and startActivity are
                        // used.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // hide keeps the dialog object for the next wait instead of
                                // discarding it.
                                dialog.hide();
                                startActivity(abrirres);
                            }
                        }, 30 * 1000);
                        Log.d("TAG", "The rewarded ad wasn't ready yet.");
                    }

                }
            }
        }
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Stores the spinner's current position in seleccionado4; the tests below keep that
            // value unchanged for positions 0 to 7.
            if (parent.getId() == R.id.seletsionestribos) {
                seleccionado4 = spinerselec4.getSelectedItemPosition();
                if (seleccionado4 == 0) {
                    seleccionado4 = 0;
                }
                if (seleccionado4 == 1) {
                    seleccionado4 = 1;
                }
                if (seleccionado4 == 2) {
                    seleccionado4 = 2;
                }
                if (seleccionado4 == 3) {
                    seleccionado4 = 3;
                }
                if (seleccionado4 == 4) {
                    seleccionado4 = 4;
                }
                if (seleccionado4 == 5) {
                    seleccionado4 = 5;
                }
                if (seleccionado4 == 6) {
                    seleccionado4 = 6;
                }
                if (seleccionado4 == 7) {
                    seleccionado4 = 7;
                }
            }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /** Called when the activity becomes visible. */
    @Override
    protected void onStart() {
        super.onStart();
        // Requested on every start, so a fresh ad can load after onClick has used up the previous
        // one.
        setRewarded();
        Random rand = new Random();
        // nextInt(19) yields 0 to 18, and 16 to 18 reuse banners: pub9 shows for 2 of 19 draws,
        // pub10 for 3 of 19, and each other banner for 1.
        ap = rand.nextInt(19);

        if (ap == 0) {
            publicidad1.setImageResource(R.drawable.pub1);
        }
        if (ap == 1) {
            publicidad1.setImageResource(R.drawable.pub2);
        }
        if (ap==2) {
            publicidad1.setImageResource(R.drawable.pub3);
        }
        if (ap==3) {
            publicidad1.setImageResource(R.drawable.pub4);
        }
        if (ap==4) {
            publicidad1.setImageResource(R.drawable.pub5);
        }
        if (ap==5) {
            publicidad1.setImageResource(R.drawable.pub6);
        }
        if (ap==6) {
            publicidad1.setImageResource(R.drawable.pub7);
        }
        if (ap==7) {
            publicidad1.setImageResource(R.drawable.pub8);
        }

        if (ap==8 || ap==16) {
            publicidad1.setImageResource(R.drawable.pub9);
        }
        if (ap==9 || ap==17 || ap==18) {
            publicidad1.setImageResource(R.drawable.pub10);
        }
        if (ap==10) {
            publicidad1.setImageResource(R.drawable.pub11);
        }
        if (ap==11) {
            publicidad1.setImageResource(R.drawable.pub12);
        }
        if (ap==12) {
            publicidad1.setImageResource(R.drawable.pub13);
        }

        if (ap==13) {
            publicidad1.setImageResource(R.drawable.pub14);
        }
        if (ap==14) {
            publicidad1.setImageResource(R.drawable.pub15);
        }
        if (ap==15) {
            publicidad1.setImageResource(R.drawable.pub16);
        }
    }

    /**
     * Mirrors the chain in onStart case by case; for example, ap 17 set pub10 there and picks the
     * store page here, so a change to one chain breaks the pairing unless the other changes too.
     */
    public void irPublicidad(View v) {
        if (ap==0) {
            url= "https://structuresdemo.example/contacto/";
        }
        if (ap==1) {
            url = "https://structuresdemo.example/servicios/";
        }
        if (ap==2) {
            url= "https://structuresdemo.example/bolsa_de_trabajo/";
        }
        if (ap==3) {
            url= "https://structuresdemo.example/contacto/";
        }
        if (ap==4) {
            url= "https://structuresdemo.example/bolsa_de_trabajo/";
        }
        if (ap==5) {
            url= "https://structuresdemo.example/contacto/";
        }
        if (ap==6) {
            url= "https://structuresdemo.example/contacto/";
        }
        if (ap==7) {
            url= "https://structuresdemo.example/bolsa_de_trabajo/";
        }
        if (ap==8 || ap==16) {
            url= "https://play.google.com/store/apps/details?id=com.example.columnsapp";
        }
        if (ap==9 || ap==17 || ap==18) {
            url = "https://play.google.com/store/apps/details?id=com.example.columnsapp";
        }

        if (ap==10) {
            url= "https://structuresdemo.example/contacto/";
        }
        if (ap==11) {
            url= "https://structuresdemo.example/servicios/";
        }
        if (ap==12) {
            url= "https://structuresdemo.example/aplitop/";
        }
        if (ap==13) {
            url = "https://structuresdemo.example/aplitop/";
        }
        if (ap==14) {
            url= "https://structuresdemo.example/aplitop/";
        }
        if (ap==15) {
            url= "https://structuresdemo.example/aplitop/";
        }
        // Every value nextInt(19) can give sets url above, so url is not null here once onStart
        // has run.
        Intent abrir = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(abrir);
    }

    public void irPublicidad2(View v) {
        url2= "https://play.google.com/store/apps/details?id=com.example.columnsapp";
        Intent abrir = new Intent(Intent.ACTION_VIEW, Uri.parse(url2));
        startActivity(abrir);
    }
    @Override
    protected void onDestroy() {
        // Removing queued callbacks stops a pending wait from opening the results after this
        // activity is gone, and dismissing the dialog releases its window first.
        handler.removeCallbacksAndMessages(null);
        dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Starts an asynchronous load and returns at once. onAdLoaded fills mRewardedAd later, so a
     * tap before then falls back to the wait dialog.
     */
    public void setRewarded(){
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load (this,getString(R.string.adsUnitvideo),adRequest, new RewardedAdLoadCallback(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error.
                Log.d("TAG",loadAdError.getMessage());
                // Clearing here keeps onClick on the wait-dialog path after a failed load.
                mRewardedAd = null;
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                // If onStart runs again before a load finishes, two loads overlap and the last
                // callback to arrive sets this field.
                mRewardedAd = rewardedAd;
                Log.d("TAG", "Ad was loaded.");
            }
        });
    }
}
