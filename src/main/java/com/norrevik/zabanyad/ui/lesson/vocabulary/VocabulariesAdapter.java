/*
 * Binds a list of vocabulary entities into RecyclerView cards and hands every button press to an
 * onClick callback supplied by the screen. Binding fills each card's texts, image and bookmark
 * icon from its list entry, and hides each row whose value is null. The last card also carries the
 * part-end buttons. Binding it moves the shared LessonDetailsViewModel's current index past this
 * part, then picks the finish, repeat or next-part buttons from that index. The part index is read
 * from the view model once, in the constructor, so the adapter has to be built while the view
 * model still points at this part.
 */
package com.norrevik.zabanyad.ui.lesson.vocabulary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.lesson.LessonDetailsViewModel;
import com.norrevik.zabanyad.util.GeneralFunctions;

import java.util.List;

public class VocabulariesAdapter extends RecyclerView.Adapter<VocabularyViewHolder> {

    /**
     * Entries are the database entity type, not the Vocabulary class of this package;
     * updateVocabularies writes bookmark changes straight into them.
     */
    private List<com.norrevik.zabanyad.db.entity.Vocabulary> vocabularies;
    private onClick onClick;
    /**
     * Becomes true when the last card is bound for the lesson's final part and is never reset;
     * repeatBtnClicked receives it.
     */
    private Boolean isTheLastItem = false;
    private LessonDetailsViewModel viewModel;
    private int lessonItemCount;
    private int partIndex;

    /**
     * The list is kept as given, not copied. lessonItemCount is compared with the view model's
     * current index to detect the lesson's final item; partIndex keeps the index of this part.
     */
    public VocabulariesAdapter(List<com.norrevik.zabanyad.db.entity.Vocabulary> vocabularies, VocabulariesAdapter.onClick onClick, LessonDetailsViewModel viewModel, int lessonItemCount) {
        this.vocabularies = vocabularies;
        this.onClick = onClick;
        this.viewModel = viewModel;
        this.lessonItemCount = lessonItemCount;
        this.partIndex = viewModel.getCurrentIndex();
    }

    @NonNull
    @Override
    public VocabularyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vocabulary, parent, false);
        return new VocabularyViewHolder(view);

    }


    /**
     * Changes only the favourite flag of the entry at position. No notify call is made, so the
     * card's bookmark icon shows the new value only the next time that position is bound.
     */
    public void updateVocabularies(int position, boolean isFavourite) {
        vocabularies.get(position).setFavorite(isFavourite);    }

    @Override
    public void onBindViewHolder(@NonNull VocabularyViewHolder holder, int position) {


        // Each bind of the last card sets the view model's current index to the part after this
        // one, unless this part's index already equals lessonItemCount.
        if (position == vocabularies.size() - 1) {
            // Example: partIndex 2 with lessonItemCount 4 sets the index to 3 and looks up that
            // part's type, while partIndex 4 with lessonItemCount 4 takes the else branch and
            // marks this as the lesson's last item.
            if (partIndex != lessonItemCount) {
                viewModel.setCurrentIndex(partIndex + 1);
                // When the following part's type code is 3, the card offers next-part and repeat;
                // any other type offers finish and repeat.
                if(viewModel.getLessonTypeByCurrentIndex() == 3){
                    holder.finishBtn.setVisibility(View.GONE);
                    holder.repeatBtn.setVisibility(View.VISIBLE);
                    holder.nextPartBtn.setVisibility(View.VISIBLE);
                }
                else {
                    holder.finishBtn.setVisibility(View.VISIBLE);
                    holder.nextPartBtn.setVisibility(View.GONE);
                    holder.repeatBtn.setVisibility(View.VISIBLE);
                }
            } else {
                isTheLastItem = true;
                holder.finishBtn.setVisibility(View.VISIBLE);
                holder.repeatBtn.setVisibility(View.VISIBLE);
                holder.nextPartBtn.setVisibility(View.GONE);
            }

        } else {
            // Holders are recycled, so every card that is not the last must hide the three
            // part-end buttons again, or a holder reused from the last card would keep them.
            holder.finishBtn.setVisibility(View.GONE);
            holder.nextPartBtn.setVisibility(View.GONE);
            holder.repeatBtn.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind. repeatBtnClicked gets isTheLastItem as it stands
        // at click time, not at bind time.
        holder.finishBtn.setOnClickListener(view -> onClick.finishBtnClicked());
        holder.repeatBtn.setOnClickListener(view -> onClick.repeatBtnClicked(isTheLastItem));

        holder.nextPartBtn.setOnClickListener(view -> onClick.nextBtnClicked());

        if (vocabularies.get(position).isFavorite()) {
            holder.bookmarkBtn.setImageResource(R.drawable.icon_bookmark_active);
        } else {
            holder.bookmarkBtn.setImageResource(R.drawable.ic_icon_bookmark);
        }

        // The lambda reads the entry's id and favourite flag when clicked, so it reports any flag
        // already changed by updateVocabularies; position is the one from this bind.
        holder.bookmarkBtn.setOnClickListener(view -> {
            onClick.bookmarkClicked(vocabularies.get(position).getVocabId(), vocabularies.get(position).isFavorite(), holder.bookmarkBtn, position);
        });

        holder.playsound.setOnClickListener(view -> {
            onClick.playSound(position);
        });


        // A null image URL shows the placeholder directly; otherwise the URL is loaded with the
        // same placeholder.
        if (vocabularies.get(position).getImage() == null) {
            holder.imageView.setImageResource(R.drawable.placeholder);
        } else {
            GeneralFunctions.loadImageByURL(holder.itemView.getContext(), vocabularies.get(position).getImage(), holder.imageView, R.drawable.placeholder);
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

        // Rows that have a separate label view (the _t views) hide the label and the value
        // together when the value is null.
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

        // The Persian example starts collapsed on every bind, so a recycled holder never shows
        // another entry's expanded text. show_more appears only when a translation exists, and the
        // text is set only when the card is expanded.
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

    public interface onClick {
        void playSound(int position);

        void bookmarkClicked(int vocab_id, boolean isBookmarked, ImageButton imageButton, int position);

        void finishBtnClicked();

        void repeatBtnClicked(boolean isLastItem);

        void nextBtnClicked();
    }
}
