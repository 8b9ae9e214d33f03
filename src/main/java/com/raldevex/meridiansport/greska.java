/*
 * Error screen that picks its heading text from the current network state and hands the retry
 * button to RetryClickListener with code 5.
 */
package com.raldevex.meridiansport;

import handlers.RetryClickListener;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class greska extends AppCompatActivity {
    public static final int B = 0;
  
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_greska);
        TextView  textProsliVest = findViewById(R.id.textViewProsliVest);
        Button buttonProsliVest = findViewById(R.id.buttonProsliVest);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no default network and is treated as offline, so
        // naslov_greska2 is shown; naslov_greska appears only when a network is connected.
        boolean isConnected = networkInfo != null && networkInfo.isConnected();

        if (isConnected)
            textProsliVest.setText(com.raldevex.meridiansport.R.string.naslov_greska);
        else
            textProsliVest.setText(R.string.naslov_greska2);

        buttonProsliVest.setOnClickListener(new RetryClickListener(this,5));

    }

}
