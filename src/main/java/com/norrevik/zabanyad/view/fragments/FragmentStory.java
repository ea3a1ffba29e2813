/*
 * Shows the stories page: a vertical list of every story above a ViewPager of featured episodes.
 * onViewCreated asks the view model to fetch the stories and observes its live data. Each
 * StoriesRespond that arrives replaces both adapters, and the pager gets the first episode of
 * every story that has episodes. The same method also sets the host activity's page title.
 */
package com.norrevik.zabanyad.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.services.retrofit.respondmodels.StoriesRespond;
import com.norrevik.zabanyad.view.adapters.AdapterFragmentStory;
import com.norrevik.zabanyad.view.adapters.AdapterViewPagerStoryFragment;
import com.norrevik.zabanyad.viewmodels.FragmentStoryViewModel;

import java.util.ArrayList;
import java.util.List;

public class FragmentStory extends Fragment implements View.OnClickListener {
    private FragmentStoryViewModel viewModel;
    private Context context;
    private MutableLiveData<StoriesRespond> storiesRespondMutableLiveData;
    private ViewPager viewPager;
    /**
     * The pager's auto-advance task; viewPagerHandler assigns it, and the task re-posts itself to
     * its handler after each move.
     */
    private Runnable runnable;

    public FragmentStory() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_story, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping the view model to the fragment keeps it across view recreation, but getStories
        // is still called each time a view is created.
        viewModel = new ViewModelProvider(this).get(FragmentStoryViewModel.class);
        viewModel.setContext(getContext());
        viewModel.getStories();
        RecyclerView mainRecyclerview = view.findViewById(R.id.fragment_story_recyclerview_main);
        mainRecyclerview.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        viewPager = view.findViewById(R.id.fragment_story_view_pager);
        setViewPager();
        storiesRespondMutableLiveData = viewModel.getStoriesRespondMutableLiveData();
        // Bound to the view lifecycle, so the observer is removed with the view and a recreated
        // view registers only its own observer.
        storiesRespondMutableLiveData.observe(getViewLifecycleOwner(),stories -> {
            // Both adapters are rebuilt from scratch on every emission, so each emission fully
            // replaces what the list and the pager show.
            AdapterFragmentStory adapterFragmentStory = new AdapterFragmentStory(context,stories);
            mainRecyclerview.setAdapter(adapterFragmentStory);
            setViewPagerAdapter(stories);
        });
        // The title view is looked up in the host activity, so the host's layout must contain
        // main_page_title.
        TextView textView = getActivity().findViewById(R.id.main_page_title);
        textView.setText("Stories");
    }

    /**
     * Takes episode 0 of each story, skipping a story with no episodes.
     */
    private void setViewPagerAdapter(StoriesRespond stories) {
        List<StoriesRespond.Episodes> episodesList = new ArrayList<>();


        // Example: three stories with 2, 0 and 1 episodes give two pages, the first episodes of
        // stories 1 and 3, in list order.
        for(int i = 0; i < stories.getStories().size(); i++){
            if (!stories.getStories().get(i).getEpisodes().isEmpty()) {
                episodesList.add(stories.getStories().get(i).getEpisodes().get(0));
            }
        }

        AdapterViewPagerStoryFragment adapterViewPagerStoryFragment = new AdapterViewPagerStoryFragment(getContext(),episodesList);
        viewPager.setAdapter(adapterViewPagerStoryFragment);
    }

    /**
     * run() makes the first advance at once, and the task then repeats every 2000 ms on the
     * handler's looper. On the last of 4 pages (index 3), setCurrentItem(4) is clamped by
     * ViewPager to 3, so the pager stops at the end and does not wrap.
     */
    private void viewPagerHandler(){
        final Handler handler = new Handler();
        final int delay = 2000; //milliseconds

        handler.postDelayed(runnable, delay);
        runnable = () -> {
            int i = viewPager.getCurrentItem();
            viewPager.setCurrentItem(i + 1);
            handler.postDelayed(runnable, delay);
        };
        runnable.run();
    }

    private void setViewPager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //Scrolling
            }

            @Override
            public void onPageSelected(int position) {
                //Selected Page
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The stored context is used by the layout manager and the list adapter in onViewCreated;
        // onAttach runs before that method, so the context is already set there.
        this.context = context;
    }
}
