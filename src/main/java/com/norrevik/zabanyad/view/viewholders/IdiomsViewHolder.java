/*
 * Holds the views of one idiom page: an image, the title and example texts in _en and _fa
 * variants, a sound button, and the repeat and finish controls. Each view is found once in the
 * constructor and left public so the adapter can bind it.
 */
package com.norrevik.zabanyad.view.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;

public class IdiomsViewHolder extends RecyclerView.ViewHolder {

    public ImageView idiomImage;
    public TextView title_en;
    public TextView title_fa;
    public TextView example_en;
    public TextView example_fa;
    public ImageButton playIdiomsound;
    /**
     * The repeat and finish controls are ConstraintLayouts and not buttons, so click listeners
     * have to be attached to these containers.
     */
    public ConstraintLayout repeatBtn;
    public ConstraintLayout finishBtn;

    public IdiomsViewHolder(@NonNull View itemView) {
        super(itemView);
        idiomImage=itemView.findViewById(R.id.idiom_image);
        title_en=itemView.findViewById(R.id.idiom_title_en);
        title_fa=itemView.findViewById(R.id.idiom_title_fa);
        example_en=itemView.findViewById(R.id.idiom_example_en);
        example_fa=itemView.findViewById(R.id.idiom_example_fa);
        playIdiomsound=itemView.findViewById(R.id.fragment_idiom_voice_btn);
        repeatBtn=itemView.findViewById(R.id.fragment_idiom_repeat);
        finishBtn=itemView.findViewById(R.id.fragment_idiom_finish);
    }
}
