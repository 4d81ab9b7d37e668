/*
 * Tests drive MainActivity's job form through the test backend. They cover the date and time
 * prefill, the business stream popup, the order of validation, and the review radios. No fetches a
 * new job number, and Yes looks up a submitted job. Logout and the More screen are tested too. The
 * static helpers are package-visible for reuse and build a filled form, pick a stream row or wait
 * for one screen to start. Started screens are read one at a time from the application shadow.
 * awaitStart consumes entries until the wanted screen, and settle then asserts nothing else was
 * started.
 */
package com.app.take5app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.AppController;
import com.app.take5app.view.activity.AllInfoActivity;
import com.app.take5app.view.activity.LoginActivity;
import com.app.take5app.view.activity.MainActivity;
import com.app.take5app.view.activity.StaySafeActivity;
import com.app.take5app.view.activity.ThinkSafeActivity;
import com.app.take5app.view.data.SharedPrefsHelper;
import com.app.take5app.view.data.model.MainAtivitySavedData;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MainActivityTest extends AppTest {

    /** Opens the stream popup, waits for the streams and taps a row; returns the popup. */
    static PopupWindow pickStream(Activity a, int row) {
        // idle first so the click is not handled while earlier work is still pending.
        idle();
        a.findViewById(R.id.businessStreamTxt).performClick();
        // The stream list fills in later, so the test waits for a non-zero count before tapping;
        // the adapter builds the row view performItemClick needs.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        waitFor(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        return popup;
    }

    /** The main form filled in by a user, with stream row 2 picked. */
    static MainActivity filledForm(String name, String jobNumber) {
        // Date and time stay prefilled, and stream row 2 is "Responsive", which the form stores as
        // "3".
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(a, R.id.yournameTxt, name);
        type(a, R.id.eventTaskEdit, jobNumber);
        type(a, R.id.workplaceAddressEdit, "1 High Street");
        type(a, R.id.contactEdit, "07700 900999");
        type(a, R.id.taskTxt, "Clear gutter");
        pickStream(a, 2);
        return a;
    }

    /** Waits for the app to start the given screen (skipping any other start) and returns its intent. */
    static Intent awaitStart(Class<?> screen) {
        // A one-element array lets the lambda keep the intent it reads. Each poll consumes one
        // started intent, so earlier starts of other screens are dropped. Example: if ThinkSafe
        // then StaySafe were started, awaiting StaySafe discards ThinkSafe.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(screen.getName()));
        return next[0];
    }

    /** The number in a get_code reply ("T5-1001" gives 1001). */
    static int jobNumber(String reply) {
        // substring(3) drops a three-character prefix: "T5-1001" becomes "1001", parsed as 1001.
        return Integer.parseInt(new JsonParser().parse(reply).getAsJsonObject().get("unique_no").getAsString().substring(3));
    }

    /** Waits out the request in flight, then checks that no second screen was started. */
    static void settle() {
        // A closed latest dialog marks the request as done; only then is the start queue checked
        // for a second screen.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull("a second screen was started", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void formPrefillsPicksStreamAndProceedsToThinkSafe() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The date is prefilled as "MMM dd, yyyy" in the default locale, and the time in 12-hour
        // form with seconds and AM or PM.
        assertEquals(new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(new Date()), text(a, R.id.date_edit));
        assertTrue(text(a, R.id.time_edit).matches("\\d\\d:\\d\\d:\\d\\d (AM|PM)"));
        // With the form empty, the name is the first field checked, and no screen starts.
        a.findViewById(R.id.btnProceed).performClick();
        assertEquals("Name should not be empty", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        type(a, R.id.yournameTxt, "Form Tester");
        type(a, R.id.workplaceAddressEdit, "1 High Street");
        type(a, R.id.contactEdit, "07700 900999");
        type(a, R.id.taskTxt, "Clear gutter");
        PopupWindow popup = pickStream(a, 2);
        ListView list = (ListView) popup.getContentView();
        String[] rows = new String[list.getAdapter().getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.NameText)).getText().toString();
        }
        // The popup lists five streams in this order; row 2 is picked, and the form later stores
        // "3" for it, not the row index.
        assertArrayEquals(new String[]{"Cyclical", "Planned", "Responsive", "Projects", "Offices"}, rows);
        // Picking a row closes the popup and writes the stream name into the field.
        assertFalse(popup.isShowing());
        assertEquals("Responsive", text(a, R.id.businessStreamTxt));

        // idle lets the pick's work finish before Proceed reads the form.
        idle();
        a.findViewById(R.id.btnProceed).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ThinkSafeActivity.class.getName(), next.getComponent().getClassName());
        // The form reaches ThinkSafe as the Parcelable extra "formData".
        MainAtivitySavedData form = next.getParcelableExtra("formData");
        assertEquals("Form Tester", form.name);
        assertEquals("3", form.businessStream);
        assertEquals("1 High Street", form.address);
        assertEquals(text(a, R.id.date_edit), form.date);
    }

    @Test
    public void noOnReviewShowsNewJobNumberAndOpensThinkSafe() {
        // With no job number typed, No asks the server for a new one.
        MainActivity a = filledForm("New Number", "");
        ((RadioButton) a.findViewById(R.id.btnNoDouneed)).setChecked(true);
        // ThinkSafe gets the new number and isReview "0". The same number is shown in uniqueIdTxt,
        // and uniqueLay is made visible.
        MainAtivitySavedData form = awaitStart(ThinkSafeActivity.class).getParcelableExtra("formData");
        settle();
        String shown = text(a, R.id.uniqueIdTxt);
        assertTrue(shown.matches("T5-\\d+"));
        assertEquals(shown, form.uniqueNum);
        assertEquals("0", form.isReview);
        assertEquals(View.VISIBLE, a.findViewById(R.id.uniqueLay).getVisibility());
    }

    @Test
    public void aFailedRequestIsShownAndFreesTheAnswer() {
        MainActivity a = filledForm("Failed Request", "");
        // Offline, the request never returns, so failure is called directly.
        goOffline();
        RadioButton no = a.findViewById(R.id.btnNoDouneed);
        no.setChecked(true);
        a.failure(new IOException("timeout"), a);
        assertEquals("timeout", ShadowToast.getTextOfLatestToast());
        // The failure is toasted and No is unchecked, so the answer can be given again.
        assertFalse(no.isChecked());
    }

    @Test
    public void yesOnReviewOpensStaySafeForSubmittedJobOnlyAndClearsRadios() {
        // nanoTime makes the job number new on each run, so no earlier submission can match it.
        String job = "T1-" + System.nanoTime();
        // The "-unknown" suffix keeps this first lookup from matching the job posted below.
        MainActivity a = filledForm("Reviewer", job + "-unknown");
        RadioButton yes = a.findViewById(R.id.btnYesDouneed);
        yes.setChecked(true);
        // An unknown job clears both radios. ThinkSafe is still started afterwards, and awaiting
        // it consumes that start from the queue.
        waitFor(() -> "No submitted job found with this number".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(yes.isChecked());
        assertFalse(((RadioButton) a.findViewById(R.id.btnNoDouneed)).isChecked());
        awaitStart(ThinkSafeActivity.class);

        // Posting a submission with this uniqueId makes the job known to the backend, so the
        // second form's lookup finds it.
        post("submissions", "{\"user_details\":{\"uniqueId\":\"" + job + "\"}}");
        MainActivity b = filledForm("Reviewer Two", job);
        ((RadioButton) b.findViewById(R.id.btnYesDouneed)).setChecked(true);
        // A found job opens StaySafe with fromForm set to true.
        assertTrue(awaitStart(StaySafeActivity.class).getBooleanExtra("fromForm", false));
        settle();
    }

    @Test
    public void logoutConfirmsClearsLoginAndOpensLogin() {
        SharedPrefsHelper prefs = AppController.getInstance().getSharedHelper();
        // The flag is preset so logout has something to clear.
        prefs.put("islogin", true);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.btnLogout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Nothing starts until the dialog is confirmed.
        assertNull(shadowOf(a).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle lets the confirmed logout run before the started screen is read.
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs.get("islogin", false));
    }

    @Test
    public void moreOpensAllInfoWhoseBackCloses() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.btnMore).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AllInfoActivity.class.getName(), next.getComponent().getClassName());
        AllInfoActivity info = Robolectric.buildActivity(AllInfoActivity.class, next).setup().get();
        // Back on AllInfoActivity only finishes it.
        info.findViewById(R.id.btnBack).performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void validationStopsAtFirstMissingFieldInOrderAndUnchecksRadio() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(a, R.id.yournameTxt, "Order Tester");
        // After the name, the checks run in this order: Workplace Address, Contact, Business
        // Stream, then Job. View ids are kept as strings in the table and parsed back for type().
        String[][] steps = {{"Workplace Address", "" + R.id.workplaceAddressEdit}, {"Contact", "" + R.id.contactEdit}};
        for (String[] step : steps) {
            idle();
            a.findViewById(R.id.btnProceed).performClick();
            assertEquals(step[0] + " should not be empty", ShadowToast.getTextOfLatestToast());
            type(a, Integer.parseInt(step[1]), "filled");
        }
        RadioButton no = a.findViewById(R.id.btnNoDouneed);
        // The radio runs the same validation as Proceed and unchecks itself when refused.
        no.setChecked(true);
        assertEquals("Business Stream should not be empty", ShadowToast.getTextOfLatestToast());
        assertFalse(no.isChecked());
        pickStream(a, 0);
        idle();
        a.findViewById(R.id.btnProceed).performClick();
        assertEquals("Job should not be empty", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // A refused tap leaves the same answer ready for the next tap, which sends one request.
        idle();
        // The toast count before the tap shows that a refused tap gives exactly one more toast.
        int toasts = ShadowToast.shownToastCount();
        // No was unchecked by the refusal, so performClick checks it again and runs validation
        // once more.
        no.performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Job should not be empty", ShadowToast.getTextOfLatestToast());
        type(a, R.id.taskTxt, "Clear gutter");
        // get_code hands out consecutive numbers, so reading one first predicts the app's number.
        // If this reply is T5-1001, the app shows T5-1002 and the next read gives 1003, which also
        // shows the refused taps fetched no code.
        int next = jobNumber(post("get_code", "{}")) + 1;
        no.performClick();
        awaitStart(ThinkSafeActivity.class);
        settle();
        assertEquals("T5-" + next, text(a, R.id.uniqueIdTxt));
        assertEquals(next + 1, jobNumber(post("get_code", "{}")));
    }
}
