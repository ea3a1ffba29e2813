/*
 * Supplies ViewPager pages that each show one vocabulary card. A card holds an image, English and
 * Persian titles, part of speech, pronunciation, opposite, synonyms, and an example whose
 * translation the user can reveal and hide. The page count is the list size plus one, which adds
 * an extra last page. Bookmark taps go to the caller through bookmarkClicked. updateVocabularies
 * stores a new favorite flag in the list, and the click handler reads that flag at tap time, so
 * the next tap reports the stored value.
 */
package com.norrevik.zabanyad.view.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.db.entity.Vocabulary;
import com.norrevik.zabanyad.utilities.GeneralFunctions;

import java.util.List;

public class AdapterVocabularyViewPager extends PagerAdapter {
    private List<Vocabulary> vocabularies;
    private LayoutInflater inflater;
    private AdapterVocabularyViewPager.onClick onClick;


    public AdapterVocabularyViewPager(Context context, List<Vocabulary> vocabularies, onClick onClick) {

        this.vocabularies = vocabularies;
        this.inflater = LayoutInflater.from(context);
        this.onClick = onClick;


    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view.equals(o);
    }


    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Writes the flag into the list entry without redrawing anything. The icon on an open page
     * changes only if the caller updates the button it was handed.
     */
    public void updateVocabularies(int position, boolean vocabulariesList) {


        vocabularies.get(position).setFavorite(vocabulariesList);

    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The base behavior reports pages as unchanged, so a data change does not rebuild pages
        // already created.
        return super.getItemPosition(object);
    }

    @SuppressLint("ResourceAsColor")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View myImageLayout = inflater.inflate(R.layout.view_pager_vocabulary, container, false);
        if (position == vocabularies.size()) {
            // the extra last page has no content
            return myImageLayout;
        }
        ImageView myImage = (ImageView) myImageLayout.findViewById(R.id.vocab_image);
        TextView textViewTitleEn = myImageLayout.findViewById(R.id.vocab_title_en);
        TextView textViewTitleFa = myImageLayout.findViewById(R.id.vocab_title_fa);
        TextView textViewPartOfSpeech = myImageLayout.findViewById(R.id.part_of_speech_word);
        TextView textViewPronounciation = myImageLayout.findViewById(R.id.vocab_title_pronounciation);
        TextView textViewOpposite = myImageLayout.findViewById(R.id.opposite_word);
        TextView textViewSynonyms = myImageLayout.findViewById(R.id.synonyms_word);
        TextView textViewExample = myImageLayout.findViewById(R.id.example_word);
        TextView textViewExamplePersian = myImageLayout.findViewById(R.id.example_word_fa);
        TextView textViewShowTranslation = myImageLayout.findViewById(R.id.show_translation);
        TextView textViewShowLess = myImageLayout.findViewById(R.id.show_less);
        TextView POSWord = myImageLayout.findViewById(R.id.partofspeech_txt);
        TextView OppositeWord = myImageLayout.findViewById(R.id.opposite_txt);
        TextView Synonyms = myImageLayout.findViewById(R.id.Synonyms_txt);
        TextView Example = myImageLayout.findViewById(R.id.Example_txt);
        ImageButton imageButtonWordFav = (ImageButton) myImageLayout.findViewById(R.id.lotties_vocab_star);

        // No else branch is needed because every page is a freshly inflated layout, so the icon
        // starts from the layout's default drawable.
        if (vocabularies.get(position).isFavorite()) {
            imageButtonWordFav.setImageResource(R.drawable.bookmark_active);
        }

        // The favorite flag is read when the tap happens, not when the page is created, so the
        // callback receives any flag changed through updateVocabularies.
        imageButtonWordFav.setOnClickListener(v -> {

            onClick.bookmarkClicked(vocabularies.get(position).getVocabId(), vocabularies.get(position).isFavorite(), imageButtonWordFav, position);

        });


        // A null image URL sets the placeholder directly instead of going through the image
        // loader.
        if (vocabularies.get(position).getImage() == null) {
            myImage.setImageResource(R.drawable.placeholder2);
        } else {
            GeneralFunctions.loadImageByURL(vocabularies.get(position).getImage(), myImage, R.drawable.placeholder2);
        }

