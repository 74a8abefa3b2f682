/*
 * A list screen fills a RecyclerView with text rows from rows() once, in onCreate, and routes each
 * tap to tapped() with the row's adapter position. The base version lists the download folder's
 * files in sorted order. It keeps the File objects in files at the same indexes as the row texts,
 * so a tap can find its file. Subclasses change the folder through listed(), or replace the rows,
 * the empty text and the tap action.
 */
package com.lorvidor.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * My videos: lists the files in the download folder, and a tap opens one with its MIME type.
 * Subclasses list other rows through rows(), listed(), emptyText() and tapped().
 */
public class recyclerview extends AppCompatActivity {
    /**
     * Index i holds the file shown in row i; only this class's rows() fills it.
     */
    final ArrayList<File> files = new ArrayList<>();

    /**
     * The folder stored in pref_dir, else the public Download folder.
     */
    static File folder(Context context) {
        String dir = context.getSharedPreferences(context.getString(R.string.pref_appname), MODE_PRIVATE)
                .getString(context.getString(R.string.pref_dir), null);
        // An unset or empty pref_dir falls back to the shared public Download directory.
        return TextUtils.isEmpty(dir) ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) : new File(dir);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Rows are read only once, so the list does not change while the screen stays open;
        // reopening the screen reloads them.
        ArrayList<String> rows = rows();
        TextView empty = findViewById(R.id.empty);
        empty.setText(emptyText());
        // The empty message is shown only when there are no rows.
        empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setPadding(48, 48, 48, 48);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
                // The position is read when the row is clicked rather than captured at bind time,
                // so it stays correct if the holder is reused for another row.
                holder.itemView.setOnClickListener(v -> tapped(holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
    }

    ArrayList<String> rows() {
        // listFiles() returns null when the folder is missing or unreadable, and that gives an
        // empty list; sorting by path puts a.mp4 before b.jpg.
        File[] found = listed().listFiles();
        if (found != null) Arrays.sort(found);
        ArrayList<String> names = new ArrayList<>();
        for (File file : found == null ? new File[0] : found) {
            files.add(file);
            names.add(file.getName());
        }
        return names;
    }

    File listed() {
        return folder(this);
    }

    int emptyText() {
        return R.string.no_videos;
    }

    void tapped(int position) {
        Uri file = Uri.fromFile(files.get(position));
        // The extension is taken from the file URI, for example mp4, and lower-cased before the
        // lookup; an unknown extension gives a null type.
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.toString()).toLowerCase();
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(file, MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)));
    }
}
