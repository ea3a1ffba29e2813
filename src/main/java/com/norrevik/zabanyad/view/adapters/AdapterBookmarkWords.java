/*
 * Shows bookmarked Wordss items in the shared bookmark row layout, each row with the English word,
 * level name and lesson name. Tapping the bookmark icon asks the view model to delete that
 * vocabulary bookmark. Tapping the row opens a full-screen dialog with the word's details when the
 * "userHasSubscription" preference is "true" or the lesson is unlocked; otherwise it shows the
 * no-subscription dialog. In the detail dialog, each missing field hides its views, the Persian
 * example is revealed on request, and the speaker passes the word's voice value to the
 * VoiceClicked callback supplied by the owner.
 */
package com.norrevik.zabanyad.view.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.services.retrofit.basemodels.Wordss;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.view.viewholders.BoomarkWordsViewHolder;
import com.norrevik.zabanyad.viewmodels.BookmarksViewModel;

import java.util.List;
import java.util.Objects;

public class AdapterBookmarkWords extends RecyclerView.Adapter<BoomarkWordsViewHolder> {
    private Context context;
    private List<Wordss> words;
    private BookmarksViewModel viewModel;
    /**
     * This callback receives the voice string when the speaker in the detail dialog is pressed, so
     * playback happens outside this adapter.
     */
    private VoiceClicked voiceClicked;

    public AdapterBookmarkWords(Context context, List<Wordss> words, BookmarksViewModel viewModel, VoiceClicked voiceClicked) {
        this.context = context;
        this.words = words;
        this.viewModel = viewModel;
        this.voiceClicked = voiceClicked;
    }

