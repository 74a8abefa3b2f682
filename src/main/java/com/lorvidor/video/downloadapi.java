/*
 * A download screen takes a page link, either from the "sharedurl" extra or typed by the user, and
 * fetches the page on a background thread. It collects the page's og: video and image addresses
 * and its caption with regular expressions, then hands the files to the DownloadManager.
 * download() starts the work, read() parses, and queue() enqueues on the UI thread and records
 * each id in MainActivity.downloadid for the queue screen. Every queued file also advances the
 * shared interstitial counter.
 */
package com.lorvidor.video;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The screen that the link-based services share: it reads the og: media of the page that a link
 * points to and queues it with the DownloadManager into the download folder.
 */
public class downloadapi extends AppCompatActivity {
    /**
     * Matches one whole meta tag at a time; attribute() then searches inside that tag's text.
     */
    private static final Pattern META = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    EditText link;
    TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        link = findViewById(R.id.link);
        message = findViewById(R.id.message);
        // When the extra is absent, the field stays empty until the user pastes a link.
        link.setText(getIntent().getStringExtra("sharedurl"));
        findViewById(R.id.download).setOnClickListener(v -> download());
    }

    void download() {
        String url = link.getText().toString().trim();
        // A link made only of spaces trims to empty and is rejected before any thread starts.
        if (url.isEmpty()) {
            message.setText(R.string.no_link);
            return;
        }
        // Network access is not allowed on the Android main thread, so the fetch runs here and the
        // results go back through runOnUiThread, where views may be touched.
        new Thread(() -> {
            try {
                MediaObjects media = read(url);
                runOnUiThread(() -> queue(media));
            } catch (Exception e) {
                // Any failure, such as a refused connection, is shown as the exception's class
                // name and message.
                runOnUiThread(() -> message.setText(e.toString()));
            }
        }).start();
    }

    /**
     * Reads the page's og:video (:url, :secure_url) and og:image tags, and og:description, else
     * og:title, as the text.
     */
    static MediaObjects read(String url) throws IOException {
        String page;
        try (Scanner scanner = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter makes the whole stream a single token; an empty response leaves
            // page as an empty string.
            page = scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
        MediaObjects media = new MediaObjects(new ArrayList<>(), new ArrayList<>(), null);
        String title = null;
        Matcher meta = META.matcher(page);
        while (meta.find()) {
            String property = attribute(meta.group(), "property");
            String content = attribute(meta.group(), "content");
            if (property == null || content == null) continue;
            ArrayList<String> list = null;
            // Accepts og:video, og:video:url and og:video:secure_url alike.
            if (property.matches("og:video(:url|:secure_url)?")) list = media.getVideolist();
            else if (property.equals("og:image")) list = media.getImagelist();
            else if (property.equals("og:description")) media.setText(content);
            else if (property.equals("og:title")) title = content;
            // A repeated address is kept only once, so a page that names the same video under two
            // properties queues it once.
            if (list != null && !list.contains(content)) list.add(content);
        }
        // og:description wins over og:title wherever they appear in the page; a page with two
        // images and only a title ends with that title as its text.
        if (media.getText() == null) media.setText(title);
        return media;
    }

    private static String attribute(String tag, String name) {
        // The attribute name must follow whitespace, and the value runs from the opening quote to
        // the next quote of either kind; only &amp; is decoded.
        Matcher value = Pattern.compile("\\s" + name + "\\s*=\\s*[\"']([^\"']*)", Pattern.CASE_INSENSITIVE).matcher(tag);
        return value.find() ? value.group(1).replace("&amp;", "&") : null;
    }

    /**
     * Queues each video, or the images where there is none, and shows the count and the text.
     */
    void queue(MediaObjects media) {
        // Videos take precedence: a page with one video and one image queues just the video, and
        // images are used only when no video was found.
        ArrayList<String> files = media.getVideolist().isEmpty() ? media.getImagelist() : media.getVideolist();
        if (files.isEmpty()) {
            message.setText(R.string.no_media);
            return;
        }
        // A missing setting counts as on, so downloads show a completion notification until the
        // user turns it off.
        boolean notify = getSharedPreferences(getString(R.string.pref_appname), MODE_PRIVATE)
                .getBoolean(getString(R.string.pref_notificationdownloader), true);
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        for (String file : files) {
            // Each file is named after the last segment of its media address, so .../v.mp4 is
            // saved as v.mp4 in the download folder.
            String name = Uri.parse(file).getLastPathSegment();
            MainActivity.downloadid.add(manager.enqueue(new DownloadManager.Request(Uri.parse(file)).setTitle(name)
                    .setDestinationUri(Uri.fromFile(new File(recyclerview.folder(this), name)))
                    .setNotificationVisibility(notify ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                            : DownloadManager.Request.VISIBILITY_HIDDEN)));
            // The counter is shared by all screens. With adsInterDisplay 2 and counter 0, the
            // first file makes it 1; the second reaches 2, shows an interstitial and resets the
            // counter to 0.
            if (++MainActivity.counter >= MainActivity.adsInterDisplay) {
                MainActivity.counter = 0;
                showInterstitial();
            }
        }
        message.setText(getString(R.string.started, files.size()) + (media.getText() == null ? "" : "\n" + media.getText()));
    }

    /**
     * Shows the loaded interstitial of the mode that R.string.ads picks; the other two are null.
     */
    void showInterstitial() {
        // The value is compared after lower-casing; any value other than 1, 2 or 3 shows nothing.
        String ads = getString(R.string.ads).toLowerCase();
        if (ads.equals("1") && MainActivity.mInterstitialAd.isLoaded()) MainActivity.mInterstitialAd.show();
        else if (ads.equals("2")) MainActivity.startAppAd.showAd();
        else if (ads.equals("3") && MainActivity.interstitialAdFB.isAdLoaded()) MainActivity.interstitialAdFB.show();
    }
}
