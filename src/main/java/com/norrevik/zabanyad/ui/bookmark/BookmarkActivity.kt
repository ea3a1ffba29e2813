/*
 * Shows bookmarked vocabulary, grammar, idioms and videos in tabs, and can switch the current tab
 * to a selection screen. onResume shows a loading dialog and asks the view model for bookmarks;
 * each emission caches them in mBookmarks and rebuilds the pager at mIndex. The options dialog's
 * callback, or a call to updateUI, enters selection mode: the pager, tabs and more button are
 * hidden and a placeholder fragment built from the cached bookmarks fills the container. Back or
 * updateUI(false, ...) returns to the pager. mIndex and mIsSelectionMode are the state these paths
 * share.
 */
package com.norrevik.zabanyad.ui.bookmark

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ActivityBookmarkBinding
import com.norrevik.zabanyad.ui.base.BaseActivity
import com.norrevik.zabanyad.ui.bookmark.selection.BookmarkSelectedPlaceholderFragment
import com.norrevik.zabanyad.ui.bookmark.selection.BookmarkSelectionDialogFragment
import com.norrevik.zabanyad.ui.lesson.LessonDetailContent
import com.norrevik.zabanyad.ui.lesson.idiom.Idiom
import com.norrevik.zabanyad.ui.lesson.vocabulary.Vocabulary
import com.norrevik.zabanyad.ui.media.video.detail.Video
import com.norrevik.zabanyad.util.GeneralFunctions
import com.google.android.material.tabs.TabLayout

class BookmarkActivity : BaseActivity() {

    /**
     * Created lazily on first access, which is the call in onResume.
     */
    private val viewModel: BookmarkViewModel by lazy { ViewModelProvider(this)[BookmarkViewModel::class.java] }
    private var dialogLoading: Dialog? = null
    private lateinit var binding: ActivityBookmarkBinding

    private var mBookmarks: Bookmarks? = null

