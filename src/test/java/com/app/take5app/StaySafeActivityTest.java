/*
 * Tests the Stay Safe screen, fed with the intent extras a Be Safe step would pass. The first test
 * checks that Save refuses unanswered questions. It then answers Yes, draws a signature and saves,
 * and the submitted body's stay_safe, be_safe, risk_assessment and think_safe parts must mirror
 * those extras. It also checks that a No on guidance opens the supervisor screen with the typed
 * control measure. The second test checks that a first Save without storage permission asks for
 * it, ignores empty or denied results, and submits the signature once access is granted.
 */
package com.app.take5app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.app.take5app.view.activity.SplashActivity;
import com.app.take5app.view.activity.StaySafeActivity;
import com.app.take5app.view.activity.SuperVisorActivity;
import com.app.take5app.view.data.model.beSafeModel.AllCoshData;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class StaySafeActivityTest extends AppTest {

    /** The extras BesafeActivity's Proceed puts in for a job that is not "other job". */
    private static Intent fromBeSafe(String name) {
        // A single selected image with id 3; both tests later expect ["3"] as coshh_data.
        AllCoshData image = new AllCoshData();
        image.id = "3";
        image.isSelected = true;
        ArrayList<AllCoshData> images = new ArrayList<>();
        images.add(image);
        // Each map pairs ids with "1" or "0", and the assertions expect only the "1" ids back:
        // workheight ["1"] and information_data ["2"]. otherJob "0" goes with an empty
        // risk_assessment.
        return BesafeActivityTest.fromThinkSafe(StaySafeActivity.class, name).putExtra("heightHash", map("1", "1", "3", "0"))
                .putExtra("groupHeightCheck", "1").putExtra("distributeCheck", "0").putExtra("besafeHash", map("2", "1", "4", "0"))
                .putExtra("otherJob", "0").putExtra("images", images).putExtra("novalue", "0");
    }

    /** Answers every question Yes and signs the pad. */
    private static void answerYesAndSign(StaySafeActivity a) {
        ((RadioGroup) a.findViewById(R.id.groupGuidence)).check(R.id.radioGuidenceYes);
        ((RadioGroup) a.findViewById(R.id.groupControl)).check(R.id.radioControlYes);
        ((RadioGroup) a.findViewById(R.id.groupSafeProceed)).check(R.id.btnYesSafe);
        View pad = a.findViewById(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        // Down, move and up events sharing one down time make a single 80 ms stroke across the
        // pad, so the signature has ink to submit.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 30, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 120, 90, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 220, 60, 0));
        idle();
    }

    @Test
    public void signedAnswersAreSubmittedAndNoGuidanceGoesToSupervisor() {
        // Storage is granted up front, so Save here goes straight to submitting, whereas the
        // second test has to be asked first.
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The nanoTime suffix keeps the name unique, so submitted(name) cannot pick up a body
        // stored by another test or an earlier run.
        String name = "StaySafe " + System.nanoTime();
        StaySafeActivity a = Robolectric.buildActivity(StaySafeActivity.class, fromBeSafe(name)).setup().get();
        idle();
        a.findViewById(R.id.btnSave).performClick();
        assertEquals("Please answer the above questions.", ShadowToast.getTextOfLatestToast());
        // An unanswered form shows the toast and must not start any screen.
        assertNull(shadowOf(a).getNextStartedActivity());

        answerYesAndSign(a);
        a.findViewById(R.id.btnSave).performClick();
        // The test polls until submitted(name) stops returning null before it reads the body.
        waitFor(() -> submitted(name) != null);
        JsonObject s = submitted(name);
        JsonObject stay = s.getAsJsonObject("stay_safe");
        assertFalse(stay.get("signaturesImage").getAsString().trim().isEmpty());
        assertEquals("1", stay.get("guidance_notes").getAsString());
        assertEquals("1", stay.get("safe").getAsString());
        JsonObject beSafe = s.getAsJsonObject("be_safe");
        // Only ids mapped to "1" in heightHash and besafeHash appear, each as a one-element string
        // array.
        assertEquals("[\"1\"]", beSafe.get("workheight").toString());
        assertEquals("[\"2\"]", beSafe.get("information_data").toString());
        assertEquals("[\"3\"]", beSafe.get("coshh_data").toString());
        // otherJob is "0" in these extras, so the risk section is expected to be an empty object.
        assertEquals(0, s.getAsJsonObject("risk_assessment").size());
        assertEquals("1", s.getAsJsonObject("think_safe").get("PPE").getAsString());
        // After submitting, the screen is expected to finish and hand over to the splash screen.
        waitFor(a::isFinishing);
        assertEquals(SplashActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // A fresh screen checks the No branch: choosing No for guidance opens the supervisor
        // screen at once, without Save, and passes the control-measure text as controlE.
        StaySafeActivity b = Robolectric.buildActivity(StaySafeActivity.class, fromBeSafe(name)).setup().get();
        type(b, R.id.controlMessureEdit, "Moved the ladder");
        ((RadioGroup) b.findViewById(R.id.groupGuidence)).check(R.id.radioGuidenceNo);
        Intent toSupervisor = shadowOf(b).getNextStartedActivity();
        assertEquals(SuperVisorActivity.class.getName(), toSupervisor.getComponent().getClassName());
        assertEquals("Moved the ladder", toSupervisor.getStringExtra("controlE"));
    }

    @Test
    public void firstSaveAsksForStorageAndSubmitsSignatureOnceGranted() {
        // Nothing is granted in this test, so the first Save must request storage instead of
        // submitting.
        String name = "StaySafe first " + System.nanoTime();
        StaySafeActivity a = Robolectric.buildActivity(StaySafeActivity.class, fromBeSafe(name)).setup().get();
        answerYesAndSign(a);
        a.findViewById(R.id.btnSave).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        String[] asked = request.requestedPermissions;
        // Read storage is expected as the second requested permission, so the result arrays below
        // have two entries.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[1]);
        assertNull(submitted(name));
        // An empty result array (Android's answer to an interrupted request) and then two denials
        // must neither submit nor request again. assertSame shows no newer request was recorded.
        a.onRequestPermissionsResult(request.requestCode, asked, new int[0]);
        a.onRequestPermissionsResult(request.requestCode, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertSame(request, shadowOf(a).getLastRequestedPermission());
        assertEquals("Please allow storage access to save your signature.", ShadowToast.getTextOfLatestToast());

        // Granting in the shadow application makes later permission checks agree with the GRANTED
        // results delivered next.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(asked);
        a.onRequestPermissionsResult(request.requestCode, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor(() -> submitted(name) != null);
        assertFalse(submitted(name).getAsJsonObject("stay_safe").get("signaturesImage").getAsString().trim().isEmpty());
    }
}
