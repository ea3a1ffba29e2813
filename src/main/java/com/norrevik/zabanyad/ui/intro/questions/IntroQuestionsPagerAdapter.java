/*
 * Feeds ViewPager2 one intro question page per Question. setData swaps in a new list and refreshes
 * the pager, getItemCount reports the list's size, and createFragment builds an
 * IntroQuestionsFragment for the requested position.
 */
package com.norrevik.zabanyad.ui.intro.questions;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.norrevik.zabanyad.ui.main.question.Question;

import java.util.ArrayList;

public class IntroQuestionsPagerAdapter
        extends FragmentStateAdapter {

    public static final String TAG = "IntroQuestionsPagerAdapter";

    /**
     * Starts empty, so the pager shows no pages until setData is called.
     */
    private ArrayList<Question> questions = new ArrayList<>(3);

    public IntroQuestionsPagerAdapter(FragmentManager fm,
                               Lifecycle lifecycle) {
        super(fm, lifecycle);
    }

    public void setData(ArrayList<Question> questions){
        this.questions = questions;
        // Makes ViewPager2 re-read the count and rebuild its pages for the new list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The second argument is true only for the page at position 0.
        return IntroQuestionsFragment.newInstance(questions.get(position), position == 0);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }
}
