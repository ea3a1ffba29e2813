/*
 * Renders a grammar lesson as a growing list of blocks, one LessonDetailText per block, laid out
 * by its direction and type. Callers grow and shrink the list through addItem and removeItem.
 * These keep a separate itemCount that RecyclerView uses as the item count, so the list contents
 * and itemCount must stay in step for binding to find an entry at every position. A null direction
 * shows an image block, direction 1 puts text or a table button in the left views, and direction 2
 * puts them in the right views. Tapping either table button reports the position to the onClick
 * callback given at construction.
 */
package com.norrevik.zabanyad.view.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.entity.LessonDetailText;
import com.norrevik.zabanyad.utilities.GeneralFunctions;

import java.util.ArrayList;
import java.util.List;

public class AdapterGrammar extends RecyclerView.Adapter<AdapterGrammar.AdapterGrammarViewHolder> {
    private Context context;
    private List<LessonDetailText> lessonDetailTextList = new ArrayList<>();
    private final onClick onClick;
    /**
     * This is the item count reported to RecyclerView. It changes only through addItem and
     * removeItem and is not taken from the list size.
     */
    private int itemCount;

    public AdapterGrammar(Context context, onClick onClick) {
        this.context = context;
        this.onClick = onClick;
        itemCount=0;
    }

    /**
     * Appends one entry but raises itemCount by count. With count 1, each call keeps itemCount
     * equal to the list size.
     */
    public void addItem(int count,LessonDetailText lessonDetailText) {
        itemCount+=count;
        lessonDetailTextList.add(lessonDetailText);
    }

    public int getItem(){
        return itemCount;
    }

    /**
     * Removes the entry at itemCount - 1, which is computed before itemCount is lowered. With
     * itemCount 3, removeItem(1) removes index 2 and leaves itemCount at 2.
     */
    public void removeItem(int count){
        lessonDetailTextList.remove(lastPosition());
        itemCount -= count;
    }

    public int lastPosition(){
        return itemCount - 1;
    }

    @Override
    public AdapterGrammarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdapterGrammarViewHolder
                (LayoutInflater.from(context).inflate(R.layout.recyclerview_grammar, parent, false));
    }

    @Override
    public void onBindViewHolder(AdapterGrammarViewHolder holder, int position) {

        // A null direction is handled only for the "image" type. Any other type without a
        // direction leaves the holder's views as they were inflated.
        if (lessonDetailTextList.get(position).getDirection() == null) {
            if (lessonDetailTextList.get(position).getType().equals("image")) {
                holder.grammarTxtLeft.setVisibility(View.GONE);
                holder.grammarTxtRight.setVisibility(View.GONE);
                holder.cardView.setVisibility(View.VISIBLE);
                // The image is loaded only when a URL is present, with placeholder2 as the
                // fallback.
                if (lessonDetailTextList.get(position).getImage() != null) {
                    GeneralFunctions.loadImageByURL(lessonDetailTextList.get(position).getImage(), holder.imageView,R.drawable.placeholder2);
                }
            }

        } else if (lessonDetailTextList.get(position).getDirection() == 1) {

            // Hides the image card and both table buttons first, so only the view chosen below for
            // this block stays visible.
            holder.cardView.setVisibility(View.GONE);
            holder.rightTable.setVisibility(View.GONE);
            holder.lefTable.setVisibility(View.GONE);

            if (lessonDetailTextList.get(position).getType().equals("table")) {
                holder.grammarTxtLeft.setVisibility(View.GONE);
                holder.lefTable.setVisibility(View.VISIBLE);
                holder.lefTable.setText(lessonDetailTextList.get(position).getTable().getPersian_title());
                holder.grammarTxtRight.setVisibility(View.GONE);
            }

            if (lessonDetailTextList.get(position).getType().equals("text")) {
                holder.grammarTxtLeft.setVisibility(View.VISIBLE);
                // Two fixed phrases are removed from the stored HTML before Html.fromHtml renders
                // it into the left text view.
                holder.grammarTxtLeft.setText(Html.fromHtml(
                        lessonDetailTextList
                                .get(position)
                                .getText()
                                .replace("Powered by", "")
                                .replace("Froala Editor", "")));

                holder.grammarTxtRight.setVisibility(View.GONE);
            }
        }else if (lessonDetailTextList.get(position).getDirection() == 2){
            // Unlike direction 1, only the image card is reset here; the left table button is not
            // changed.
            holder.cardView.setVisibility(View.GONE);
            if (lessonDetailTextList.get(position).getType().equals("table")) {
                holder.grammarTxtLeft.setVisibility(View.GONE);
                holder.rightTable.setVisibility(View.VISIBLE);
                holder.rightTable.setText(lessonDetailTextList.get(position).getTable().getPersian_title());
                holder.grammarTxtRight.setVisibility(View.GONE);
            }

            if (lessonDetailTextList.get(position).getType().equals("text")) {
                holder.grammarTxtLeft.setVisibility(View.GONE);

                holder.grammarTxtRight.setText(Html.fromHtml(
                        lessonDetailTextList
                                .get(position)
                                .getText()
                                .replace("Powered by", "")
                                .replace("Froala Editor", "")));

                holder.grammarTxtRight.setVisibility(View.VISIBLE);
            }
        }
            // Both buttons get a listener that reports this position, whichever of them is
            // visible.
            holder.lefTable.setOnClickListener(v -> onClick.tableClicked(position));
            holder.rightTable.setOnClickListener(v -> onClick.tableClicked(position));

    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every position its own type. RecyclerView
        // therefore never reuses a holder bound at one position for a different position.
        return position;
    }

    public class AdapterGrammarViewHolder extends RecyclerView.ViewHolder {
        public TextView grammarTxtLeft,grammarTxtRight;
        public Button lefTable,rightTable;
        public ImageView imageView;
        public CardView cardView;

        public AdapterGrammarViewHolder(View itemView) {
            super(itemView);
            grammarTxtLeft = itemView.findViewById(R.id.grammar_recyclerview_txt_left);
            grammarTxtRight = itemView.findViewById(R.id.grammar_recyclerview_txt_right);
            rightTable = itemView.findViewById(R.id.grammar_recyclerview_txt_table_right);
            lefTable = itemView.findViewById(R.id.grammar_recyclerview_txt_table_left);
            imageView = itemView.findViewById(R.id.grammar_recyclerview_image);
            cardView = itemView.findViewById(R.id.grammar_recyclerview_image_card);

        }
    }

    /**
     * The host implements this callback to react when a table button is tapped at a given
     * position.
     */
    public interface onClick{
        void tableClicked(int position);
    }
}
