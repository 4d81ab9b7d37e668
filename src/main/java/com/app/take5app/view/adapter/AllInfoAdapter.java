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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.AppController;
import com.app.take5app.R;
import com.app.take5app.view.activity.BesafeActivity;
import com.app.take5app.view.data.model.beSafeModel.Data;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Checkbox list of Data items for BesafeActivity. The context passed in must be that activity,
 * because the check handler casts it.
 */
public class AllInfoAdapter extends RecyclerView.Adapter<AllInfoAdapter.ViewHolder> {


    private ArrayList<Data> list;
    /**
     * Holds every id ever toggled, with "1" for checked and "0" for unchecked. Unchecking keeps
     * the key instead of removing it; choosing another job in the activity empties it.
     */
    public HashMap<String, String> hashMapBesafe = new HashMap<>();
    private Context mContext;
    /**
     * Ids currently checked, in the order they were checked.
     */
    private ArrayList<String> besafehashId = new ArrayList<>();

    /**
     * this constructor is used to initialize the values
     */
    public AllInfoAdapter(Context context, ArrayList<Data> list) {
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
        final Data data = list.get(i);
        holder.checkBox.setButtonDrawable(R.drawable.custom_checkbox);
        holder.nameTxt.setText(data.title);
        // The stored isSelected flag sets the checkbox when a holder is reused for another row.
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
                // Checking clears the activity's other-job choice and asks the data manager for
                // this item's details, which go back to the activity.
                if (b) {
                    hashMapBesafe.put(data.id, "1");
                    data.isSelected = true;
                    ((BesafeActivity) mContext).otherJobCheck = "0";
                    ((BesafeActivity) mContext).otherJobRadio.setChecked(false);
                    besafehashId.add(data.id);

                    HashMap<String, String> param = new HashMap<>();
                    param.put("id", data.id);
                    AppController.getInstance().getDataManager().showInfoDetail(param, ((BesafeActivity) mContext), mContext);

                } else {
                    hashMapBesafe.put(data.id, "0");
                    data.isSelected = false;
                    // remove(Object) drops only the first matching id, so one uncheck undoes one
                    // check.
                    besafehashId.remove(data.id);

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
    public HashMap<String, String> getHashMapBesafe() {
        // Returns the live map, not a copy, so later toggles show up in it.
        return hashMapBesafe;
    }

    /**
     * this is get method used to get the selected values(id's)
     */
    public ArrayList<String> besafeHashId() {
        return besafehashId;
    }

    /**
     * this is the view holder class used to get the access of views
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.title)
        TextView nameTxt;
        @BindView(R.id.radioHeight)
        CheckBox checkBox;

        //this method is used to bind the butterknife
        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

        }

    }
}
