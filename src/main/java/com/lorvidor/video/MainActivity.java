/*
 * Builds the home screen: a navigation drawer, an options menu and a list of download services,
 * plus a banner and an interstitial from the ad network picked by the ads string resource ("1"
 * AdMob, "2" StartApp, "3" Audience Network). onCreate places the banner, seeds default
 * preferences on first run, wires the drawer, preloads the interstitial and fills the list. Both
 * onCreate and onResume then drain any URL waiting in sharedFile.url and route it by host through
 * sharedURLTransfer to a per-site screen. The menu and the list show only services whose flag
 * resource reads "on". Static fields hold the ad objects, the preferences and a visibility flag
 * that is true between onStart and onStop.
 */
package com.lorvidor.video;

import a.AppUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import b.AdMob;
import b.AudienceNetwork;
import b.StartApp;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * Assigned near the end of onCreate before loadMedia runs, which depends on it being set.
     */
    private RecyclerView mRecyclerView;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Created only when ads is "1"; requestNewInterstitial dereferences it, so calling that under
     * another setting throws NullPointerException.
     */
    static com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Created only when ads is "2", the same condition under which onBackPressed uses it.
     */
    static StartAppAd startAppAd;
    /**
     * Built with the application context only when ads is "3" and loaded once in onCreate.
     */
    static InterstitialAd interstitialAdFB;
    public static ArrayList<Long> downloadid= new ArrayList<>();
    /**
     * Static, so it keeps the last SharedPreferences assigned by onCreate after the activity ends.
     */
    static SharedPreferences sharedPref;
    /**
     * True from onStart until onStop, so it reflects whether this screen is currently visible.
     */
    static boolean active;
    static int counter=5;
    static int adsInterDisplay =5;

    @Override
    public void onBackPressed() {
        // An open drawer consumes the press and only closes; otherwise the default back handling
        // runs.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Under StartApp the press is forwarded to the ad object first, before the activity
            // handles it.
            if (getResources().getString(R.string.ads).toLowerCase().equals("2")) {
                startAppAd.onBackPressed();
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // With AdMob, one of two banner paths is picked at random: nextInt(2) yields 0 or 1 with
        // equal odds.
        if(getResources().getString(R.string.ads).toLowerCase().equals("1")){
            View adviewAdmob;
            try{
            Random random = new Random();
            // Case 0 always loads the standard banner; case 1 tries a custom size when admobNative
            // is "on" and the screen is wide enough.
            int field = random.nextInt(2);

                switch (field){
                    case 0:
                        adviewAdmob=findViewById(R.id.unitads);
                        AdMob.loadBanner(this, (LinearLayout) adviewAdmob);
                        break;
                    case 1:

                        DisplayMetrics displayMetrics=new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        // The width in dp, minus 70, must reach 280 for the 280x150 size. A width
                        // of 360 dp gives 290 and uses the custom size. 340 dp gives 270 and falls
                        // back.
                        int widthPixels=displayMetrics.widthPixels;

                        if(getResources().getString(R.string.admobNative).toLowerCase().equals("on")) {
                            if(AppUtils.pxToDp(widthPixels, this)-70>=280){
                            // AdSize takes width and height in dp, so this asks for a 280 by 150
                            // dp slot.
                            AdSize adSize = new AdSize(280,150);
                             adviewAdmob=findViewById(R.id.unitads);
                                AdMob.loadBanner(this, (LinearLayout) adviewAdmob, adSize);
                            }else{
                                adviewAdmob=findViewById(R.id.unitads);
                                AdMob.loadBanner(this, (LinearLayout) adviewAdmob);
                            }
                        }else{
                            adviewAdmob=findViewById(R.id.unitads);
                            AdMob.loadBanner(this, (LinearLayout) adviewAdmob);
                        }

                        break;
                }

            }catch(Exception e){
                // Any failure in the random path gets one more attempt with the plain banner; a
                // second failure is swallowed so the rest of onCreate still runs.
                try{
                    adviewAdmob=findViewById(R.id.unitads);
                    AdMob.loadBanner(this, (LinearLayout) adviewAdmob);
                }catch (Exception e1){
                    e1.getStackTrace();
                }
                e.getStackTrace();
            }
        }
        else if(getResources().getString(R.string.ads).toLowerCase().equals("2")) {
            try{
                // The SDK is initialised before the Banner is created and added to the unitads
                // container.
                StartAppSDK.init(this, StartApp.APP_ID, true);
                Banner adview;
                LinearLayout adViewlayout =findViewById(R.id.unitads);
                adview= new Banner(this);
                adViewlayout.addView(adview);
            }catch(Exception e){
                e.getStackTrace();
            }}
        else if(getResources().getString(R.string.ads).toLowerCase().equals("3")) {
            try{
                LinearLayout adViewlayout =findViewById(R.id.unitads);
                // The 320x50 banner is attached to the container before loadAd, so it fills in
                // place once loaded.
                AdView adview=new AdView(this, AudienceNetwork.BANNER_ID, com.facebook.ads.AdSize.BANNER_320_50);
                adViewlayout.addView(adview);
                adview.loadAd();
            }catch(Exception e){
                e.getStackTrace();
            }
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The preferences file name comes from a resource, and this same instance is read for the
        // first-run check and the notification check below.
        sharedPref =getSharedPreferences(getResources().getString(R.string.pref_appname),MODE_PRIVATE);
        // The key defaults to true, so a fresh install enters this block once; the block sets it
        // to false in the same apply.
        if(sharedPref.getBoolean("isFistTime",true)) {
            //setdefault

            String myappfolder_name=getResources().getString(R.string.foldername);
            SharedPreferences.Editor prefEditor=sharedPref.edit();

            // On API 23 and up, a folder named by the foldername resource is created under the
            // external storage root and its path stored under pref_dir; on older versions no
            // directory preference is written here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    String directoryName = Environment.getExternalStorageDirectory() + File.separator + myappfolder_name;
                    if (!new File(directoryName).exists()) {
                        new File(directoryName).mkdir();
                    }
                    prefEditor.putString(getResources().getString(R.string.pref_dir), directoryName);
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            // Seeds the defaults: app notification off, download notification on, empty session
            // and login strings, intro and saved-username off; the chained puts all land in the
            // single apply below.
            prefEditor.putBoolean("isFistTime",false).putBoolean(getResources().getString(R.string.pref_notification),false).putBoolean(getResources().getString(R.string.pref_notificationdownloader),true).putString("user_id","").putString("sessionID","").putString("cookies","").putString("csrf","").putString("uname","").putString("passwd","").putBoolean("intro",false).putBoolean(getResources().getString(R.string.pref_usernamesaved),false);

            // apply updates the in-memory preferences at once, so the notification check further
            // down already sees false on first launch and shows nothing.
            prefEditor.apply();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's drawer icon to the drawer; syncState makes the icon match
        // the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        if(getResources().getString(R.string.ads).toLowerCase().equals("1")) {

            // The listener reloads a fresh ad each time one is closed, so one is ready for the
            // next show; the call below does the first load.
            mInterstitialAd = new  com.google.android.gms.ads.InterstitialAd(this);
            mInterstitialAd.setAdUnitId(AdMob.INTERSTITIAL_ID);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    requestNewInterstitial();
                }
            });

            requestNewInterstitial();
        }
        else if(getResources().getString(R.string.ads).toLowerCase().equals("2")) {
            // AUTOMATIC mode leaves the choice of interstitial format to the StartApp SDK.
            startAppAd = new StartAppAd(this);
            startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        }
        else if(getResources().getString(R.string.ads).toLowerCase().equals("3")) {
            interstitialAdFB = new InterstitialAd(getApplicationContext(), AudienceNetwork.INTERSTITIAL_ID);
            interstitialAdFB.loadAd();
        }

        // The true default applies only when the key is absent; after first-run seeding it reads
        // false until changed elsewhere.
        if(sharedPref.getBoolean(getResources().getString(R.string.pref_notification),true)) {
            try{
                AppUtils.showNotification(getResources().getString(R.string.app_name),"اذا توقف او تاخر في التحميل توجه الى(قيد التحميل)", R.mipmap.ic_launcher,this,MainActivity.class );
            }catch(Exception e){
                e.getStackTrace();
            }}

        try{
        // The pending URL is copied and cleared before dispatch, so the onResume that follows
        // onCreate does not open the same link again; a null url throws inside the try and is
        // swallowed.
        if(!sharedFile.url.isEmpty()){
            String url=sharedFile.url;
            sharedFile.url="";
            sharedURLTransfer(url);
        }}catch(Exception e){
        e.getStackTrace();
    }

        mRecyclerView = findViewById(R.id.my_recycler_view);
        // Fixed size lets the RecyclerView skip relayout of itself when adapter contents change.
        mRecyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(mLayoutManager);
        // Runs last because it needs the RecyclerView and its layout manager already in place.
        loadMedia();
    }



    void loadMedia(){
        // Rows keep fixed ids 0 to 11 whatever is turned off, so with only Twitter on the list
        // holds a single row with id 5.
        ArrayList<subLayoutMap> subLayoutMapArrayList =new ArrayList<>();
        if(getResources().getString(R.string.service_facebook).toLowerCase().equals("on")) {
            subLayoutMapArrayList.add(new subLayoutMap(0, ContextCompat.getDrawable(this, R.drawable.ic_file_download_white_24dp), "Facebook تحميل من", ContextCompat.getColor(this, R.color.face)));
            // The Whatsapp row sits inside the Facebook check, so it appears only when both flags
            // read "on".
            if(getResources().getString(R.string.service_whatsapp).toLowerCase().equals("on")){
                subLayoutMapArrayList.add(new subLayoutMap(1,ContextCompat.getDrawable(this, R.drawable.ic_file_download_white_24dp),"Whatsapp تحميل من",ContextCompat.getColor(this,R.color.whatsapp)));
            }
        }
        if(getResources().getString(R.string.service_instagram).toLowerCase().equals("on")) {

            subLayoutMapArrayList.add(new subLayoutMap(2,ContextCompat.getDrawable(this,  R.drawable.ic_file_download_white_24dp),"Instagram تحميل من", ContextCompat.getColor(this, R.color.insta)));

        }
        if(getResources().getString(R.string.service_instagramstory).toLowerCase().equals("on")) {

            subLayoutMapArrayList.add(new subLayoutMap(3,ContextCompat.getDrawable(this,  R.drawable.ic_file_download_white_24dp),"Instagram Story Downloader", ContextCompat.getColor(this, R.color.insta)));

        }
        if(getResources().getString(R.string.service_instagramrepost).toLowerCase().equals("on")) {

            subLayoutMapArrayList.add(new subLayoutMap(4,ContextCompat.getDrawable(this,  R.drawable.ic_file_download_white_24dp),"Instagram Repost", ContextCompat.getColor(this, R.color.insta)));

        }
        if(getResources().getString(R.string.service_twitter).toLowerCase().equals("on")) {
            subLayoutMapArrayList.add(new subLayoutMap(5,ContextCompat.getDrawable(this, R.drawable.ic_file_download_white_24dp),"Twitter تحميل من",ContextCompat.getColor(this,R.color.tweet)));
        }
        if(getResources().getString(R.string.service_pinterest).toLowerCase().equals("on")) {

            subLayoutMapArrayList.add(new subLayoutMap(6, ContextCompat.getDrawable(this, R.drawable.ic_file_download_white_24dp), "Pinterest تحميل من", ContextCompat.getColor(this, R.color.pin)));

        }
        if(getResources().getString(R.string.service_dailymotion).toLowerCase().equals("on")) {

            subLayoutMapArrayList.add(new subLayoutMap(7, ContextCompat.getDrawable(this, R.drawable.ic_file_download_white_24dp), "Dailymotion تحميل من", ContextCompat.getColor(this, R.color.daily)));

        }
        if(getResources().getString(R.string.service_tumblr).toLowerCase().equals("on")) {
            subLayoutMapArrayList.add(new subLayoutMap(8, ContextCompat.getDrawable(this, R.drawable.ic_file_download_white_24dp), "Tumblr تحميل من", ContextCompat.getColor(this, R.color.tumb)));
        }
        if(getResources().getString(R.string.service_vimeo).toLowerCase().equals("on")) {
            subLayoutMapArrayList.add(new subLayoutMap(9,ContextCompat.getDrawable(this, R.drawable.ic_file_download_white_24dp),"Vimeo تحميل من", ContextCompat.getColor(this, R.color.vim)));
        }
        if(getResources().getString(R.string.service_vine).toLowerCase().equals("on")) {
            subLayoutMapArrayList.add(new subLayoutMap(10, ContextCompat.getDrawable(this, R.drawable.ic_file_download_white_24dp), "Vine تحميل من", ContextCompat.getColor(this, R.color.vin)));

        }
        if(getResources().getString(R.string.service_keek).toLowerCase().equals("on")) {
            subLayoutMapArrayList.add(new subLayoutMap(11, ContextCompat.getDrawable(this, R.drawable.ic_file_download_white_24dp), "Keek تحميل من", ContextCompat.getColor(this, R.color.k)));

        }
        RecyclerView.Adapter mAdapter;
         // A new adapter replaces any previous one each time this runs, with the freshly built
         // list.
         mAdapter = new subLayoutClass(this, subLayoutMapArrayList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items are inflated first and then hidden per flag; unlike loadMedia, the Whatsapp item
        // depends only on its own flag.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        if(!getResources().getString(R.string.service_facebook).toLowerCase().equals("on"))
            menu.findItem(R.id.gofacebook).setVisible(false);
        if(!getResources().getString(R.string.service_whatsapp).toLowerCase().equals("on"))
            menu.findItem(R.id.gowhatsapp).setVisible(false);
         if(!getResources().getString(R.string.service_instagram).toLowerCase().equals("on"))
            menu.findItem(R.id.goinstagram).setVisible(false);
        if(!getResources().getString(R.string.service_instagramstory).toLowerCase().equals("on"))
            menu.findItem(R.id.goinstagrams).setVisible(false);
        if(!getResources().getString(R.string.service_instagramrepost).toLowerCase().equals("on"))
            menu.findItem(R.id.goinstagramr).setVisible(false);
          if(!getResources().getString(R.string.service_twitter).toLowerCase().equals("on"))
            menu.findItem(R.id.gotwitter).setVisible(false);
         if(!getResources().getString(R.string.service_pinterest).toLowerCase().equals("on"))
            menu.findItem(R.id.gopinterest).setVisible(false);
        if(!getResources().getString(R.string.service_dailymotion).toLowerCase().equals("on"))
            menu.findItem(R.id.godailymotion).setVisible(false);
         if(!getResources().getString(R.string.service_tumblr).toLowerCase().equals("on"))
            menu.findItem(R.id.gotumblr).setVisible(false);
        if(!getResources().getString(R.string.service_vimeo).toLowerCase().equals("on"))
            menu.findItem(R.id.govimeo).setVisible(false);
        if(!getResources().getString(R.string.service_vine).toLowerCase().equals("on"))
            menu.findItem(R.id.govine).setVisible(false);
        if(!getResources().getString(R.string.service_keek).toLowerCase().equals("on"))
            menu.findItem(R.id.gokeek).setVisible(false);
        // Returning true lets the menu be displayed.
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        Intent gointent=null;
        // Every branch falls through to close the drawer and return true, so the selection counts
        // as handled even if no id matched.
        int id = item.getItemId();

        if (id == R.id.queue) {
            gointent = new Intent(this, queue.class);
            startActivity(gointent);
        }  else if (id == R.id.myvideo) {
            gointent = new Intent(this, recyclerview.class);
            startActivity(gointent);
        } else if (id == R.id.settings) {
            gointent = new Intent(this, SettingsActivity.class);
            startActivity(gointent);
        }
        else if (id == R.id.help) {
            gointent = new Intent(this, guideapp.class);
            startActivity(gointent);
        } else if (id == R.id.rateus) {
            try {
                // Opens the store page for this app's own package name.
                gointent=new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(gointent);
            } catch (ActivityNotFoundException anfe) {
                gointent=new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(gointent);
            }
        } else if (id == R.id.sharethisapp) {
            // Shares a text that embeds the store link built from the package name.
            AppUtils.shareText("افضل تطبيق لتحميل الفيديو من جميع البرامج والمواقع \n https://play.google.com/store/apps/details?id="+getPackageName()+" \n",this);
        } else if (id == R.id.moreapp) {
            try{
                // The developer id in the store link is read from a resource.
                gointent=new Intent("android.intent.action.VIEW",Uri.parse("https://play.google.com/store/apps/developer?id="+getResources().getString(R.string.developer)));
                startActivity(gointent);
            }catch(ActivityNotFoundException anfe){
                gointent=new Intent("android.intent.action.VIEW",Uri.parse("https://play.google.com/store/apps/developer?id="+getResources().getString(R.string.developer)));
                startActivity(gointent);
            }
        }
        else if (id == R.id.quit) {
            // finish followed by System.exit(0) ends the whole process, so all static state here,
            // including the ad objects and sharedPref, is lost.
            finish();
            System.exit(0);
        }
        else if (id == R.id.privacy) {
            // Exceptions such as no app able to open the link are swallowed so the drawer still
            // closes.
            try{
                gointent =new Intent("android.intent.action.VIEW");
                gointent.setData(Uri.parse("https://policy.example/privacy-policy?authuser=0"));
                startActivity(gointent);
            }catch( Exception e){
                e.getStackTrace();
            }
        }
        else if (id == R.id.feedback) {
            try{
                gointent =new Intent(Intent.ACTION_SENDTO);
                // The package name is URI-encoded so it is valid as the subject query value.
                gointent.setData(Uri.parse("mailto:feedback@mail.example?subject=" + Uri.encode(getPackageName()))); // only email apps should handle this

                startActivity(gointent);
            }catch( Exception e){
                e.getStackTrace();
            }
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent gointent;
        int id = item.getItemId();

        // Each matched id starts its screen and returns true; any other id falls to the superclass
        // handling.
        switch(id){
            case R.id.gofacebook:
                gointent = new Intent(this, faceapi.class);
                startActivity(gointent);
                return true;
            case R.id.gowhatsapp:
                gointent = new Intent(this, whatsappapi.class);
                startActivity(gointent);
                return true;
            case R.id.goinstagram:
                gointent = new Intent(this, instaapi.class);
                startActivity(gointent);
                return true;
            case R.id.goinstagrams:
                gointent = new Intent(this, getaway.class);
                startActivity(gointent);
                return true;
            case R.id.goinstagramr:
                gointent = new Intent(this, instarepost_1.class);
                startActivity(gointent);
                return true;
            case R.id.gotwitter:
                gointent = new Intent(this, tweetapi.class);
                startActivity(gointent);
                return true;
            case R.id.gopinterest:
                gointent = new Intent(this, pinterest.class);
                startActivity(gointent);
                return true;
            case R.id.godailymotion:
                gointent = new Intent(this, dailymotion.class);
                startActivity(gointent);
                return true;
            case R.id.gotumblr:
                gointent = new Intent(this, tumblr.class);
                startActivity(gointent);
                return true;
            case R.id.govimeo:
                gointent = new Intent(this, vimeo.class);
                startActivity(gointent);
                return true;
            case R.id.govine:
                gointent = new Intent(this, vine.class);
                startActivity(gointent);
                return true;
            case R.id.gokeek:
                gointent = new Intent(this, keek.class);
                startActivity(gointent);
                return true;
            // This help item is not among those hidden by onCreateOptionsMenu.
            case R.id.gohelp:
                gointent = new Intent(this, guideapp.class);
                startActivity(gointent);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a default AdRequest and loads it into the shared interstitial; it requires ads to be
     * "1" and onCreate to have created mInterstitialAd.
     */
    static void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Repeats the drain from onCreate for a URL set while the activity already existed, when
        // onCreate does not run again.
        try{
            if(!sharedFile.url.isEmpty()){
                String url=sharedFile.url;
                sharedFile.url="";
                sharedURLTransfer(url);
            }
        }catch(Exception e){
            e.getStackTrace();
        }

    }
@Override
protected void onStart() {
    super.onStart();
    active = true;
}

    @Override
    protected void onStop() {
        super.onStop();
        active = false;

    }
    void sharedURLTransfer(String url){
        Intent intent;
        if(url.toLowerCase().contains("twitter.com")) {
            intent = new Intent(this, tweetapi.class);
            // Each target screen receives the link under the "sharedurl" extra; the service flags
            // are not consulted here.
            intent.putExtra("sharedurl",url);
            startActivity(intent);

        }else if(url.toLowerCase().contains("instagram.com")) {
            intent = new Intent(this, instaapi.class);
            intent.putExtra("sharedurl",url);
            startActivity(intent);

        }else if(url.toLowerCase().contains("pinterest.com")||url.toLowerCase().contains("pin.it")) {
            intent = new Intent(this, pinterest.class);
            intent.putExtra("sharedurl",url);
            startActivity(intent);

        }else if(url.toLowerCase().contains("dailymotion.com")||url.toLowerCase().contains("dai.ly")) {
            intent = new Intent(this, dailymotion.class);
            intent.putExtra("sharedurl",url);
            startActivity(intent);

        }else if(url.toLowerCase().contains("keek.com")||url.toLowerCase().contains("www.k.to")) {
            intent = new Intent(this, keek.class);
            intent.putExtra("sharedurl",url);
            startActivity(intent);

        }else if(url.toLowerCase().contains("tumblr.com")) {
            intent = new Intent(this, tumblr.class);
            intent.putExtra("sharedurl",url);
            startActivity(intent);

        }else if(url.toLowerCase().contains("vimeo.com")) {
            intent = new Intent(this, vimeo.class);
            intent.putExtra("sharedurl",url);
            startActivity(intent);

        }else if(url.toLowerCase().contains("vine.co")) {
            intent = new Intent(this, vine.class);
            intent.putExtra("sharedurl",url);
            startActivity(intent);

        }

    }
}
