package com.lorvidor.video;

import android.graphics.drawable.Drawable;

/**
 * One service row of the main list: its fixed service id (0-11), icon, title and colour.
 */
public class subLayoutMap {
    final int id;
    final Drawable icon;
    final String title;
    final int color;

    public subLayoutMap(int id, Drawable icon, String title, int color) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.color = color;
    }
}
