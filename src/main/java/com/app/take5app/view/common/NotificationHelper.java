/*
 * Registers two notification channels when constructed, then builds and posts notifications on
 * them. The constructor calls createChannels, so both channels exist before either builder points
 * a notification at them. getNotification1 builds a notification on the high-importance channel
 * whose tap opens MainActivity with a "fromBooking" extra. getNotification2 builds a plain
 * notification on the second channel. notify builds and posts a notification, and every method
 * shares the NotificationManager that getManager fetches once.
 */
package com.app.take5app.view.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.app.take5app.R;
import com.app.take5app.view.activity.MainActivity;

public class NotificationHelper extends ContextWrapper {
    /**
     * The system keys channels by these ids, and once a channel exists its importance and
     * behaviour stay as first registered, so changing those settings takes a new id.
     */
    public static final String CHANNEL_ONE_ID = "com.example.sample.dental.ONE";
    public static final String CHANNEL_ONE_NAME = "Channel One";
    public static final String CHANNEL_TWO_ID = "com.example.sample.dental.TWO";
    public static final String CHANNEL_TWO_NAME = "Channel Two";


    /**
     * Null until the first getManager call fills it.
     */
    private NotificationManager notifManager;

    /**
     * Needs API 26 because NotificationChannel only exists from Android O.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public NotificationHelper(Context base) {
        super(base);
        createChannels();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createChannels() {

        // create android channel
        NotificationChannel androidChannel = new NotificationChannel(CHANNEL_ONE_ID,
                CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
        // Sets whether notifications posted to this channel should display notification lights
        androidChannel.enableLights(true);
        // Sets the notification light color for notifications posted to this channel
        androidChannel.setLightColor(Color.RED);

        // A launcher badge is shown, and lock-screen visibility is public, so the full title and
        // text show while the device is locked.
        androidChannel.setShowBadge(true);
        androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        // Registering an id that already exists leaves the user's current settings on that channel
        // in place, so running this on every construction does not reset them.
        getManager().createNotificationChannel(androidChannel);



        // create hp channel
        NotificationChannel hpChannel = new NotificationChannel(CHANNEL_TWO_ID,
                CHANNEL_TWO_NAME, NotificationManager.IMPORTANCE_DEFAULT);

        // The second channel uses default importance, has no notification light, and vibrates.
        hpChannel.enableLights(false);
        hpChannel.enableVibration(true);
        hpChannel.setLightColor(Color.RED);
        hpChannel.setShowBadge(false);// set false to disable badges

        getManager().createNotificationChannel(hpChannel);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getNotification1(String title, String body, String fromBooking) {

        Intent intent;
        // Only the exact string "booking" yields the "booking" extra; null, "" or any other value
        // such as "Booking" falls to the else branch and sends "notification".
        if (fromBooking != null && !fromBooking.equals("") && fromBooking.equals("booking")) {

            intent = new Intent(this, MainActivity.class);
            intent.putExtra("fromBooking", "booking");
        } else {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("fromBooking", "notification");
        }
        // If MainActivity is already in the task, the activities above it are closed instead of a
        // new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Each call takes its own request code, so an earlier notification's PendingIntent and its
        // extras are not reused. FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.nanoTime(), intent, PendingIntent.FLAG_ONE_SHOT);
        // On API 26 and later, a notification is only shown if its channel id matches a created
        // channel. Auto-cancel removes the notification once it is tapped.
        return new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.logo)
                .setAutoCancel(true);

    }


    /**
     * No content intent is set here, so tapping this notification opens nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getNotification2(String title, String body) {
        return new Notification.Builder(getApplicationContext(), CHANNEL_TWO_ID)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.drawable.logo)
                .setAutoCancel(true);
    }

    /**
     * Posting a second notification with the same id replaces the first one, and build() runs only
     * here, so callers can change the builder until they post it.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void notify(int id, Notification.Builder notification) {
        getManager().notify(id, notification.build());
    }

    /**
     * Fetches the system service on first use and reuses it for every later call.
     */
    private NotificationManager getManager() {
        if (notifManager == null) {
            notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notifManager;
    }

}
