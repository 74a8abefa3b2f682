/*
 * Robolectric tests drive the app as a user would: they start MainActivity, click rows, menu and
 * drawer items, share text and press Download. They then check the started intents, preferences,
 * notifications and DownloadManager requests. A local HTTP server supplies pages with og: tags, so
 * the download screens parse real responses, and the shadow DownloadManager records the requests.
 * Static state in MainActivity and Mode is reset before each test, and the helpers below are
 * combined so each test reads as a sequence of user steps.
 */
package com.lorvidor.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.*;
import android.preference.*;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.*;
import android.webkit.MimeTypeMap;
import android.widget.*;

import com.google.android.gms.ads.AdListener;
import com.startapp.android.publish.ads.banner.Banner;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/**
 * The app's features, each started from MainActivity as the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** MainActivity with some R.string values replaced, as another build's res/values would give. */
    public static class Mode extends MainActivity {
        /**
         * Keyed by R.string id and shared by every Mode instance; it is cleared before each test,
         * so values set by mode() add up within one test.
         */
        static final HashMap<Integer, String> values = new HashMap<>();
        Resources resources;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so it is in place when the layout is
            // inflated.
            setTheme(R.style.AppTheme_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public Resources getResources() {
            Resources base = super.getResources();
            // Built once per activity from the real assets, metrics and configuration. Only
            // getString(int) is replaced, so strings reached through other methods keep their
            // build values.
            if (resources == null) resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public String getString(int id) {
                    return values.containsKey(id) ? values.get(id) : super.getString(id);
                }
            };
            return resources;
        }
    }

    static final String MEDIA = "http://media.example/";
    HttpServer server;
    String site;

    /** Serves a post with a video, a page with two images and one with no media, on this machine. */
    @Before
    public void reset() throws Exception {
        Mode.values.clear();
        MainActivity.downloadid.clear();
        // Both static fields are set to the same value before each test; the test that depends on
        // the ad turn sets them again after starting MainActivity.
        MainActivity.counter = MainActivity.adsInterDisplay = 5;
        // Port 0 lets the system pick a free port, which site then reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The path picks the page: "status" gives a video, an image and a description;
            // "images" gives two images and a title; anything else gives a page with no meta tags.
            byte[] page = (path.contains("status") ? meta("og:video", MEDIA + "v.mp4") + meta("og:image", MEDIA + "p.jpg") + meta("og:description", "A post")
                    : path.contains("images") ? meta("og:image", MEDIA + "a.jpg") + meta("og:image", MEDIA + "b.jpg") + meta("og:title", "Two")
                    : "<p>").getBytes();
            // The exact byte length is sent as the content length.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    static String meta(String property, String content) {
        // Writes the double-quoted, property-then-content form that the attribute matching in
        // downloadapi reads.
        return "<meta property=\"" + property + "\" content=\"" + content + "\">";
    }

    /** Starts MainActivity from the manifest's launcher intent. */
    static MainActivity start() {
        // Uses the launcher intent, so MainActivity gets the same action and category as a normal
        // start.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lorvidor.video");
        // setup() takes the activity through create, start, resume and visible, so its views and
        // menus exist on return.
        return (MainActivity) Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    static MainActivity mode(int string, String value) {
        Mode.values.put(string, value);
        // Builds Mode instead of MainActivity, so the replaced strings are in effect from onCreate
        // on.
        return Robolectric.buildActivity(Mode.class).setup().get();
    }

    static Intent next() {
        // Pops the next activity start recorded by the shadow application, or returns null when
        // nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Activity open(Intent intent) throws Exception {
        // Passes the intent through so the screen sees its extras, such as sharedurl.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    static Intent drawer(MainActivity main, int item) {
        // Calls the drawer handler directly with the menu item, then returns whatever it started.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item));
        return next();
    }

    static View row(Activity screen, int list, int position) {
        RecyclerView rows = screen.findViewById(list);
        rows.scrollToPosition(position);
        // Idling the main looper lets the RecyclerView lay out the row, so a view holder exists
        // for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Shares text as another app does, and returns what MainActivity then opens. */
    static Intent share(String text) throws Exception {
        // sharedFile starts MainActivity and finishes; opening that start lets MainActivity route
        // the link, and MainActivity's own start, if any, is returned.
        Robolectric.buildActivity(sharedFile.class, new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)).setup();
        open(next());
        return next();
    }

    /** Types the link unless it is null, presses Download and waits for the message. */
    static String download(Intent screen, String link) throws Exception {
        downloadapi service = (downloadapi) open(screen);
        // A null link keeps the text the screen took from its sharedurl extra.
        if (link != null) service.link.setText(link);
        service.findViewById(R.id.download).performClick();
        // Polls up to 500 times at 10 ms, about five seconds, and idles the main looper each time
        // so the background thread's runOnUiThread post can run; an empty result means the wait
        // timed out.
        for (int i = 0; i < 500 && service.message.length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return text(service.message);
    }

    static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService("download"));
    }

    static SharedPreferences prefs() {
        // The preference file the tests expect the app's settings in.
        return RuntimeEnvironment.getApplication().getSharedPreferences("lorvidor_video", 0);
    }

    static Notification[] notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService("notification")).getAllNotifications().toArray(new Notification[0]);
    }

    static View banner(MainActivity main) {
        LinearLayout ads = main.findViewById(R.id.unitads);
        // The first child of the ad container, or null when no banner was added.
        return ads.getChildCount() == 0 ? null : ads.getChildAt(0);
    }

    // The main screen.

    @Test
    public void firstStartWritesDefaultsAndListsServices() {
        MainActivity main = start();
        // The first start clears the first-time flag and writes defaults: status notification off,
        // download notification on, an empty uname and an existing download folder.
        assertFalse(prefs().getBoolean("isFistTime", true));
        assertFalse(prefs().getBoolean("pref_notification", true));
        assertTrue(prefs().getBoolean("pref_notificationdownloader", false));
        assertEquals("", prefs().getString("uname", null));
        assertTrue(new File(prefs().getString("pref_dir", "")).isDirectory());
        // Because the status notification is off by default, nothing is posted.
        assertEquals(0, notifications().length);
        // All twelve services are listed, one for each SCREENS entry.
        assertEquals(12, ((RecyclerView) main.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount());
        assertNotNull(((Toolbar) main.findViewById(R.id.toolbar)).getNavigationIcon());
    }

    @Test
    public void adsFollowTheSetting() {
        // The default build shows an AdMob banner and loads its interstitial.
        assertTrue(banner(start()) instanceof com.google.android.gms.ads.AdView);
        assertTrue(MainActivity.mInterstitialAd.isLoaded());
        // Cleared so the last check can show that modes 2, 3 and 0 do not create an AdMob
        // interstitial.
        MainActivity.mInterstitialAd = null;
        assertTrue(banner(mode(R.string.ads, "2")) instanceof Banner);
        assertNotNull(MainActivity.startAppAd);
        assertTrue(banner(mode(R.string.ads, "3")) instanceof com.facebook.ads.AdView);
        assertTrue(MainActivity.interstitialAdFB.isAdLoaded());
        // Mode 0 adds no banner at all.
        assertNull(banner(mode(R.string.ads, "0")));
        assertNull(MainActivity.mInterstitialAd);
    }

    @Test
    public void statusNotificationOpensMainActivity() {
        // Marks the start as not the first one, so the stored true setting is kept and the
        // notification is posted.
        prefs().edit().putBoolean("isFistTime", false).putBoolean("pref_notification", true).commit();
        start();
        Intent tap = shadowOf(notifications()[0].contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void rowOpensItsService() {
        // Row 5 carries id 5, which is tweetapi in SCREENS.
        row(start(), R.id.my_recycler_view, 5).performClick();
        assertEquals(tweetapi.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void serviceFlagsHideRowsAndMenuItems() {
        // Turning the facebook service off removes two rows, and row 0 then opens instaapi, the
        // screen of id 2; of the two menu items checked, only the facebook one is hidden.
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
        // Listed in the same order as SCREENS, so item i must open SCREENS[i].
        int[] items = {R.id.gofacebook, R.id.gowhatsapp, R.id.goinstagram, R.id.goinstagrams, R.id.goinstagramr, R.id.gotwitter,
                R.id.gopinterest, R.id.godailymotion, R.id.gotumblr, R.id.govimeo, R.id.govine, R.id.gokeek};
        for (int i = 0; i < items.length; i++) {
            assertTrue(shadowOf(main).clickMenuItem(items[i]));
            assertEquals(subLayoutClass.SCREENS[i].getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void drawerOpensScreensAndLinks() {
        MainActivity main = start();
        assertEquals(queue.class.getName(), drawer(main, R.id.queue).getComponent().getClassName());
        assertEquals(recyclerview.class.getName(), drawer(main, R.id.myvideo).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), drawer(main, R.id.settings).getComponent().getClassName());
        assertEquals(guideapp.class.getName(), drawer(main, R.id.help).getComponent().getClassName());
        // The store links carry the app's package id; privacy opens an https page and feedback
        // opens a mailto address.
        assertEquals("https://play.google.com/store/apps/details?id=com.lorvidor.video", drawer(main, R.id.rateus).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=Lorvidor", drawer(main, R.id.moreapp).getDataString());
        assertEquals("https", drawer(main, R.id.privacy).getScheme());
        assertEquals("mailto", drawer(main, R.id.feedback).getScheme());
        Intent share = drawer(main, R.id.sharethisapp);
        // The share item wraps its send intent in a chooser, which carries it in EXTRA_INTENT.
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("id=com.lorvidor.video"));
    }

    @Test
    public void backClosesTheOpenDrawerFirst() {
        MainActivity main = start();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // Back with the drawer open closes the drawer instead of finishing the activity.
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
        // The link is cut out of the surrounding words up to the next whitespace and handed to
        // tweetapi as sharedurl.
        Intent tweet = share("look: https://twitter.com/u/status/1 now");
        assertEquals(tweetapi.class.getName(), tweet.getComponent().getClassName());
        assertEquals("https://twitter.com/u/status/1", tweet.getStringExtra("sharedurl"));
        // A link that no service matches starts nothing after MainActivity.
        assertNull(share("https://example.com/video"));
    }

    @Test
    public void tokenRefreshLogsWhetherATokenArrived() {
        // Delivers a token refresh event to the service and checks the log line it writes.
        Robolectric.buildService(MyFirebaseInstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);
        assertEquals("Refreshed token: received", ShadowLog.getLogsForTag("MyFirebaseIIDService").get(0).msg);
    }

    // The service screens.

    @Test
    public void sharedLinkDownloadsThePostsVideo() throws Exception {
        start();
        // The local path contains twitter.com so the link routes to tweetapi, and status so the
        // server returns the video page; the image on that page is not queued because a video was
        // found.
        assertEquals("1 downloads started\nA post", download(share(site + "/twitter.com/u/status/1"), null));
        ShadowDownloadManager.ShadowRequest video = shadowOf(downloads().getRequest(MainActivity.downloadid.get(0)));
        assertEquals(MEDIA + "v.mp4", video.getUri().toString());
        // The file lands in the stored download folder under the last segment of its address.
        assertEquals(prefs().getString("pref_dir", "") + "/v.mp4", video.getDestination().getPath());
        assertEquals(1, downloads().getRequestCount());
    }

    @Test
    public void typedLinkWithoutVideoDownloadsTheImages() throws Exception {
        // Row 0 opens faceapi, and here the link is typed rather than shared.
        row(start(), R.id.my_recycler_view, 0).performClick();
        // The images page has no video, so both images are queued and the title becomes the text.
        assertEquals("2 downloads started\nTwo", download(next(), site + "/images"));
        // Ids are recorded in page order, so the second id belongs to b.jpg.
        assertEquals(MEDIA + "b.jpg", shadowOf(downloads().getRequest(MainActivity.downloadid.get(1))).getUri().toString());
    }

    @Test
    public void failedDownloadsSayWhy() throws Exception {
        shadowOf(start()).clickMenuItem(R.id.gotwitter);
        Intent tweet = next();
        // A blank link is refused before any request. A page without og: tags queues nothing. Port
        // 1 refuses the connection, and the exception text is shown.
        assertEquals("Paste a link first", download(tweet, " "));
        assertEquals("No media found", download(tweet, site + "/none"));
        assertTrue(download(tweet, "http://127.0.0.1:1/").contains("ConnectException"));
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void interstitialShowsWhenTheCounterReachesItsTurn() throws Exception {
        start();
        Intent tweet = share(site + "/twitter.com/u/status/1");
        boolean[] shown = {false};
        MainActivity.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                shown[0] = true;
            }
        });
        // Set after start, so the first download raises the counter to 1 and the second reaches 2,
        // shows the loaded interstitial and resets the counter; onAdClosed firing is taken as the
        // sign that the ad was shown.
        MainActivity.counter = 0;
        MainActivity.adsInterDisplay = 2;
        download(tweet, null);
        assertFalse(shown[0]);
        download(tweet, null);
        assertTrue(shown[0]);
        assertEquals(0, MainActivity.counter);
    }

    // The drawer's other screens.

    @Test
    public void queueShowsEachDownloadsState() throws Exception {
        MainActivity main = start();
        // Before anything is queued, the screen shows its empty message.
        assertTrue(open(drawer(main, R.id.queue)).findViewById(R.id.empty).isShown());
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(MEDIA + "v.mp4")).setTitle("v.mp4");
        MainActivity.downloadid.add(((DownloadManager) main.getSystemService("download")).enqueue(request));
        // Running is status 2, which maps to the states entry at index 1.
        shadowOf(request).setStatus(DownloadManager.STATUS_RUNNING);
        assertEquals("v.mp4: running", text(row(open(drawer(main, R.id.queue)), R.id.list, 0)));
    }

    @Test
    public void myVideosOpensTheFileTapped() throws Exception {
        MainActivity main = start();
        assertTrue(open(drawer(main, R.id.myvideo)).findViewById(R.id.empty).isShown());
        // The files are created in the stored download folder after the first visit showed it
        // empty.
        File mp4 = new File(prefs().getString("pref_dir", ""), "a.mp4");
        mp4.createNewFile();
        new File(mp4.getParent(), "b.jpg").createNewFile();
        // Registers the mp4 type so the tap has a MIME type to send.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        Activity videos = open(drawer(main, R.id.myvideo));
        // Names are sorted, so a.mp4 is the first row and b.jpg the second.
        assertEquals("b.jpg", text(row(videos, R.id.list, 1)));
        row(videos, R.id.list, 0).performClick();
        Intent view = next();
        assertEquals(Uri.fromFile(mp4), view.getData());
        assertEquals("video/mp4", view.getType());
    }

    @Test
    public void whatsappStatusIsCopiedToTheDownloadFolder() throws Exception {
        // Row 1 opens the statuses screen, SCREENS[1].
        row(start(), R.id.my_recycler_view, 1).performClick();
        Intent whatsapp = next();
        assertEquals("No statuses to save", text(open(whatsapp).findViewById(R.id.empty)));
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        // s1.mp4 gets known content so the copy can be checked byte for byte.
        Files.write(new File(statuses, "s1.mp4").toPath(), "video".getBytes());
        new File(statuses, "s2.jpg").createNewFile();
        Activity saver = open(whatsapp);
        assertEquals("s2.jpg", text(row(saver, R.id.list, 1)));
        row(saver, R.id.list, 0).performClick();
        // Tapping the first row copies s1.mp4 into the download folder with the same content.
        assertEquals("video", new String(Files.readAllBytes(new File(prefs().getString("pref_dir", ""), "s1.mp4").toPath())));
    }

    @Test
    public void settingsAreReadByTheNextStartAndTheDownloads() throws Exception {
        // Setting values through the preference objects writes them to the shared file, as a
        // user's changes would.
        PreferenceActivity settings = (PreferenceActivity) open(drawer(start(), R.id.settings));
        ((CheckBoxPreference) settings.findPreference("pref_notification")).setChecked(true);
        ((CheckBoxPreference) settings.findPreference("pref_notificationdownloader")).setChecked(false);
        File folder = new File(Environment.getExternalStorageDirectory(), "chosen");
        ((EditTextPreference) settings.findPreference("pref_dir")).setText(folder.getPath());
        // A second start reads the stored setting and posts the status notification.
        start();
        assertEquals(1, notifications().length);
        download(share(site + "/twitter.com/u/status/1"), null);
        ShadowDownloadManager.ShadowRequest video = shadowOf(downloads().getRequest(MainActivity.downloadid.get(0)));
        // With download notifications turned off, the request is hidden, and the file goes to the
        // chosen folder.
        assertEquals(DownloadManager.Request.VISIBILITY_HIDDEN, video.getNotificationVisibility());
        assertEquals(new File(folder, "v.mp4").getPath(), video.getDestination().getPath());
    }

    @Test
    public void guideShowsHowToUseTheApp() throws Exception {
        MainActivity main = start();
        shadowOf(main).clickMenuItem(R.id.gohelp);
        // guideapp sets a bare TextView as its content, so that view is the content view's first
        // child.
        ViewGroup guide = open(next()).findViewById(android.R.id.content);
        assertTrue(text(guide.getChildAt(0)).contains("share it to this one"));
    }
}