        // For each optional field, a null value hides its text view. Fields with a label (part of
        // speech, opposite, synonyms, example) hide the label too, so no empty heading is left. An
        // empty string is not null and is still shown.
        if (vocabularies.get(position).getEnglish() == null) {
            textViewTitleEn.setVisibility(View.GONE);
        } else {
            textViewTitleEn.setText(vocabularies.get(position).getEnglish());
        }


        if (vocabularies.get(position).getPersian() == null) {
            textViewTitleFa.setVisibility(View.GONE);
        } else {
            textViewTitleFa.setText(vocabularies.get(position).getPersian());
        }

        if (vocabularies.get(position).getPart_of_speech() == null) {
            textViewPartOfSpeech.setVisibility(View.GONE);
            POSWord.setVisibility(View.GONE);
        } else {
            textViewPartOfSpeech.setText(vocabularies.get(position).getPart_of_speech());
        }

        if (vocabularies.get(position).getPronunciation() == null) {
            textViewPronounciation.setVisibility(View.GONE);
        } else {
            textViewPronounciation.setText(vocabularies.get(position).getPronunciation());
        }
        if (vocabularies.get(position).getOpposite() == null) {
            textViewOpposite.setVisibility(View.GONE);
            OppositeWord.setVisibility(View.GONE);

        } else {
            textViewOpposite.setText(vocabularies.get(position).getOpposite());
        }

        if (vocabularies.get(position).getSynonym() == null) {
            textViewSynonyms.setVisibility(View.GONE);
            Synonyms.setVisibility(View.GONE);

        } else {
            textViewSynonyms.setText(vocabularies.get(position).getSynonym());
        }


        if (vocabularies.get(position).getExample() == null) {
            textViewExample.setVisibility(View.GONE);
            Example.setVisibility(View.GONE);

        } else {
            textViewExample.setText(vocabularies.get(position).getExample());
        }
        // The Persian example starts hidden in both branches. Only the show-translation toggle
        // differs: it is visible only when a translation exists, so a card without one offers
        // nothing to expand.
        if (vocabularies.get(position).getExample_persian() == null) {
            textViewExamplePersian.setVisibility(View.GONE);
            textViewShowLess.setVisibility(View.GONE);
            textViewShowTranslation.setVisibility(View.GONE);


        } else {
            textViewExamplePersian.setVisibility(View.GONE);
            textViewShowLess.setVisibility(View.GONE);
            textViewShowTranslation.setVisibility(View.VISIBLE);
        }

        // The translation text is filled in when it is revealed, and show-translation is swapped
        // for show-less. The show-less handler below swaps them back and hides the text again.
        textViewShowTranslation.setOnClickListener(v -> {
            textViewExamplePersian.setVisibility(View.VISIBLE);
            textViewExamplePersian.setText(vocabularies.get(position).getExample_persian());
            textViewShowTranslation.setVisibility(View.GONE);
            textViewShowLess.setVisibility(View.VISIBLE);
        });
        textViewShowLess.setOnClickListener(v -> {
            textViewExamplePersian.setVisibility(View.GONE);
            textViewShowTranslation.setVisibility(View.VISIBLE);
            textViewShowLess.setVisibility(View.GONE);
        });
        container.addView(myImageLayout, 0);
        return myImageLayout;
    }


    @Override
    public int getCount() {
        // A null list yields zero pages; otherwise the count is one more than the list size. With
        // 10 words the pager has 11 pages: positions 0 to 9 hold cards and position 10 is the
        // empty page.
        if (vocabularies == null) {
            return 0;
        }
        return vocabularies.size() + 1;
    }

    public interface onClick {
        /**
         * The adapter passes the word's vocabulary id as source and its favorite flag as it stood
         * before the tap as vocabulariesList.
         */
        void bookmarkClicked(int source, boolean vocabulariesList, ImageButton imageButtonWordFav, int position);
    }

}
