/*
 * Shows a media screen with a featured-video slider on top and tabbed Videos and Stories pages
 * below. onCreateView inflates the binding that every later step reads. onViewCreated wires both
 * pagers, gives the tabs custom views from MediaViewPagerAdapter, then starts the view model fetch
 * and observes its LiveData. Each emission turns the videos into slides, rebuilds the indicator
 * dots, highlights the first dot and passes the slides to the slider adapter; page changes then
 * move the highlight through selectDot.
 */
package com.norrevik.zabanyad.ui.media

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.FragmentMediaBinding
import com.norrevik.zabanyad.ui.base.BaseFragment
import com.norrevik.zabanyad.ui.main.slider.Slide
import com.norrevik.zabanyad.ui.main.slider.SliderPagerAdapter
import com.norrevik.zabanyad.ui.media.story.StoryFragment
import com.norrevik.zabanyad.ui.media.video.VideoData
import com.norrevik.zabanyad.ui.media.video.VideosFragment
import com.google.android.material.tabs.TabLayout

class MediaFragment : BaseFragment(), TabLayout.OnTabSelectedListener {

    /**
     * Slides are rebuilt from each LiveData emission.
     */
    private val slides = ArrayList<Slide>(3)

    /**
     * Assigned in onCreateView, so it can only be read once the view exists.
     */
    private lateinit var binding: FragmentMediaBinding
    private lateinit var viewPagerPages: ViewPager
    private var mediaViewPagerAdapter: MediaViewPagerAdapter? = null
    private var tabLayout: TabLayout? = null

    private var mutableLiveDataVideos: MutableLiveData<VideoData>? = null
    private val viewModel: MediaViewModel by lazy {
        ViewModelProvider(this).get(MediaViewModel::class.java)
    }

    /**
     * Dot views made by addSliderDots, at most five. selectDot reads them by index, so it sees the
     * current set only after addSliderDots has run.
     */
    private var imgSliderDots: MutableList<ImageView>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMediaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the highlighted dot in step with the slider page as the user swipes.
        binding.viewpagerSlider.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectDot(position)
            }
        })
        val adapter = SliderPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewpagerSlider.adapter = adapter

        viewPagerPages = binding.viewpagerPages
        mediaViewPagerAdapter = MediaViewPagerAdapter(childFragmentManager).apply {
            addFragment(VideosFragment(), "Videos")
        }
        mediaViewPagerAdapter?.addFragment(
            StoryFragment(), "Stories"
        )
        viewPagerPages.adapter = mediaViewPagerAdapter
        // With two pages, a limit of 2 keeps both page fragments alive instead of recreating one
        // on each swipe.
        viewPagerPages.offscreenPageLimit = 2

        tabLayout = binding.tablayout

        // Passing false for autoRefresh builds the tabs once from the adapter's titles. The custom
        // views set below attach to these tab objects.
        tabLayout?.setupWithViewPager(viewPagerPages, false)

        if (tabLayout != null) {
            for (i in 0 until tabLayout!!.tabCount) {
                val tabAt = tabLayout?.getTabAt(i)
                if (tabAt != null) {
                    tabAt.customView = mediaViewPagerAdapter?.getTabView(i, activity)
                }
            }
        }
        // Registering a listener does not report the tab that is already selected, so the first
        // tab gets its selected styling by hand before the listener is added.
        tabLayout?.getTabAt(0)?.let { onTabSelected(it) }
        tabLayout?.addOnTabSelectedListener(this)

        viewModel.getFeaturedVideos()
        mutableLiveDataVideos = viewModel.getVideosMutableLiveData()
        mutableLiveDataVideos?.observe(viewLifecycleOwner, { data ->
            data?.let {
                // Clearing first makes each emission replace the slides rather than append to
                // them.
                slides.clear()
                for (video in it.videos) {
                    // Uses the thumbnail when a video has no slider image.
                    val image = video.sliderImageUrl ?: video.thumbnailUrl
                    slides.add(Slide(image, video.title, video))
                }
                // The dots are rebuilt before selectDot(0) so the highlight lands on the new
                // views. With no videos, no dots are added and nothing is highlighted.
                addSliderDots()
                selectDot(0)
                adapter.setData(slides)

            }
        })
    }

    /**
     * Replaces the indicator row with one inactive dot per slide, up to five. Eight slides give
     * five dots; two slides give two.
     */
    private fun addSliderDots() {
        imgSliderDots = ArrayList()
        binding.indicator.removeAllViews()
        for (i in 0 until slides.size.coerceAtMost(5)) {
            val imageView = ImageView(activity)
            imageView.setImageDrawable(
                activity?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.ic_indicator
                    )
                }
            )
            val params = LinearLayoutCompat.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Sets 5dp left and right margins, converted to pixels with the display density. At
            // density 2.0 each margin is 10px.
            params.setMargins(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5F,
                    activity?.resources?.displayMetrics
                ).toInt(),
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5F,
                    activity?.resources?.displayMetrics
                ).toInt(),
                0
            )
            binding.indicator.addView(imageView, params)
            imgSliderDots?.add(imageView)
        }
    }

    /**
     * Puts the active drawable on the dot at idx and the inactive drawable on every other dot.
     */
    private fun selectDot(idx: Int) {
        for (i in 0 until slides.size) {
            val drawableId = if (i == idx) R.drawable.ic_indicator_active else R.drawable.ic_indicator
            val drawable  = activity?.let { ContextCompat.getDrawable(it, drawableId) }
            // at most five dots exist, so slides past them have no dot
            imgSliderDots?.getOrNull(i)?.setImageDrawable(drawable)
        }
    }


    /**
     * Colors the title and swaps in the selected icon for this tab's position. The tab must carry
     * the view from getTabView, which holds txt_title.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null){
            val customView = tab.customView // custom tab view
            val textView = customView?.findViewById<View>(R.id.txt_title) as TextView
            activity?.let { ContextCompat.getColor(it,R.color.orange_unpressed) }?.let { textView.setTextColor(it) }
            textView.setCompoundDrawablesWithIntrinsicBounds(MediaViewPagerAdapter.imageSelectedResId[tab.position], 0, 0, 0)

        }
    }

    /**
     * Restores the gray title and the inactive icon, the reverse of onTabSelected.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab != null){
            val customView = tab.customView // custom tab view
            val textView = customView?.findViewById<View>(R.id.txt_title) as TextView
            activity?.let { ContextCompat.getColor(it,R.color.gray6B88) }?.let { textView.setTextColor(it) }
            textView.setCompoundDrawablesWithIntrinsicBounds(MediaViewPagerAdapter.imageResId[tab.position], 0, 0, 0)

        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (tab != null){
            // Reselecting a tab moves the pager back to that tab's page.
            viewPagerPages.currentItem = tab.position
            val fragmentManager = childFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.commit()
        }
    }

    companion object {
        fun newInstance(): MediaFragment {
            return MediaFragment()
        }
    }
}