    @NonNull
    @Override
    public BoomarkWordsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_bookmark_words, parent, false);
        return new BoomarkWordsViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull BoomarkWordsViewHolder holder, int position) {
            holder.textViewTitle.setText(words.get(position).getEnglish());
            holder.textViewLevel.setText(words.get(position).getLevelName());
            holder.textViewLesson.setText(words.get(position).getLessonName());

            holder.bookmarkedIcon.setOnClickListener(view -> viewModel.deleteVocabBookmark(words.get(position).getId()));

            holder.layout.setOnClickListener(view -> {
                // The preference is read on each tap. A value other than "true" or "false" matches
                // no branch, and nothing opens.
                if(GeneralFunctions.getStringFromPreferences(context, "userHasSubscription","false").equals("true")){
                    openWordPopUp(words.get(position));
                }else if(GeneralFunctions.getStringFromPreferences(context, "userHasSubscription","false").equals("false") && !words.get(position).getLessonLocked()){
                    openWordPopUp(words.get(position));
                }else if(GeneralFunctions.getStringFromPreferences(context, "userHasSubscription","false").equals("false") && words.get(position).getLessonLocked()){
                    GeneralFunctions.showDialogNoSubscription(context);
                }
            });
    }

    /**
     * A new Dialog is built on every call, with no title and with cancel enabled, so the back key
     * or an outside touch also closes it besides the close button.
     */
    private void openWordPopUp(Wordss wordss){
        Dialog popup = new Dialog(context);
        popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requireNonNull throws if the dialog has no window. The transparent background lets the
        // layout's own shape show through.
        Objects.requireNonNull(popup.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        popup.setContentView(R.layout.dialog_words_bookmark);
        popup.setCancelable(true);

        ImageView image = popup.findViewById(R.id.vocab_image);
        TextView title_en = popup.findViewById(R.id.vocab_title_en);
        TextView title_fa = popup.findViewById(R.id.vocab_title_fa);
        TextView pronoun = popup.findViewById(R.id.vocab_title_pronounciation);
        TextView partOfSpeechWord = popup.findViewById(R.id.part_of_speech_word);
        TextView partOfSpeechLabel = popup.findViewById(R.id.partofspeech_txt);
        TextView oppositeLabel = popup.findViewById(R.id.opposite_txt);
        TextView oppositeWord = popup.findViewById(R.id.opposite_word);
        TextView synonymsLabel = popup.findViewById(R.id.Synonyms_txt);
        TextView synonymsWord = popup.findViewById(R.id.synonyms_word);
        TextView exampleWord = popup.findViewById(R.id.example_word);
        TextView exampleLabel = popup.findViewById(R.id.Example_txt);
        TextView exampleWordFa= popup.findViewById(R.id.example_word_fa);
        TextView showMoreTranslation = popup.findViewById(R.id.show_translation);
        TextView showLessTranslation = popup.findViewById(R.id.show_less);
        ImageButton speaker = popup.findViewById(R.id.speaker);

        // The size is set after setContentView, and it stretches the dialog window to fill the
        // screen both ways.
        popup.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // With no image, the placeholder is set directly; otherwise the same placeholder is passed
        // to the URL loader.
        if (wordss.getImage() == null)
            image.setImageResource(R.drawable.placeholder2);
        else
            GeneralFunctions.loadImageByURL(wordss.getImage(), image, R.drawable.placeholder2);

        if (wordss.getEnglish() == null)
            title_en.setVisibility(View.GONE);
        else
            title_en.setText(wordss.getEnglish());

        if (wordss.getPersian() == null)
            title_fa.setVisibility(View.GONE);
        else
            title_fa.setText(wordss.getPersian());

        if (wordss.getPronunciation() == null)
            pronoun.setVisibility(View.GONE);
        else
            pronoun.setText(wordss.getPronunciation());

        // A missing value hides its label too, so no heading is left without content; the same
        // applies to the opposite, synonym and example fields below.
        if (wordss.getPart_of_speech() == null) {
            partOfSpeechWord.setVisibility(View.GONE);
            partOfSpeechLabel.setVisibility(View.GONE);
        }
        else
            partOfSpeechWord.setText(wordss.getPart_of_speech());

        if (wordss.getOpposite() == null) {
            oppositeWord.setVisibility(View.GONE);
            oppositeLabel.setVisibility(View.GONE);
        }
        else
            oppositeWord.setText(wordss.getOpposite());

        if (wordss.getSynonym() == null) {
            synonymsWord.setVisibility(View.GONE);
            synonymsLabel.setVisibility(View.GONE);
        }
        else
            synonymsWord.setText(wordss.getSynonym());

        if (wordss.getExample() == null){
            exampleWord.setVisibility(View.GONE);
            exampleLabel.setVisibility(View.GONE);
        }
        else{
            exampleWord.setText(wordss.getExample());
        }


        // Both branches start with the Persian example and the show-less control hidden. They
        // differ only in whether show-more is visible, so the toggle appears only when a
        // translation exists.
        if (wordss.getExample_persian() == null) {
            exampleWordFa.setVisibility(View.GONE);
            showLessTranslation.setVisibility(View.GONE);
            showMoreTranslation.setVisibility(View.GONE);
        }
        else{
            exampleWordFa.setVisibility(View.GONE);
            showLessTranslation.setVisibility(View.GONE);
            showMoreTranslation.setVisibility(View.VISIBLE);
        }

        // The Persian text is filled in only when it is expanded, and the two controls swap
        // visibility so that exactly one of them is shown.
        showMoreTranslation.setOnClickListener(view -> {
            exampleWordFa.setVisibility(View.VISIBLE);
            exampleWordFa.setText(wordss.getExample_persian());
            showMoreTranslation.setVisibility(View.GONE);
            showLessTranslation.setVisibility(View.VISIBLE);
        });

        showLessTranslation.setOnClickListener(view -> {
            exampleWordFa.setVisibility(View.GONE);
            showMoreTranslation.setVisibility(View.VISIBLE);
            showLessTranslation.setVisibility(View.GONE);
        });

        if (wordss.getVoice() == null)
            speaker.setVisibility(View.GONE);
        else
            speaker.setVisibility(View.VISIBLE);

        // The voice value is checked again when the speaker is clicked, so the callback never
        // receives null.
        speaker.setOnClickListener(view -> {
            if(wordss.getVoice() != null){
                voiceClicked.onClicked(wordss.getVoice());
            }
        });

        ImageButton popClose = popup.findViewById(R.id.popup_close);
        popClose.setOnClickListener(view -> {
            popup.dismiss();
        });

        popup.show();
    }


    @Override
    public int getItemCount() {
        return words.size();
    }

    /**
     * This callback is implemented by the owner of the adapter to play the voice reference of a
     * word.
     */
    public interface VoiceClicked {
        void onClicked(String voice);
    }
}
