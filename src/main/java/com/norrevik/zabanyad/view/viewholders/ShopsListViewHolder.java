/*
 * Holds one shop entry's views, namely the title_en and title_fa texts, a price, a
 * discounted-price text and a select button, which are found once in the constructor for the
 * adapter to bind.
 */
package com.norrevik.zabanyad.view.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;

public class ShopsListViewHolder extends RecyclerView.ViewHolder {

    public TextView title_en;
    public TextView title_fa;
    public TextView price;
    public TextView discount;
    public Button selectBtn;

    public ShopsListViewHolder(@NonNull View itemView) {
        super(itemView);
        title_en=itemView.findViewById(R.id.recyclerview_shops_title_en);
        title_fa=itemView.findViewById(R.id.recyclerview_shops_title_fa);
        price=itemView.findViewById(R.id.recyclerview_shops_price);
        // discount is bound to the view whose id names the price with discount.
        discount=itemView.findViewById(R.id.recyclerview_shops_price_with_discount);
        selectBtn=itemView.findViewById(R.id.recyclerview_shops_select_btn);

    }
}
