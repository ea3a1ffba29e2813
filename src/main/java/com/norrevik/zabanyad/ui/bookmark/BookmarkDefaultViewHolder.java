/*
 * BookmarkDefaultViewHolder binds a single row layout (title plus description) for any of the four
 * bookmark kinds, using one overloaded bind per kind. Only the grammar and video overloads attach
 * click listeners. Grammar rows open the lesson detail screen. Video rows open video details or a
 * subscription dialog, depending on a stored preference flag and the video's lock state.
 */
package com.norrevik.zabanyad.ui.bookmark;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.databinding.ItemBookmarkBinding;
import com.norrevik.zabanyad.ui.lesson.Lesson;
import com.norrevik.zabanyad.ui.lesson.LessonDetailActivity;
import com.norrevik.zabanyad.ui.lesson.LessonDetailContent;
import com.norrevik.zabanyad.ui.lesson.idiom.Idiom;
import com.norrevik.zabanyad.ui.lesson.vocabulary.Vocabulary;
import com.norrevik.zabanyad.ui.media.video.detail.Video;
import com.norrevik.zabanyad.ui.media.video.detail.VideoDetailsActivity;
import com.norrevik.zabanyad.util.GeneralFunctions;

public class BookmarkDefaultViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    private OnClick mOnClick;
    private final ItemBookmarkBinding binding;

    public BookmarkDefaultViewHolder(ItemBookmarkBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Vocabulary bookmark) {
        binding.txtTitle.setText(bookmark.getEnglish());
        binding.txtDescription.setText(bookmark.getPronunciation());
    }

    public void bind(LessonDetailContent bookmark) {
        binding.txtTitle.setText(bookmark.getTitle());
        // The description falls back in order: Persian text, then English text, then the level and
        // lesson names joined by a space, for example "Level 1 Lesson 3".
        if (bookmark.getPersian()!=null){
            binding.txtDescription.setText(bookmark.getPersian());
        } else if (bookmark.getEnglish()!=null) {
            binding.txtDescription.setText(bookmark.getEnglish());
        } else {
            binding.txtDescription.setText(bookmark.getLevelName() + " " + bookmark.getLessonName());
        }

        Context context = itemView.getContext();

        itemView.setOnClickListener(view -> {

            // A lesson id of 0 makes the click a no-op, so grammar items without a lesson cannot
            // open the detail screen.
            if (!(bookmark.getLessonId()==0)){
                Lesson lesson = new Lesson();
                lesson.setLessonId(bookmark.getLessonId());


                Intent intent = new Intent(context, LessonDetailActivity.class);
                intent.putExtra("lessonId", lesson.getLessonId());
                // The "lessonId" and "type" extras are read by LessonDetailActivity; keep these
                // key names and values in step with it.
                intent.putExtra("type", 2);
                // The "isDetailPageOpened" preference is reset to the string "false" before the
                // activity starts, so the flag is cleared on every lesson launch from here.
                GeneralFunctions.setStringInPreferences(context, "isDetailPageOpened", "false");
                context.startActivity(intent);
            }
        });
    }

    public void bind(Idiom bookmark) {
        binding.txtTitle.setText(bookmark.getIdiom_text());
        binding.txtDescription.setText(bookmark.getIdiom_in_persian());
    }
    public void bind(Video video) {
        binding.txtTitle.setText(video.getTitle());
        // trim() is called directly on the category text, so this overload requires it to be
        // non-null.
        binding.txtDescription.setText(video.getCategoryText().trim());

        Context context = itemView.getContext();
        itemView.setOnClickListener(view -> {

            // A stored "true" opens any video, locked or not. With "false", unlocked videos open
            // and locked ones show the no-subscription dialog. Any other stored string leads to no
            // action.
            if (GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("true")) {
                context.startActivity( VideoDetailsActivity.getIntent(context, video));
            } else if (video.isLocked() == false && GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("false")) {
                context.startActivity(VideoDetailsActivity.getIntent(context, video));
            } else if (video.isLocked() == true && GeneralFunctions.getStringFromPreferences(context, "userHasSubscription", "false").equals("false")) {
                GeneralFunctions.showNoSubscriptionDialog(context);
            }

        });
    }

    public void select() {

    }

    public void unselect() {

    }

    public interface OnClick {
        void vocabClicked(Vocabulary bookmark);
    }
}
