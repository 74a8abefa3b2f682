/*
 * Reuses the list screen to show one row for each id in MainActivity.downloadid, in the form
 * "title: state". Both values are read from the DownloadManager when the screen opens, and tapping
 * a row does nothing.
 */
package com.lorvidor.video;

import android.app.DownloadManager;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * The downloads in MainActivity.downloadid, each with its title and its state.
 */
public class queue extends recyclerview {
    @Override
    ArrayList<String> rows() {
        ArrayList<String> rows = new ArrayList<>();
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        String[] states = getResources().getStringArray(R.array.states);
        for (long id : MainActivity.downloadid) {
            try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id))) {
                // An id the DownloadManager no longer knows gives an empty cursor and is skipped.
                if (!cursor.moveToFirst()) continue;
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // The status constants are powers of two (pending 1, running 2, paused 4,
                // successful 8, failed 16), so the count of trailing zeros maps them to indexes 0
                // to 4 of the states array; running gives index 1.
                rows.add(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE)) + ": "
                        + states[Integer.numberOfTrailingZeros(status)]);
            }
        }
        return rows;
    }

    @Override
    int emptyText() {
        return R.string.nothing_downloading;
    }

    @Override
    void tapped(int position) {
        // A queued download has no file to open yet.
    }
}
