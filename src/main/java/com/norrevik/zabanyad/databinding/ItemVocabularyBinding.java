/*
 * Holds typed references to the views of the item_vocabulary layout, whose root is a ScrollView,
 * so callers can reach each child without their own findViewById calls. Both inflate overloads
 * inflate R.layout.item_vocabulary and pass the root to bind. bind looks up all twenty-nine
 * children by id in a fixed order and only then calls the private constructor. Because bind is the
 * only caller of that constructor, every public field is non-null once an object exists. A layout
 * that lacks any listed id fails with a NullPointerException instead of producing a partial
 * binding.
 */
package com.norrevik.zabanyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrevik.zabanyad.R;

public final class ItemVocabularyBinding implements ViewBinding {

    /**
     * The layout's top-level view, kept private and exposed only through getRoot. bind casts the
     * root it was given to ScrollView, so this is the same object the caller inflated or passed
     * in.
     */
    private final ScrollView rootView;

    /**
     * Each public field below is final and is assigned once in the constructor. It holds the view
     * that bind found under the root by its own R.id, so it keeps pointing at that view for the
     * life of this binding.
     */
    public final TextView ExampleTxt;

    public final TextView SynonymsTxt;

    public final TextView exampleWord;

    public final TextView exampleWordFa;

    public final ConstraintLayout fragmentVocabularyFinish;

    public final ConstraintLayout fragmentVocabularyNextPart;

    public final ConstraintLayout fragmentVocabularyRepeat;

    public final ImageButton fragmentVocabularyVoiceBtn;

    public final androidx.constraintlayout.widget.Guideline guidelineVocab;

    public final CardView holder;

    public final AppCompatImageView imgVocabularyFinish;

    public final AppCompatImageView imgVocabularyNextPart;

    public final AppCompatImageView imgVocabularyRepeat;

    public final ImageButton lottiesVocabStar;

    public final TextView oppositeTxt;

    public final TextView oppositeWord;

    public final TextView partOfSpeechWord;

    public final TextView partofspeechTxt;

    public final TextView showLess;

    public final TextView showTranslation;

    public final TextView synonymsWord;

    public final TextView txtVocabularyFinish;

    public final TextView txtVocabularyNextPart;

    public final TextView txtVocabularyRepeat;

    public final ImageView vocabImage;

    public final androidx.cardview.widget.CardView vocabImageCardview;

    public final TextView vocabTitleEn;

    public final TextView vocabTitleFa;

    public final TextView vocabTitlePronounciation;

    /**
     * Private, so instances come only from bind, which passes in views it has already checked for
     * null. The parameter order must match the argument order in bind's return statement. Many
     * parameters share the type TextView, so swapping two of them would still compile but would
     * bind the wrong views.
     */
    private ItemVocabularyBinding(ScrollView rootView,
            TextView ExampleTxt, TextView SynonymsTxt, TextView exampleWord, TextView exampleWordFa,
            ConstraintLayout fragmentVocabularyFinish, ConstraintLayout fragmentVocabularyNextPart,
            ConstraintLayout fragmentVocabularyRepeat, ImageButton fragmentVocabularyVoiceBtn,
            androidx.constraintlayout.widget.Guideline guidelineVocab, CardView holder,
            AppCompatImageView imgVocabularyFinish, AppCompatImageView imgVocabularyNextPart,
            AppCompatImageView imgVocabularyRepeat, ImageButton lottiesVocabStar, TextView oppositeTxt,
            TextView oppositeWord, TextView partOfSpeechWord, TextView partofspeechTxt,
            TextView showLess, TextView showTranslation, TextView synonymsWord,
            TextView txtVocabularyFinish, TextView txtVocabularyNextPart,
            TextView txtVocabularyRepeat, ImageView vocabImage,
            androidx.cardview.widget.CardView vocabImageCardview, TextView vocabTitleEn,
            TextView vocabTitleFa, TextView vocabTitlePronounciation) {
        this.rootView = rootView;
        this.ExampleTxt = ExampleTxt;
        this.SynonymsTxt = SynonymsTxt;
        this.exampleWord = exampleWord;
        this.exampleWordFa = exampleWordFa;
        this.fragmentVocabularyFinish = fragmentVocabularyFinish;
        this.fragmentVocabularyNextPart = fragmentVocabularyNextPart;
        this.fragmentVocabularyRepeat = fragmentVocabularyRepeat;
        this.fragmentVocabularyVoiceBtn = fragmentVocabularyVoiceBtn;
        this.guidelineVocab = guidelineVocab;
        this.holder = holder;
        this.imgVocabularyFinish = imgVocabularyFinish;
        this.imgVocabularyNextPart = imgVocabularyNextPart;
        this.imgVocabularyRepeat = imgVocabularyRepeat;
        this.lottiesVocabStar = lottiesVocabStar;
        this.oppositeTxt = oppositeTxt;
        this.oppositeWord = oppositeWord;
        this.partOfSpeechWord = partOfSpeechWord;
        this.partofspeechTxt = partofspeechTxt;
        this.showLess = showLess;
        this.showTranslation = showTranslation;
        this.synonymsWord = synonymsWord;
        this.txtVocabularyFinish = txtVocabularyFinish;
        this.txtVocabularyNextPart = txtVocabularyNextPart;
        this.txtVocabularyRepeat = txtVocabularyRepeat;
        this.vocabImage = vocabImage;
        this.vocabImageCardview = vocabImageCardview;
        this.vocabTitleEn = vocabTitleEn;
        this.vocabTitleFa = vocabTitleFa;
        this.vocabTitlePronounciation = vocabTitlePronounciation;
    }

