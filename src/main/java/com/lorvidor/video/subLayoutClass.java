/*
 * Adapter for the main service list. Each row is a TextView with white text, the row's icon at its
 * start and the row's colour behind it. A tap starts the activity found in SCREENS at the row's
 * id, so the id, not the row's position, picks the screen.
 */
package com.lorvidor.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The main list's adapter: each row shows its icon and title on its colour, and a tap opens the
 * screen of the row's service id.
 */
public class subLayoutClass extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The screens by service id, as MainActivity's options menu opens them. */
    static final Class<?>[] SCREENS = {faceapi.class, whatsappapi.class, instaapi.class, getaway.class,
            instarepost_1.class, tweetapi.class, pinterest.class, dailymotion.class, tumblr.class, vimeo.class,
            vine.class, keek.class};
    private final Context context;
    /**
     * Held by reference, so the item count follows the list the adapter was built with.
     */
    private final ArrayList<subLayoutMap> rows;

    public subLayoutClass(Context context, ArrayList<subLayoutMap> rows) {
        this.context = context;
        this.rows = rows;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        row.setPadding(48, 48, 48, 48);
        row.setCompoundDrawablePadding(48);
        row.setTextColor(Color.WHITE);
        // The row takes the full width so its colour spans the list rather than just the text.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final subLayoutMap item = rows.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(item.title);
        row.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
        row.setBackgroundColor(item.color);
        // When earlier services are hidden, row 0 can carry id 2 and still open instaapi; an id
        // outside 0 to 11 throws ArrayIndexOutOfBoundsException here.
        row.setOnClickListener(v -> context.startActivity(new Intent(context, SCREENS[item.id])));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
