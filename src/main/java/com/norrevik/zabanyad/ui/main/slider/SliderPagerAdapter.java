/*
 * Feeds a ViewPager2 with one SlideFragment per Slide, created from the current list when a page
 * is needed; setData replaces the list and refreshes all pages.
 */
package com.norrevik.zabanyad.ui.main.slider;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class SliderPagerAdapter extends FragmentStateAdapter {
    public static final String TAG = "SliderPagerAdapter";
    /**
     * Starts empty, so the pager shows no pages until setData is called; 3 is only the initial
     * capacity.
     */
    private ArrayList<Slide> slides = new ArrayList<>(3);

    public SliderPagerAdapter(FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void setData(ArrayList<Slide> data) {
        this.slides = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return SlideFragment.newInstance(slides.get(position));
    }

    @Override
    public int getItemCount() {
        return slides.size();
    }
}
