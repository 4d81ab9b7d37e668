package com.app.take5app.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.take5app.R;
import com.app.take5app.view.data.model.uniqueNumModel.Stream;

import java.util.ArrayList;

/**
 * it is used to show the list
 */
public class CustomerListAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private ArrayList<Stream> streams;


    /**
     * this constructor is used to get the data to be shown in the list
     */
    public CustomerListAdapter(Context context, ArrayList<Stream> streams) {
        this.streams = streams;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * this method is used to get the count of the list
     */
    @Override
    public int getCount() {
        return streams.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, and getItemId always returns 0. Rows are read from the list by
        // position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * this method is used to get the view of a list row
     */
    @SuppressLint({"InflateParams", "ViewHolder"})
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call and the passed-in view is not reused. Inflating with
        // a null parent drops the layout params of the row root.
        view = layoutInflater.inflate(R.layout.lsit_adapter_layout, null);
        TextView nameText = view.findViewById(R.id.NameText);
        if (streams != null) {
            nameText.setText(streams.get(position).title);
        }
        return view;
    }
}
