/*
 * Builds the character pages of a ViewPager from a list of Characters. instantiateItem inflates
 * one page per position, fills its image, name and optional HTML description, and adds the page to
 * the container. The page view is also the key object, so isViewFromObject compares the two
 * directly and destroyItem removes that same view.
 */
package com.norrevik.zabanyad.view.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.services.retrofit.basemodels.Characters;
import com.norrevik.zabanyad.utilities.GeneralFunctions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterEpisodeCharactersViewPager extends PagerAdapter {
    private List<Characters> characters;
    private LayoutInflater inflater;

    public AdapterEpisodeCharactersViewPager(Context context, List<Characters> characters) {
        this.inflater = LayoutInflater.from(context);
        this.characters = characters;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view returned by instantiateItem, so it can be cast and
        // removed directly.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.view_pager_episode_characters, container, false);

        final CircleImageView characterImage;
        final TextView characterNameTxt, characterDescTxt;

        characterImage = view.findViewById(R.id.viewpager_episode_characters_img);
        characterNameTxt = view.findViewById(R.id.viewpager_episode_characters_name_txt);
        characterDescTxt = view.findViewById(R.id.viewpager_episode_characters_desc_txt);

        // The image is loaded from the character's URL, with placeholder2 as the fallback
        // drawable.
        GeneralFunctions.loadImageByURL(characters.get(position).getCharacterImage(), characterImage,R.drawable.placeholder2);
        characterNameTxt.setText(characters.get(position).getCharacterName());
        // With a null description the text view keeps its layout default; otherwise the phrases
        // "Powered by" and "Froala Editor" are removed before the HTML is parsed.
        if (characters.get(position).getCharacterDescription() != null) {
            characterDescTxt.setText(Html.fromHtml(characters.get(position).getCharacterDescription().replace("Powered by", "").replace("Froala Editor", "")));
        }
        // This runs after the name is set, so for the user's own character "You" replaces the
        // stored name.
        if (characters.get(position).getCharacterOfUser())
            characterNameTxt.setText("You");
        // Index 0 puts the new page first among the container's children; the pager places pages
        // by position, not by child order.
        container.addView(view, 0);
        return view;
    }

    @Override
    public int getCount() {
        return characters.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // PagerAdapter's default returns POSITION_UNCHANGED, so notifyDataSetChanged does not
        // rebuild pages that already exist.
        return super.getItemPosition(object);
    }
}
