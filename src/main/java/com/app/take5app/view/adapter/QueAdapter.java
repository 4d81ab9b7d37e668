package com.app.take5app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.take5app.R;
import com.app.take5app.view.activity.BesafeActivity;
import com.app.take5app.view.activity.SuperVisorActivity;
import com.app.take5app.view.activity.ThinkSafeActivity;
import com.app.take5app.view.data.model.MainAtivitySavedData;
import com.app.take5app.view.data.model.QuestionBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Question list in two modes chosen by type. "besafe" shows checkboxes for BesafeActivity, and any
 * other value shows yes/no radio buttons for ThinkSafeActivity. The context must be the matching
 * activity, because the handlers cast it.
 */
public class QueAdapter extends RecyclerView.Adapter<QueAdapter.ViewHolder> {


    /**
     * Think answers by question name: "" until answered, then "1" for yes or "0" for no.
     */
    public HashMap<String, String> hashMapthink = new HashMap<>();
    /**
     * Besafe answers by question name: "1" when checked, "0" when unchecked. A key stays once it
     * is set.
     */
    public HashMap<String, String> hashMapBesafe = new HashMap<>();
    private ArrayList<QuestionBean> list;
    private Context mContext;
    String type;
    ArrayList<String> selectedList = new ArrayList<>();
    MainAtivitySavedData formData;

    /**
     * this constructor is used to initialize the values
     */
    public QueAdapter(Context context, ArrayList<QuestionBean> list, String type, MainAtivitySavedData formData) {
        this.list = list;
        this.mContext = context;
        this.type = type;
        this.formData = formData;
    }

    /**
     * this method specify the size of array list
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * this method is used to handle the layout
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int i) {
        final QuestionBean data = list.get(i);
        // Seeds a key for every question shown. Binding the row again keeps an answer already given.
        if (!hashMapthink.containsKey(data.questionName)) hashMapthink.put(data.questionName, "");
        holder.queTxt.setText(data.question);

        // type is compared as given, so a null type throws here and in onCreateViewHolder.
        if (type.equals("besafe")) {

            // The listener of the row the holder showed before is dropped first, so it does not fire.
            holder.checkBox.setOnCheckedChangeListener(null);
            if (!data.isSelected) {
                holder.checkBox.setChecked(false);
            } else {
                holder.checkBox.setChecked(true);
            }

            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        hashMapBesafe.put(data.questionName, "1");

                        data.isSelected = true;

                        ((BesafeActivity) mContext).otherJobCheck = "0";
                        ((BesafeActivity) mContext).otherJobRadio.setChecked(false);


                    } else {
                        hashMapBesafe.put(data.questionName, "0");
                        data.isSelected = false;


                    }
                }
            });
        } else {


            // Question names are matched exactly and with case sensitivity.
            if (data.questionName.equals("PPE")) {
                Drawable green = mContext.getResources().getDrawable(R.drawable.turn_green);
                Drawable red = mContext.getResources().getDrawable(R.drawable.turn_red);
                // for the PPE question the "yes" answer is shown red and the "no" answer green
                holder.btnNeedYes.setCompoundDrawablesWithIntrinsicBounds(null, null, null, red);
                holder.btnNeedNo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, green);

            } else {
                holder.btnNeedYes.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.turn_green);
                holder.btnNeedNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.turn_red);
            }
            // The row shows this question's recorded answer, or none. The listener of the row the
            // holder showed before is dropped first, so it does not fire.
            holder.radioGroup.setOnCheckedChangeListener(null);
            String answer = hashMapthink.get(data.questionName);
            holder.radioGroup.check(answer.equals("1") ? R.id.btnYesDouneed : answer.equals("0") ? R.id.btnNoDouneed : -1);
            holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    // After clearCheck the id is -1, which matches no case, so nothing is
                    // recorded.
                    switch (group.getCheckedRadioButtonId()) {

                        case R.id.btnNoDouneed:
                            hashMapthink.put(data.questionName, "0");
                            // "No" on Good_Look shows a dialog. On PPE it only records the answer.
                            // On any other question it opens the supervisor screen.
                            if (data.questionName.equals("Good_Look")) {
                                ((ThinkSafeActivity) mContext).common.showPpeDialog(((ThinkSafeActivity) mContext), "look", ((ThinkSafeActivity) mContext).goodLookDescription);
                            } else if (!data.questionName.equals("PPE")) {
                                Intent intent = new Intent(mContext, SuperVisorActivity.class);
                                intent.putExtra("formData", formData);
                                // The map goes in as a Serializable extra, so the new screen gets
                                // the answers recorded up to this tap.
                                intent.putExtra("thinkHash", gethashMapThink());
                                // The injured list is sent only when it is not empty. Otherwise
                                // the receiver finds no "whoInjured" extra.
                                if (((ThinkSafeActivity) mContext).injuredList.size() > 0) {
                                    intent.putStringArrayListExtra("whoInjured", ((ThinkSafeActivity) mContext).injuredList);
                                }
                                mContext.startActivity(intent);
                            }
                            break;
                        case R.id.btnYesDouneed:

                            hashMapthink.put(data.questionName, "1");
                            // Only a "yes" on PPE shows a dialog. Other yes answers are just
                            // recorded.
                            if (data.questionName.equals("PPE")) {
                                ((ThinkSafeActivity) mContext).common.showPpeDialog(((ThinkSafeActivity) mContext), "ppe", ((ThinkSafeActivity) mContext).ppeDescription);
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * this method is used to inflate the XML layout
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View v = null;
        // This must agree with the branch in onBindViewHolder. That branch uses the checkbox for
        // "besafe" and the radio views for every other type.
        if (type.equals("besafe")) {
            v = inflater.inflate(R.layout.grid_recycle_item, viewGroup, false);
        } else {
            v = inflater.inflate(R.layout.think_que_layout, viewGroup, false);
        }

        return new ViewHolder(v);

    }


    /**
     * this is get method used to get the selected values
     */
    public HashMap<String, String> gethashMapThink() {
        // Returns the live map, not a copy.
        return hashMapthink;

    }

    /**
     * this is get method used to get the selected values
     */
    public HashMap<String, String> getHashMapBesafe() {
        return hashMapBesafe;
    }


    /**
     * this is the view holder class used to get the access of views
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView queTxt;
        CheckBox checkBox;
        RadioGroup radioGroup;
        RadioButton btnNeedYes, btnNeedNo;

        //this method is used to find the views
        ViewHolder(View v) {
            super(v);

            // All five views are looked up for both layouts. Each bind branch only touches the
            // views its own layout is meant to provide.
            queTxt = v.findViewById(R.id.questionTxt);
            checkBox = v.findViewById(R.id.checkbox);
            radioGroup = v.findViewById(R.id.radioGroup);
            btnNeedYes = v.findViewById(R.id.btnYesDouneed);
            btnNeedNo = v.findViewById(R.id.btnNoDouneed);
            v.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

        }

    }
}
