/*
 * Shows videos grouped by category in a vertical RecyclerView, one adapter row per VideoData.
 * onViewCreated builds the loading dialog, the list and the adapter, and then subscribes to the
 * view model's LiveData. Only after that does it show the dialog and ask the view model to load.
 * Each result, or null, closes the dialog, and a non-null result replaces the adapter's rows.
 */
package com.norrevik.zabanyad.ui.media.video;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrevik.zabanyad.databinding.FragmentVideosBinding;
import com.norrevik.zabanyad.ui.base.BaseFragment;
import com.norrevik.zabanyad.util.GeneralFunctions;

/**
 * Lists the videos grouped by category, one row per category, and shows a loading dialog until
 * the first result arrives.
 */
public class VideosFragment extends BaseFragment {
    /**
     * The binding is kept from onCreateView so that onViewCreated can reach rcv.
     */
    private FragmentVideosBinding binding;
    private Dialog dialogLoading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentVideosBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dialogLoading = GeneralFunctions.getLoadingDialog(getActivity());
        // A cancelable dialog lets the user close it with Back while the request keeps running. A
        // later result then just calls dismiss on an already closed dialog.
        dialogLoading.setCancelable(true);

        // The view model is scoped to this fragment, so it outlives a rotation along with its last
        // posted Videos.
        VideosViewModel viewModel = new ViewModelProvider(this).get(VideosViewModel.class);

        binding.rcv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        VideosArraysAdapter adapter = new VideosArraysAdapter(getActivity());
        binding.rcv.setAdapter(adapter);

        // The dialog is dismissed on the first emission, including a null one.
        viewModel.getVideosMutableLiveData().observe(getViewLifecycleOwner(), videos -> {
            dialogLoading.dismiss();
            // A null result leaves the adapter's current rows unchanged.
            if (videos != null)
                adapter.setData(videos.getData());
        });
        // The dialog is shown after observe is registered. LiveData delivers nothing until the
        // view lifecycle reaches the started state, so a kept value cannot close the dialog before
        // it is shown.
        dialogLoading.show();
        // This runs on every view creation, even when the view model already holds a result.
        viewModel.getVideos();
    }
}
