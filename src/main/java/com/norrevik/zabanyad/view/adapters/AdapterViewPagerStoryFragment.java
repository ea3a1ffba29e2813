/*
 * Supplies ViewPager pages that each show one story episode's image. Each page is a freshly
 * inflated view that also serves as its own key object. instantiateItem adds it to the container,
 * isViewFromObject matches it by equality, and destroyItem removes it again.
 */
package com.norrevik.zabanyad.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.services.retrofit.basemodels.StoryEpisode;
import com.norrevik.zabanyad.utilities.GeneralFunctions;

import java.util.List;

public class AdapterViewPagerStoryFragment extends PagerAdapter {
    private List<StoryEpisode> storyEpisodes;
    private LayoutInflater inflater;

    public AdapterViewPagerStoryFragment(Context context, List<StoryEpisode> storyEpisodes) {
        this.storyEpisodes = storyEpisodes;
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view.equals(o);
    }


    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The base PagerAdapter reports every page as unchanged, so pages that already exist are
        // not rebuilt after notifyDataSetChanged.
        return super.getItemPosition(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View myImageLayout = inflater.inflate(R.layout.view_pager_stories_fragment, container, false);
        if (position == storyEpisodes.size()) {
            return myImageLayout;
        }

        ImageView myImage = (ImageView) myImageLayout.findViewById(R.id.view_pager_fragment_story);
        GeneralFunctions.loadImageByURL(storyEpisodes.get(position).getEpisodeImage(), myImage, R.drawable.placeholder2);
        // The page must be attached here, because the pager only displays views that
        // instantiateItem added to the container.
        container.addView(myImageLayout, 0);
        return myImageLayout;
    }

    @Override
    public int getCount() {
        return storyEpisodes.size();
    }

}
