/*
 * Shows a post's title and date from the launching intent and starts a background task for that
 * post. onCreate first checks that the initial komentarurl is a valid URL and that a network is
 * connected. If either check fails, it opens greska instead. When both pass, it reads the id,
 * datum and naslov extras and rebuilds komentarurl from the id. It then runs ActionTask (code 22)
 * on a one-thread executor with a main-looper Handler.
 */
package com.raldevex.meridiansport;

import app.dispatch2.ActionTask;

import handlers.RetryClickListener;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.Menu;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Komentaripe extends AppCompatActivity {
   public String datum;
   public TextView datumtv;
   public LinearLayout linearLayout;
   public String postid;
   public int separatorHeight = 0;
   public Button tryagain;
   /**
    * This value only serves the URLUtil.isValidUrl check in onCreate, and it is replaced before
    * the task starts.
    */
   public String komentarurl = "https://www.portal-one.example/androidapp/app_admin/news/komentari.json";
   public String naslov;
   public TextView naslovtv;
   public String commentsJson = "";

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      return true;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setTheme(R.style.AppTheme_NoActionBar);
      this.setContentView(R.layout.activity_komentari);
      this.tryagain = this.findViewById(R.id.tryagain);
      this.naslovtv = this.findViewById(R.id.naslov);
      this.datumtv = this.findViewById(R.id.datum);
      this.linearLayout = this.findViewById(R.id.linearLayout);
      this.tryagain.setOnClickListener(new RetryClickListener(this, 4));
      if (URLUtil.isValidUrl(this.komentarurl)) {
         ConnectivityManager connectivityManager = (ConnectivityManager)this.getSystemService("connectivity");
         NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
         if (networkInfo != null && networkInfo.isConnected()) {
            Intent intent = this.getIntent();
            this.postid = intent.getStringExtra("id");
            this.datum = intent.getStringExtra("datum");
            this.naslov = intent.getStringExtra("naslov");
            this.datumtv.setText(this.datum);
            this.naslovtv.setText(this.naslov);
            // For example, an id extra of 42 gives "...comments?post=42", and a missing id extra
            // gives "...comments?post=null" through string concatenation.
            this.komentarurl = "https://portal-two.example/wp-json/wp/v2/comments?post=" + this.postid;
            // permitAll lifts every StrictMode thread restriction for the calling main thread.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // The Handler is bound to the main looper, so work the task posts through it runs on
            // the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new ActionTask(22, this, handler));
            // shutdown lets the already queued task run to the end but refuses new work, so the
            // executor's thread ends after it.
            executor.shutdown();
         } else {
            this.startActivity(new Intent(this, greska.class));
         }

      } else {
         this.startActivity(new Intent(this, greska.class));
      }
   }

   @Override
   public final boolean onSupportNavigateUp() {
      this.finish();
      return true;
   }
}
