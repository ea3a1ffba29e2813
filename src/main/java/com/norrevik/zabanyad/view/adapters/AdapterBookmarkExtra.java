/*
 * Shows bookmarked Table items in the shared bookmark row layout, each row with its title, level
 * name and lesson name. Tapping the bookmark icon asks the view model to delete that bookmark by
 * id. Tapping the row reads the "userHasSubscription" preference: with "true", or with "false" and
 * an unlocked lesson, it opens LessonDetailActivity with the item's lesson id; with "false" and a
 * locked lesson, it shows the no-subscription dialog. The adapter keeps the list it was given and
 * reads it at bind and click time, so its size and contents decide what is shown.
 */
package com.norrevik.zabanyad.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.services.retrofit.basemodels.Table;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.activity.LessonDetailActivity;
import com.norrevik.zabanyad.view.viewholders.BoomarkWordsViewHolder;
import com.norrevik.zabanyad.viewmodels.BookmarksViewModel;

import java.util.List;

public class AdapterBookmarkExtra extends RecyclerView.Adapter<BoomarkWordsViewHolder> {
    private Context context;
    private List<Table> tables;
    private BookmarksViewModel viewModel;

    public AdapterBookmarkExtra(Context context, List<Table> tables, BookmarksViewModel viewModel) {
        this.context = context;
        this.tables = tables;
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public BoomarkWordsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_bookmark_words, parent, false);
        return new BoomarkWordsViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull BoomarkWordsViewHolder holder, int position) {
                // Null fields are shown as empty text.
                if(tables.get(position).getEnglish_title()!=null)
                holder.textViewTitle.setText(tables.get(position).getEnglish_title());
                else holder.textViewTitle.setText("");

                if(tables.get(position).getLevelName()!=null)
                holder.textViewLevel.setText(tables.get(position).getLevelName());
                else holder.textViewLevel.setText("");

                if(tables.get(position).getLessonName()!=null)
                 holder.textViewLesson.setText(tables.get(position).getLessonName());
                else holder.textViewLesson.setText("");

                // The lambda captures the position from bind time and reads the item at that index
                // when it is clicked.
                holder.bookmarkedIcon.setOnClickListener(view -> viewModel.deleteExtraBookmark(tables.get(position).getId()));

                holder.layout.setOnClickListener(view -> {
                        // The preference is read again on every tap, so a change of subscription
                        // takes effect without rebinding. A stored value other than "true" or
                        // "false" matches none of the branches, and the tap does nothing.
                        if(GeneralFunctions.getStringFromPreferences(context, "userHasSubscription","false").equals("true")){
                                Intent intent=new Intent(context,LessonDetailActivity.class);
                                intent.putExtra("lessonId",tables.get(position).getLessonId());
                                context.startActivity(intent);
                        }else if(GeneralFunctions.getStringFromPreferences(context, "userHasSubscription","false").equals("false") && !tables.get(position).getLessonLocked()){
                                Intent intent=new Intent(context,LessonDetailActivity.class);
                                intent.putExtra("lessonId",tables.get(position).getLessonId());
                                context.startActivity(intent);
                        }else if(GeneralFunctions.getStringFromPreferences(context, "userHasSubscription","false").equals("false") && tables.get(position).getLessonLocked()){
                                GeneralFunctions.showDialogNoSubscription(context);
                        }
                });
    }


    @Override
    public int getItemCount() {
        return tables.size();
    }
}
