/*
 * Fills one comment row with the author's name, the text, the date and the avatar, and opens
 * ReportActivity for that comment when the block button is tapped.
 */
package com.norrevik.zabanyad.ui.media.video.detail.comment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.databinding.ItemCommentBinding;
import com.norrevik.zabanyad.ui.main.report.ReportActivity;

public class CommentViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private ItemCommentBinding binding;
    private Comment comment;

    public CommentViewHolder(ItemCommentBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        this.context = itemView.getContext();
    }

    /**
     * Requires comment.getUser() to be non-null, since its name is read unchecked before anything
     * else is set.
     */
    public void bind(Comment comment) {
        this.comment = comment;
        binding.txtTitle.setText(comment.getUser().getName());
        binding.txtDesc.setText(comment.getText());
        binding.txtDate.setText(comment.getFormattedDate());


        binding.btnBlock.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes 7, the comment id converted with Integer.valueOf, and a summary
                        // line of author and text to ReportActivity.getIntent.
                        itemView.getContext().startActivity(
                                ReportActivity.getIntent(
                                        itemView.getContext(),
                                        Integer.valueOf(7),
                                        Integer.valueOf(comment.getId()),
                                        "comment from: " + comment.getUser().getName() + " " + comment.getText()

                                ));
                    }
                }
        );

        // Glide shows avatar1 both while the image loads and if loading fails.
        if (comment.getUser().getAvatar() != null) {
            Glide.with(itemView.getContext())
                    .load(comment.getUser().getAvatar())
                    .placeholder(R.drawable.avatar1)
                    .error(R.drawable.avatar1)
                    .into(binding.imgAvatar);
        } else {
            // Setting the image here matters because holders are recycled; without it a row could
            // keep the previous comment's avatar.
            binding.imgAvatar.setImageResource(R.drawable.avatar1);
        }
    }
}