    /**
     * Meets the ViewBinding contract with the narrower ScrollView return type, so callers that
     * need ScrollView methods need no cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent
     * and the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static ItemVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns a binding whose root is the newly inflated layout, whether or not it was attached.
     */
    @NonNull
    public static ItemVocabularyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that inflate returns the layout's own root. With true,
        // LayoutInflater.inflate would return parent instead, and bind would search and cast the
        // wrong view. Passing parent still lets the inflater build layout params that match the
        // parent's type.
        View root = inflater.inflate(R.layout.item_vocabulary, parent, false);
        // Attaching is done here by hand, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can wrap a root that was inflated elsewhere, as long as it came from this layout. Each id is
     * searched among rootView's descendants, and rootView must be a ScrollView for the final cast
     * to succeed.
     */
    @NonNull
    public static ItemVocabularyBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds its resource id for the error message.
        int id;
        // The labeled block acts as a single failure exit. Each failed lookup breaks out to the
        // code after the block, while success returns from inside it, so the throw below runs only
        // when some view is missing.
        missingId: {
            // Lookups run in this fixed order and stop at the first null. If both Example_txt and
            // holder are absent, for example, only Example_txt is reported.
            id = R.id.Example_txt;
            TextView ExampleTxt = ViewBindings.findChildViewById(rootView, id);
            if (ExampleTxt == null) {
                break missingId;
            }

            id = R.id.Synonyms_txt;
            TextView SynonymsTxt = ViewBindings.findChildViewById(rootView, id);
            if (SynonymsTxt == null) {
                break missingId;
            }

            id = R.id.example_word;
            TextView exampleWord = ViewBindings.findChildViewById(rootView, id);
            if (exampleWord == null) {
                break missingId;
            }

            id = R.id.example_word_fa;
            TextView exampleWordFa = ViewBindings.findChildViewById(rootView, id);
            if (exampleWordFa == null) {
                break missingId;
            }

            id = R.id.fragment_vocabulary_finish;
            ConstraintLayout fragmentVocabularyFinish = ViewBindings.findChildViewById(rootView, id);
            if (fragmentVocabularyFinish == null) {
                break missingId;
            }

            id = R.id.fragment_vocabulary_next_part;
            ConstraintLayout fragmentVocabularyNextPart = ViewBindings.findChildViewById(rootView, id);
            if (fragmentVocabularyNextPart == null) {
                break missingId;
            }

            id = R.id.fragment_vocabulary_repeat;
            ConstraintLayout fragmentVocabularyRepeat = ViewBindings.findChildViewById(rootView, id);
            if (fragmentVocabularyRepeat == null) {
                break missingId;
            }

            id = R.id.fragment_vocabulary_voice_btn;
            ImageButton fragmentVocabularyVoiceBtn = ViewBindings.findChildViewById(rootView, id);
            if (fragmentVocabularyVoiceBtn == null) {
                break missingId;
            }

            id = R.id.guideline_vocab;
            // The Guideline is required like every other view here, even though it draws nothing.
            // The layout must still give it this id, or binding fails.
            androidx.constraintlayout.widget.Guideline guidelineVocab = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVocab == null) {
                break missingId;
            }

            id = R.id.holder;
            CardView holder = ViewBindings.findChildViewById(rootView, id);
            if (holder == null) {
                break missingId;
            }

            id = R.id.img_vocabulary_finish;
            AppCompatImageView imgVocabularyFinish = ViewBindings.findChildViewById(rootView, id);
            if (imgVocabularyFinish == null) {
                break missingId;
            }

            id = R.id.img_vocabulary_next_part;
            AppCompatImageView imgVocabularyNextPart = ViewBindings.findChildViewById(rootView, id);
            if (imgVocabularyNextPart == null) {
                break missingId;
            }

