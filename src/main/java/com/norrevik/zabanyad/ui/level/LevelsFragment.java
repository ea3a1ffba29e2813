package com.norrevik.zabanyad.ui.level;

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
import com.norrevik.zabanyad.databinding.FragmentLevelsBinding;
import com.norrevik.zabanyad.ui.base.BaseFragment;

/**
 * Lists the available levels. The view model receives the RecyclerView and loads the levels into
 * it.
 */
public class LevelsFragment extends BaseFragment {
    private LevelsListViewModel viewModel;
    private Context context;

    public LevelsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return FragmentLevelsBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    private void init(View view) {
        viewModel = new ViewModelProvider(this).get(LevelsListViewModel.class);
        viewModel.setContext(getContext());
        RecyclerView mainRecyclerView = FragmentLevelsBinding.bind(view).fragmentLevelsLevelsListRecyclerview;
        // The layout manager is set here, before the RecyclerView is handed to the view model.
        mainRecyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        viewModel.setRecyclerView(mainRecyclerView);
        viewModel.getLevels();
        // The title view belongs to the host activity, which must contain main_page_title.
        TextView textView = getActivity().findViewById(R.id.main_page_title);
        textView.setText("Levels");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

}
