/*
 * Shows a lesson's conversation lines as chat bubbles in a RecyclerView. Each line goes in one of
 * two sides, chosen by its direction value. addItem and removeItem keep a list of lines and a
 * separate running count, and getItemCount reports that count, not the list size. A shared
 * translation flag decides whether the Persian text is shown under the English on the next bind.
 * Nothing here notifies the RecyclerView, so the caller must request a refresh after any change.
 */
package com.norrevik.zabanyad.view.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.entity.LessonDetailText;
import com.norrevik.zabanyad.utilities.GeneralFunctions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AdapterConversation extends RecyclerView.Adapter<AdapterConversation.ConversationViewHolder> {
    private Context context;
    private List<LessonDetailText> lessonDetailTextList;
    /**
     * Running total of the endLine values given to addItem, less those given to removeItem; e.g.
     * addItem(1, a) then addItem(1, b) gives 2, while an entry added with endLine 0 is stored but
     * not counted.
     */
    private int itemCount;
    /**
     * Read in onBindViewHolder, so a change only shows on rows bound after it.
     */
    private boolean isTranslationClicked;


    public AdapterConversation(Context context) {
        lessonDetailTextList = new ArrayList<>();
        itemCount = 0;
        isTranslationClicked = false;
        this.context = context;
    }

    public void addItem(int endLine, LessonDetailText lessonDetailText) {
        itemCount = itemCount + endLine;
        lessonDetailTextList.add(lessonDetailText);
    }

    /**
     * Removes at index itemCount - 1, so it must run before the count is lowered; on an empty
     * adapter that index is -1 and List.remove throws IndexOutOfBoundsException.
     */
    public void removeItem(int endLine) {
        this.lessonDetailTextList.remove(lastPosition());
        itemCount = itemCount - endLine;
    }

    /**
     * Flips the flag rather than setting it, so two calls restore the earlier state.
     */
    public void setIsTranslationClicked() {
        isTranslationClicked = !isTranslationClicked;

    }

    public boolean getIsTranslationClicked() {
        return isTranslationClicked;
    }

    /**
     * Returns the same counted total as getItemCount, not the number of stored entries.
     */
    public int getItem() {
        return itemCount;
    }


    /**
     * Holds both bubble layouts; each bind shows one side and hides the other.
     */
    public class ConversationViewHolder extends RecyclerView.ViewHolder {
        public TextView firstLineChatEn, firstLineChatFa, secondLineChatEn, secondLineChatFa;
        public ConstraintLayout layoutFirst, layoutSecond;
        public CircleImageView imageViewFirst, imageViewSecond;

        public ConversationViewHolder(View view) {
            super(view);
            firstLineChatEn = view.findViewById(R.id.recyclerview_conversation_first_en);
            firstLineChatFa = view.findViewById(R.id.recyclerview_conversation_first_fa);
            secondLineChatEn = view.findViewById(R.id.recyclerview_conversation_second_en);
            secondLineChatFa = view.findViewById(R.id.recyclerview_conversation_second_fa);
            layoutFirst = view.findViewById(R.id.layout_chat_conversation_first_line);
            layoutSecond = view.findViewById(R.id.layout_chat_conversation_second_line);
            imageViewFirst = view.findViewById(R.id.recyclerview_conversation_first_image);
            imageViewSecond = view.findViewById(R.id.recyclerview_conversation_second_image);

        }
    }


    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // create a new view
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.recyclerview_conversation, parent, false);

        ConversationViewHolder conversationViewHolder = new ConversationViewHolder(view);

        return conversationViewHolder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull ConversationViewHolder holder, int position) {
        // Runs on every bind, so rows also fade in again when they scroll back into view.
        setFadeAnimation(holder.itemView);
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        if (lessonDetailTextList.get(position).getDirection() == 1) {
            holder.layoutFirst.setVisibility(View.VISIBLE);
            // The phrases "Powered by" and "Froala Editor" are removed from the HTML before it is
            // parsed into styled text.
            holder.firstLineChatEn.setText(Html.fromHtml(lessonDetailTextList.get(position).getEnglish().replace("Powered by", "").replace("Froala Editor", "")));
            holder.layoutSecond.setVisibility(View.GONE);

            // With no character URL the image view keeps whatever it showed before.
            if (lessonDetailTextList.get(position).getCharacter() != null) {
                GeneralFunctions.loadImageByURL(lessonDetailTextList.get(position).getCharacter(), holder.imageViewFirst, R.drawable.placeholder2);
            }
            // Both Persian views are set on each bind, so a reused holder never keeps the other
            // side's translation visible.
            if (isTranslationClicked) {
                holder.firstLineChatFa.setVisibility(View.VISIBLE);
                holder.secondLineChatFa.setVisibility(View.GONE);
                holder.firstLineChatFa.setText(Html.fromHtml(lessonDetailTextList.get(position).getPersian().replace("Powered by", "").replace("Froala Editor", "")));
            } else {
                holder.firstLineChatFa.setVisibility(View.GONE);
                holder.secondLineChatFa.setVisibility(View.GONE);
            }
        } else if (lessonDetailTextList.get(position).getDirection() == 2) {
            holder.layoutFirst.setVisibility(View.GONE);
            holder.secondLineChatEn.setText(Html.fromHtml(lessonDetailTextList.get(position).getEnglish().replace("Powered by", "").replace("Froala Editor", "")));
            holder.layoutSecond.setVisibility(View.VISIBLE);

            if (lessonDetailTextList.get(position).getCharacter() != null) {
                GeneralFunctions.loadImageByURL(lessonDetailTextList.get(position).getCharacter(), holder.imageViewSecond, R.drawable.placeholder2);
            }
            if (isTranslationClicked) {
                holder.firstLineChatFa.setVisibility(View.GONE);
                holder.secondLineChatFa.setVisibility(View.VISIBLE);
                holder.secondLineChatFa.setText(Html.fromHtml(lessonDetailTextList.get(position).getPersian().replace("Powered by", "").replace("Froala Editor", "")));
            } else {
                holder.firstLineChatFa.setVisibility(View.GONE);
                holder.secondLineChatFa.setVisibility(View.GONE);
            }
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The count comes from the endLine totals, so it can differ from
        // lessonDetailTextList.size().
        return itemCount;
    }

    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);

        // 400 milliseconds, from fully transparent to fully opaque.
        anim.setDuration(400);

        view.startAnimation(anim);
    }

    private int lastPosition() {
        // Based on the counted total, not the list size.
        return itemCount - 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position.
        return position;
    }

}
