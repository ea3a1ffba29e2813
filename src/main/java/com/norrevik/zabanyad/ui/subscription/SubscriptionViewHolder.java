/*
 * Binds one subscription to a row of the regular subscription layout: the title, the full price
 * with the currency word, and the discounted amount. When both prices are known and the discounted
 * price is lower, the discount and its unit appear and the full price is greyed and struck
 * through. Otherwise the discount views are hidden and the price uses the normal colour. A
 * duration icon is picked from the number of 30-day months.
 */
package com.norrevik.zabanyad.ui.subscription;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.databinding.ItemSubscriptionBinding;

public class SubscriptionViewHolder extends RecyclerView.ViewHolder {
    private final View mView;
    private final ItemSubscriptionBinding binding;
    private final Context context;

    public SubscriptionViewHolder(@NonNull ItemSubscriptionBinding pBinding) {
        super(pBinding.getRoot());
        mView = itemView;
        binding = pBinding;
        context = mView.getContext();
    }

    public void bind(Subscription subscription) {
        binding.txtTitle.setText(subscription.getTitle());

        Integer price = subscription.getPrice();
        Integer discountedPrice = subscription.getDiscountedPrice();

        if (price != null) {
            binding.txtPrice.setText(String.valueOf(subscription.getPrice() + " " + "تومان"+" " ));
        }

        // Only the number is set here; the currency unit lives in its own view.
        if (discountedPrice != null) {
            binding.txtDiscount.setText(String.valueOf(subscription.getDiscountedPrice()));
        }

        // Runs only when both prices are present. With either one null, the discount views, price
        // colour and duration icon keep whatever they held before.
        if (price != null && discountedPrice != null) {
            if (price > discountedPrice) {
                binding.txtDiscount.setVisibility(View.VISIBLE);
                binding.txtDiscountUnit.setVisibility(View.VISIBLE);
                binding.txtPrice.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gray6B88));
                binding.txtPrice.setPaintFlags(binding.txtPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                binding.txtDiscountUnit.setVisibility(View.INVISIBLE);
                binding.txtDiscount.setVisibility(View.INVISIBLE);
                binding.txtPrice.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black18));
            }
            // Days are divided by 30 with integer division. For example, 365 days gives 12 and
            // ic_duration_12, and 30 to 59 days give 1. Results with no matching case, such as 2
            // or 4, leave the image unchanged.
            switch(subscription.getDays()/30) {
                case 1:
                    binding.imgDuration.setImageResource(R.drawable.ic_duration_1);
                    break;
                case 3:
                    binding.imgDuration.setImageResource(R.drawable.ic_duration_3);
                    break;
                case 6:
                    binding.imgDuration.setImageResource(R.drawable.ic_duration_6);
                    break;
                case 12:
                    binding.imgDuration.setImageResource(R.drawable.ic_duration_12);
                    break;
            }
        }
    }
}