    private var mBookmarkSelectionDialogFragment: BookmarkSelectionDialogFragment? = null
    /**
     * Tab 0 with null data, so setUpViewPager has an instance to test isAdded on before any
     * selection. replaceSelectFragment swaps in a new instance.
     */
    private var mBookmarkSelectedPlaceholderFragment = BookmarkSelectedPlaceholderFragment.newInstance(0, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookmarkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        dialogLoading = GeneralFunctions.getLoadingDialog(this)


        binding.btnBack.setOnClickListener { onBackPressed() }

        // Created once and reused on every tap. Its callback switches to selection mode for
        // whichever tab is current.
        mBookmarkSelectionDialogFragment = BookmarkSelectionDialogFragment.newInstance()
        mBookmarkSelectionDialogFragment?.setCancelable(true)
        mBookmarkSelectionDialogFragment?.setSelectionModeCallback {
            mIsSelectionMode = true

            updateUI(mIsSelectionMode, mIndex)
        }

        binding.btnMore.setOnClickListener {
            if (mBookmarkSelectionDialogFragment != null) {
                // Showing a fragment that is already added throws, so repeated taps while the
                // dialog is open are ignored.
                if (!mBookmarkSelectionDialogFragment!!.isAdded) {
                    mBookmarkSelectionDialogFragment!!.show(
                        supportFragmentManager,
                        "BookmarkSelectionDialogFragment"
                    )
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so bookmarks are reloaded each time.
        dialogLoading?.show()
        viewModel.getBookmarks()
        // Removing observers before observing stops repeated onResume calls from stacking
        // observers, each of which would rebuild the pager.
        viewModel.mMutableLiveDataBookmarks.removeObservers(this)
        viewModel.mMutableLiveDataBookmarks.observe(this) {
            dialogLoading?.dismiss()
            // A null emission only hides the loading dialog; the previous data and pager stay as
            // they were.
            if (it != null) {
                mBookmarks = it


                val vocabularyList = mBookmarks!!.vocabularies
                // Rebuilding at mIndex keeps the user on the same tab after a refresh.
                setUpViewPager(mIndex)

            }


        }
    }

    private var mIsSelectionMode = false

    override fun onBackPressed() {
        // Leaves selection mode by rebuilding the pager from the cached bookmarks without
        // reloading, instead of closing the activity.
        if (mIsSelectionMode) {
            setUpViewPager(mIndex)
            mIsSelectionMode = false
        } else {
            super.onBackPressed()
        }
    }

    private var mSectionsPagerAdapter: SectionsPagerAdapter? = null
    /**
     * Current tab: 0 vocabulary, 1 grammar, 2 idiom, 3 video, as goToSelectPage reads it. The page
     * listener keeps it up to date.
     */
    private var mIndex = 0

    private fun setUpViewPager(index: Int) {
        // INVISIBLE rather than GONE, so the hidden views still keep their layout space.
        binding.fragmentContainer.visibility = View.INVISIBLE
        binding.viewPager.visibility = View.VISIBLE
        binding.tabs.visibility = View.VISIBLE
        binding.btnMore.visibility = View.VISIBLE
        if (mBookmarkSelectedPlaceholderFragment.isAdded) {
            supportFragmentManager?.beginTransaction()?.remove(mBookmarkSelectedPlaceholderFragment)?.commit()
        }
        // A fresh adapter is built on each call from whatever mBookmarks holds at that moment.
        mSectionsPagerAdapter = SectionsPagerAdapter(this, supportFragmentManager)
        mSectionsPagerAdapter?.setData(mBookmarks)
        val viewPager: ViewPager = binding.viewPager
        viewPager.adapter = mSectionsPagerAdapter
        viewPager.currentItem = index
        // Clearing first leaves exactly one listener writing mIndex, even though this method runs
        // on every refresh.
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                mIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        val tabs: TabLayout = binding.tabs
        // Links the tabs to the new adapter, so tab titles follow the freshly set data.
        tabs.setupWithViewPager(viewPager)
    }

    /**
     * For the current tab, a non-empty list has each item's selection cleared and is then shown in
     * the placeholder. An empty or missing list only dismisses the options dialog. Each cast
     * throws if a list holds another type, and an index outside 0 to 3 does nothing. updateUI
     * passes mBookmarks itself, so each assignment to data stores the list it already holds.
     */
    private fun goToSelectPage(data: Bookmarks?) {
        when (mIndex) {
            0 -> {//Vocabulary

                val vocabularyList = mBookmarks?.vocabularies
                if (vocabularyList != null && vocabularyList.size > 0) {
                    for (item in vocabularyList) {
                        (item as Vocabulary).setSelected(false)
                    }
                    if (data != null) {
                        data.vocabularies = vocabularyList
                    }
                    replaceSelectFragment(data)
                } else {
                    mBookmarkSelectionDialogFragment?.let {
                        if (it.isAdded) {
                            it.dismiss()
                        }
                    }
                }
            }
            1 -> {//Grammar


                val grammarList = mBookmarks?.grammars
                if (grammarList != null && grammarList.size > 0) {
                    for (item in grammarList) {
                        (item as LessonDetailContent).setSelected(false)
                    }
                    if (data != null) {
                        data.grammars = grammarList
                    }
                    replaceSelectFragment(data)
                } else {
                    mBookmarkSelectionDialogFragment?.let {
                        if (it.isAdded) {
                            it.dismiss()
                        }
                    }
                }
            }
            2 -> {//Idiom

                val idiomList = mBookmarks?.idioms
                if (idiomList != null && idiomList.size > 0) {
                    for (item in idiomList) {
                        (item as Idiom).setSelected(false)
                    }
                    if (data != null) {
                        data.idioms = idiomList
                    }
                    replaceSelectFragment(data)
                } else {
                    mBookmarkSelectionDialogFragment?.let {
                        if (it.isAdded) {
                            it.dismiss()
                        }
                    }
                }
            }
            3 -> {//Video

                val videoList = mBookmarks?.videos
                if (videoList != null && videoList.size > 0) {
                    for (item in videoList) {
                        (item as Video).setSelected(false)
                    }
                    if (data != null) {
                        data.videos = videoList
                    }
                    replaceSelectFragment(data)
                } else {
                    mBookmarkSelectionDialogFragment?.let {
                        if (it.isAdded) {
                            it.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * A new placeholder is built for the current tab and the given data. The reference is kept so
     * setUpViewPager can remove it later.
     */
    private fun replaceSelectFragment(data: Bookmarks?) {
        binding.fragmentContainer.visibility = View.VISIBLE
        binding.viewPager.visibility = View.INVISIBLE
        binding.tabs.visibility = View.INVISIBLE
        binding.btnMore.visibility = View.INVISIBLE


        mBookmarkSelectedPlaceholderFragment = BookmarkSelectedPlaceholderFragment.newInstance(mIndex, data)

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, mBookmarkSelectedPlaceholderFragment, BookmarkSelectedPlaceholderFragment.TAG)
            .commit()
    }

    /**
     * Entering selection mode uses the cached bookmarks. Leaving it reloads from the view model,
     * and the observer registered in onResume then rebuilds the pager.
     */
    fun updateUI(isInSelectionMode: Boolean, index: Int) {
        mIsSelectionMode = isInSelectionMode
        mIndex = index
        if (isInSelectionMode) {
            goToSelectPage(mBookmarks)
        } else {
            viewModel.getBookmarks()
        }
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context?) = Intent(context, BookmarkActivity::class.java)
    }

}
