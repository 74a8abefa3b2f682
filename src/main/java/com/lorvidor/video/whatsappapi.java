/*
 * Reuses the file list screen on the WhatsApp statuses folder in external storage. A tap copies
 * the chosen file, under the same name, into the download folder and reports the new path or the
 * error in a toast.
 */
package com.lorvidor.video;

import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Lists the statuses that WhatsApp keeps, and a tap copies one into the download folder.
 */
public class whatsappapi extends recyclerview {
    @Override
    File listed() {
        return new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    }

    @Override
    int emptyText() {
        return R.string.no_status;
    }

    @Override
    void tapped(int position) {
        File status = files.get(position);
        File copy = new File(folder(this), status.getName());
        // Creates the download folder if it is missing, so the output stream can open.
        copy.getParentFile().mkdirs();
        try (FileChannel in = new FileInputStream(status).getChannel();
             FileChannel out = new FileOutputStream(copy).getChannel()) {
            // Copies the whole file in one channel transfer; an existing file with the same name
            // is overwritten.
            in.transferTo(0, in.size(), out);
            Toast.makeText(this, getString(R.string.saved, copy.getPath()), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
