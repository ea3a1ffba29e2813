/*
 * Drives a scripted chat list. Its length is a counter that callers raise with addItem and lower
 * with removeItem, and each row's layout depends only on its position. Positions 0, 1, 3 and 5 use
 * the first bubble layout, position 2 uses the second, and positions 6 and 7 hide every view.
 * Position 4 shows the upload prompt until removeItem is called, then shows either the uploaded
 * image or the second bubble with that position's text. The onClick callback receives the upload
 * and later presses and fills the image view.
 */
package com.norrevik.zabanyad.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.view.viewholders.ViewHolderChatSplash;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AdapterChatSplash extends RecyclerView.Adapter<ViewHolderChatSplash> {

    private Context context;
    /**
     * The counter grows and shrinks with the two lists and is returned as the item count, so the
     * lists need an entry for every counted position that reads text.
     */
    private int itemCount;
    private final onClick OnClicked;
    private List<String> chatFaList = new ArrayList<>();
    private List<String> chatEnList = new ArrayList<>();
    private boolean isUploadLayoutShown = false;
    private boolean hasUserUploadedImage = false;

    public AdapterChatSplash(Context context, onClick onClicked) {
        this.context = context;
        this.itemCount = 0;
        this.OnClicked = onClicked;
    }

    /**
     * This appends one English/Persian pair. The caller must notify the adapter, because no
     * notification is sent here.
     */
    public void addItem(String en, String fa) {
        this.itemCount += 1;
        chatEnList.add(en);
        chatFaList.add(fa);
    }

    /**
     * This drops the last pair and switches position 4 out of upload-prompt mode. For example,
     * with five items itemCount becomes 4, and index 4, the fifth pair, is removed from both
     * lists. hasImage then chooses between the image view and the second bubble for position 4.
     */
    public void removeItem(boolean hasImage) {
        this.itemCount -= 1;
        this.isUploadLayoutShown = true;
        this.hasUserUploadedImage = hasImage;
        chatEnList.remove(itemCount);
        chatFaList.remove(itemCount);
    }

    @NonNull
    @Override
    public ViewHolderChatSplash onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_chat_splash, parent, false);
        return new ViewHolderChatSplash(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderChatSplash holder, int position) {
        // The layout depends only on the position, so rows built by this switch look the same
        // whatever text was added.
        switch (position) {
            case 6:
            case 7:
                holder.firstLayout.setVisibility(View.GONE);
                holder.secondLayout.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.GONE);
                holder.uploadLayout.setVisibility(View.GONE);
                break;
            case 2:
                holder.chatSecondLayoutEn.setText(chatEnList.get(position));
                holder.chatSecondLayoutFa.setText(chatFaList.get(position));
                holder.imageView.setVisibility(View.GONE);
                holder.firstLayout.setVisibility(View.GONE);
                holder.secondLayout.setVisibility(View.VISIBLE);
                holder.uploadLayout.setVisibility(View.GONE);
                break;
            case 0:
            case 1:
            case 3:
            case 5:
                holder.firstLayout.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.GONE);
                holder.chatFirstLayoutEn.setText(chatEnList.get(position));
                holder.chatFirstLayoutFa.setText(chatFaList.get(position));
                holder.secondLayout.setVisibility(View.GONE);
                holder.uploadLayout.setVisibility(View.GONE);
                break;
            case 4:
                // This is the image-uploaded state: the caller's setImage fills the circular image
                // view.
                if (isUploadLayoutShown && hasUserUploadedImage) {
                    holder.imageView.setVisibility(View.VISIBLE);
                    holder.firstLayout.setVisibility(View.GONE);
                    holder.uploadLayout.setVisibility(View.GONE);
                    holder.secondLayout.setVisibility(View.GONE);
                    OnClicked.setImage(holder.imageView);
                } else if (isUploadLayoutShown && !hasUserUploadedImage) {
                    holder.chatSecondLayoutEn.setText(chatEnList.get(position));
                    holder.chatSecondLayoutFa.setText(chatFaList.get(position));
                    holder.firstLayout.setVisibility(View.GONE);
                    holder.secondLayout.setVisibility(View.VISIBLE);
                    holder.uploadLayout.setVisibility(View.GONE);
                } else {
                    holder.firstLayout.setVisibility(View.GONE);
                    holder.secondLayout.setVisibility(View.GONE);
                    holder.uploadLayout.setVisibility(View.VISIBLE);

                    holder.laterBtn.setOnClickListener(view -> {
                        OnClicked.laterClicked();
                    });
                    holder.uploadBtn.setOnClickListener(view -> {
                        OnClicked.uploadClicked();
                    });
                }
                break;

        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public interface onClick {
        void uploadClicked();

        void laterClicked();

        void setImage(CircleImageView img);
    }
}
