/*
 * Builds the main screen with a toolbar, a navigation drawer, four icon images and an expandable
 * category list. onCreate first turns off the registry's MessageComponent and, on API 33 and
 * above, asks for notification permission. Next, intent extras that lack a "profile" key hand off
 * to Notifikacija. Otherwise, with a connected network, onCreate inflates the layout and runs
 * BackgroundJob (code 6) with the intent and a main-looper Handler; with no network it opens
 * greska. loadCategories fills groupList and childMap from a JSON array, and jes expands or
 * collapses a single group.
 */
package com.raldevex.meridiansport;

import jobs.BackgroundJob;

import callbacks.MultiCallback;

import messaging.MessageComponent;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.feed.GroupHeader;
import feed.NavClickListener;

import registry.AppRegistry;

import com.google.android.material.navigation.NavigationView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
   /**
    * loadCategories fills this with one GroupHeader per category, in array order, so
    * groupList.get(i) is the header for category i.
    */
   public ArrayList groupList;
   public DrawerLayout drawerLayout;
   public ExpandableListView expandableListView;
   /**
    * Maps each GroupHeader in groupList to its list of subcategory name strings; a header with no
    * subcategories maps to an empty list.
    */
   public HashMap childMap;
   public JSONArray kategorije;
   public String categoriesJson = "";

   /**
    * Takes the group index from the clicked view's scroll X value. For example, a view with
    * scrollX 2 collapses group 2 if it is expanded and expands it otherwise.
    */
   public void jes(View view) {
      if (this.expandableListView.isGroupExpanded(view.getScrollX())) {
         this.expandableListView.collapseGroup(view.getScrollX());
      } else {
         this.expandableListView.expandGroup(view.getScrollX());
      }

   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // The toolbar's home button, enabled in onCreate, opens the drawer from the start edge
      // instead of navigating up.
      if (item.getItemId() == android.R.id.home) {
         this.drawerLayout.openDrawer(GravityCompat.START);
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // The theme is applied before super.onCreate so that it is already in effect when the window
      // and views are created.
      this.setTheme(R.style.AppTheme_NoActionBar);
      super.onCreate(savedInstanceState);
      Bundle extras = this.getIntent().getExtras();
      MessageComponent messageComponent = (MessageComponent)AppRegistry.getDefault().getComponent(MessageComponent.class);
      messageComponent.enabled = false;
      // POST_NOTIFICATIONS is a runtime permission only from API 33. A check result of 0 means
      // granted, so the request (code 100) is made only when the permission is not yet held.
      if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
         ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 100);
      }

      // A null extras bundle, or one containing "profile", takes the normal path. Any other extras
      // send the user to Notifikacija, which starts this activity again on resume, and in that
      // case no layout is set here.
      if (extras != null && !extras.containsKey("profile")) {
         this.startActivity(new Intent(this, Notifikacija.class));
      } else {
         ConnectivityManager connectivityManager = (ConnectivityManager)this.getSystemService("connectivity");
         NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
         if (networkInfo != null && networkInfo.isConnected()) {
            // The layout is inflated only when a network is connected; the offline branch opens
            // greska and leaves this activity without content.
            this.setContentView(R.layout.activity_main);
            this.setRequestedOrientation(1);
            ImageView firstImage = this.findViewById(R.id.youtube);
            // NavClickListener codes 0 to 3 tell the four icon handlers apart.
            firstImage.setOnClickListener(new NavClickListener(this, 0));
            ImageView image = this.findViewById(R.id.instagram);
            image.setOnClickListener(new NavClickListener(this, 1));
            image = this.findViewById(R.id.facebook);
            image.setOnClickListener(new NavClickListener(this, 2));
            image = this.findViewById(R.id.twitter);
            image.setOnClickListener(new NavClickListener(this, 3));
            Toolbar toolbar = this.findViewById(R.id.toolbar);
            this.setSupportActionBar(toolbar);

            ActionBar bar = this.getSupportActionBar();
            // Throws NullPointerException if setting the toolbar yielded no action bar, before any
            // of the action bar calls below run.
            Objects.requireNonNull(bar);
            bar.setDisplayShowTitleEnabled(true);
            bar = this.getSupportActionBar();
            bar.setDisplayShowHomeEnabled(true);
            bar.setDisplayHomeAsUpEnabled(true);
            Intent intent = this.getIntent();
            this.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#A73428")));
            this.drawerLayout = this.findViewById(R.id.drawer_layout);
            this.expandableListView = this.findViewById(R.id.expandable_list);
            NavigationView navigationView = this.findViewById(R.id.nav_view);
            // The navigation view may be absent from the layout; when it is present, its item
            // clicks go to MultiCallback with code 26.
            if (navigationView != null) {
               navigationView.setNavigationItemSelectedListener(new MultiCallback(this, 26));
            }

            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            // The job gets this activity, the launching intent and the main-thread Handler; the
            // shutdown right after lets it finish but accepts no further tasks.
            executor.execute(new BackgroundJob(this, handler, intent, 6));
            executor.shutdown();
         } else {
            this.startActivity(new Intent(this, greska.class));
         }
      }
   }

   /**
    * Discards any previous groupList and childMap and rebuilds both. Each array entry needs an
    * "ime" string and a "podkategorije" array; otherwise JSONException is thrown and the
    * collections are left partly filled.
    */
   public final void loadCategories(JSONArray categories) throws JSONException {
      this.groupList = new ArrayList();
      this.childMap = new HashMap();

      for(int index = 0; index < categories.length(); ++index) {
         JSONObject category = categories.getJSONObject(index);
         GroupHeader header = new GroupHeader();
         // These are defaults. The title is overwritten just below, and image stays -1 unless
         // the category has no subcategories.
         header.title = "";
         header.image = -1;
         ArrayList children = new ArrayList();
         header.title = category.getString("ime");
         // For example, {"ime":"A","podkategorije":[{"ime":"x"},{"ime":"y"}]} yields header "A"
         // with children [x, y]. An empty array yields icon R.drawable.category_single and no children.
         if (category.getJSONArray("podkategorije").length() > 0) {
            // The same podkategorije array is looked up again on each pass, and since nothing here
            // changes it, every lookup returns the same entries.
            for(int childIndex = 0; childIndex < category.getJSONArray("podkategorije").length(); ++childIndex) {
               JSONObject subcategory = category.getJSONArray("podkategorije").getJSONObject(childIndex);
               children.add(subcategory.getString("ime"));
            }
         } else {
            header.image = R.drawable.category_single;
         }

         this.groupList.add(header);
         // groupList.get(index) is the header added just above, because the list is recreated at
         // the start and gains exactly one entry per index.
         this.childMap.put((GroupHeader)this.groupList.get(index), children);
      }

   }
}
