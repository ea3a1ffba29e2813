/*
 * Binds one subscription to a row of the popular-item layout: the title, the full price with the
 * currency word, and the discounted amount. When both prices are known and the discounted price is
 * lower, the discount views are shown and the full price is greyed and struck through. Otherwise
 * the discount views are hidden and the price uses the normal colour. The duration icon is chosen
 * from the number of 30-day months.
 */
package com.norrevik.zabanyad.ui.subscription;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.databinding.ItemSubscriptionPopularBinding;

public class SubscriptionPopViewHolder extends RecyclerView.ViewHolder {
    private final View mView;
    private final ItemSubscriptionPopularBinding binding;
    private final Context context;

    public SubscriptionPopViewHolder(@NonNull ItemSubscriptionPopularBinding pBinding) {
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

        if (discountedPrice != null) {
            // Only the number is set here; the currency unit is a separate view shown alongside
            // it.
            binding.txtDiscount.setText(String.valueOf(subscription.getDiscountedPrice()));
        }

        // Both prices are needed to decide. If either is null, the visibility, colour and duration
        // icon are left as they were.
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
            // Integer division by 30 picks the icon. For example, 90 days gives 3 and
            // ic_duration_3, and 100 days also gives 3. A result such as 2, from 60 days, matches
            // no case and leaves the image unchanged.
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
