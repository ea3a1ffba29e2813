/*
 * Holds the views of one vocabulary card so the adapter can bind data without repeating lookups.
 * Every field is resolved once in the constructor from the item layout and is public, so the
 * adapter reads and writes the views directly. The finish, repeat and next-part controls are
 * ConstraintLayouts used as clickable buttons.
 */
package com.norrevik.zabanyad.ui.lesson.vocabulary;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;

public class VocabularyViewHolder extends RecyclerView.ViewHolder {


    public ImageView imageView;
    public TextView title_en;
    public TextView title_fa;
    public TextView title_partofspeech;
    public TextView title_pronounciation;
    public TextView title_oposite;
    public TextView title_synonym;
    public TextView title_example;
    public TextView example_fa;
    public TextView show_more;
    public TextView show_less;
    /**
     * Fields ending in _t hold the label views that sit beside the matching value views.
     */
    public TextView title_partofspeech_t;
    public TextView title_oposite_t;
    public TextView title_synonym_t;
    public TextView title_example_t;
    public ImageButton bookmarkBtn;
    public TextView textViewVocabEn;
public TextView textViewVocabNum;
public ImageButton playsound;
    public ConstraintLayout finishBtn;
    public ConstraintLayout repeatBtn;
    public ConstraintLayout nextPartBtn;



    /**
     * Every id must exist in the inflated card layout; findViewById returns null for a missing id,
     * and the field then stays null.
     */
    public VocabularyViewHolder(@NonNull View itemView) {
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
        title_oposite_t = itemView.findViewById(R.id.opposite_txt);;
        title_synonym_t = itemView.findViewById(R.id.Synonyms_txt);
        title_example_t = itemView.findViewById(R.id.Example_txt);;

        playsound = itemView.findViewById(R.id.fragment_vocabulary_voice_btn);
        bookmarkBtn = itemView.findViewById(R.id.lotties_vocab_star);
        finishBtn = itemView.findViewById(R.id.fragment_vocabulary_finish);
        repeatBtn = itemView.findViewById(R.id.fragment_vocabulary_repeat);
        nextPartBtn = itemView.findViewById(R.id.fragment_vocabulary_next_part);
    }
}
