/*
 * Shows bookmarked Grammar items in the shared bookmark row layout, each row with its title, level
 * name and lesson name. Tapping the bookmark icon asks the view model to delete that grammar
 * bookmark by id. Tapping the row opens LessonDetailActivity with the item's lesson id when the
 * "userHasSubscription" preference is "true", or when it is "false" and the lesson is unlocked.
 * When the preference is "false" and the lesson is locked, the no-subscription dialog is shown
 * instead. Row count and contents come straight from the list passed to the constructor.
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
import com.norrevik.zabanyad.services.retrofit.basemodels.Grammar;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.activity.LessonDetailActivity;
import com.norrevik.zabanyad.view.viewholders.BoomarkWordsViewHolder;
import com.norrevik.zabanyad.viewmodels.BookmarksViewModel;

import java.util.List;

public class AdapterBookmarkGrammar extends RecyclerView.Adapter<BoomarkWordsViewHolder> {
    private Context context;
    private List<Grammar> grammars;
    private BookmarksViewModel viewModel;

    public AdapterBookmarkGrammar(Context context, List<Grammar> grammars, BookmarksViewModel viewModel) {
        this.context = context;
        this.grammars = grammars;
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
        // The three values go to setText as they are, with none of the null checks the extra
        // bookmarks adapter makes.
        holder.textViewTitle.setText(grammars.get(position).getTitle());
        holder.textViewLevel.setText(grammars.get(position).getLevelName());
        holder.textViewLesson.setText(grammars.get(position).getLessonName());

        // The captured bind-time position picks the grammar whose id is sent for deletion.
        holder.bookmarkedIcon.setOnClickListener(view -> viewModel.deleteGrammarBookmark(grammars.get(position).getId()));

        holder.layout.setOnClickListener(view -> {
            // A preference value that is neither "true" nor "false" matches no branch, so the tap
            // does nothing.
            if(GeneralFunctions.getStringFromPreferences(context, "userHasSubscription","false").equals("true")){
                Intent intent=new Intent(context,LessonDetailActivity.class);
                intent.putExtra("lessonId",grammars.get(position).getLessonId());
                context.startActivity(intent);
            }else if(GeneralFunctions.getStringFromPreferences(context, "userHasSubscription","false").equals("false") && !grammars.get(position).getLessonLocked()){
                Intent intent=new Intent(context,LessonDetailActivity.class);
                intent.putExtra("lessonId",grammars.get(position).getLessonId());
                context.startActivity(intent);
            }else if(GeneralFunctions.getStringFromPreferences(context, "userHasSubscription","false").equals("false") &&grammars.get(position).getLessonLocked()){
                GeneralFunctions.showDialogNoSubscription(context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return grammars.size();
    }
}
