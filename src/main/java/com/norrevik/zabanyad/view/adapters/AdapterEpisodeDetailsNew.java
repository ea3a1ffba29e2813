/*
 * Renders an episode as a chat-style list in a RecyclerView: position 0 is a header with the
 * episode description and image, and each later position shows one EpisodeContent item.
 * getItemViewType maps each item's content type string to a view type, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder sends the holder to one generate method per type.
 * Speaker names and avatars come from characterEntityList, matched against the numeric id held as
 * a string in each item's characters field. Choice taps and answer typing are reported through the
 * onClick callback, which the hosting screen supplies. Items are appended with addItem, and the
 * caller must then notify the adapter itself.
 */
package com.norrevik.zabanyad.view.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.entity.CharacterEntity;
import com.norrevik.zabanyad.services.retrofit.basemodels.EpisodeContent;
import com.norrevik.zabanyad.services.retrofit.basemodels.EpisodesOptions;
import com.norrevik.zabanyad.utilities.GeneralFunctions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AdapterEpisodeDetailsNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Number of adapter positions, header included: it starts at 1 and grows only through addItem,
     * and getItemCount returns it directly.
     */
    private int itemCount;
    /**
     * Content items in display order; the item at list index i is shown at adapter position i + 1
     * because position 0 is the header.
     */
    private List<EpisodeContent> episodeContentList = new ArrayList<>();
    private String imageUrl;
    private String descriptionText;
    /**
     * Receives choice taps and blank-field text changes from the bound rows.
     */
    private final onClick OnClicked;
    /**
     * Searched linearly by getCharacterById to find the speaker for each text and blank item.
     */
    private List<CharacterEntity> characterEntityList;

    /**
     * Starts with one position for the header, so an adapter with no content shows only the
     * description.
     */
    public AdapterEpisodeDetailsNew(Context context,onClick OnClicked, String imageUrl,String description,List<CharacterEntity> characterEntityList) {
        this.context = context;
        this.itemCount = 1;
        this.imageUrl = imageUrl;
        this.descriptionText = description;
        this.OnClicked = OnClicked;
        this.characterEntityList = characterEntityList;
    }

    /**
     * Adds size to the position count but appends exactly one item, so callers pass 1 per item to
     * keep itemCount equal to list size + 1; otherwise getItemViewType reads past the list.
     * Example: after two calls with size 1, itemCount is 3 and positions 1 and 2 read list indexes
     * 0 and 1. Nothing here notifies the RecyclerView, so the caller must do that.
     */
    public void addItem(int size,EpisodeContent episodeContent) {
        this.itemCount += size;
        this.episodeContentList.add(episodeContent);
    }

    /**
     * Adapter index of the last row, counting the header; with only the header this is 0.
     */
    private int lastPosition() {
        return this.itemCount - 1;
    }

    /**
     * Contract the host implements to react to what the user does in the list.
     */
    public interface onClick {
        /**
         * Receives the tapped option's list index, 0 for the left card and 1 for the right, not an
         * id read from the option.
         */
        void optionClicked(int chosenAnswerId);
        /**
         * Called after every text change in a blank field, with the current text, the item's
         * expected answer and the field, so the host does the comparison.
         */
        void editTextWatcher(Editable s, String answer, EditText editText);
    }

    /**
     * Returns the first character whose id equals id, or null if none matches; callers parse the
     * id from a content item's characters string.
     */
    public CharacterEntity getCharacterById(int id){
        for (CharacterEntity c:characterEntityList){
            if (c.getCharacterId()==id){
                return c;
            }
        }
        return null;
    }

    // Position 0 is the description header; content items start at position 1.
    @Override
    public int getItemViewType(int position) {
        // Any value of position chooses a type without reading the list only at 0. Example with
        // list [text, choice]: position 2 reads index 1, "choice", and returns 3.
        if (position == 0) {
            return 1;
        } else if (episodeContentList.get(position - 1).getEpisodeContentType().equals("text")) {
            return 2;
        } else if (episodeContentList.get(position - 1).getEpisodeContentType().equals("choice")) {
            return 3;
        } else if (episodeContentList.get(position - 1).getEpisodeContentType().equals("blank")) {
            return 4;
        } else if (episodeContentList.get(position - 1).getEpisodeContentType().equals("image")) {
            return 5;
        } else {
            // A content type not matched above falls back to type 1, so that row is drawn with the
            // header layout and shows the episode description again.
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type numbers must match those from getItemViewType and the casts in
        // onBindViewHolder: 1 header, 2 text, 3 choice, 4 blank, 5 image.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_episode_details_description, parent, false);
            return new ViewHolder1(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_episode_details_type_text, parent, false);
            return new ViewHolder2(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_episode_details_choice, parent, false);
            return new ViewHolder3(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_episode_details_blank, parent, false);
            return new ViewHolder4(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_episode_details_image, parent, false);
            return new ViewHolder5(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_episode_details_description, parent, false);
            return new ViewHolder1(view);
        }
    }

    /**
     * Header row: the episode description text and its image.
     */
    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        private ConstraintLayout descriptionLayout;
        private TextView descriptionTxt;
        private ImageView descriptionImg;

        public ViewHolder1(@NonNull View itemView) {
            super(itemView);

            this.descriptionLayout = itemView.findViewById(R.id.rcv_episode_desc);
            this.descriptionImg = itemView.findViewById(R.id.rcv_episode_desc_img);
            this.descriptionTxt = itemView.findViewById(R.id.rcv_episode_desc_txtview);
        }
    }


    /**
     * Text message row holding both a left and a right bubble; generateTextLayout shows one of
     * them according to the item's direction.
     */
    public static class ViewHolder2 extends RecyclerView.ViewHolder {


        private ConstraintLayout typeTextLayout, typeTextLeftLayout, typeTextRightLayout, typeTextRightTextFieldLayout, typeTextLeftTextFieldLayout;
        private TextView typeTextLeftTitleText, typeTextRightTitleText, typeTextLeftContentTetx, typeTextRightContentText;
        private CircleImageView typeTextLeftImage, typeTextRightImage;


        public ViewHolder2(@NonNull View itemView) {
            super(itemView);

            this.typeTextLayout = itemView.findViewById(R.id.rcv_episode_type_1);
            this.typeTextLeftLayout = itemView.findViewById(R.id.rcv_episode_type_1_left_layout);
            this.typeTextRightLayout = itemView.findViewById(R.id.rcv_episode_type_1_right_layout);
            this.typeTextLeftImage = itemView.findViewById(R.id.rcv_episode_type_1_left_chat_image);
            this.typeTextRightImage = itemView.findViewById(R.id.rcv_episode_type_1_right_chat_image);
            this.typeTextLeftTitleText = itemView.findViewById(R.id.rcv_episode_type_1_left_chat_text_name);
            this.typeTextRightTitleText = itemView.findViewById(R.id.rcv_episode_type_1_right_chat_text_name);
            this.typeTextLeftContentTetx = itemView.findViewById(R.id.rcv_episode_type_1_left_chat_text_content);
            this.typeTextRightContentText = itemView.findViewById(R.id.rcv_episode_type_1_right_chat_text_content);
            this.typeTextLeftTextFieldLayout = itemView.findViewById(R.id.rcv_episode_type_1_left_chat_layout);
            this.typeTextRightTextFieldLayout = itemView.findViewById(R.id.rcv_episode_type_1_right_chat_layout);

        }
    }

    /**
     * Two-option choice row with a card on each side, each with an image and a title.
     */
    public static class ViewHolder3 extends RecyclerView.ViewHolder {

        private ConstraintLayout typeChooseLayout;
        private TextView typeChooseLeftTxt, typeChooseRightTxt;
        private ImageView typeChooseLeftImage, typeChooseRightImage;
        private CardView typeChooseLeftCardview, typeChooseRightCardview;


        public ViewHolder3(@NonNull View itemView) {
            super(itemView);

            this.typeChooseLayout = itemView.findViewById(R.id.rcv_episode_type_2);
            this.typeChooseLeftCardview = itemView.findViewById(R.id.rcv_episode_type_2_cardview_left);
            this.typeChooseLeftImage = itemView.findViewById(R.id.rcv_episode_type_2_cardview_left_img);
            this.typeChooseLeftTxt = itemView.findViewById(R.id.rcv_episode_type_2_cardview_left_title);
            this.typeChooseRightCardview = itemView.findViewById(R.id.rcv_episode_type_2_cardview_right);
            this.typeChooseRightImage = itemView.findViewById(R.id.rcv_episode_type_2_cardview_right_img);
            this.typeChooseRightTxt = itemView.findViewById(R.id.rcv_episode_type_2_cardview_right_title);
        }
    }

    /**
     * Fill-in-the-blank row: speaker avatar and name, the prompt text, an input field and an
     * optional hint.
     */
    public static class ViewHolder4 extends RecyclerView.ViewHolder {
        private ConstraintLayout typeBlankLayout, typeBlankInnerLayout;
        private TextView typeBlankTitleTxt;
        private TextView typeBlankContentTxt;
        private EditText typeBlankEdtxt;
        private TextView typeBlankHint;
        private CircleImageView typeBlankImage;

        public ViewHolder4(@NonNull View itemView) {
            super(itemView);
            this.typeBlankLayout = itemView.findViewById(R.id.rcv_episode_type_3_layout);
            this.typeBlankImage = itemView.findViewById(R.id.rcv_episode_type_3_chat_image);
            this.typeBlankTitleTxt = itemView.findViewById(R.id.rcv_episode_type_3_chat_text_name);
            this.typeBlankContentTxt = itemView.findViewById(R.id.rcv_episode_type_3_chat_text_content);
            this.typeBlankEdtxt = itemView.findViewById(R.id.rcv_episode_type_3_chat_edittext);
            this.typeBlankHint = itemView.findViewById(R.id.rcv_episode_type_3_chat_hint);
            this.typeBlankInnerLayout = itemView.findViewById(R.id.rcv_episode_type_3_chat_layout);
        }
    }

    /**
     * Full-width image row.
     */
    public static class ViewHolder5 extends RecyclerView.ViewHolder {
        private ConstraintLayout typeImageLayout;
        private ImageView typeImage;

        public ViewHolder5(@NonNull View itemView) {
            super(itemView);
            this.typeImageLayout = itemView.findViewById(R.id.rcv_episode_type_4);
            this.typeImage = itemView.findViewById(R.id.rcv_episode_type_4_image);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are never recycled, so the visibility changes, disabled cards and text watchers
        // set while binding stay with one position and are not carried to another item.
        holder.setIsRecyclable(false);
        int viewType = holder.getItemViewType();
        // A view type outside 1 to 5 matches no case and the row is left as inflated.
        switch (viewType) {
            case 1:
                generateDescriptionLayout((ViewHolder1) holder, position);
                break;
            case 2:
                generateTextLayout((ViewHolder2) holder, position);
                break;
            case 3:
                generateChoiceLayout((ViewHolder3) holder, position);
                break;
            case 4:
                generateBlankLayout((ViewHolder4) holder, position);
                break;
            case 5:
                generateImageLayout((ViewHolder5) holder, position);
        }

    }

    private void generateImageLayout(ViewHolder5 itemView, int position) {
        itemView.typeImageLayout.setVisibility(View.VISIBLE);
        // Loads the item's image URL into the row, using placeholder2 as the placeholder image.
        GeneralFunctions.loadImageByURL(episodeContentList.get(position - 1).getImageUrl(), itemView.typeImage, R.drawable.placeholder2);
    }

    @SuppressLint("SetTextI18n")
    private void generateBlankLayout(ViewHolder4 holder, int position) {
        holder.typeBlankLayout.setVisibility(View.VISIBLE);
        // An empty characters string means the prompt has no speaker, so no avatar or name is set.
        if (!episodeContentList.get(position - 1).getCharacters().equals("")){
            GeneralFunctions.loadImageByURL(getCharacterById(Integer.parseInt(episodeContentList.get(position - 1).getCharacters())).getCharacterImage(), holder.typeBlankImage, R.drawable.placeholder2);
        }
        if (!episodeContentList.get(position - 1).getCharacters().equals("")) {
            // A character marked as the user's own is labelled "You" with a green bubble; any
            // other speaker shows its name in blue.
            if (getCharacterById(Integer.parseInt(episodeContentList.get(position - 1).getCharacters())).getCharacterOfUser()) {
                holder.typeBlankTitleTxt.setText("You");
                holder.typeBlankInnerLayout.setBackgroundResource(R.drawable.shape_light_green_story);
                holder.typeBlankTitleTxt.setTextColor(context.getResources().getColor(R.color.green1));
            } else {
                holder.typeBlankTitleTxt.setTextColor(context.getResources().getColor(R.color.blue3));
                holder.typeBlankTitleTxt.setText(getCharacterById(Integer.parseInt(episodeContentList.get(position - 1).getCharacters())).getCharacterName());
            }
        }
        // Html.fromHtml turns the stored markup into styled text, String.valueOf flattens it to
        // plain text, and trim drops the whitespace left after removing two fixed credit phrases
        // from the markup. The same cleanup is used for every HTML field in this adapter.
        holder.typeBlankContentTxt.setText(String.valueOf(Html.fromHtml(episodeContentList.get(position - 1).getEnglish().replace("Powered by", "").replace("Froala Editor", ""))).trim());
        // The watcher keeps the position it was bound with; because holders are not recycled, that
        // position keeps pointing at this item's answer.
        holder.typeBlankEdtxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AdapterEpisodeDetailsNew.this.OnClicked.editTextWatcher(s, episodeContentList.get(position - 1).getAnswer(), holder.typeBlankEdtxt);
            }
        });
        // Without a hint the hint view keeps whatever text the layout gives it.
        if (episodeContentList.get(position - 1).getHint() != null) {
            holder.typeBlankHint.setText(this.episodeContentList.get(position - 1).getHint());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void generateChoiceLayout(ViewHolder3 holder, int position) {
        holder.typeChooseLayout.setVisibility(View.VISIBLE);
        // The item must have at least two options: index 0 fills the left card and index 1 the
        // right.
        GeneralFunctions.loadImageByURL(episodeContentList.get(position - 1).getEpisodesOptions().get(0).getImage(), holder.typeChooseLeftImage, R.drawable.placeholder2);
        GeneralFunctions.loadImageByURL(episodeContentList.get(position - 1).getEpisodesOptions().get(1).getImage(), holder.typeChooseRightImage, R.drawable.placeholder2);
        holder.typeChooseLeftTxt.setText(String.valueOf(Html.fromHtml(this.episodeContentList.get(position - 1).getEpisodesOptions().get(0).getTitle().replace("Powered by", "").replace("Froala Editor", ""))).trim());
        holder.typeChooseRightTxt.setText(String.valueOf(Html.fromHtml(this.episodeContentList.get(position - 1).getEpisodesOptions().get(1).getTitle().replace("Powered by", "").replace("Froala Editor", ""))).trim());
        // Tapping either card disables both before reporting, so each choice row reports only one
        // answer.
        holder.typeChooseLeftCardview.setOnClickListener(v -> {
            holder.typeChooseLeftCardview.setClickable(false);
            holder.typeChooseLeftCardview.setFocusable(false);
            holder.typeChooseRightCardview.setClickable(false);
            holder.typeChooseRightCardview.setFocusable(false);
            OnClicked.optionClicked(0);
        });

        holder.typeChooseRightCardview.setOnClickListener(v -> {
                holder.typeChooseLeftCardview.setClickable(false);
                holder.typeChooseLeftCardview.setFocusable(false);
                holder.typeChooseRightCardview.setClickable(false);
                holder.typeChooseRightCardview.setFocusable(false);
            OnClicked.optionClicked(1);
        });

    }

    @SuppressLint("SetTextI18n")
    private void generateTextLayout(ViewHolder2 holder, int position) {
        holder.typeTextLayout.setVisibility(View.VISIBLE);
        // Direction "1" shows the left bubble and "2" the right bubble; any other value leaves
        // both bubbles as the layout inflated them.
        if (episodeContentList.get(position - 1).getDirection().equals("1")) {
            holder.typeTextLeftLayout.setVisibility(View.VISIBLE);
            holder.typeTextRightLayout.setVisibility(View.GONE);
            holder.typeTextLeftContentTetx.setText(String.valueOf(Html.fromHtml(episodeContentList.get(position - 1).getEnglish().replace("Powered by", "").replace("Froala Editor", ""))).trim());
            // A speaker id gives a chat bubble with avatar and name; no speaker gives centred grey
            // narration with no name, avatar or background.
            if (!episodeContentList.get(position - 1).getCharacters().equals("")) {
                holder.typeTextLeftContentTetx.setGravity(Gravity.START);
                GeneralFunctions.loadImageByURL(getCharacterById(Integer.parseInt(episodeContentList.get(position - 1).getCharacters())).getCharacterImage(), holder.typeTextLeftImage, R.drawable.placeholder2);
                if (getCharacterById(Integer.parseInt(episodeContentList.get(position - 1).getCharacters())).getCharacterOfUser()) {
                    holder.typeTextLeftTitleText.setText("You");
                    holder.typeTextLeftTextFieldLayout.setBackgroundResource(R.drawable.shape_light_green_story);
                    holder.typeTextLeftTitleText.setTextColor(context.getResources().getColor(R.color.green1));
                } else {
                    holder.typeTextLeftTitleText.setTextColor(context.getResources().getColor(R.color.blue3));
                    holder.typeTextLeftTextFieldLayout.setBackgroundResource(R.drawable.shape_chat_splash);
                    holder.typeTextLeftTitleText.setText(getCharacterById(Integer.parseInt(episodeContentList.get(position - 1).getCharacters())).getCharacterName());
                }
            } else {
                holder.typeTextLeftTitleText.setVisibility(View.GONE);
                holder.typeTextLeftContentTetx.setGravity(Gravity.CENTER);
                holder.typeTextLeftImage.setVisibility(View.GONE);
                holder.typeTextLeftTextFieldLayout.setBackgroundResource(0);
                holder.typeTextLeftContentTetx.setTextColor(context.getResources().getColor(R.color.dark_gray));
            }
        }

        // Right-side version of the same rules, except that narration is centred only
        // horizontally.
        if (episodeContentList.get(position - 1).getDirection().equals("2")) {
            holder.typeTextRightLayout.setVisibility(View.VISIBLE);
            holder.typeTextLeftLayout.setVisibility(View.GONE);
            holder.typeTextRightContentText.setText(String.valueOf(Html.fromHtml(episodeContentList.get(position - 1).getEnglish().replace("Powered by", "").replace("Froala Editor", ""))).trim());
            if (!episodeContentList.get(position - 1).getCharacters().equals("")) {
                holder.typeTextRightContentText.setGravity(Gravity.START);
                GeneralFunctions.loadImageByURL(getCharacterById(Integer.parseInt(episodeContentList.get(position - 1).getCharacters())).getCharacterImage(), holder.typeTextRightImage, R.drawable.placeholder2);
                if (getCharacterById(Integer.parseInt(episodeContentList.get(position - 1).getCharacters())).getCharacterOfUser()) {
                    holder.typeTextRightTitleText.setText("You");
                    holder.typeTextRightTextFieldLayout.setBackgroundResource(R.drawable.shape_light_green_story);
                    holder.typeTextRightTitleText.setTextColor(context.getResources().getColor(R.color.green1));
                } else {
                    holder.typeTextRightTitleText.setTextColor(context.getResources().getColor(R.color.blue3));
                    holder.typeTextRightTextFieldLayout.setBackgroundResource(R.drawable.shape_chat_splash);
                    holder.typeTextRightTitleText.setText(getCharacterById(Integer.parseInt(episodeContentList.get(position - 1).getCharacters())).getCharacterName());
                }
            } else {
                holder.typeTextRightTitleText.setVisibility(View.GONE);
                holder.typeTextRightImage.setVisibility(View.GONE);
                holder.typeTextRightContentText.setTextColor(context.getResources().getColor(R.color.dark_gray));
                holder.typeTextRightContentText.setGravity(Gravity.CENTER_HORIZONTAL);
                holder.typeTextRightTextFieldLayout.setBackgroundResource(0);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void generateDescriptionLayout(ViewHolder1 holder, int position) {
        holder.descriptionLayout.setVisibility(View.VISIBLE);
        // Assumes descriptionText is not null; only the image URL is checked.
        holder.descriptionTxt.setText(String.valueOf(Html.fromHtml(this.descriptionText.replace("Powered by", "").replace("Froala Editor", ""))).trim());
        // A null imageUrl skips loading and leaves the header image as set in the layout.
        if (this.imageUrl != null) {
            GeneralFunctions.loadImageByURL(this.imageUrl, holder.descriptionImg, R.drawable.placeholder2);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the header plus what addItem added, not episodeContentList.size().
        return itemCount;
    }
}
