package com.app.take5app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.AppController;
import com.app.take5app.R;
import com.app.take5app.view.activity.BesafeActivity;
import com.app.take5app.view.data.model.beSafeModel.AllCoshData;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Image checkbox grid for BesafeActivity. The context must be that activity, because binding and
 * checking both cast it.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {


    private ArrayList<AllCoshData> list;
    /**
     * Holds the checked item objects rather than their ids.
     */
    private ArrayList<AllCoshData> checkedList = new ArrayList<>();
    private Context mContext;
    int select = 0;
    ImageLoader imageLoader;

    /**
     * this constructor is used to initialize the values
     */
    public ImageAdapter(Context context, ArrayList<AllCoshData> list, ImageLoader imageLoader) {
        this.list = list;
        this.mContext = context;
        this.imageLoader = imageLoader;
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
        final AllCoshData data = list.get(i);
        // The activity supplies the display options used for each image.
        imageLoader.displayImage(data.image, holder.img, ((BesafeActivity) mContext).profilePic());

        // The stored isSelected flag sets the checkbox for the row being bound. The listener of the
        // row the holder showed before is dropped first, so it does not fire.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (!data.isSelected){
            holder.checkBox.setChecked(false);
        }
        else
        {
            holder.checkBox.setChecked(true);
        }



        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking clears the activity's "no" choice and fetches this item's details for
                // the activity.
                if (isChecked) {

                    data.isSelected = true;
                    checkedList.add(data);
                    ((BesafeActivity) mContext).noValue = "0";
                    ((BesafeActivity) mContext).noRadioBtn.setChecked(false);


                    HashMap<String, String> param = new HashMap<>();
                    param.put("id", data.id);
                    AppController.getInstance().getDataManager().getCoshDetail(param, ((BesafeActivity) mContext), mContext);


                } else {
                    data.isSelected = false;
                    checkedList.remove(data);

                }
            }
        });


    }

    /**
     * this is get method used to get the selected values
     */
    public ArrayList<AllCoshData> checkedImg() {
        // Returns the live list, not a copy.
        return checkedList;
    }

    /**
     * this method is used to inflate the XML layout
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.img_recycle_item, viewGroup, false);
        return new ViewHolder(v);

    }

    /**
     * this is the view holder class used to get the access of views
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.img_sign)
        ImageView img;
        @BindView(R.id.imageRadio)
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
    /**
     * Every position is its own view type, so RecyclerView only reuses a holder at the position it
     * was made for. For example, 20 rows give 20 types and at least 20 holders.
     */
    @Override
    public int getItemViewType(int position) {
        return position;

    }

}
