/*
 * Builds the home feed screen: it inflates the layout, picks the feed address and attaches
 * AppBarOffsetListener with code 1. A background executor then downloads the promo JSON into
 * promoItems and runs ActionTask with code 24, which gets this fragment and a main-looper Handler
 * for posting to the UI thread. The fragment's lifecycle overrides only call super, so all setup
 * happens in onCreateView.
 */
package com.raldevex.meridiansport.ui.home;

import app.dispatch2.ActionTask;

import promo.PromoItem;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.raldevex.meridiansport.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import app.feed.AppBarOffsetListener;

public class HomeFragment extends Fragment
{

    public AppBarLayout appBar;
    public CoordinatorLayout coordinator;
    public LinearLayout promoContainer;
    public JSONObject promoJson;

    /**
     * Allocated with ten slots, but only indices 0 to 3 are ever filled; the rest stay null, and
     * so do all four slots if the download fails.
     */
    public PromoItem[] promoItems;
    @Override
    public final void onResume() {
        super.onResume();

    }
    public String feedUrl ;
  public TextView headerText,subtitleText;
    public ImageView heroImage;
public RelativeLayout promoLayout;
    public ArrayList    itemList;

    @Override
    public final void onPause() {
        super.onPause();


    }
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
       View root = inflater.inflate(R.layout.fragment_home, container, false);
        appBar=root.findViewById(R.id.appbar);
        NestedScrollView nestedScrollView = root.findViewById(R.id.nestedfeedhome);
      heroImage=root.findViewById(R.id.share);
       promoLayout=root.findViewById(R.id.test1);
       coordinator=root.findViewById(R.id.coordlayout);
       headerText=root.findViewById(R.id.cat_textView);
        subtitleText=root.findViewById(R.id.textSubTitle);
      ((AppCompatActivity) requireActivity()).getSupportActionBar().show();
feedUrl="https://news.example/androidapp/app_main/feeds/xml/svetop_rs.xml"; // Inicialno ucitavanje feeda

        // A "kategorija" argument replaces the default XML feed address as given. If the bundle
        // exists but lacks that key, getString returns null and feedUrl becomes null.
        if(getArguments() != null) {


                 String kat = getArguments().getString("kategorija");

                feedUrl =  kat;
        }
  appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this, 1));
        promoItems = new PromoItem[10];
        promoContainer = root.findViewById(R.id.promo_container);
        // A single-thread executor runs its tasks one at a time in submission order.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The promos load first on the executor, so the cards built after the feed have them.
        executor.execute(() -> {
                String res="";
    try {

        // The policy is set on the executor thread, not on the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        HttpURLConnection conn = (HttpURLConnection) new URL("https://news.example/androidapp/app_main/promo_srb.json").openConnection();
        InputStream inputStream = conn.getInputStream();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder builder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            builder.append(line);
        }
        res = builder.toString();
        conn.disconnect();
        inputStream.close();
        builder.delete(0,builder.length());
  // Keys pocetna1 to pocetna4 supply the first string and the keys with a trailing u supply the
  // second, each paired with 15. A missing key throws JSONException partway through, leaving
  // earlier slots filled and later ones null.
  promoJson = new JSONObject(res);
        promoItems[0] = new PromoItem(15, promoJson.getString("pocetna1"),promoJson.getString("pocetna1u"));
        promoItems[1] = new PromoItem(15, promoJson.getString("pocetna2"),promoJson.getString("pocetna2u"));
        promoItems[2]= new PromoItem(15, promoJson.getString("pocetna3"),promoJson.getString("pocetna3u"));
        promoItems[3] = new PromoItem(15, promoJson.getString("pocetna4"),promoJson.getString("pocetna4u"));

    }catch(Exception ex){

    }



        });
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new ActionTask( 24,this, handler));
        executor.shutdown();
        return root;
    }

}
