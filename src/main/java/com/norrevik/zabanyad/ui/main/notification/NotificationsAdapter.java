package com.norrevik.zabanyad.ui.main.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemMessageBinding;

import java.util.ArrayList;

/**
 * Lists the inbox messages. Each row is a NotificationViewHolder, which handles its own taps.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationViewHolder> {

    private Context context;
    private ArrayList<Notification> notifications;

    public NotificationsAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<Notification> notifications) {
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder takes its context from the inflated view, so the parent's context must be
        // the NotificationActivity.
        return new NotificationViewHolder(ItemMessageBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
        ));
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        holder.bind(notifications.get(position));
    }

    @Override
    public int getItemCount() {
        return notifications != null ? notifications.size() : 0;
    }
}
