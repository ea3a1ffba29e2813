/*
 * Holds the chat lines revealed so far and binds each into a row. Line direction 1 shows the
 * first-side layout and direction 2 the second-side layout, with a translation line controlled by
 * one shared flag. The fragment appends lines with addItem and drops the last one with removeItem,
 * then calls the notify methods itself. The count reported to RecyclerView is the separate
 * itemCount field, which matches the list size only while both methods are called with 1. Every
 * bind fades the row in.
 */
package com.norrevik.zabanyad.ui.lesson.conversation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.entity.LessonDetailContent;
import com.norrevik.zabanyad.util.GeneralFunctions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ConversationViewHolder> {

    /**
     * Returned by getItemCount; if it grew past the list size, binding would read past the end of
     * the list.
     */
    private int itemCount;
    private List<LessonDetailContent> lessonDetailContentList = new ArrayList<>();
    private Context context;
    private boolean isTranslationClicked = false;

    public ConversationListAdapter(Context context) {
        this.context = context;
        itemCount = 0;
    }

    public void addItem(int itemCount, LessonDetailContent item) {
        // The argument only changes the count; exactly one item is appended whatever its value.
        this.itemCount += itemCount;
        lessonDetailContentList.add(item);
    }

    public void removeItem(int itemCount) {
        // The position is computed before the count drops; with 3 items this removes index 2 and
        // leaves a count of 2.
        lessonDetailContentList.remove(lastPosition());
        this.itemCount -= itemCount;
    }

    public void setIsTranslationClicked() {
        // Only flips the flag; rows show the change after the caller rebinds them, which the
        // fragment does with notifyDataSetChanged.
        this.isTranslationClicked = !(this.isTranslationClicked);
    }

    public boolean isTranslationClicked() {
        return this.isTranslationClicked;
    }

    private int lastPosition() {
        return itemCount - 1;
    }

    @NonNull
    @Override
    public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConversationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationViewHolder holder, int position) {
        setFadeAnimation(holder.itemView);
        // A direction other than 1 or 2 matches neither branch, so the row keeps whatever
        // visibility and text its views already had.
        if (lessonDetailContentList.get(position).getDirection() == 1) {
            holder.layoutFirst.setVisibility(View.VISIBLE);
            holder.firstLineChatEn.setText(GeneralFunctions.refineContentHtmlText(lessonDetailContentList.get(position).getEnglish()));

            holder.layoutSecond.setVisibility(View.GONE);

            // A null character leaves the image view unchanged.
            if (lessonDetailContentList.get(position).getCharacter() != null) {
                GeneralFunctions.loadImageByURL(holder.itemView.getContext(),
                        lessonDetailContentList.get(position).getCharacter(),
                        holder.imageViewFirst, R.drawable.placeholder);
            }
            // With the flag off both translation views are hidden; with it on, only the view on
            // the active side shows the Persian text.
            if(isTranslationClicked) {
                holder.firstLineChatFa.setVisibility(View.VISIBLE);
                holder.secondLineChatFa.setVisibility(View.GONE);
                holder.firstLineChatFa.setText(GeneralFunctions.refineContentHtmlText(lessonDetailContentList.get(position).getPersian()));
            } else {
                holder.firstLineChatFa.setVisibility(View.GONE);
                holder.secondLineChatFa.setVisibility(View.GONE);
            }

        } else if (lessonDetailContentList.get(position).getDirection() == 2) {
            holder.layoutFirst.setVisibility(View.GONE);
            holder.secondLineChatEn.setText(GeneralFunctions.refineContentHtmlText(lessonDetailContentList.get(position).getEnglish()));

            holder.layoutSecond.setVisibility(View.VISIBLE);
            if (lessonDetailContentList.get(position).getCharacter() != null) {
                GeneralFunctions.loadImageByURL(holder.itemView.getContext(),
                        lessonDetailContentList.get(position).getCharacter(),
                        holder.imageViewSecond, R.drawable.placeholder);
            }
            if(isTranslationClicked) {
                holder.firstLineChatFa.setVisibility(View.GONE);
                holder.secondLineChatFa.setVisibility(View.VISIBLE);
                holder.secondLineChatFa.setText(GeneralFunctions.refineContentHtmlText(lessonDetailContentList.get(position).getPersian()));
            } else {
                holder.firstLineChatFa.setVisibility(View.GONE);
                holder.secondLineChatFa.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type means RecyclerView reuses a pooled holder only for
        // the same position, so each row effectively keeps its own holder.
        return position;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    private void setFadeAnimation(View view) {
        // Runs on every bind, including the rebinds from notifyDataSetChanged, so toggling
        // translation fades all visible rows in again over 400 ms.
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(400);
        view.startAnimation(anim);
    }

    public class ConversationViewHolder extends RecyclerView.ViewHolder {
        public TextView firstLineChatEn, firstLineChatFa, secondLineChatEn, secondLineChatFa;
        public ConstraintLayout layoutFirst, layoutSecond;
        public CircleImageView imageViewFirst, imageViewSecond;


        public ConversationViewHolder(@NonNull View itemView) {
            // Looks up the views for both sides once; onBindViewHolder then picks one side per
            // line.
            super(itemView);
            firstLineChatEn = itemView.findViewById(R.id.recyclerview_conversation_first_en);
            firstLineChatFa = itemView.findViewById(R.id.recyclerview_conversation_first_fa);
            secondLineChatEn = itemView.findViewById(R.id.recyclerview_conversation_second_en);
            secondLineChatFa = itemView.findViewById(R.id.recyclerview_conversation_second_fa);
            layoutFirst = itemView.findViewById(R.id.layout_chat_conversation_first_line);
            layoutSecond = itemView.findViewById(R.id.layout_chat_conversation_second_line);
            imageViewFirst = itemView.findViewById(R.id.recyclerview_conversation_first_image);
            imageViewSecond = itemView.findViewById(R.id.recyclerview_conversation_second_image);
        }

    }

}
