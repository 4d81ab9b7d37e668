/*
 * Tests the supervisor screen, opened with a saved form and the answers gathered so far. Each test
 * waits for the supervisor list to load. One sends an email through a row's dialog, and the other
 * taps a row's call button. Either way the whole form is expected to be submitted, the screen to
 * finish and the splash screen to start. The recorded mail and the stored risk section are checked
 * in the backend's data.
 */
package com.app.take5app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.take5app.view.activity.SplashActivity;
import com.app.take5app.view.activity.SuperVisorActivity;
import com.app.take5app.view.data.model.MainAtivitySavedData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

public class SuperVisorActivityTest extends AppTest {

    /**
     * The form's uniqueNum is expected back as the submitted uniqueId. extras is read as key,
     * value pairs, so an odd count makes extras[i + 1] throw ArrayIndexOutOfBoundsException.
     */
    private SuperVisorActivity launch(String name, String otherJob, HashMap<String, String> hazards, String... extras) {
        MainAtivitySavedData form = new MainAtivitySavedData();
        form.name = name;
        form.uniqueNum = "T5-" + name;
        form.date = "01/02/2024";
        form.task = "Boiler";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuperVisorActivity.class)
                .putExtra("formData", form).putExtra("otherJob", otherJob)
                .putExtra("heightHash", map("1", "1", "2", "0")).putExtra("besafeHash", map("3", "1", "4", "0"))
                .putExtra("hashDynamic", hazards);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(SuperVisorActivity.class, intent).setup().get();
    }

    private static View row(SuperVisorActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.supervisorRecycle);
        // The helper waits for the list to get an adapter and idles so rows are laid out.
        // findViewHolderForAdapterPosition gives null for a row that is not laid out.
        waitFor(() -> list.getAdapter() != null);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static JsonArray array(String... items) {
        JsonArray a = new JsonArray();
        for (String item : items) a.add(item);
        return a;
    }

    @Test
    public void emailingASupervisorSendsTheMailThenSubmitsAndRestarts() {
        SuperVisorActivity activity = launch("Supervised Sam", "0", map("1", "1"));
        View first = row(activity, 0);
        // Row 0 is expected to hold the first entry of the backend's supervisor data.
        assertEquals("Sarah Mitchell", ((TextView) first.findViewById(R.id.nameTxt)).getText().toString());
        first.performClick();
        Dialog dialog = latestDialogWith(R.id.btnSend);
        ((EditText) dialog.findViewById(R.id.userEmailEdit)).setText("sam@site.test");
        ((EditText) dialog.findViewById(R.id.subjectEdit)).setText("Unsafe ladder");
        ((EditText) dialog.findViewById(R.id.messageEdit)).setText("Please call me");
        dialog.findViewById(R.id.btnSend).performClick();
        // The test waits for the screen to finish before reading the backend's mail and submission
        // records.
        waitFor(activity::isFinishing);

        // mails() lists the oldest first, so the last element is the mail just sent.
        Map<String, String> mail = backend.mails().get(backend.mails().size() - 1);
        assertEquals("sarah.mitchell@example.com", mail.get("supervisor_email"));
        assertEquals("sam@site.test", mail.get("user_email"));
        assertEquals("Unsafe ladder", mail.get("subject"));
        JsonObject sent = submitted("Supervised Sam");
        assertEquals("T5-Supervised Sam", sent.getAsJsonObject("user_details").get("uniqueId").getAsString());
        JsonObject beSafe = sent.getAsJsonObject("be_safe");
        // heightHash and besafeHash map only ids 1 and 3 to "1", so those alone are expected.
        // otherJob "0" leaves risk_assessment empty.
        assertEquals(array("1"), beSafe.get("workheight"));
        assertEquals(array("3"), beSafe.get("information_data"));
        assertEquals(0, sent.getAsJsonObject("risk_assessment").size());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void callButtonDialsTheSupervisorAndSubmitsTheRiskSectionOfAnOtherJob() {
        // CALL_PHONE is granted first, so the tap can start an ACTION_CALL intent instead of a
        // permission request.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // otherJob "1" with likelihood 2 and severity 3: the risk section should carry those
        // values, plus hazard 4 as the only hazard mapped to "1".
        SuperVisorActivity activity = launch("Caller Cat", "1", map("4", "1", "5", "0"), "likelyhood", "2", "severity", "3");
        row(activity, 1).findViewById(R.id.callBtn).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Row 1's phone text is expected in the tel: URI as it stands, space included.
        assertEquals("tel:07700 900456", call.getData().toString());

        // The call path also submits and finishes without any further input.
        waitFor(activity::isFinishing);
        JsonObject risk = submitted("Caller Cat").getAsJsonObject("risk_assessment");
        assertEquals("2", risk.get("likehood_data").getAsString());
        assertEquals("3", risk.get("severity_data").getAsString());
        assertEquals(array("4"), risk.get("hazard_identification_data"));
    }
}
