package com.app.take5app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.app.take5app.R;
import com.app.take5app.view.data.model.riskAssessmentModel.HazardIdentificationDatum;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Checkbox list of hazard questions. Answers are kept only in this adapter's map and list, not on
 * the items.
 */
public class DynamicQueAdapter extends RecyclerView.Adapter<DynamicQueAdapter.ViewHolder> {


    private ArrayList<HazardIdentificationDatum> list;
    /**
     * Every id ever toggled maps to "1" when checked or "0" when unchecked. Keys are never
     * removed.
     */
    public HashMap<String, String> hashMapDynamic = new HashMap<>();
    private Context mContext;
    /**
     * Ids currently checked. remove(Object) drops only the first match, so a repeated id needs one
     * uncheck per check.
     */
    ArrayList<String> selectedDynamic = new ArrayList<>();

    /**
     * this constructor is used to initialize the values
     */
    public DynamicQueAdapter(Context context, ArrayList<HazardIdentificationDatum> list) {
        this.list = list;
        this.mContext = context;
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
        final HazardIdentificationDatum data = list.get(i);
        holder.queTxt.setText(data.title);

        // A recycled holder drops the old row's listener, shows this item's answer and gets a new
        // listener, so its checkbox only updates the latest bound item.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selectedDynamic.contains(data.id));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    hashMapDynamic.put(data.id, "1");
                    selectedDynamic.add(data.id);

                } else {
                    hashMapDynamic.put(data.id, "0");
                    selectedDynamic.remove(data.id);

                }
            }
        });

    }

    /**
     * this method is used to inflate the XML layout
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.small_grid_recycle_item, viewGroup, false);
        return new ViewHolder(v);

    }


    /**
     * this is get method used to get the selected values(id's)
     */
    public HashMap<String, String> gethashMapDynamic() {
        // Returns the live map, not a copy.
        return hashMapDynamic;
    }


    /**
     * this is get method used to get the selected values(id's)
     */
    public ArrayList<String> selectedDynamic() {
        return selectedDynamic;
    }

    /**
     * this is the view holder class used to get the access of views
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView queTxt;
        CheckBox checkBox;

        //this method is used to find the views
        ViewHolder(View v) {
            super(v);

            // Uses the same row layout and view ids as the other small grids.
            queTxt = v.findViewById(R.id.title);
            checkBox = v.findViewById(R.id.radioHeight);

            v.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

        }

    }
}
