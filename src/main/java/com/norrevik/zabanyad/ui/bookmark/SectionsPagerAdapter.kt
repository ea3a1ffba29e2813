/*
 * Supplies pages to a ViewPager: each page is a BookmarkPlaceholderFragment built from its
 * position and the current Bookmarks, and TAB_TITLES gives the page titles and count. setData
 * stores new bookmarks and notifies the pager. Because getItemPosition always returns
 * POSITION_NONE, every existing page is then rebuilt with the new data.
 */
package com.norrevik.zabanyad.ui.bookmark

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class SectionsPagerAdapter(private val context: Context, fm: FragmentManager)
    : FragmentStatePagerAdapter(fm) {

    private var mBookmarks: Bookmarks? = null

    fun setData(bookmarks: Bookmarks?) {
        this.mBookmarks = bookmarks
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        return BookmarkPlaceholderFragment.newInstance(position, mBookmarks)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return context.resources.getString(TAB_TITLES[position])
    }

    private val fragmentList: List<Fragment> = ArrayList()

    override fun getCount(): Int {
        // Show 4 total pages.
        return TAB_TITLES.size
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
