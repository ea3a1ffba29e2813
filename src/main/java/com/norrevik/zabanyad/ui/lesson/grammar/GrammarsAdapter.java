/*
 * Displays a growing list of lesson content entries in a RecyclerView, with each entry bound to
 * one row layout whose text views, table buttons and image card are shown or hidden to suit that
 * entry. Entries are appended with addItem and dropped from the end with removeItem, and both
 * adjust an item count that is kept apart from the list size and is what getItemCount reports.
 * When binding, an entry with no direction is handled only as an image, direction 1 puts text or a
 * table button on the left, and direction 2 puts it on the right. Taps on either table button are
 * passed to the onClick listener with the row position.
 */
package com.norrevik.zabanyad.ui.lesson.grammar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.entity.LessonDetailContent;
import com.norrevik.zabanyad.util.GeneralFunctions;

import java.util.ArrayList;
import java.util.List;

public class GrammarsAdapter extends RecyclerView.Adapter<GrammarsAdapter.AdapterGrammarViewHolder> {

    /**
     * Count reported to RecyclerView, changed only by addItem and removeItem by the amount passed,
     * so it equals the list size only while callers pass 1 each time.
     */
    private int itemCount;
    private final onClick onClick;
    private Context context;
    private List<LessonDetailContent> lessonDetailContentList = new ArrayList<>();

    public GrammarsAdapter(Context context, onClick onClick){
        this.context = context;
        this.onClick = onClick;
        itemCount = 0;
    }

    /**
     * Appends one entry and raises the count by item; no notify call is made here, so the caller
     * has to tell RecyclerView about the insertion.
     */
    public void addItem(int item, LessonDetailContent lessonDetailContent) {
        this.itemCount += item;
        lessonDetailContentList.add(lessonDetailContent);
    }

    /**
     * Removes the entry at index itemCount - 1 before lowering the count, so with a count of 3 it
     * removes index 2 and then subtracts item; with a count of 0 the index is -1 and List.remove
     * throws IndexOutOfBoundsException.
     */
    public void removeItem(int item) {
        lessonDetailContentList.remove(lastPosition());
        this.itemCount -= item;
    }

    /**
     * Index of the last entry as seen by the count, not by the list size.
     */
    public int lastPosition() {
        return itemCount - 1;
    }

    @NonNull
    @Override
    public AdapterGrammarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdapterGrammarViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grammar, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterGrammarViewHolder holder, int position) {

        // Null direction: only type "image" is handled here; the image card is shown, and the
        // picture is loaded with a placeholder drawable when the entry has an image URL.
        if (lessonDetailContentList.get(position).getDirection() == null){
            if (lessonDetailContentList.get(position).getType().equals("image")){
                holder.grammarTxtLeft.setVisibility(View.GONE);
                holder.grammarTxtRight.setVisibility(View.GONE);
                holder.cardView.setVisibility(View.VISIBLE);

                if (lessonDetailContentList.get(position).getImage() != null){
                    GeneralFunctions.loadImageByURL(holder.itemView.getContext(),lessonDetailContentList.get(position).getImage(),holder.imageView, R.drawable.placeholder);
                }
            }
        } else {
            // Direction 1 first hides the image card and both table buttons, then shows either the
            // left table button with the table's Persian title for "table" or the left text view
            // for "text".
            if (lessonDetailContentList.get(position).getDirection() == 1){
                holder.cardView.setVisibility(View.GONE);
                holder.rightTable.setVisibility(View.GONE);
                holder.lefTable.setVisibility(View.GONE);
                if (lessonDetailContentList.get(position).getType().equals("table")){
                    holder.grammarTxtLeft.setVisibility(View.GONE);
                    holder.lefTable.setVisibility(View.VISIBLE);
                    holder.lefTable.setText(lessonDetailContentList.get(position).getTable().getPersian_title());
                    holder.grammarTxtRight.setVisibility(View.GONE);
                }

                if (lessonDetailContentList.get(position).getType().equals("text")){
                    holder.grammarTxtLeft.setVisibility(View.VISIBLE);
                    holder.grammarTxtLeft.setText(GeneralFunctions.refineContentHtmlText(lessonDetailContentList.get(position).getText()));
                    holder.grammarTxtRight.setVisibility(View.GONE);
                }
            } else if (lessonDetailContentList.get(position).getDirection() == 2){
                // Direction 2 fills the right-hand views instead: a "table" entry fills the right
                // table button, and a "text" entry fills the right text view and hides the left
                // one.
                holder.cardView.setVisibility(View.GONE);
                if (lessonDetailContentList.get(position).getType().equals("table")){
                    holder.grammarTxtLeft.setVisibility(View.GONE);
                    holder.rightTable.setVisibility(View.VISIBLE);
                    holder.rightTable.setText(lessonDetailContentList.get(position).getTable().getPersian_title());
                    holder.grammarTxtRight.setVisibility(View.GONE);
                }
                if (lessonDetailContentList.get(position).getType().equals("text")){
                    holder.grammarTxtLeft.setVisibility(View.GONE);
                    holder.grammarTxtRight.setText(GeneralFunctions.refineContentHtmlText(lessonDetailContentList.get(position).getText()));
                    holder.grammarTxtRight.setVisibility(View.VISIBLE);

                }
            }
        }

        // Both table buttons report the position captured at bind time, and the listeners are set
        // again on every bind.
        holder.lefTable.setOnClickListener(view -> {
            onClick.tableClicked(position);
        });

        holder.rightTable.setOnClickListener(view -> {
            onClick.tableClicked(position);
        });




    }


    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Uses the position itself as the item id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView pools holders per
     * position and a holder bound at one position is not reused for another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Callback for table button taps; position is the adapter position captured when the row was
     * bound.
     */
    public interface onClick{
        void tableClicked(int position);
    }

    public class AdapterGrammarViewHolder extends RecyclerView.ViewHolder {

        public TextView grammarTxtLeft, grammarTxtRight;
        public Button rightTable, lefTable;
        public ImageView imageView;
        public CardView cardView;

        /**
         * Looks up every child view once, so binding only toggles visibility and sets text.
         */
        public AdapterGrammarViewHolder(@NonNull View itemView) {
            super(itemView);
            grammarTxtLeft = itemView.findViewById(R.id.grammar_recyclerview_txt_left);
            grammarTxtRight = itemView.findViewById(R.id.grammar_recyclerview_txt_right);
            rightTable = itemView.findViewById(R.id.grammar_recyclerview_txt_table_right);
            lefTable = itemView.findViewById(R.id.grammar_recyclerview_txt_table_left);
            imageView = itemView.findViewById(R.id.grammar_recyclerview_image);
            cardView = itemView.findViewById(R.id.grammar_recyclerview_image_card);
        }
    }

}
