/*
 * Shows a three-page intro slider: a ViewPager2 of image slides, a row of dot indicators, and
 * title and description texts that switch with the page. The start page comes from the fragment
 * arguments in onCreate and is kept in mIndex, which both the page callback and the back button
 * update. onViewCreated must build the dots before selectDot runs, because selectDot only restyles
 * dots already stored in mImgSliderDots. Each page change also tells the hosting IntroActivity
 * which button to show: skip on pages 0 and 1, finish on page 2.
 */
package com.norrevik.zabanyad.ui.intro

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.FragmentIntroDescriptionsBinding
import com.norrevik.zabanyad.ui.base.BaseFragment
import com.norrevik.zabanyad.ui.main.slider.Slide
import com.norrevik.zabanyad.ui.main.slider.SliderPagerAdapter

import kotlin.math.min

/**
 * Bundle key written by newInstance(index) and setData and read back in onCreate.
 */
private const val ARG_INDEX = "indexdesc"

class IntroDescriptionsFragment : BaseFragment() {
    /**
     * Dot views in page order, filled by addSliderDots and restyled by selectDot, which looks each
     * one up by page index.
     */
    private var mImgSliderDots: MutableList<ImageView>? = null
    private lateinit var binding: FragmentIntroDescriptionsBinding
    private val slides = ArrayList<Slide>(3)
    private var mSliderPagerAdapter: SliderPagerAdapter? = null
    /**
     * Current page; stays -1 when no index argument is given, which leaves every dot inactive
     * until a page is selected.
     */
    private var mIndex = -1
    private var mOnButtonsClick: IntroActivity.OnButtonsClick? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read only here, so a later change made through setData takes effect only
        // when the fragment is created again.
        arguments?.let {
            mIndex = it.getInt(ARG_INDEX, -1)
        }
        slides.add(Slide(R.drawable.ic_intro_pic_1))
        slides.add(Slide(R.drawable.ic_intro_pic_2))
        slides.add(Slide(R.drawable.ic_intro_pic_3))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIntroDescriptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addSliderDots()
        // The dots must exist before this call; with mIndex at -1 no dot matches and all stay
        // inactive.
        selectDot(mIndex)
        // The texts for page 0 are set up front so the screen is filled before any page callback
        // fires.
        binding.txtTitle.text = resources.getString(R.string.intro_title_1)
        binding.txtDescription.text = resources.getString(R.string.intro_content1)
        (activity as IntroActivity).visibleBtnSkipDescriptions()
        val viewPager2: ViewPager2 = binding.viewpagerSlider
        viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Keeps mIndex in step with swipes so the back button steps back from the page that is
            // actually shown.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mIndex = position
                when (position) {
                    0 -> {
                        binding.txtTitle.text = resources.getString(R.string.intro_title_1)
                        binding.txtDescription.text = resources.getString(R.string.intro_content1)
                        (activity as IntroActivity).visibleBtnSkipDescriptions()
                    }
                    1 -> {
                        binding.txtTitle.text = resources.getString(R.string.intro_title2)
                        binding.txtDescription.text = resources.getString(R.string.intro_content2)
                        (activity as IntroActivity).visibleBtnSkipDescriptions()
                    }
                    // The last page swaps the skip button for the finish button; swiping back to
                    // page 0 or 1 shows skip again.
                    2 -> {
                        binding.txtTitle.text = resources.getString(R.string.intro_title3)
                        binding.txtDescription.text = resources.getString(R.string.intro_content3)
                        (activity as IntroActivity).visibleBtnFinishDescriptions()
                    }
                }

                selectDot(position)
            }
        })

        // Assigns the adapter to the viewPager2
        mSliderPagerAdapter = SliderPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        viewPager2.adapter = mSliderPagerAdapter
        // 108 is a gap in pixels placed between adjacent pages while they scroll.
        viewPager2.setPageTransformer(MarginPageTransformer(108))
        mSliderPagerAdapter?.setData(slides)
        // Set after the adapter has its data so the slider can open on the requested page; mIndex
        // reaches this line unchanged from onCreate.
        viewPager2.currentItem = mIndex
        binding.btnBack.setOnClickListener {
            // Decrement first: from page 2 this shows page 1, while from page 0 mIndex becomes -1
            // and the press is passed to the activity's back handling instead.
            mIndex--
            if (mIndex >= 0) {
                viewPager2.currentItem = mIndex
                selectDot(mIndex)
            } else {
                (activity as IntroActivity).onBackPressed()
            }
        }
    }

    fun setOnButtonsClickCallback(onButtonsClick: IntroActivity.OnButtonsClick) {
        mOnButtonsClick = onButtonsClick
    }

    private fun addSliderDots() {
        // A fresh list here and removeAllViews below keep the dot list and the indicator row
        // matching when the view is built again.
        mImgSliderDots = ArrayList()

        binding.indicator.removeAllViews()
        // At most five dots are made; with three slides this gives three.
        for (i in 0 until min(slides.size, 5)) {
            val imageView = ImageView(activity)
            activity?.let { act ->
                ContextCompat.getDrawable(
                    act,
                    R.drawable.ic_diactive_dot
                )
            }.also { imageView.setImageDrawable(it) }
            val params: LinearLayout.LayoutParams =
                LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // The 5dp left and right margins are converted to pixels, e.g. 5 × density 3.0 = 15px,
            // so the dot spacing looks alike across screens.
            val resources: Resources? = activity?.resources
            params.setMargins(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources?.displayMetrics)
                    .toInt(),
                0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources?.displayMetrics)
                    .toInt(),
                0
            )
            binding.indicator.addView(imageView, params)
            mImgSliderDots?.add(imageView)
        }
    }

    private fun selectDot(indexSelected: Int) {
        // Walks every slide index and sets each dot to active or inactive, so the old selection is
        // cleared without being tracked; e.g. selectDot(1) gives inactive, active, inactive.
        val total: Int = slides.size

        for (index in 0 until total) {
            val drawable = if (index == indexSelected) {
                activity?.let { act -> ContextCompat.getDrawable(act, R.drawable.ic_active_dot) }
            } else {
                activity?.let { act -> ContextCompat.getDrawable(act, R.drawable.ic_diactive_dot) }
            }
            // If the dot list has not been built yet, the ?. calls turn this into a no-op.
            mImgSliderDots?.get(index)?.setImageDrawable(drawable)
        }
    }

    companion object {
        @JvmField
        val TAG: String = IntroDescriptionsFragment::class.java.simpleName

        /**
         * @return A new instance of fragment IntroDescriptionsFragment.
         */
        @JvmStatic
        fun newInstance(): IntroDescriptionsFragment {
            // Creates a fragment with no arguments, so mIndex stays -1.
            return IntroDescriptionsFragment().apply {}
        }

        /**
         * Stores the start page in the arguments, where onCreate picks it up; e.g. newInstance(2)
         * asks the slider to open on the last slide.
         */
        @JvmStatic
        fun newInstance(index: Int) =
            IntroDescriptionsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_INDEX, index)
                }
            }
    }

    /**
     * Replaces the arguments with a new start index and asks IntroActivity to refresh the fragment
     * registered under TAG, so that the new index can be read when onCreate runs again.
     */
    fun setData(index: Int) {
        val args = Bundle()
        args.putInt(ARG_INDEX, index)
        arguments = args
        (activity as IntroActivity).refreshFragment(TAG)
    }
}
