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

import com.app.AppController;
import com.app.take5app.R;
import com.app.take5app.view.activity.BesafeActivity;
import com.app.take5app.view.data.model.beSafeModel.Workheight;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Checkbox grid of Workheight items for BesafeActivity. The context must be that activity, because
 * the check handler casts it.
 */
public class SmallGridAdapter extends RecyclerView.Adapter<SmallGridAdapter.ViewHolder> {


    private ArrayList<Workheight> list;
    /**
     * Every id ever toggled maps to "1" or "0". Unchecking keeps the key; answering "no" to height
     * work in the activity empties it.
     */
    public HashMap<String, String> heightHashMap = new HashMap<>();
    private Context mContext;
    /**
     * This list is public and live, so outside code can change it directly. Each check adds the id
     * again.
     */
    public ArrayList<String> checkedList = new ArrayList<>();

    /**
     * this constructor is used to initialize the values
     */
    public SmallGridAdapter(Context context, ArrayList<Workheight> list) {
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
        final Workheight data = list.get(i);
        holder.queTxt.setText(data.title);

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
                // Checking clears the activity's height "no" choice and fetches this item's height
                // details for the activity.
                if (b) {
                    heightHashMap.put(data.id, "1");
                    checkedList.add(data.id);
                    data.isSelected = true;
                    ((BesafeActivity) mContext).groupHeightCheck = "1";
                    ((BesafeActivity) mContext).heightNoCheck.setChecked(false);
                    HashMap<String, String> param = new HashMap<>();
                    param.put("id", data.id);
                    AppController.getInstance().getDataManager().heightDetail(param, ((BesafeActivity) mContext), mContext);
                } else {
                    heightHashMap.put(data.id, "0");
                    // remove(Object) drops only the first matching id.
                    checkedList.remove(data.id);
                    data.isSelected = false;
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
    public HashMap<String, String> getHeightHashMap() {
        // Returns the live map, not a copy.
        return heightHashMap;
    }


    /**
     * this is get method used to get the selected values(id's)
     */
    public ArrayList<String> checkHeightList() {
        return checkedList;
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

            queTxt = v.findViewById(R.id.title);
            checkBox = v.findViewById(R.id.radioHeight);

            v.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

        }

    }
}
