/*
 * Shows each vocabulary entry of one lesson part as a card in a RecyclerView. The card's optional
 * fields are hidden when their value is null. Only the last card shows the finish, repeat and
 * next-part buttons, and binding it also moves the view model's current index to the next lesson
 * part. Every button tap is passed to the onClick callbacks. The favorite flag kept in the list
 * decides the bookmark icon, and the caller updates that flag through updateVocabularies after a
 * bookmark tap.
 */
package com.norrevik.zabanyad.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.entity.Vocabulary;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.viewholders.VocabularyListViewHolder;
import com.norrevik.zabanyad.viewmodels.LessonDetailsViewModel;

import java.util.List;

public class AdapterVocabularynew extends RecyclerView.Adapter<VocabularyListViewHolder> {

    /**
     * Every bind reads entries from this list, and updateVocabularies changes its entries in
     * place, so both work on the same objects.
     */
    private List<Vocabulary> vocabularies;
    private onClick onClick;
    private LessonDetailsViewModel viewModel;
    /**
     * Becomes true only when the last card is bound while this part is the lesson's last item, and
     * is never set back to false; it is passed to repeatBtnClicked.
     */
    private Boolean isTheLastItem = false;
    /**
     * The last valid lesson-item index, compared against partIndex to tell whether more parts
     * follow this one.
     */
    private int lessonItemCount;
    /**
     * Taken from the view model once, at construction, so it stays this part's index even after
     * onBindViewHolder moves the view model's index forward.
     */
    private int partIndex;


    public interface onClick {
        void finishBtnClicked();

        void repeatBtnClicked(boolean isTheLastItem);

        void nextBtnClicked();

        /**
         * isSet is the entry's favorite state at the time of the tap, before any toggle; the
         * button and position let the caller update the icon and call updateVocabularies.
         */
        void bookmarkClicked(int id, boolean isSet , ImageButton imageButton,int position);

        void playSound(int position);
    }


    public AdapterVocabularynew(List<Vocabulary> vocabularies, onClick onClick, LessonDetailsViewModel viewModel,int lessonItemCount) {
        this.vocabularies = vocabularies;
        this.onClick = onClick;
        this.viewModel = viewModel;
        this.lessonItemCount =lessonItemCount;
        this.partIndex = viewModel.getCurrentIndex();
    }

