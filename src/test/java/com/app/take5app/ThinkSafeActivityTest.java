/*
 * Tests the Think Safe questions reached from a filled MainActivity form. Answers are given by
 * checking the Yes or No radio in each of the five rows. A Yes on the second row opens a PPE
 * dialog, a No on the last opens a good-look dialog, and a No on the third leaves at once for the
 * supervisor screen with the answers so far. Proceed is refused until every question is answered,
 * an injured-party label is chosen and, when the understood group says Yes, an assessment number
 * is typed. It then opens BesafeActivity with the labels, the answer map and the form.
 */
package com.app.take5app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.AppController;
import com.app.take5app.view.activity.BesafeActivity;
import com.app.take5app.view.activity.MainActivity;
import com.app.take5app.view.activity.SuperVisorActivity;
import com.app.take5app.view.activity.ThinkSafeActivity;
import com.app.take5app.view.data.model.MainAtivitySavedData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;

public class ThinkSafeActivityTest extends AppTest {

    /** Think Safe as Main opens it, with the PPE texts loaded. */
    private ThinkSafeActivity launch(String name) {
        // Pressing Proceed on MainActivityTest's filled form supplies the intent, so this screen
        // gets the same extras the app passes.
        MainActivity main = MainActivityTest.filledForm(name, "");
        idle();
        main.findViewById(R.id.btnProceed).performClick();
        ThinkSafeActivity a = Robolectric.buildActivity(ThinkSafeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        // Waiting until ppeDescription has text keeps the PPE dialog assertions from running
        // before that text is loaded.
        waitFor(() -> !a.ppeDescription.isEmpty());
        return a;
    }

    private static View row(ThinkSafeActivity a, int position) {
        // Works only for a row that is laid out; otherwise the view holder is null and this throws
        // NullPointerException.
        return ((RecyclerView) a.findViewById(R.id.queRecycle)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void answer(ThinkSafeActivity a, int position, boolean yes) {
        ((RadioButton) row(a, position).findViewById(yes ? R.id.btnYesDouneed : R.id.btnNoDouneed)).setChecked(true);
    }

    private static void tap(ThinkSafeActivity a, int id) {
        idle();
        a.findViewById(id).performClick();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void questionsPpeDialogSupervisorOnNoAndProceedToBeSafe() {
        ThinkSafeActivity a = launch("Think Tester");
        int[] questions = {R.string.do_you_understand, R.string.do_you_need_to_wear, R.string.do_you_have_the,
                R.string.are_you_trained, R.string.have_you_had};
        // Exactly five rows in this string order, so answer() positions 0 to 4 map to these
        // questions.
        assertEquals(5, ((RecyclerView) a.findViewById(R.id.queRecycle)).getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(a.getString(questions[i]), ((TextView) row(a, i).findViewById(R.id.questionTxt)).getText().toString());
        }

        tap(a, R.id.btnProceed);
        // Proceed with nothing answered only shows this toast.
        assertEquals("Please answer all the above questions", ShadowToast.getTextOfLatestToast());
        answer(a, 0, true);
        answer(a, 1, true);
        // A Yes on row 1 (wear PPE) opens a dialog titled PPE that shows the loaded PPE text.
        Dialog ppe = latestDialogWith(R.id.dialogTitle);
        assertEquals("PPE", text(ppe, R.id.dialogTitle));
        assertTrue(text(ppe, R.id.shortDescTxt).contains("Safety boots with toe caps"));
        answer(a, 2, false);
        // A No on row 2 starts the supervisor screen straight away. Its thinkHash holds "1" for
        // Yes and "0" for No, so PPE is "1" and Tools is "0".
        Intent supervisor = shadowOf(a).getNextStartedActivity();
        assertEquals(SuperVisorActivity.class.getName(), supervisor.getComponent().getClassName());
        HashMap<?, ?> soFar = (HashMap<?, ?>) supervisor.getSerializableExtra("thinkHash");
        assertEquals("1", soFar.get("PPE"));
        assertEquals("0", soFar.get("Tools"));
        answer(a, 3, true);
        answer(a, 4, true);
        RecyclerView list = a.findViewById(R.id.queRecycle);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // Rebinding one holder to position 2 and back to 0 checks that each bind restores that
        // row's stored answer, not the radio state left in the reused view.
        list.getAdapter().bindViewHolder(first, 2);
        assertTrue(((RadioButton) first.itemView.findViewById(R.id.btnNoDouneed)).isChecked());
        list.getAdapter().bindViewHolder(first, 0);
        assertTrue(((RadioButton) first.itemView.findViewById(R.id.btnYesDouneed)).isChecked());

        tap(a, R.id.btnProceed);
        // All five are answered but no injured-party label is chosen, so Proceed is still refused.
        assertEquals("Select who could be injured first.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        tap(a, R.id.txtYourself);
        tap(a, R.id.txtResident);
        tap(a, R.id.btnProceed);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BesafeActivity.class.getName(), next.getComponent().getClassName());
        // whoInjured holds the labels' own texts in the order they were tapped.
        assertEquals(Arrays.asList(text(a, R.id.txtYourself), text(a, R.id.txtResident)),
                next.getStringArrayListExtra("whoInjured"));
        HashMap<?, ?> answers = (HashMap<?, ?>) next.getSerializableExtra("thinkHash");
        // There is one entry per question: Understand is row 0, Tools row 2 and Good_Look row 4.
        assertEquals(5, answers.size());
        assertEquals("1", answers.get("Understand"));
        assertEquals("0", answers.get("Tools"));
        assertEquals("1", answers.get("Good_Look"));
        assertEquals("Think Tester", ((MainAtivitySavedData) next.getParcelableExtra("formData")).name);
    }

    @Test
    public void goodLookNoShowsDialogRetappedLabelDropsAndUnderstoodNeedsNumber() {
        ThinkSafeActivity a = launch("Rule Tester");
        answer(a, 0, true);
        answer(a, 1, false);
        answer(a, 2, true);
        answer(a, 3, true);
        // This No on the last row shows a dialog instead of leaving the screen, unlike a No on row
        // 2.
        answer(a, 4, false);
        assertNull(shadowOf(a).getNextStartedActivity());
        Dialog look = latestDialogWith(R.id.dialogTitle);
        assertEquals("Have a good look", text(look, R.id.dialogTitle));
        assertTrue(text(look, R.id.shortDescTxt).contains("Waste removed as you go"));

        tap(a, R.id.txtYourself);
        tap(a, R.id.txtMop);
        // A second tap on Yourself deselects it, so only Mop is expected in whoInjured.
        tap(a, R.id.txtYourself);
        ((RadioGroup) a.findViewById(R.id.radioUnderstood)).check(R.id.yesUnderstandRadio);
        // Choosing Yes here shows the assessment number field, which Proceed then requires.
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutAssesmentNo).getVisibility());
        tap(a, R.id.btnProceed);
        assertEquals("assessment number should not be empty", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        ((EditText) a.findViewById(R.id.editAssessment)).setText("RA-77");
        tap(a, R.id.btnProceed);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Arrays.asList(text(a, R.id.txtMop)), next.getStringArrayListExtra("whoInjured"));
        assertEquals("0", ((HashMap<?, ?>) next.getSerializableExtra("thinkHash")).get("Good_Look"));
        // The number entered is also stored under assessmentNo through AppController's shared
        // helper.
        assertEquals("RA-77", AppController.getInstance().getSharedHelper().get("assessmentNo", ""));
    }
}
