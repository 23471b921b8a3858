/*
 * Builds and posts the app's push notifications from a title, a message, timestamp text, a target
 * Intent and an optional image URL. showNotification wraps the Intent in a PendingIntent and
 * ensures the "channel-01" channel on API 26 and later. It then either downloads the image and
 * posts a big-picture notification under id 101, or posts an inbox-style text notification under
 * id 100 and wakes the screen. The static helpers turn the timestamp text into epoch milliseconds,
 * check whether this package has a foreground process, and cancel all of the app's notifications.
 */
package info.zalnozo.materials.firebase;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.AppPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class NotificationHelper extends Object {

    private Context context;

    public NotificationHelper(Context context) {
        super();
        this.context = context;
    }

    /**
     * Static, so it needs no helper instance; it also removes the notifications posted under ids
     * 100 and 101 below.
     */
    public static void cancelAllNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Reached only from showNotification after a non-null download. The bitmap fills the expanded
     * view and the message, with HTML tags stripped, becomes the summary, e.g. "<b>New</b> clip"
     * shows as "New clip".
     */
    private void showNotificationWithImage(Bitmap bitmap, NotificationCompat.Builder mBuilder_, int smallIcon, String title, String message, String timeStamp, PendingIntent resultPendingIntent, Uri alarmSound) {
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        style.setBigContentTitle(title);
        style.setSummaryText(Html.fromHtml(message).toString());
        style.bigPicture(bitmap);
        final Notification notification;
        mBuilder_.setSmallIcon(smallIcon);
        mBuilder_.setTicker(title);
        mBuilder_.setWhen(0L);
        mBuilder_.setAutoCancel(true);
        mBuilder_.setContentTitle(title);
        mBuilder_.setContentIntent(resultPendingIntent);
        // Unlike the text path, no silent-mode preference is read here, so alarmSound is used as
        // passed.
        mBuilder_.setSound(alarmSound);
        mBuilder_.setStyle(style);
        // Overrides the setWhen(0L) above; text that fails to parse yields 0 again. The next call
        // likewise overrides the smallIcon set above, which then serves only as the large icon.
        mBuilder_.setWhen(parseDateToMillis(timeStamp));
        mBuilder_.setSmallIcon(R.drawable.ic_launcher_c);
        mBuilder_.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon));
        mBuilder_.setContentText(message);
        notification = mBuilder_.build();
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed id, so each image notification replaces the previous one but leaves the text
        // notification under id 100 in place.
        notificationManager.notify(101, notification);
    }

    /**
     * The silent-mode preference decides only the sound, null or alarmSound, and every other
     * builder call is the same in both branches. The later time and icon calls override them, as
     * in the image path.
     */
    private void showTextNotification(NotificationCompat.Builder mBuilder_, int smallIcon, String title, String message, String timeStamp, PendingIntent resultPendingIntent, Uri alarmSound) {
        NotificationCompat.InboxStyle bigText = new NotificationCompat.InboxStyle();
        bigText.addLine(message);

        AppPreferences settings = new AppPreferences(context);
        if(settings.isSilentMode()) {
            mBuilder_.setSmallIcon(smallIcon);
            mBuilder_.setTicker(title);
            mBuilder_.setWhen(0L);
            mBuilder_.setAutoCancel(true);
            mBuilder_.setContentTitle(title);
            mBuilder_.setContentIntent(resultPendingIntent);
            mBuilder_.setSound((Uri) null);
        }
        else {
            mBuilder_.setSmallIcon(smallIcon);
            mBuilder_.setTicker(title);
            mBuilder_.setWhen(0L);
            mBuilder_.setAutoCancel(true);
            mBuilder_.setContentTitle(title);
            mBuilder_.setContentIntent(resultPendingIntent);
            mBuilder_.setSound(alarmSound);
        }

        mBuilder_.setStyle(bigText);
        mBuilder_.setWhen(parseDateToMillis(timeStamp));
        mBuilder_.setSmallIcon(R.drawable.ic_launcher_c);
        mBuilder_.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIcon));
        mBuilder_.setContentText(message);
        final Notification notification = mBuilder_.build();
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(100, notification);

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        //noinspection deprecation
        PowerManager.WakeLock wl = pm.newWakeLock(
                PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
        // The timeout releases the lock after 15 seconds, so no release call is needed;
        // ACQUIRE_CAUSES_WAKEUP turns the screen on as the notification arrives.
        wl.acquire(15000L);
    }

    /**
     * Reads text in the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone; text that
     * does not match prints a stack trace and returns 0.
     */
    public static long parseDateToMillis(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return format.parse(dateStr).getTime();
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Starts from true and turns false only on finding this package in the foreground. From API 21
     * it scans the package lists of all foreground-importance processes; before that it checks the
     * top activity of the most recent task, where get(0) needs a non-empty task list.
     */
    public static boolean isAppInBackground(Context context) {
        boolean background = true;

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : processInfo.pkgList) {
                        if (activeProcess.equals(context.getPackageName()))
                            background = false;
                    }
                }
            }
        }
        else {
            List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName()))  background = false;
        }

        return background;
    }

    /**
     * Downloading push notification image before displaying it in
     * the notification tray
     * */
    public Bitmap downloadBitmap(String strURL) {
        // Declared outside the try so the outer finally can disconnect whether decoding succeeds
        // or an IOException is thrown.
        HttpURLConnection connection = null;
        try {
            URL url = new URL(strURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            try {
                // decodeStream returns null for bytes that are not an image, and showNotification
                // treats that like a failed download.
                return BitmapFactory.decodeStream(input);
            }
            finally {
                input.close();
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        finally {
            if (connection != null) connection.disconnect();
        }

    }

    /**
     * Showing notification with text only
     * */
    public void showNotification(String title, String message, String time, Intent intent) {
        showNotification(title, message, time, intent, null);
    }

    /**
     * Showing notification with text and image
     * */
    public void showNotification(String title, String message, String time, Intent intent, String imageUrl) {
        // TextUtils.isEmpty counts null as empty, so a missing message posts nothing.
        if (TextUtils.isEmpty(message)) return;
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Request code 0 with FLAG_CANCEL_CURRENT cancels the pending intent of an earlier
        // notification and replaces it with this Intent.
        final PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; recreating the same id on every call is allowed.
        if (Build.VERSION.SDK_INT >= 26) {
            CharSequence name = "Channel human readable title";
            NotificationChannel mChannel = new NotificationChannel("channel-01", name, NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "channel-01");
        final Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/notification");

        if (!TextUtils.isEmpty(imageUrl)) {
            // A URL that is set but short or not a web URL ends the call with no notification at
            // all, e.g. "abc" has length 3 and returns here.
            if (imageUrl == null || imageUrl.length() <= 4 || !Patterns.WEB_URL.matcher(imageUrl).matches()) {
                return;
            }
            // The download runs synchronously on the calling thread, so image notifications must
            // be requested off the main thread.
            Bitmap bitmap = downloadBitmap(imageUrl);
            if (bitmap != null) {
                showNotificationWithImage(bitmap, mBuilder, R.drawable.ic_launcher, title, message, time, resultPendingIntent, alarmSound);
                return;
            }
        }
        // Without an image, or when the image could not be loaded, fall back to text only
        showTextNotification(mBuilder, R.drawable.ic_launcher, title, message, time, resultPendingIntent, alarmSound);
    }
}
