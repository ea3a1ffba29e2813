/*
 * Displays one Slide as a page: a title, an image loaded from a URL or a local drawable, and a
 * corner-rounded image view. newInstance parcels the Slide into the arguments, onCreate unpacks
 * it, onCreateView inflates the binding, and onViewCreated stores the context and root view before
 * calling bind, which needs all three. Slides with an image URL open VideoDetailsActivity when
 * tapped and show a camera or book icon depending on whether a video is attached.
 */
package com.norrevik.zabanyad.ui.main.slider;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.databinding.FragmentSlideBinding;
import com.norrevik.zabanyad.ui.base.BaseFragment;
import com.norrevik.zabanyad.ui.media.video.detail.VideoDetailsActivity;
import com.norrevik.zabanyad.util.GeneralFunctions;

public class SlideFragment extends BaseFragment {
    public static final String TAG = SlideFragment.class.getSimpleName();
    public static final String KEY_SLIDE = "slide";
    private Slide slide;
    private Context context;
    private View mView;
    private FragmentSlideBinding binding;

    public static SlideFragment newInstance(Slide slide) {
        SlideFragment fragment = new SlideFragment();
        // supply arguments bundle
        Bundle args = new Bundle();
        args.putParcelable(KEY_SLIDE, slide);
        fragment.setArguments(args);
        // return this fragment
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            slide = args.getParcelable(KEY_SLIDE);
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSlideBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        mView = view;
        bind(slide);
    }
    /**
     * Must run after onViewCreated, since it uses binding, mView and context; a later call
     * replaces the stored slide.
     */
    public void bind(Slide slide) {
        this.slide = slide;
        Log.i(TAG, "bind: ");
        binding.txtTitle.setText(slide.getTitle());
        if (slide.getImgUrl() != null) {
            GeneralFunctions.loadImageByURL(getActivity(), slide.getImgUrl(),binding.img, R.drawable.placeholder);
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(VideoDetailsActivity.getIntent(context, slide.getVideo()));
                }
            });
            if (slide.getVideo() != null) {
                binding.imgIcon.setImageResource(R.drawable.ic_camera_slider);
            } else {
                binding.imgIcon.setImageResource(R.drawable.ic_book_slider);
            }
        } else {
            // Without a URL, a drawable id is used, with 0 meaning none, and the icon holder is
            // hidden but still takes up its space.
            if (slide.getImgId() != 0)
                binding.img.setImageResource(slide.getImgId());
            binding.holderIcon.setVisibility(View.INVISIBLE);
        }
        // A height of 0 collapses the image view; any other height leaves the layout's own height
        // unchanged.
        if (slide.getHeight() == 0) {
            binding.img.getLayoutParams().height = 0;
        }
        // getRoundPx is treated as dp and converted to pixels for the current screen; for example,
        // 8 on a density-2 display gives a 16 px radius.
        float radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, slide.getRoundPx(), getResources().getDisplayMetrics());
        binding.img.setCornerRadius(radius);

    }
}
