package com.lorvidor.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Takes the text that another app shares, keeps the link found in it in url, and opens
 * MainActivity, which sends the link on to its service's screen.
 */
public class sharedFile extends AppCompatActivity {
    public static String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        Matcher link = Pattern.compile("https?://\\S+").matcher(text == null ? "" : text);
        if (link.find()) url = link.group();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
