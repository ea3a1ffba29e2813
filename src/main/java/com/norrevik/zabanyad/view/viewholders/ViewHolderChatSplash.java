/*
 * Caches the views of one chat-style RecyclerView row: two message lines, each with a pair of text
 * views whose ids are marked En and Fa, a round image, and a block holding two upload buttons. All
 * lookups run once in the constructor, so binding code reads the public fields instead of
 * searching the view tree.
 */
package com.norrevik.zabanyad.view.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewHolderChatSplash extends RecyclerView.ViewHolder {
    public TextView chatFirstLayoutEn, chatSecondLayoutEn, chatFirstLayoutFa, chatSecondLayoutFa;
    /**
     * The upload and later buttons are typed as ConstraintLayout, not Button, so click listeners
     * are attached to these layout views.
     */
    public ConstraintLayout firstLayout, secondLayout, uploadLayout, uploadBtn, laterBtn;
    public CircleImageView imageView;


    public ViewHolderChatSplash(View itemView) {
        super(itemView);

        // Each lookup searches only this row's view tree, so an id shared by other rows resolves
        // to this row's own copy.
        firstLayout = itemView.findViewById(R.id.recyclerview_layout_chat_first_line);
        secondLayout = itemView.findViewById(R.id.recyclerview_layout_chat_second_line);
        uploadLayout = itemView.findViewById(R.id.recyclerview_layout_upload_buttons);
        uploadBtn = itemView.findViewById(R.id.button_upload_photo);
        laterBtn = itemView.findViewById(R.id.button_upload_photo_later);

        chatFirstLayoutEn = itemView.findViewById(R.id.recyclerview_textchat_chat_first_line);
        chatFirstLayoutFa = itemView.findViewById(R.id.recyclerview_textview_fa_chat_first_line);
        chatSecondLayoutEn = itemView.findViewById(R.id.recyclerview_textchat_chat_second_line);
        chatSecondLayoutFa = itemView.findViewById(R.id.recyclerview_textview_chat_fa_second_line);
        imageView = itemView.findViewById(R.id.recyclerview_chat_imageview);


    }
}
