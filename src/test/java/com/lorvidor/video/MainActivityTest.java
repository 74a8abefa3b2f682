package com.lorvidor.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import com.startapp.android.publish.ads.banner.Banner;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** MainActivity with some R.string values replaced, as another build's res/values would give. */
    public static class Mode extends MainActivity {
        static final HashMap<Integer, String> values = new HashMap<>();
        Resources resources;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public Resources getResources() {
            Resources base = super.getResources();
            if (resources == null) resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public String getString(int id) {
                    return values.containsKey(id) ? values.get(id) : super.getString(id);
                }
            };
            return resources;
        }
    }

    @Before
    public void reset() {
        Mode.values.clear();
        MainActivity.downloadid.clear();
        MainActivity.counter = MainActivity.adsInterDisplay = 5;
        MainActivity.mInterstitialAd = null;
        MainActivity.startAppAd = null;
        MainActivity.interstitialAdFB = null;
        sharedFile.url = "";
    }

    /** Starts MainActivity from the manifest's launcher intent. */
    static MainActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lorvidor.video");
        return (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    static Intent drawer(MainActivity main, int item) {
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item));
        return next();
    }

    static View row(Activity screen, int list, int position) {
        RecyclerView rows = screen.findViewById(list);
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Shares text as another app does and returns what MainActivity then opens. */
    static Intent share(String text) throws Exception {
        Robolectric.buildActivity(sharedFile.class, new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)).setup();
        open(next());
        return next();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("lorvidor_video", 0);
    }

    static Notification[] notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService("notification")).getAllNotifications().toArray(new Notification[0]);
    }

    static MainActivity mode(int string, String value) {
        Mode.values.put(string, value);
        return Robolectric.buildActivity(Mode.class).setup().get();
    }

    @Test
    public void firstStartWritesDefaultsAndListsServices() {
        MainActivity main = start();
        assertFalse(prefs().getBoolean("isFistTime", true));
        assertFalse(prefs().getBoolean("pref_notification", true));
        assertTrue(prefs().getBoolean("pref_notificationdownloader", false));
        assertEquals("", prefs().getString("uname", null));
        assertTrue(new File(prefs().getString("pref_dir", "")).isDirectory());
        assertEquals(0, notifications().length);
        assertEquals(12, ((RecyclerView) main.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount());
        assertNotNull(((Toolbar) main.findViewById(R.id.toolbar)).getNavigationIcon());
    }

    static View banner(MainActivity main) {
        LinearLayout ads = main.findViewById(R.id.unitads);
        return ads.getChildCount() == 0 ? null : ads.getChildAt(0);
    }

    @Test
    public void adsFollowTheSetting() {
        assertTrue(banner(start()) instanceof com.google.android.gms.ads.AdView);
        assertTrue(MainActivity.mInterstitialAd.isLoaded());
        MainActivity.mInterstitialAd = null;
        assertTrue(banner(mode(R.string.ads, "2")) instanceof Banner);
        assertNotNull(MainActivity.startAppAd);
        assertTrue(banner(mode(R.string.ads, "3")) instanceof com.facebook.ads.AdView);
        assertTrue(MainActivity.interstitialAdFB.isAdLoaded());
        assertNull(banner(mode(R.string.ads, "0")));
        assertNull(MainActivity.mInterstitialAd);
    }

    @Test
    public void statusNotificationOpensMainActivity() {
        prefs().edit().putBoolean("isFistTime", false).putBoolean("pref_notification", true).commit();
        start();
        Intent tap = shadowOf(notifications()[0].contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void rowOpensItsService() {
        row(start(), R.id.my_recycler_view, 5).performClick();
        assertEquals(tweetapi.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void serviceFlagsHideRowsAndMenuItems() {
        MainActivity main = mode(R.string.service_facebook, "off");
        assertEquals(10, ((RecyclerView) main.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount());
        row(main, R.id.my_recycler_view, 0).performClick();
        assertEquals(instaapi.class.getName(), next().getComponent().getClassName());
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertFalse(menu.findItem(R.id.gofacebook).isVisible());
        assertTrue(menu.findItem(R.id.gowhatsapp).isVisible());
    }

    @Test
    public void menuOpensEachScreen() {
        MainActivity main = start();
        int[] items = {R.id.gofacebook, R.id.gowhatsapp, R.id.goinstagram, R.id.goinstagrams, R.id.goinstagramr, R.id.gotwitter,
                R.id.gopinterest, R.id.godailymotion, R.id.gotumblr, R.id.govimeo, R.id.govine, R.id.gokeek};
        for (int i = 0; i < items.length; i++) {
            assertTrue(shadowOf(main).clickMenuItem(items[i]));
            assertEquals(subLayoutClass.SCREENS[i].getName(), next().getComponent().getClassName());
        }
        shadowOf(main).clickMenuItem(R.id.gohelp);
        assertEquals(guideapp.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void drawerOpensScreensAndLinks() {
        MainActivity main = start();
        assertEquals(queue.class.getName(), drawer(main, R.id.queue).getComponent().getClassName());
        assertEquals(recyclerview.class.getName(), drawer(main, R.id.myvideo).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), drawer(main, R.id.settings).getComponent().getClassName());
        assertEquals(guideapp.class.getName(), drawer(main, R.id.help).getComponent().getClassName());
        assertEquals("https://play.google.com/store/apps/details?id=com.lorvidor.video", drawer(main, R.id.rateus).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=Lorvidor", drawer(main, R.id.moreapp).getDataString());
        assertEquals("https://policy.example/privacy-policy?authuser=0", drawer(main, R.id.privacy).getDataString());
        assertEquals("mailto:feedback@mail.example?subject=com.lorvidor.video", drawer(main, R.id.feedback).getDataString());
        Intent share = drawer(main, R.id.sharethisapp);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("id=com.lorvidor.video"));
    }

    @Test
    public void backClosesTheOpenDrawerFirst() {
        MainActivity main = start();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // The closing slide settles in the first computeScroll after its time has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
    }

    @Test
    public void sharedLinkReachesItsService() throws Exception {
        start();
        Intent tweet = share("look: https://twitter.com/u/status/1 now");
        assertEquals(tweetapi.class.getName(), tweet.getComponent().getClassName());
        assertEquals("https://twitter.com/u/status/1", tweet.getStringExtra("sharedurl"));
        assertNull(share("https://example.com/video"));
    }

    @Test
    public void tokenRefreshLogsWhetherATokenArrived() {
        Robolectric.buildService(MyFirebaseInstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);
        assertEquals("Refreshed token: received", ShadowLog.getLogsForTag("MyFirebaseIIDService").get(0).msg);
    }
}
