/*
 * Reads nine numeric fields and two spinner choices, and sends them as Intent extras to Resultados
 * only when every field is filled, every value parses as a double and the base dimension exceeds
 * twice the cover. After those checks the screen either shows a loaded rewarded ad or, if none is
 * ready, shows a non-cancelable dialog for 30 s. Only then does it start Resultados. onStart must
 * run before any click: it requests the next ad and picks the random banner index ap, which both
 * the banner image and irPublicidad's link depend on. onDestroy clears the pending delayed start.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Random;

/**
 * This activity is its own click and spinner listener, so onClick and onItemSelected tell their
 * sources apart by view id.
 */
public class Vista1 extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * These are the nine inputs that must all be non-empty and numeric before anything is sent on.
     */
    EditText editpu, editmx, editmy, editbase, editnx,editfc;
    Button bcontinuar;
    Spinner spinerselec,spinerselec2;
    AutoCompleteTextView editfy, editrec, edites;

    /**
     * Only the load callback in setRewarded sets this, and onClick clears it after one show. A
     * null value therefore means no ad is ready, and the 30 s dialog is used instead.
     */
    private RewardedAd mRewardedAd;
    /**
     * This wait dialog is shown during the 30 s fallback. The delayed task hides it, and onDestroy
     * dismisses it.
     */
    Dialog  dialog;
    CountDownTimer countDownTimer;
    /** Runs the 30 s wait; what it still holds is dropped in onDestroy. */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * These hold the last spinner positions. onClick reads the spinners again and overwrites
     * seleccionado with a mapped value before sending it.
     */
    private int seleccionado;
    private int seleccionado2;

    /**
     * ap is the banner index from 0 to 18, picked in onStart. irPublicidad reads the same value,
     * so the opened link matches the image shown.
     */
    private int ap ;
    private String url;
    private String url2;

    ImageView publicidad1;

    /**
     * Only the position of the chosen label is used later, never its text.
     */
    String[] diametros = {"3/8 pulgada", "5/8 pulgada", "7/8 pulgada"};
    ArrayAdapter <String> aadiametro;
    String[] reglamentos = {"  NTC - RSEE 2017  ","  NTC - DF 2004  "};
    ArrayAdapter <String> aareglamento;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vista1);

        publicidad1 = (ImageView)findViewById(R.id.publicidad2);

        // The dialog is built once here so that each click can reuse it. setCancelable(false)
        // keeps the back key from closing it during the wait.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_dialog);

        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);

        editpu = (EditText) findViewById(R.id.editapu);
        editmx = (EditText) findViewById(R.id.editamx);
        editmy = (EditText) findViewById(R.id.editamy);
        editbase = (EditText) findViewById(R.id.editabase);
        editnx = (EditText) findViewById(R.id.editanx);
        editfc = (EditText) findViewById(R.id.editafc);


        editfy = (AutoCompleteTextView) findViewById(R.id.editafy);editrec = (AutoCompleteTextView) findViewById(R.id.editarec);
        edites = (AutoCompleteTextView) findViewById(R.id.editaes);

        // Both spinners report to this activity, and onItemSelected uses the parent's id to know
        // which one changed.
        spinerselec = (Spinner) findViewById(R.id.seletsion);
        spinerselec.setOnItemSelectedListener(this);
        aadiametro = new ArrayAdapter <String>(this, android.R.layout.simple_spinner_dropdown_item, diametros);
        spinerselec.setAdapter(aadiametro);

        spinerselec2 = (Spinner) findViewById(R.id.seletsionr);
        spinerselec2.setOnItemSelectedListener(this);
        aareglamento = new ArrayAdapter <String>(this, android.R.layout.simple_spinner_dropdown_item, reglamentos);
        spinerselec2.setAdapter(aareglamento);

        bcontinuar = (Button) findViewById(R.id.bcontinuar);
        bcontinuar.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // This runs on every start, so a new ad is requested each time the screen comes back. The
        // load finishes asynchronously.
        setRewarded();

        Random numaleatorio = new Random();
        // nextInt(19) returns one of 19 values. Because 16 also maps to pub9 and both 17 and 18
        // map to pub10, pub10 shows with chance 3/19, pub9 with 2/19 and each other image with
        // 1/19.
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
     * This uses the same ap cases as onStart, so the link matches the picture. Every value from 0
     * to 18 sets url, so url is filled whenever onStart has already picked ap.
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
        // ACTION_VIEW lets the system choose the app that handles the link.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

    }

    /**
     * This always opens the same listing, whatever ap is.
     */
    public void irPublicidad2(View view) {//PLAY STORE

        url2 = "https://play.google.com/store/apps/details?id=com.example.columnascirculares"; //APP diseño de columnas circulares versión COMPLETA
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url2)));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onItemSelected(AdapterView <?> parent, View view, int position, long id) {

        // The stored position is informative only, because onClick reads the spinner again at
        // click time.
        if(parent.getId() == R.id.seletsion){
            seleccionado = spinerselec.getSelectedItemPosition();

            if(seleccionado == 0){
                seleccionado = 0;
            }if (seleccionado == 1){
                seleccionado = 1;
            }if (seleccionado == 2){
                seleccionado = 2;
            }if (seleccionado == 3){
                seleccionado = 3;
            }if (seleccionado == 4){
                seleccionado = 4;
            }if (seleccionado == 5){
                seleccionado = 5;
            }if (seleccionado == 6){
                seleccionado = 6;
            }
        }

        // The second spinner only has positions 0 and 1, one for each code in reglamentos.
        if(parent.getId() == R.id.seletsionr){
            seleccionado2 = spinerselec2.getSelectedItemPosition();

            if(seleccionado2 == 0){
                seleccionado2 = 0;
            }if (seleccionado2 == 1){
                seleccionado2 = 1;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView <?> parent) {

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        switch (id){
            // This starts Informacion when a view with this id sends its click here.
            case R.id.binformacion:
                startActivity(new Intent(this, Informacion.class));
            break;
            case R.id.bcontinuar:

                    // This condition and the next one are exact opposites, so either the fill-in
                    // message shows or the sending path runs, never both.
                    if (editpu.getText().toString().isEmpty() || editmx.getText().toString().isEmpty() ||
                            editmy.getText().toString().isEmpty() ||  editbase.getText().toString().isEmpty() ||
                             editnx.getText().toString().isEmpty() || editfc.getText().toString().isEmpty() ||
                              editfy.getText().toString().isEmpty() || editrec.getText().toString().isEmpty() ||
                               edites.getText().toString().isEmpty()) {

                        Toast.makeText(getApplicationContext(), "¡¡ Llenar todos los campos !!", Toast.LENGTH_SHORT).show();
                    }

                if (!editpu.getText().toString().isEmpty() && !editmx.getText().toString().isEmpty() &&
                        !editmy.getText().toString().isEmpty() && !editbase.getText().toString().isEmpty() &&
                        !editnx.getText().toString().isEmpty() && !editfc.getText().toString().isEmpty() &&
                        !editfy.getText().toString().isEmpty() && !editrec.getText().toString().isEmpty() &&
                        !edites.getText().toString().isEmpty() ){

                    // The Intent is built first so extras can be added as checks pass. It is only
                    // started later, from the ad callback or the delayed task.
                    Intent abrirres = new Intent(this, Resultados.class);

                    // The text is parsed as it stands; a value that is not a number, such as "."
                    // or "-", only shows a message.
                    double putotal, momentox, momentoy, dimensionbase, numvarillas, concreto, acero, recubrimiento, elasticidad;
                    try {
                        putotal = Double.parseDouble(editpu.getText().toString());
                        momentox = Double.parseDouble(editmx.getText().toString());
                        momentoy = Double.parseDouble(editmy.getText().toString());
                        dimensionbase = Double.parseDouble(editbase.getText().toString());
                        numvarillas = Double.parseDouble(editnx.getText().toString());
                        concreto = Double.parseDouble(editfc.getText().toString());
                        acero = Double.parseDouble(editfy.getText().toString());
                        recubrimiento = Double.parseDouble(editrec.getText().toString());
                        elasticidad = Double.parseDouble(edites.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), "¡¡ Ingresar solo valores numéricos !!", Toast.LENGTH_SHORT).show();
                        // break leaves the switch, so bad input shows only the message, with no ad
                        // and no dialog.
                        break;
                    }

                     // Positions 0, 1 and 2 are sent as 0, 2 and 4. For example, choosing "7/8
                     // pulgada" at position 2 sends pasarselec as 4.
                     if(spinerselec.getSelectedItemPosition() == 0){
                         seleccionado = 0;
                     }if (spinerselec.getSelectedItemPosition() == 1){
                         seleccionado = 2;
                     }if (spinerselec.getSelectedItemPosition() == 2){
                         seleccionado = 4;
                     }

                    // The nine measurements go as doubles and the two selections go as ints.
                    abrirres.putExtra("pasarpu", putotal);
                     abrirres.putExtra("pasarmx", momentox);
                      abrirres.putExtra("pasarmy", momentoy);
                      abrirres.putExtra("pasarbase", dimensionbase);
                      abrirres.putExtra("pasarvx", numvarillas);
                      abrirres.putExtra("pasarfc", concreto);
                      abrirres.putExtra("pasarfy", acero);
                      abrirres.putExtra("pasarrec", recubrimiento);
                      abrirres.putExtra("pasares", elasticidad);
                      abrirres.putExtra("pasarselec", seleccionado);
                      abrirres.putExtra("pasarselec2", spinerselec2.getSelectedItemPosition());

                      // The cover counts on both sides. Base 30 with cover 4 gives 22, so the flow
                      // continues. Base 8 with cover 4 gives 0, so only the warning shows.
                      double verificar = dimensionbase - (recubrimiento*2);

                      if(verificar <=0){
                          Toast.makeText(getApplicationContext(), "El recubrimiento total del acero excede las dimensiones de la columna, se debe reducir el recubrimiento o aumentar el diámetro de la columna", Toast.LENGTH_LONG).show();
                      }

                if(verificar > 0){

                    // When an ad is loaded, Resultados opens only when the reward callback fires.
                    // When none is loaded, the dialog covers a 30 s delay before Resultados opens.
                    if (mRewardedAd != null) {
                        mRewardedAd.show(Vista1.this, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                Log.d("TAG", "The user earned the reward.");
                                // Runs later, on the ad's callback, not while show() is being
                                // called, so Resultados is started from here.
                                startActivity(abrirres);
                            }
                        });
                        // An ad is shown once; the next one is loaded in onStart.
                        mRewardedAd = null;
                    } else {
                        // The handler is tied to the main looper, so the task runs on the UI
                        // thread after 30000 ms. hide, rather than dismiss, keeps the dialog ready
                        // for a later click.
                        dialog.show();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                dialog.hide();
                                startActivity(abrirres);

                            }
                        },30000);
                        Log.d("TAG", "The rewarded ad wasn't ready yet.");
                    }
                }


                }

            break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending task stops the 30 s start from reaching a finished activity. The
        // dialog is dismissed before the window goes away.
        handler.removeCallbacksAndMessages(null);
        dialog.dismiss();
        super.onDestroy();
    }

    /**
     * RewardedAd.load returns at once and reports through one of the two callbacks. A click made
     * before either callback has run therefore finds mRewardedAd null and takes the 30 s path.
     */
    public  void setRewarded(){
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(this, getString(R.string.adsUnitvideo),
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // Handle the error.
                        Log.d("TAG", adError.getMessage());
                        // After a failed load no ad is held, so the next valid click uses the
                        // dialog fallback.
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        // The ad is kept until onClick shows it once and clears it.
                        mRewardedAd = rewardedAd;
                        Log.d("TAG", "Ad was loaded.");
                    }
                });
    }
}
