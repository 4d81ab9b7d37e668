/*
 * Exercises BesafeActivity with Robolectric. The screen loads three grids from the backend:
 * images, info items and heights. The tests check the Proceed rules. With nothing answered,
 * Proceed shows a toast and starts no screen. Once a selection has been made in each grid, Proceed
 * opens StaySafeActivity. Ticking otherJob opens DynamicRiskActivity instead, and finishing that
 * screen submits the form. The test then reads the stored be_safe answers through submitted(name).
 * Each form name includes System.nanoTime, so each test finds only its own submission on the
 * backend. The helpers build the intent ThinkSafeActivity would send, and they lay out the grids
 * before rows are ticked.
 */
package com.app.take5app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.take5app.view.activity.BesafeActivity;
import com.app.take5app.view.activity.DynamicRiskActivity;
import com.app.take5app.view.activity.StaySafeActivity;
import com.app.take5app.view.adapter.AllInfoAdapter;
import com.app.take5app.view.adapter.ImageAdapter;
import com.app.take5app.view.adapter.SmallGridAdapter;
import com.app.take5app.view.data.model.MainAtivitySavedData;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class BesafeActivityTest extends AppTest {

    /** The form MainActivity saves and ThinkSafeActivity passes on as "formData". */
    static MainAtivitySavedData form(String name) {
        MainAtivitySavedData f = new MainAtivitySavedData();
        f.name = name;
        f.date = "01/02/2024";
        f.time = "09:30";
        f.address = "1 High St";
        f.contact = "Acme";
        f.businessStream = "2";
        f.task = "Boiler service";
        // uniqueNum varies with the name. A negative hash puts a minus sign right after the 9, as
        // in "T5-9-123".
        f.uniqueNum = "T5-9" + name.hashCode();
        f.eventNum = "";
        f.isReview = "0";
        return f;
    }

    /** The extras ThinkSafeActivity's Proceed puts in. */
    static Intent fromThinkSafe(Class<?> next, String name) {
        HashMap<String, String> think = new HashMap<>();
        think.put("PPE", "1");
        // The ArrayList wrapper is needed because putStringArrayListExtra takes only an ArrayList.
        return new Intent(RuntimeEnvironment.getApplication(), next).putExtra("formData", form(name))
                .putStringArrayListExtra("whoInjured", new ArrayList<>(Collections.singletonList("Yourself")))
                .putExtra("thinkHash", think);
    }

    private static String latestDialogTitle() {
        // latestDialogWith searches from the newest dialog back, so this is the title of the last
        // info dialog shown, or null if none was shown.
        Dialog dialog = latestDialogWith(R.id.dialogTitle);
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.dialogTitle)).getText().toString();
    }

    private static void check(RecyclerView grid, int row, int box) {
        ((CheckBox) grid.findViewHolderForAdapterPosition(row).itemView.findViewById(box)).setChecked(true);
    }

    private BesafeActivity launch(String name) {
        BesafeActivity a = Robolectric.buildActivity(BesafeActivity.class, fromThinkSafe(BesafeActivity.class, name)).setup().get();
        RecyclerView heights = a.findViewById(R.id.recycle_grid_small);
        // Only the heights grid is awaited. The idle that follows lays out the rows and lets
        // clicks through.
        waitFor(() -> heights.getAdapter() != null);
        idle();
        return a;
    }

    private static String proceed(BesafeActivity a) {
        // Idling first keeps the click from being swallowed. The method returns the started class
        // name, or null when Proceed refused.
        idle();
        a.findViewById(R.id.btnProceed).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void gridsLoadCoshhDetailShowsAndAnswersOpenStaySafeOrDynamicRisk() {
        // The nanoTime suffix keeps this run's submission apart from any earlier one.
        String name = "BeSafe " + System.nanoTime();
        BesafeActivity a = launch(name);
        RecyclerView images = a.findViewById(R.id.img_recycle);
        RecyclerView info = a.findViewById(R.id.recycle_grid);
        RecyclerView heights = a.findViewById(R.id.recycle_grid_small);
        assertEquals(4, images.getAdapter().getItemCount());
        assertEquals("Asbestos", ((TextView) info.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
        assertEquals("Step ladder", ((TextView) heights.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title)).getText().toString());

        // With nothing answered, Proceed starts no screen and shows the toast checked next.
        assertNull(proceed(a));
        assertEquals("Please answer the above questions", ShadowToast.getTextOfLatestToast());

        // Each tick opens an info dialog titled after its item, so image row 0 gives "Flammable".
        // The waits allow for content that arrives after a load.
        check(images, 0, R.id.imageRadio);
        waitFor(() -> "Flammable".equals(latestDialogTitle()));
        check(info, 0, R.id.radioHeight);
        waitFor(() -> "Asbestos".equals(latestDialogTitle()));
        check(heights, 1, R.id.radioHeight);
        waitFor(() -> "Step ladder".equals(latestDialogTitle()));
        // Once each grid has a selection, Proceed moves on to StaySafeActivity.
        assertEquals(StaySafeActivity.class.getName(), proceed(a));

        ((CheckBox) a.findViewById(R.id.otherJobRadio)).setChecked(true);
        idle();
        a.findViewById(R.id.btnProceed).performClick();
        // proceed already consumed the StaySafe intent, so this reads the intent for the second
        // click.
        Intent toDynamic = shadowOf(a).getNextStartedActivity();
        assertEquals(DynamicRiskActivity.class.getName(), toDynamic.getComponent().getClassName());

        DynamicRiskActivity d = Robolectric.buildActivity(DynamicRiskActivity.class, toDynamic).setup().get();
        RecyclerView hazards = d.findViewById(R.id.recycle_grid);
        waitFor(() -> hazards.getAdapter() != null);
        ((CheckBox) d.findViewById(R.id.confinesCheck)).setChecked(true);
        ((RadioButton) d.findViewById(R.id.btnYesSafe)).setChecked(true);
        // Ticking the confines box and Yes submits the form with no further click, so the test
        // waits for the submission to appear.
        waitFor(() -> submitted(name) != null);
        JsonObject beSafe = submitted(name).getAsJsonObject("be_safe");
        // The stored answers are item ids: heights row 1 gives workheight ["2"], image row 0 gives
        // coshh_data ["1"], and other_job is "1" because its box was ticked.
        assertEquals("1", beSafe.get("height").getAsString());
        assertEquals("[\"2\"]", beSafe.get("workheight").toString());
        assertEquals("[\"1\"]", beSafe.get("coshh_data").toString());
        assertEquals("1", beSafe.get("other_job").getAsString());
    }

    /** Binds the holder that shows one row to another row, as scrolling reuses it. */
    private static void reuse(RecyclerView grid, int from, int to) {
        // Rebinding an existing holder to another position reproduces what scrolling does to a
        // recycled row.
        grid.getAdapter().bindViewHolder(grid.findViewHolderForAdapterPosition(from), to);
    }

    @Test
    public void answersWithoutTheGridsAreRefusedAndAFailedLoadIsShown() {
        // Offline, the grids never load. The early Proceed below is therefore refused while the
        // adapters are still missing.
        goOffline();
        BesafeActivity a = Robolectric.buildActivity(BesafeActivity.class, fromThinkSafe(BesafeActivity.class, "BeSafe early")).setup().get();
        a.findViewById(R.id.btnProceed).performClick();
        assertEquals("Please answer the above questions", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.radioHeightNo)).setChecked(true);
        // failure is called directly, and its toast shows the exception's message.
        a.failure(new IOException("timeout"), a);
        assertEquals("timeout", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reusedRowsKeepTheirItemsSelectionsAndNoClearsThem() {
        BesafeActivity a = launch("BeSafeReuse " + System.nanoTime());
        RecyclerView images = a.findViewById(R.id.img_recycle);
        RecyclerView info = a.findViewById(R.id.recycle_grid);
        RecyclerView heights = a.findViewById(R.id.recycle_grid_small);
        check(images, 0, R.id.imageRadio);
        check(info, 0, R.id.radioHeight);
        check(heights, 1, R.id.radioHeight);
        // After each holder is rebound to another row, the selections still hold exactly one entry
        // with the original ids ("1" for info, "2" for heights). This shows the selection belongs
        // to the item, not to the holder.
        reuse(images, 0, 1);
        reuse(info, 0, 1);
        reuse(heights, 1, 0);
        assertEquals(1, ((ImageAdapter) images.getAdapter()).checkedImg().size());
        assertEquals(Collections.singletonList("1"), ((AllInfoAdapter) info.getAdapter()).besafeHashId());
        assertEquals(Collections.singletonList("2"), ((SmallGridAdapter) heights.getAdapter()).checkHeightList());

        ((CheckBox) a.findViewById(R.id.radioBtnNo)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.otherJobRadio)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.radioHeightNo)).setChecked(true);
        // The idle runs whatever the No boxes posted, after which all three selection lists must
        // be empty.
        idle();
        assertTrue(((ImageAdapter) images.getAdapter()).checkedImg().isEmpty());
        assertTrue(((AllInfoAdapter) info.getAdapter()).besafeHashId().isEmpty());
        assertTrue(((SmallGridAdapter) heights.getAdapter()).checkHeightList().isEmpty());
    }

    @Test
    public void noBoxesAndDisturbingFabricStandInForSelections() {
        BesafeActivity a = launch("BeSafeNo " + System.nanoTime());
        ((CheckBox) a.findViewById(R.id.radioBtnNo)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.radioHeightNo)).setChecked(true);
        // The two No boxes alone still leave Proceed refused. Ticking the disturbing-fabric box is
        // what completes the answers.
        assertNull(proceed(a));
        ((CheckBox) a.findViewById(R.id.distributeRadio)).setChecked(true);
        waitFor(() -> "Disturbing the building fabric".equals(latestDialogTitle()));
        assertEquals(StaySafeActivity.class.getName(), proceed(a));
    }
}
