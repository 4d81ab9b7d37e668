/*
 * Binds each SupervisorData in the list to an inflated supervisor_item row and fills in its name,
 * email and phone text. Each bind also sets four click targets. The row passes the whole record.
 * The three buttons pass an action label with either the phone or the email string. The adapter
 * keeps no selection or other state beyond the list, the context and the row callback.
 */
package com.app.take5app.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.take5app.R;
import com.app.take5app.view.activity.OkClickListener;
import com.app.take5app.view.data.model.supervisor_model.SupervisorData;
import com.app.take5app.view.view_interface.DialogSupervisorClick;

import java.util.ArrayList;

/**
 * Supervisor list for SuperVisorActivity. A tap on the row goes to DialogSupervisorClick; the
 * call, message and email actions go to the context, which must be an OkClickListener.
 */
public class SupervisorAdapter extends RecyclerView.Adapter<SupervisorAdapter.ViewHolder> {

    /**
     * The adapter keeps the list it was given, and getItemCount and onBindViewHolder read it on
     * every call, so a null list throws as soon as RecyclerView asks for the count.
     */
    private ArrayList<SupervisorData> list;
    /**
     * The context is cast to OkClickListener only when a button is tapped, so a context without
     * that interface fails with ClassCastException at the tap, not at construction.
     */
    private Context mContext;
    private DialogSupervisorClick dialogSupervisorClick;

    public SupervisorAdapter(Context context, ArrayList<SupervisorData> list, DialogSupervisorClick dialogSupervisorClick) {
        this.list = list;
        this.mContext = context;
        this.dialogSupervisorClick = dialogSupervisorClick;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // data is final, so each anonymous listener captures this position's record. Rebinding a
        // recycled holder replaces all four listeners, so a reused row never acts on the
        // supervisor it showed before.
        final SupervisorData data = list.get(i);
        holder.nameTxt.setText(data.name);
        holder.emailTxt.setText(data.email);
        holder.phoneTxt.setText(data.phone);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSupervisorClick.onItemClicked(data);
            }
        });
        // Call and Message both send the phone number, and only the label tells the listener which
        // action to take.
        holder.callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OkClickListener) mContext).onBtnClick("Call", data.phone);
            }
        });
        holder.messageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OkClickListener) mContext).onBtnClick("Message", data.phone);
            }
        });
        holder.emailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OkClickListener) mContext).onBtnClick("Email", data.email);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // lets the layout's own width and height take effect.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.supervisor_item, viewGroup, false);
        return new ViewHolder(v);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The three action buttons are TextViews too, made clickable by the listeners set in
         * onBindViewHolder.
         */
        TextView nameTxt, emailTxt, phoneTxt, callBtn, messageBtn, emailBtn;

        ViewHolder(View v) {
            super(v);
            nameTxt = v.findViewById(R.id.nameTxt);
            emailTxt = v.findViewById(R.id.emailTxt);
            phoneTxt = v.findViewById(R.id.phoneTxt);
            callBtn = v.findViewById(R.id.callBtn);
            messageBtn = v.findViewById(R.id.messageBtn);
            emailBtn = v.findViewById(R.id.emailBtn);
        }
    }
}
