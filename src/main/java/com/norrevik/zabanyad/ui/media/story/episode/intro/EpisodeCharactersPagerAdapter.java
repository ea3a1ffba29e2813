/*
 * Supplies a ViewPager with one page per character in the given list, inflating a fresh view for
 * each position and adding it to the container. The page view itself is the key object:
 * instantiateItem returns it, isViewFromObject matches it by equality and destroyItem removes it.
 * The user's own character is labelled with a fixed string resource, and shows a profile picture
 * URL from shared preferences instead of its avatar when one is stored.
 */
package com.norrevik.zabanyad.ui.media.story.episode.intro;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.main.person.Person;
import com.norrevik.zabanyad.util.GeneralFunctions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class EpisodeCharactersPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private ArrayList<Person> characters;
    /**
     * Read once here; instantiateItem checks it for a stored profile picture key each time it
     * builds a user page.
     */
    private SharedPreferences preferences;
    public EpisodeCharactersPagerAdapter(Context context, ArrayList<Person> characters) {
        this.inflater = LayoutInflater.from(context);
        this.characters = characters;
        this.preferences= GeneralFunctions.getSharedPreferences(context);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_story_person, container, false);
        CircleImageView image = view.findViewById(R.id.img_person);
        TextView name = view.findViewById(R.id.txt_name);
        TextView description = view.findViewById(R.id.txt_description);
        // Pages are inflated fresh rather than reused, so a missing description just leaves the
        // layout's own text, with nothing stale from another character.
        if (characters.get(position).getDescription() != null) {
            description.setText(GeneralFunctions.refineContentHtmlText(characters.get(position).getDescription()));
        }
        if (characters.get(position).isUser()) {
            name.setText(container.getContext().getString(R.string.you));
            // The stored URL takes priority over the character's avatar URL; both loads fall back
            // to the same placeholder drawable.
            if (preferences.contains("profile_pic_url")) {
                GeneralFunctions.loadImageByURL(container.getContext(), GeneralFunctions.getStringFromPreferences(container.getContext(), "profile_pic_url", "User"), image, R.drawable.avatar1);
            }else {
                GeneralFunctions.loadImageByURL(container.getContext(), GeneralFunctions.getCharacterImageUrl(characters.get(position).getAvatarUrl()), image, R.drawable.avatar1);
            }
        } else {
            name.setText(characters.get(position).getName());
            GeneralFunctions.loadImageByURL(container.getContext(), GeneralFunctions.getCharacterImageUrl(characters.get(position).getAvatarUrl()), image, R.drawable.avatar1);
        }
        // Adding the view and returning it is what lets isViewFromObject pair the page with this
        // key and lets destroyItem remove it later.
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
        return super.getItemPosition(object);
    }
}
