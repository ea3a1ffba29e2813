/*
 * Lists subscription plans with title, duration in months, price and an optional discount value,
 * and hands the chosen plan to the caller through the onClick callback when its select button is
 * tapped. The month count comes from the plan's day count. The price text is struck through
 * whenever a discount value is present.
 */
package com.norrevik.zabanyad.view.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.services.retrofit.basemodels.Subscriptions;
import com.norrevik.zabanyad.view.viewholders.ShopsListViewHolder;
import com.norrevik.zabanyad.viewmodels.SubscriptionViewModel;

import java.util.List;

@SuppressLint("ResourceType")
public class AdapterSubscriptions extends RecyclerView.Adapter<ShopsListViewHolder> {
    private List<Subscriptions> shops;
    private Context context;
    private onClick onClick;
    public int temp;

    public AdapterSubscriptions(Context context, List<Subscriptions> shops, SubscriptionViewModel subscriptionViewModel,AdapterSubscriptions.onClick onClick) {
        this.context = context;
        this.shops = shops;
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public ShopsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.recyclerview_fragment_subscription, parent, false);
        return new ShopsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopsListViewHolder holder, final int position) {

        // When the title is blank after trimming, the text view keeps whatever the layout or a
        // previous binding left in it.
        if (shops.get(position).getTitle().trim().length() > 0) {
            holder.title_fa.setText(shops.get(position).getTitle());
        }

        // Integer division at 30 days per month: 90 days gives 3, 45 gives 1 and anything under 30
        // gives 0. The result stays in the public temp field, so that field holds the value for
        // the last bound row.
        temp = shops.get(position).getDays() / 30 ;

        holder.title_en.setText(temp+" Month");

        if (shops.get(position).getPrice() != null) {
            // The value is shown with the Persian word for toman appended.
            holder.price.setText(shops.get(position).getPrice()  + " تومان");
        }

        if(shops.get(position).getDiscount() != null) {
            holder.discount.setText(shops.get(position).getDiscount() + " تومان");
            // A bitwise OR adds the strike-through flag to the existing paint flags and keeps any
            // other flags on the price text.
            holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        holder.selectBtn.setOnClickListener(v -> onClick.clicked(shops.get(position)));
    }

    @Override
    public int getItemCount() {
        return shops.size();
    }


    /**
     * Maps a month count to its Persian number word. 3 has no case of its own and is returned by
     * the default, as is any value outside 1 to 11.
     */
    private String getMonthAsString(int i) {
        switch (i) {
            case 1:
                return "یک";
            case 2:
                return "دو";
            case 4:
                return "چهار";
            case 5:
                return "پنج";
            case 6:
                return "شش";
            case 7:
                return "هفت";
            case 8:
                return "هشت";
            case 9:
                return "نه";
            case 10:
                return "ده";
            case 11:
                return "یازده";
            default:
                return "سه";
        }

    }

    /**
     * Implemented by the host screen to receive the plan the user picked.
     */
    public interface onClick {
        void clicked(Subscriptions subscriptions);
    }
}
