/*
 * Shows the usage guide from string resources in a padded TextView that is built in code rather
 * than from a layout file.
 */
package com.lorvidor.video;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * How to use the app.
 */
public class guideapp extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView guide = new TextView(this);
        guide.setPadding(32, 32, 32, 32);
        guide.setText(R.string.guide);
        setContentView(guide);
    }
}
