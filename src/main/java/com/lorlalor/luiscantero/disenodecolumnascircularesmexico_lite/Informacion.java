/*
 * Screen with three image buttons, each opening its own fixed web address through the system's
 * view intent. onCreate inflates the layout and looks up the images, and each ir method builds and
 * starts its intent on its own.
 */
package com.lorlalor.luiscantero.disenodecolumnascircularesmexico_lite;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Informacion extends AppCompatActivity {

    private String urlfacebook;
    private String urlinstagram;
    private String urlyoutube;


    ImageView facebook, instagram, youtube;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informacion);

        facebook = (ImageView) findViewById(R.id.facebook);
        instagram = (ImageView) findViewById(R.id.instagram);
        youtube = (ImageView) findViewById(R.id.youtube);

    }

    /** Called when the activity becomes visible. */
    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Takes a View so it can serve as a click handler. startActivity throws
     * ActivityNotFoundException when no installed app can open the address, and this method does
     * not catch it.
     */
    public void irFacebook(View v) {
        urlfacebook = "https://www.facebook.com/structuresdemo";
        Intent item = new Intent(Intent.ACTION_VIEW, Uri.parse(urlfacebook));
        startActivity(item);
    }

    public void irInstagram(View v) {
        urlinstagram = "https://www.instagram.com/structuresdemo/";
        Intent item = new Intent(Intent.ACTION_VIEW, Uri.parse(urlinstagram));
        startActivity(item);
    }

    public void irYoutube(View v) {
        urlyoutube = "https://www.youtube.com/channel/UC0000000000000000000000";
        Intent item = new Intent(Intent.ACTION_VIEW, Uri.parse(urlyoutube));
        startActivity(item);
    }
}
