/*
 * Shows subscription plans in a RecyclerView with two row layouts: the popular layout for the plan
 * whose trimmed title equals one fixed string, and the simple layout for every other plan. Tapping
 * a row logs a Firebase Analytics event with the plan id and market name and then passes the plan
 * to the OnClick callback.
 */
package com.norrevik.zabanyad.ui.subscription;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemSubscriptionBinding;
import com.norrevik.zabanyad.databinding.ItemSubscriptionPopularBinding;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class SubscriptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_SIMPLE = 0;
    public static final int TYPE_BADGED = 1;
    private final FirebaseAnalytics mFirebaseAnalytics;
    private List<Subscription> subscriptions;
    private OnClick onClick;
    private Context context;
    private int type = TYPE_SIMPLE;
    private String mMarketName;

    public SubscriptionsAdapter(String marketName, Context context, OnClick onClick) {
        this.context = context;
        this.onClick = onClick;
        this.mMarketName = marketName;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Only swaps the list reference; the caller must notify the adapter before RecyclerView
     * re-reads the rows.
     */
    public void setData(List<Subscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, and any value other than TYPE_SIMPLE inflates the
        // popular layout.
        if (viewType == TYPE_SIMPLE) {
            ItemSubscriptionBinding itemSubscriptionBinding = ItemSubscriptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SubscriptionViewHolder(itemSubscriptionBinding);
        } else {
            ItemSubscriptionPopularBinding itemSubscriptionPopularBinding = ItemSubscriptionPopularBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SubscriptionPopViewHolder(itemSubscriptionPopularBinding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Subscription subscription = subscriptions.get(position);
        // The cast holds because onCreateViewHolder built this holder from the same
        // getItemViewType result.
        if (getItemViewType(position) == TYPE_SIMPLE)
            ((SubscriptionViewHolder) holder).bind(subscription);
        else
            ((SubscriptionPopViewHolder) holder).bind(subscription);

        // The listener is replaced on every bind, so a recycled row reports the plan it currently
        // shows.
        holder.itemView.setOnClickListener(view -> {
            setFirebaseEventLog(String.valueOf(subscription.getId()), mMarketName);
            onClick.clicked(subscription);
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setData is called, gives zero rows, so binding and getItemViewType
        // never read it.
        return subscriptions != null ? subscriptions.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only an exact match after trimming surrounding whitespace gets TYPE_BADGED.
        if (subscriptions.get(position).getTitle().trim().equals("اشتراک سه ماهه"))
            return TYPE_BADGED;
        else
            return TYPE_SIMPLE;
    }

    private void setFirebaseEventLog(String subscription_id, String marketName) {
        Bundle logInSubscriptionActionBundle = new Bundle();
        logInSubscriptionActionBundle.putString("subscription_id_clicked", subscription_id);
        logInSubscriptionActionBundle.putString("subscription_list_market_name", marketName);
        if (mFirebaseAnalytics != null)
            mFirebaseAnalytics.logEvent("subscription_list_item_click", logInSubscriptionActionBundle);
    }

    public interface OnClick {
        void clicked(Subscription subscription);
    }
}