            id = R.id.img_vocabulary_repeat;
            AppCompatImageView imgVocabularyRepeat = ViewBindings.findChildViewById(rootView, id);
            if (imgVocabularyRepeat == null) {
                break missingId;
            }

            id = R.id.lotties_vocab_star;
            ImageButton lottiesVocabStar = ViewBindings.findChildViewById(rootView, id);
            if (lottiesVocabStar == null) {
                break missingId;
            }

            id = R.id.opposite_txt;
            TextView oppositeTxt = ViewBindings.findChildViewById(rootView, id);
            if (oppositeTxt == null) {
                break missingId;
            }

            id = R.id.opposite_word;
            TextView oppositeWord = ViewBindings.findChildViewById(rootView, id);
            if (oppositeWord == null) {
                break missingId;
            }

            id = R.id.part_of_speech_word;
            TextView partOfSpeechWord = ViewBindings.findChildViewById(rootView, id);
            if (partOfSpeechWord == null) {
                break missingId;
            }

            id = R.id.partofspeech_txt;
            TextView partofspeechTxt = ViewBindings.findChildViewById(rootView, id);
            if (partofspeechTxt == null) {
                break missingId;
            }

            id = R.id.show_less;
            TextView showLess = ViewBindings.findChildViewById(rootView, id);
            if (showLess == null) {
                break missingId;
            }

            id = R.id.show_translation;
            TextView showTranslation = ViewBindings.findChildViewById(rootView, id);
            if (showTranslation == null) {
                break missingId;
            }

            id = R.id.synonyms_word;
            TextView synonymsWord = ViewBindings.findChildViewById(rootView, id);
            if (synonymsWord == null) {
                break missingId;
            }

            id = R.id.txt_vocabulary_finish;
            TextView txtVocabularyFinish = ViewBindings.findChildViewById(rootView, id);
            if (txtVocabularyFinish == null) {
                break missingId;
            }

            id = R.id.txt_vocabulary_next_part;
            TextView txtVocabularyNextPart = ViewBindings.findChildViewById(rootView, id);
            if (txtVocabularyNextPart == null) {
                break missingId;
            }

            id = R.id.txt_vocabulary_repeat;
            TextView txtVocabularyRepeat = ViewBindings.findChildViewById(rootView, id);
            if (txtVocabularyRepeat == null) {
                break missingId;
            }

            id = R.id.vocab_image;
            ImageView vocabImage = ViewBindings.findChildViewById(rootView, id);
            if (vocabImage == null) {
                break missingId;
            }

            id = R.id.vocab_image_cardview;
            androidx.cardview.widget.CardView vocabImageCardview = ViewBindings.findChildViewById(rootView, id);
            if (vocabImageCardview == null) {
                break missingId;
            }

            id = R.id.vocab_title_en;
            TextView vocabTitleEn = ViewBindings.findChildViewById(rootView, id);
            if (vocabTitleEn == null) {
                break missingId;
            }

            id = R.id.vocab_title_fa;
            TextView vocabTitleFa = ViewBindings.findChildViewById(rootView, id);
            if (vocabTitleFa == null) {
                break missingId;
            }

            // This is the last lookup. A non-null result here means every required view was found.
            id = R.id.vocab_title_pronounciation;
            TextView vocabTitlePronounciation = ViewBindings.findChildViewById(rootView, id);
            if (vocabTitlePronounciation == null) {
                break missingId;
            }

            // Reached only after all twenty-nine lookups have succeeded. The cast to ScrollView
            // assumes the layout's root element is a ScrollView.
            return new ItemVocabularyBinding((ScrollView) rootView, ExampleTxt,
                    SynonymsTxt, exampleWord, exampleWordFa, fragmentVocabularyFinish,
                    fragmentVocabularyNextPart, fragmentVocabularyRepeat, fragmentVocabularyVoiceBtn,
                    guidelineVocab, holder, imgVocabularyFinish, imgVocabularyNextPart,
                    imgVocabularyRepeat, lottiesVocabStar, oppositeTxt, oppositeWord,
                    partOfSpeechWord, partofspeechTxt, showLess, showTranslation, synonymsWord,
                    txtVocabularyFinish, txtVocabularyNextPart, txtVocabularyRepeat, vocabImage,
                    vocabImageCardview, vocabTitleEn, vocabTitleFa, vocabTitlePronounciation);
        }
        // getResourceName returns "package:type/entry", for example
        // "com.norrevik.zabanyad:id/holder" when holder is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps the NonNull promise of bind and of both inflate overloads, so
        // callers never receive a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
