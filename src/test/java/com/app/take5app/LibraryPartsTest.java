/*
 * Robolectric tests cover three standalone view helpers. They check NotificationHelper's channels
 * and the intents its notifications open, UlTagHandler's line breaking for list and table tags in
 * Html.fromHtml, and the progress dialog MyWebViewClient shows while a page loads.
 */
package com.app.take5app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.webkit.WebView;

import com.app.take5app.view.activity.LoginActivity;
import com.app.take5app.view.activity.MainActivity;
import com.app.take5app.view.common.NotificationHelper;
import com.app.take5app.view.common.UlTagHandler;
import com.app.take5app.view.webViewClient.MyWebViewClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LibraryPartsTest extends AppTest {

    @Test
    public void notificationOnChannelOneOpensMainFromBooking() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationHelper helper = new NotificationHelper(app);
        // The third argument becomes the fromBooking extra of the tap intent: "booking" is kept as
        // given, while null gives "notification", as checked below.
        helper.notify(6, helper.getNotification1("Reminder", "Take 5 before you start", null));
        helper.notify(7, helper.getNotification1("Booking", "Your job is booked", "booking"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The helper registers two channels, although both notifications here use channel one.
        assertEquals(2, manager.getNotificationChannels().size());
        Notification posted = shadowOf(manager).getNotification(7);
        assertEquals(NotificationHelper.CHANNEL_ONE_ID, posted.getChannelId());
        // The shadow's saved intent is the one wrapped in the PendingIntent, so its target and
        // extras are read without sending it.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("booking", opens.getStringExtra("fromBooking"));
        Notification plain = shadowOf(manager).getNotification(6);
        assertEquals("notification", shadowOf(plain.contentIntent).getSavedIntent().getStringExtra("fromBooking"));
    }

    @Test
    public void tagHandlerPutsListItemsAndTableCellsOnTheirOwnLines() {
        // Each li gets one BulletSpan, and splitting on whitespace shows the two items are
        // separated rather than run together.
        Spanned list = Html.fromHtml("<ul><li>a</li><li>b</li></ul>", null, new UlTagHandler());
        assertEquals(2, list.getSpans(0, list.length(), BulletSpan.class).length);
        assertArrayEquals(new String[]{"a", "b"}, list.toString().trim().split("\\s+"));
        // Table cells are separated too, so "a" and "b" do not join into "ab".
        String table = Html.fromHtml("<table><tr><td>a</td><td>b</td></tr></table>", null, new UlTagHandler()).toString();
        assertArrayEquals(new String[]{"a", "b"}, table.trim().split("\\s+"));
    }

    @Test
    public void webViewProgressDialogShowsWhileLoadingAndGoesAt100() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WebView web = new WebView(activity);
        MyWebViewClient client = new MyWebViewClient(activity);
        // Progress below 100 shows a dialog, a later value reuses the same dialog instead of
        // opening another, and 100 dismisses it.
        client.onProgressChanged(web, 30);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertNotNull(progress);
        assertTrue(progress.isShowing());
        client.onProgressChanged(web, 70);
        assertSame(progress, ShadowDialog.getLatestDialog());
        client.onProgressChanged(web, 100);
        assertFalse(progress.isShowing());
    }
}
