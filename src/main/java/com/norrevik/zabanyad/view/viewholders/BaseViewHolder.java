/*
 * Base view holder that stores the position given to onBind and then calls the subclass's clear,
 * so every bound row starts from a reset state.
 */
package com.norrevik.zabanyad.view.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {


    private int mCurrentPosition;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void onBind(int position) {
        mCurrentPosition = position;
        clear();
    }


    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public abstract void clear();
}
