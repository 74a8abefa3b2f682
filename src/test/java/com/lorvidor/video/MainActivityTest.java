package com.lorvidor.video;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startWritesDefaultsAndListsServices() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences p = main.getSharedPreferences(main.getString(R.string.pref_appname), 0);
        assertFalse(p.getBoolean("isFistTime", true));
        assertTrue(new File(p.getString(main.getString(R.string.pref_dir), "")).isDirectory());
        assertEquals(12, ((RecyclerView) main.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount());
        assertNotNull(((Toolbar) main.findViewById(R.id.toolbar)).getNavigationIcon());
    }
}
