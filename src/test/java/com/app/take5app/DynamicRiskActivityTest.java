/*
 * Robolectric tests drive DynamicRiskActivity, started with the extras an earlier BeSafe step
 * would pass. They check the risk rating colours, the confined-space override, the hazard grid's
 * checked state across rebinding, the guard on the Yes answer, and the JSON it submits. The helper
 * pick taps a field and then a row in the popup list that opens. The helper hazard fetches a grid
 * row's checkbox, so both need their views laid out first. The first test puts System.nanoTime in
 * its job name so its submission can be found by that name.
 */
package com.app.take5app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.app.take5app.view.activity.DynamicRiskActivity;
import com.app.take5app.view.activity.SplashActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

public class DynamicRiskActivityTest extends AppTest {

    /**
     * The click must come before the lookup, since the latest popup window on the application
     * shadow is read. Otherwise a popup left over from an earlier pick would be tapped.
     * performItemClick needs a row view, so the adapter builds one for the given row.
     */
    private static void pick(Activity a, int field, int row) {
        a.findViewById(field).performClick();
        ListView list = (ListView) shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
    }

    private static CheckBox hazard(RecyclerView grid, int row) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so row
        // must be a bound position; the checkbox sits under R.id.radioHeight.
        return grid.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.radioHeight);
    }

    /** The extras BesafeActivity's Proceed puts in for another job. */
    private static Intent fromBeSafe(String name) {
        // heightHash maps "1" to "1" and "3" to "0". The first test expects be_safe workheight to
        // come back as ["1"], the only key whose value is "1".
        return BesafeActivityTest.fromThinkSafe(DynamicRiskActivity.class, name).putExtra("heightHash", map("1", "1", "3", "0"))
                .putExtra("groupHeightCheck", "1").putExtra("distributeCheck", "0").putExtra("otherJob", "1").putExtra("novalue", "1");
    }

    @Test
    public void ratingColoursStopConfinedForcesRedAndYesSubmits() {
        String name = "Dynamic " + System.nanoTime();
        DynamicRiskActivity a = Robolectric.buildActivity(DynamicRiskActivity.class, fromBeSafe(name)).setup().get();
        RecyclerView hazards = a.findViewById(R.id.recycle_grid);
        // The adapter is attached later than setup, so the test waits for it. idle then lets
        // pending main-thread work run so view holders exist before hazard() reads them.
        waitFor(() -> hazards.getAdapter() != null);
        idle();
        RadioButton yes = a.findViewById(R.id.btnYesSafe);
        // Yes before any likelihood is picked is refused with a toast and unchecked again, so
        // nothing is submitted.
        yes.setChecked(true);
        assertEquals("Select likelyhood first.", ShadowToast.getTextOfLatestToast());
        assertFalse(yes.isChecked());

        // Likelihood row 1 and severity row 2 are sent as "Unlikely" and "Moderate", and together
        // they rate "Medium risk" on an amber #F9A825 background.
        pick(a, R.id.likelihoodEdit, 1);
        pick(a, R.id.severityEdit, 2);
        Button stop = a.findViewById(R.id.btnStop);
        waitFor(() -> "Medium risk".contentEquals(stop.getText()));
        assertEquals(Color.parseColor("#F9A825"), ((ColorDrawable) stop.getBackground()).getColor());
        CheckBox confined = a.findViewById(R.id.confinesCheck);
        // Ticking confined space overrides the rating: the label turns to STOP and the background
        // to the red colour resource.
        confined.setChecked(true);
        assertEquals("STOP", stop.getText().toString());
        assertEquals(a.getResources().getColor(R.color.red), ((ColorDrawable) stop.getBackground()).getColor());
        // Picking severity again while confined is ticked must not bring the rating back. Waiting
        // for the latest dialog to close lets the pick's work end before the check.
        pick(a, R.id.severityEdit, 2);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("STOP", stop.getText().toString());
        // Unticking confined space brings back the rating computed from the two lists.
        confined.setChecked(false);
        waitFor(() -> "Medium risk".contentEquals(stop.getText()));

        // Rows 0 and 2 are ticked, then row 2 is unticked, leaving only row 0, which the
        // submission reports as hazard id "1".
        hazard(hazards, 0).setChecked(true);
        hazard(hazards, 2).setChecked(true);
        hazard(hazards, 2).setChecked(false);
        RecyclerView.ViewHolder first = hazards.findViewHolderForAdapterPosition(0);
        // Rebinding one holder to position 1 and then back to 0 shows the checked state is kept
        // per position, not per recycled view: unchecked at 1, checked again at 0.
        hazards.getAdapter().bindViewHolder(first, 1);
        assertFalse(((CheckBox) first.itemView.findViewById(R.id.radioHeight)).isChecked());
        hazards.getAdapter().bindViewHolder(first, 0);
        assertTrue(((CheckBox) first.itemView.findViewById(R.id.radioHeight)).isChecked());
        ((EditText) a.findViewById(R.id.controlsEdit)).setText("Barrier off the area");
        yes.setChecked(true);
        waitFor(() -> submitted(name) != null);
        // One submission carries the risk_assessment, be_safe, think_safe and stay_safe sections,
        // so data from every earlier screen travels in this single request.
        JsonObject s = submitted(name);
        JsonObject risk = s.getAsJsonObject("risk_assessment");
        assertEquals("Unlikely", risk.get("likehood_data").getAsString());
        assertEquals("Moderate", risk.get("severity_data").getAsString());
        assertEquals("1", risk.get("safe").getAsString());
        assertEquals("[\"1\"]", risk.get("hazard_identification_data").toString());
        assertEquals("Barrier off the area", risk.get("controlDynamic").getAsString());
        assertEquals("[\"1\"]", s.getAsJsonObject("be_safe").get("workheight").toString());
        assertEquals("1", s.getAsJsonObject("think_safe").get("PPE").getAsString());
        assertEquals("Yourself", s.getAsJsonObject("think_safe").getAsJsonArray("injured").get(0).getAsString());
        assertTrue(s.has("stay_safe"));
        // After the submit, the activity finishes and starts SplashActivity.
        waitFor(a::isFinishing);
        assertEquals(SplashActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void yesWithoutTheListsAsksForARatingAndAFailureIsShownAndFreesYes() {
        // Offline, the request cannot complete, so the test calls failure itself to stand in for
        // the callback result.
        goOffline();
        DynamicRiskActivity a = Robolectric.buildActivity(DynamicRiskActivity.class, fromBeSafe("Dynamic early")).setup().get();
        RadioButton yes = a.findViewById(R.id.btnYesSafe);
        yes.setChecked(true);
        assertEquals("Select likelyhood first.", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.confinesCheck)).setChecked(true);
        yes.setChecked(true);
        // The failure's message is toasted and Yes is unchecked, so the user can answer again.
        a.failure(new IOException("timeout"), a);
        assertEquals("timeout", ShadowToast.getTextOfLatestToast());
        assertFalse(yes.isChecked());
    }
}
