/*
 * Small static helpers that need only a Context: a pixel-to-dp conversion, a single low-importance
 * notification whose tap starts a given activity, and a plain-text share through the system
 * chooser. None of them keeps state between calls.
 */
package a;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * The app's helpers: pixels to dp, the status notification and sharing text.
 */
public class AppUtils {
    public static int pxToDp(int pixels, Context context) {
        // Divides by the screen density and rounds, so 300 px at density 2.0 gives 150 dp, and 100
        // px at density 1.5 gives 66.67, which rounds to 67.
        return Math.round(pixels / context.getResources().getDisplayMetrics().density);
    }

    /**
     * Posts a notification whose tap opens the given activity.
     */
    public static void showNotification(String title, String text, int icon, Context context, Class<?> open) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O, and the channel id "status" must match
        // the one given to the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("status", title, NotificationManager.IMPORTANCE_LOW));
        }
        PendingIntent tap = PendingIntent.getActivity(context, 0, new Intent(context, open), PendingIntent.FLAG_IMMUTABLE);
        // The fixed id 1 means each call replaces the earlier notification instead of adding
        // another.
        manager.notify(1, new NotificationCompat.Builder(context, "status").setSmallIcon(icon).setContentTitle(title)
                .setContentText(text).setContentIntent(tap).build());
    }

    public static void shareText(String text, Context context) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, null));
    }
}