    @NonNull
    @Override
    public VocabularyListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_vocabulary_new , parent , false);
        return new VocabularyListViewHolder(view);
    }
    
    /**
     * Changes only the stored flag and notifies no observer, so the icon on screen changes only
     * when the caller updates the button or the row is bound again.
     */
    public void updateVocabularies(int position , boolean isfavorite){
        vocabularies.get(position).setFavorite(isfavorite);
    }

    @Override
    public void onBindViewHolder(@NonNull VocabularyListViewHolder holder, int position) {

        // Only the last position gets the navigation buttons; with 5 entries that is position 4.
        if (position == vocabularies.size() - 1) {
            // Example: with lessonItemCount 3 and partIndex 1, more parts follow, so the view
            // model's index becomes 2 and the type of item 2 picks the buttons.
            if (partIndex != lessonItemCount) {
                // The index is set from this part's own index, so binding this position again
                // does not advance it further.
                viewModel.setCurrentIndex(partIndex + 1);

                // A next item of type 3 gets next-part and repeat buttons; any other type gets
                // finish and repeat.
                if (viewModel.getLessonTypeByCurrentIndex() == 3) {

                    holder.finishBtn.setVisibility(View.GONE);
                    holder.repeatBtn.setVisibility(View.VISIBLE);
                    holder.nextPartBtn.setVisibility(View.VISIBLE);

                } else {
                    holder.finishBtn.setVisibility(View.VISIBLE);
                    holder.nextPartBtn.setVisibility((View.GONE));
                    holder.repeatBtn.setVisibility((View.VISIBLE));
                }
            }
            else {
                // This part is the lesson's final item, so the next-part button is hidden.
                isTheLastItem = true;
                holder.finishBtn.setVisibility(View.VISIBLE);
                holder.repeatBtn.setVisibility((View.VISIBLE));
                holder.nextPartBtn.setVisibility((View.GONE));
            }
        } else {
            // Holders are recycled, so a holder that last showed the final card would otherwise
            // keep its buttons on an ordinary card.
            holder.finishBtn.setVisibility(View.GONE);
            holder.nextPartBtn.setVisibility((View.GONE));
            holder.repeatBtn.setVisibility((View.GONE));
        }

        holder.finishBtn.setOnClickListener(v -> {
            onClick.finishBtnClicked();
        });
        holder.repeatBtn.setOnClickListener(v -> {
            onClick.repeatBtnClicked(isTheLastItem);
        });
        holder.nextPartBtn.setOnClickListener(v -> {
            onClick.nextBtnClicked();
        });
        
        if(vocabularies.get(position).isFavorite()){
            holder.bookmarkBtn.setImageResource(R.drawable.bookmark_active);
        } else {
            holder.bookmarkBtn.setImageResource(R.drawable.bookmark_default);
        }
        
        // The favorite flag is read from the list at tap time, so after updateVocabularies the
        // next tap reports the new state; position is the one captured at bind time.
        holder.bookmarkBtn.setOnClickListener(view -> {
            onClick.bookmarkClicked(vocabularies.get(position).getVocabId(),vocabularies.get(position).isFavorite(),holder.bookmarkBtn,position);
        });
        holder.playsound.setOnClickListener(view ->{
            onClick.playSound(position);
        });
        
        // A null image shows the placeholder directly; otherwise the URL is loaded with the same
        // placeholder.
        if (vocabularies.get(position).getImage()==null){
            holder.imageView.setImageResource(R.drawable.placeholder2);
        }else {
            GeneralFunctions.loadImageByURL(vocabularies.get(position).getImage(),holder.imageView, R.drawable.placeholder2);

        }

        if (vocabularies.get(position).getEnglish() == null) {
            holder.title_en.setVisibility(View.GONE);
        } else {
            holder.title_en.setVisibility(View.VISIBLE);
            holder.title_en.setText(vocabularies.get(position).getEnglish());
        }

        if (vocabularies.get(position).getPersian() == null) {
            holder.title_fa.setVisibility(View.GONE);
        } else {
            holder.title_fa.setVisibility(View.VISIBLE);
            holder.title_fa.setText(vocabularies.get(position).getPersian());
        }

        // The part of speech, opposite, synonym and example fields each hide their companion _t
        // view along with the value when the value is null.
        if (vocabularies.get(position).getPart_of_speech() == null) {
            holder.title_partofspeech.setVisibility(View.GONE);
            holder.title_partofspeech_t.setVisibility(View.GONE);
        } else {
            holder.title_partofspeech.setVisibility(View.VISIBLE);
            holder.title_partofspeech_t.setVisibility(View.VISIBLE);
            holder.title_partofspeech.setText(vocabularies.get(position).getPart_of_speech());
        }

        if (vocabularies.get(position).getPronunciation() == null) {
            holder.title_pronounciation.setVisibility(View.GONE);
        } else {
            holder.title_pronounciation.setVisibility(View.VISIBLE);
            holder.title_pronounciation.setText(vocabularies.get(position).getPronunciation());
        }

        if (vocabularies.get(position).getOpposite() == null) {
            holder.title_oposite.setVisibility(View.GONE);
            holder.title_oposite_t.setVisibility(View.GONE);
        } else {
            holder.title_oposite.setVisibility(View.VISIBLE);
            holder.title_oposite_t.setVisibility(View.VISIBLE);
            holder.title_oposite.setText(vocabularies.get(position).getOpposite());
        }

        if (vocabularies.get(position).getSynonym() == null) {
            holder.title_synonym.setVisibility(View.GONE);
            holder.title_synonym_t.setVisibility(View.GONE);
        } else {
            holder.title_synonym.setVisibility(View.VISIBLE);
            holder.title_synonym_t.setVisibility(View.VISIBLE);
            holder.title_synonym.setText(vocabularies.get(position).getSynonym());
        }

        if (vocabularies.get(position).getExample() == null) {
            holder.title_example.setVisibility(View.GONE);
            holder.title_example_t.setVisibility(View.GONE);
        } else {
            holder.title_example.setVisibility(View.VISIBLE);
            holder.title_example_t.setVisibility(View.VISIBLE);
            holder.title_example.setText(vocabularies.get(position).getExample());
        }

        // The Persian example always starts collapsed; show_more appears only when there is text
        // to reveal, and the text is set only when show_more is tapped.
        if (vocabularies.get(position).getExample_persian() == null) {
            holder.example_fa.setVisibility(View.GONE);
            holder.show_less.setVisibility(View.GONE);
            holder.show_more.setVisibility(View.GONE);
        } else {
            holder.example_fa.setVisibility(View.GONE);
            holder.show_less.setVisibility(View.GONE);
            holder.show_more.setVisibility(View.VISIBLE);
        }

        holder.show_more.setOnClickListener(view -> {
            holder.example_fa.setVisibility(View.VISIBLE);
            holder.example_fa.setText(vocabularies.get(position).getExample_persian());
            holder.show_more.setVisibility(View.GONE);
            holder.show_less.setVisibility(View.VISIBLE);

        });
        // Collapsing hides the text again but keeps it set, so tapping show_more again just sets
        // the same text once more.
        holder.show_less.setOnClickListener(view -> {
            holder.example_fa.setVisibility(View.GONE);
            holder.show_more.setVisibility(View.VISIBLE);
            holder.show_less.setVisibility(View.GONE);

        });


    }

    @Override
    public int getItemCount() {
        return vocabularies.size();
    }

}
