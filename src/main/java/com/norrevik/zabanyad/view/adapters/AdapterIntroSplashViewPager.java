/*
 * Feeds intro splash pages to a ViewPager, one page per picture, each showing the picture with the
 * title and content strings at the same index. The page count comes from pictures, so arrayTitle
 * and arrayContent need at least as many entries. Each page view is both added to the container
 * and returned as its key, and isViewFromObject and destroyItem rely on that.
 */
package com.norrevik.zabanyad.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.norrevik.zabanyad.R;

import java.util.ArrayList;

public class AdapterIntroSplashViewPager extends PagerAdapter {

    public ArrayList<String> arrayTitle;
    public ArrayList<String> arrayContent;
    private LayoutInflater inflater;
    private ArrayList<Integer> pictures;

    public AdapterIntroSplashViewPager(Context context, ArrayList<Integer> pictures, ArrayList<String> arrayString,ArrayList<String> arrayTitle) {
        this.pictures = pictures;
        this.arrayContent = arrayString;
        this.arrayTitle = arrayTitle;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView( (View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = inflater.inflate(R.layout.view_pager_intro, container, false);
        if (position == pictures.size() )  {
            return view;
        } else {
            ImageView imageView = (ImageView) view.findViewById(R.id.view_pager_intro_img);
            TextView intro_title=(TextView) view.findViewById(R.id.intro_splash_title);
            TextView intro_content=(TextView) view.findViewById(R.id.intro_splash_content);
            imageView.setImageResource(this.pictures.get(position));
            intro_title.setText(arrayTitle.get(position));
            intro_content.setText(arrayContent.get(position));
            // The page is inserted at index 0 of the container; destroyItem later removes this
            // same view object.
            container.addView(view, 0);
            return view;
        }
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key is the page view itself, so equality with the view decides the match.
        return view.equals(object);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
}
