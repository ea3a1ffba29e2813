/*
 * Shows the stories screen: it inflates fragment_stories, shows a cancellable loading dialog and
 * asks StoryViewModel for stories. When the ViewModel's LiveData emits, the dialog is dismissed
 * and a non-null list is shown through StoriesAdapter in a vertical RecyclerView. It also sets the
 * activity's page title.
 */
package com.norrevik.zabanyad.ui.media.story;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.base.BaseFragment;
import com.norrevik.zabanyad.util.GeneralFunctions;

public class StoryFragment extends BaseFragment {
    /**
     * Set in onAttach, which runs before onViewCreated, so it is present when the layout manager
     * and adapter are built.
     */
    private Context context;
    private Dialog dialogLoading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stories, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dialogLoading = GeneralFunctions.getLoadingDialog(getActivity());
        dialogLoading.setCancelable(true);

        StoryViewModel viewModel = new ViewModelProvider(this).get(StoryViewModel.class);

        dialogLoading.show();
        viewModel.getStories();
        RecyclerView rcv = view.findViewById(R.id.rcv);
        rcv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Observing with the view lifecycle owner stops updates once the view is destroyed; a null
        // result only dismisses the dialog and leaves the list unchanged.
        viewModel.getStoriesMutableLiveData().observe(getViewLifecycleOwner(), stories -> {
            dialogLoading.dismiss();
            if (stories != null)
                rcv.setAdapter(new StoriesAdapter(context, stories));  // stories here is a list of Story elements, each of which holds a list of Episode
        });

        // The title view belongs to the hosting activity's layout, not this fragment's.
        TextView txtTitle = requireActivity().findViewById(R.id.main_page_title);
        txtTitle.setText(getString(R.string.media));

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
