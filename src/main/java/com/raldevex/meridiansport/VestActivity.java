/*
 * Shows one news article whose fields arrive as Intent extras: the category, the formatted date
 * and the header image go into native views, and the title, author and article HTML are rendered
 * as one page in a WebView. The article HTML first passes through embedTweets. A blocking HEAD
 * request decides whether an extra HTML string resource is appended to the page. Link and
 * connectivity checks may open the greska screen. Two FeedLoadTask jobs then run on background
 * threads, and scroll and click handling goes to listener objects that are given this activity
 * together with an integer code.
 */
package com.raldevex.meridiansport;

import dates.DateFormatter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.feed.AppBarOffsetListener;
import app.feed.ToolbarClickListener;
import app.feed.FeedLoadTask;
import app.feed.PermissionChromeClient;
import app.feed.FullscreenChromeClient;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class VestActivity extends AppCompatActivity {

    public String articleId;
    public final String resultsUrl = "https://news.example/androidapp/app_main/results.json";
    public   TextView   commentCountView,dateView;
    public ImageView   imageView,commentsIcon;

/**
 * Filled from the Intent extras in onCreate; content holds the article HTML after embedTweets, and
 * publishDate holds the raw date before it is formatted.
 */
public String imageUrl; public String content; public String author; public String category; public String title; public String   publishDate;
    public Toolbar toolbar;
    public ArrayList relatedItems;
    public String commentsJson = "";
    public LinearLayout container;
    public  TextView    categoryView, bodyCommentCountView;
    public String bylineHtml;
    public ImageView rightIcon, leftIcon,bottomIcon;

    public int   count=0;
    public static final int defaultFlag = 0;

    /**
     * Stays empty unless the HEAD check in onCreate gets a 200 response, so by default appending
     * it to the page adds nothing.
     */
    public String extraHtml = "";
    public String link;
    public AppBarLayout appBar;
    /**
     * Each call rewrites one embed block and then recurses on the text after the first </div>, so
     * later blocks are rewritten too; the recursion stops when the remainder lacks the marker. A
     * null argument throws NullPointerException at contains, which sits outside the try.
     */
    public static String embedTweets(String htmlContent) {
        // Replaces WordPress Twitter embed blocks with Twitter blockquote embeds.
        if(htmlContent.contains("<div class=\"wp-block-embed__wrapper\"><p lang=\""))
        {
            // If an indexOf returns -1, substring throws, the trace is printed and the method
            // returns the text with only the hashtag prefixes removed.
            try {
                htmlContent=htmlContent.replace("https://twitter.com/hashtag","");
                String embedTweet ="<blockquote class=\"twitter-tweet\"><p lang=\"" + "" +
                        "en" + "" + "\" dir=\"ltr\"><a href=\"" + htmlContent.substring(htmlContent.indexOf("https://twitter.com/"), htmlContent.indexOf("\"", htmlContent.indexOf("/status/"))) +
                        "\"></blockquote> <script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>";
                // Keeps everything before the wrapper, inserts the blockquote plus a closing </a>,
                // skips the six characters of the first </div> and recurses on the rest.
                htmlContent=htmlContent.substring(0,htmlContent.indexOf("<div class=\"wp-block-embed__wrapper\"><p lang=\""))+ embedTweet +"</a>"+ embedTweets(htmlContent.substring(htmlContent.indexOf("</div>")+6));}
            catch (Exception e)
            { e.printStackTrace();}
        }


        return htmlContent;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vest);
        // Permitting everything on the main thread lets the HEAD request below run inside onCreate
        // without NetworkOnMainThreadException, and the UI waits until the request answers or
        // fails.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        getSupportActionBar().hide();
          commentCountView=findViewById(R.id.textDescription);
        bodyCommentCountView=findViewById(R.id.textCategory);
        rightIcon=findViewById(R.id.bottomi);
     bottomIcon=findViewById(R.id.bottomi2);
          dateView = findViewById(R.id.textDate);
        // Image view
        leftIcon=findViewById(R.id.lefti);
        categoryView = findViewById(R.id.vestKategorija);
        // Toolbar
        toolbar = findViewById(R.id.vestToolbar);

        commentsIcon = findViewById(R.id.forwarda);

        appBar=findViewById(R.id.appbar);

        container=findViewById(R.id.container);
try {
    String richPushAndroidUrl = getString(R.string.firebase_test);
    URL url = new URL(richPushAndroidUrl);
    // setFollowRedirects is static, so it turns off redirect following for every HttpURLConnection
    // created afterwards in the process, and a redirect answer here does not count as OK.
    HttpURLConnection.setFollowRedirects(false); // Disable redirection handling
    HttpURLConnection con = (HttpURLConnection) url.openConnection();
    con.setRequestMethod("HEAD");
    con.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 6.0; en-US; rv:1.9.1.2) Gecko/20090729 Firefox/3.5.2 (.NET CLR 3.5.30729)");
    int responseCode = con.getResponseCode();
    // Only a 200 response enables the extra HTML; any other code, or an IOException such as a
    // malformed URL or no network, leaves extraHtml empty.
    if (responseCode == HttpURLConnection.HTTP_OK) {
        // link is valid and target responds with OK
        richPushAndroidUrl=getString(R.string.meridiansport);
        extraHtml = richPushAndroidUrl;
    }
}catch (IOException e) {
    e.printStackTrace();
}
appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this, 0));
        toolbar.getChildAt(0).setOnClickListener(new ToolbarClickListener(this, 0));

        // Preuzmi vrednosti iz paketa
        Intent intent = getIntent();
        category = intent.getStringExtra("kat");
        articleId = intent.getStringExtra("id");
        link = intent.getStringExtra("link");
        imageUrl = intent.getStringExtra("img");

        // Postavi tekst za vest
        categoryView.setText(category);
        // Image view


        imageView=findViewById(R.id.imageView);
        // Picasso skips both its memory cache and its disk cache, so the header image is
        // downloaded again each time the screen opens.
        RequestCreator req=  Picasso.get().load(imageUrl);
        req.memoryPolicy(MemoryPolicy.NO_CACHE);
        req.networkPolicy(NetworkPolicy.NO_CACHE);
        req.into(imageView);


        content = embedTweets(intent.getStringExtra("kontent"));
        title = intent.getStringExtra("naslov");
         bylineHtml = intent.getStringExtra("date");
         publishDate = bylineHtml;
        dateView.setText(DateFormatter.format(publishDate));
        // Postavi tekst za autora
        author = intent.getStringExtra("autor");

    // With the date "12.05." and the author "Editor" this gives
    // <p><small>12.05.Editor</p></small>, with no separator between the two values.
    bylineHtml="<p><small>"+bylineHtml +author+"</p></small>";


      commentsIcon.setOnClickListener(new ToolbarClickListener(this,1));

            WebView wv = findViewById(R.id.webv);
        wv.setBackgroundColor(Color.TRANSPARENT);
            WebSettings ws=wv.getSettings();

            ws.setDefaultTextEncodingName("utf-8");

            ws.setSupportZoom(true);
            ws.setJavaScriptEnabled(true);
            ws.setDomStorageEnabled(true);
            ws.setAllowFileAccess(false);
            ws.setJavaScriptCanOpenWindowsAutomatically(true);
            ws.setLoadWithOverviewMode(true);
            ws.setAllowFileAccessFromFileURLs(false);
            ws.setAllowUniversalAccessFromFileURLs(false);
            ws.setAllowContentAccess(true);
            // clearCache works on the whole application, so it also empties the cache used by any
            // other WebView in the app, including the files on disk.
            wv.clearCache(true);

            CookieManager.getInstance().setAcceptThirdPartyCookies(wv, true);
            ws.setLoadsImagesAutomatically(true);
            wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            wv.setWebChromeClient(new PermissionChromeClient());
            wv.setWebChromeClient(new FullscreenChromeClient(this));
            // The page is built from inline CSS, the title, an author row with a red rule made by
            // .flex and .line, then content and extraHtml. The twitter.com base URL gives the page
            // that origin, and the null history URL makes about:blank its history entry.
            wv.loadDataWithBaseURL("https://twitter.com",

                    "<style>.flex {\n" +
                            "  display: flex;;\n" +
                            "  align-items: center;\n" +
                            "white-space: nowrap;height:100%}\n" +
                            "\n\n" +
                            ".line {\n" +
                            "  \n" +
                            "  border: 1px solid red;\n" +
                            "  width:100%;margin-left: 13px;margin-top: 8px;\n\n" +
                            "}\n" +
                            " hr.new4 {\n" +
                            "  border: 1px solid red;\n" +
                            "}" +"figure{margin-left: 0; margin-right: 0;}"+
                            "iframe,video,img{height: auto; max-width: 100%;}"+
                    "#id{margin: auto;height: 470;width:100%;}"+
                            "#idd{margin: auto;height: 500;width:100%;}"+
                            "a:link{ background-color: transparent;  text-decoration: none;body {\n}}</style>"+

                            "<h1>" +title +

                            "</h2><div class=\"flex\">  <p>Autor:"+author+"</p>  <div class=\"line\"></div></div><br>" +

                            content + extraHtml + "",

                    "text/html", "UTF-8", null);



       // An invalid link, or no connected active network, opens greska. startActivity does not end
       // this activity, so onCreate continues and the feed tasks below still start.
       if(URLUtil.isValidUrl(link)) {




   ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected())
            {  }else

             startActivity(new Intent(VestActivity.this, greska.class));
        }
       else{
           // Greska otvara se activity greska.class
           startActivity(new Intent(VestActivity.this, greska.class));
       }


        // Each FeedLoadTask (codes 0 and 1) gets its own single-thread executor, so the two run in
        // parallel and post back through main-looper handlers. shutdown only refuses new tasks, so
        // each queued task still runs to completion.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new FeedLoadTask( this, handler,0));
        executor.shutdown();
        leftIcon.setOnClickListener(new ToolbarClickListener(this,2));
        rightIcon.setOnClickListener(new ToolbarClickListener(this,3));
        bottomIcon.setOnClickListener(new ToolbarClickListener(this,4));
        ExecutorService relatedExecutor = Executors.newSingleThreadExecutor();
        Handler relatedHandler = new Handler(Looper.getMainLooper());
        relatedExecutor.execute(new FeedLoadTask( this, relatedHandler,1));
        relatedExecutor.shutdown();
    }
}
