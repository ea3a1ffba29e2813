/*
 * Caches every view of one vocabulary card in a RecyclerView row. It holds the word's two titles,
 * its pronunciation and image, and the part-of-speech, opposite, synonym and example texts with
 * their labels. It also holds show-more and show-less text views, a bookmark and a sound button,
 * and three ConstraintLayout controls for finish, repeat and next part. Lookups run once per
 * holder, so binding can reuse them for each item.
 */
package com.norrevik.zabanyad.view.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;

public class VocabularyListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Fields ending in _t are looked up from label ids such as partofspeech_txt. The fields
     * without the suffix come from the ids holding the word's own values.
     */
    public TextView textViewVocabNum, textViewVocabEn, title_en,title_fa, title_partofspeech,
            title_oposite, title_synonym, title_example,
            title_partofspeech_t, title_oposite_t, title_synonym_t, title_example_t, show_more, show_less,
            title_pronounciation, example_fa;
    public ImageView imageView;
    public ImageButton bookmarkBtn, playsound;
    /**
     * Finish, repeat and next-part are ConstraintLayouts found by fragment_vocabulary ids inside
     * the row. If a row layout lacks those ids, these fields stay null.
     */
    public ConstraintLayout  repeatBtn, finishBtn ,nextPartBtn;


    public VocabularyListViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.vocab_image);
        title_en = itemView.findViewById(R.id.vocab_title_en);
        title_fa = itemView.findViewById(R.id.vocab_title_fa);
        title_partofspeech = itemView.findViewById(R.id.part_of_speech_word);
        title_pronounciation = itemView.findViewById(R.id.vocab_title_pronounciation);
        title_oposite = itemView.findViewById(R.id.opposite_word);
        title_synonym = itemView.findViewById(R.id.synonyms_word);
        title_example = itemView.findViewById(R.id.example_word);
        example_fa = itemView.findViewById(R.id.example_word_fa);
        show_more = itemView.findViewById(R.id.show_translation);
        show_less = itemView.findViewById(R.id.show_less);
        title_partofspeech_t = itemView.findViewById(R.id.partofspeech_txt);
        title_oposite_t = itemView.findViewById(R.id.opposite_txt);
        title_synonym_t = itemView.findViewById(R.id.Synonyms_txt);
        title_example_t = itemView.findViewById(R.id.Example_txt);
        bookmarkBtn = itemView.findViewById(R.id.lotties_vocab_star);
        playsound = itemView.findViewById(R.id.fragment_vocabulary_voice_btn);
        finishBtn = itemView.findViewById(R.id.fragment_vocabulary_finish);
        repeatBtn = itemView.findViewById(R.id.fragment_vocabulary_repeat);
        nextPartBtn = itemView.findViewById(R.id.fragment_vocabulary_next_part);


    }
}
