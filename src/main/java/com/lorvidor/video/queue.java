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
        for (long id : MainActivity.downloadid) {
            try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id))) {
                if (!cursor.moveToFirst()) continue;
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                rows.add(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE)) + ": " + getString(state(status)));
            }
        }
        return rows;
    }

    static int state(int status) {
        switch (status) {
            case DownloadManager.STATUS_RUNNING:
                return R.string.running;
            case DownloadManager.STATUS_PAUSED:
                return R.string.paused;
            case DownloadManager.STATUS_SUCCESSFUL:
                return R.string.done;
            case DownloadManager.STATUS_FAILED:
                return R.string.failed;
            default:
                return R.string.pending;
        }
    }

    @Override
    int emptyText() {
        return R.string.nothing_downloading;
    }

    @Override
    void tapped(int position) {
    }
}
