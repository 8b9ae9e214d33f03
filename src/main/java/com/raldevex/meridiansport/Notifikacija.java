/*
 * Shows a layout and starts a NotificationLoader on a new thread. Because onResume follows every
 * onCreate, MainActivity is launched at once and again on each return, even while the loader may
 * still be running.
 */
package com.raldevex.meridiansport;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.feed.NotificationLoader;

public class Notifikacija extends AppCompatActivity {
   public ArrayList list;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_notifikacija);
      (new Thread(new NotificationLoader(this, 0))).start();
   }

   @Override
   public final void onResume() {
      super.onResume();
      this.startActivity(new Intent(this, MainActivity.class));
   }
}
