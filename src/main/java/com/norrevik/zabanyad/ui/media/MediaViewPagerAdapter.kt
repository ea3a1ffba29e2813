/*
 * Supplies the fragment pages and custom tab headers for the media pager. addFragment adds
 * fragments and titles in pairs, so getItem and getPageTitle share indices. getTabView takes its
 * titles and icons from fixed two-entry arrays, so it handles indices 0 and 1. The fragment reads
 * the companion's icon arrays by tab position when tabs change state.
 */
package com.norrevik.zabanyad.ui.media

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.norrevik.zabanyad.R

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed state.
 */
class MediaViewPagerAdapter(fragmentManager: FragmentManager?) : FragmentStatePagerAdapter(
    fragmentManager!!,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    private val fragmentList: MutableList<Fragment> = ArrayList()
    private val fragmentTitleList: MutableList<String> = ArrayList()
    private val tabTitles = arrayOf("Videos", "Stories")


    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentTitleList[position]
    }

    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        fragmentTitleList.add(title)
    }

    fun getTabView(index: Int, context: Context?): View {
        val v: View = LayoutInflater.from(context).inflate(R.layout.view_custom_tablayout, null)
        val tv = v.findViewById<TextView>(R.id.txt_title)
        tv.text = tabTitles[index]
        tv.setCompoundDrawablesWithIntrinsicBounds(imageResId[index], 0, 0, 0)
        return v
    }

    companion object {
        val imageResId = intArrayOf(
            R.drawable.ic_camera_diactive,
            R.drawable.ic_book_diactive
        )

        val imageSelectedResId = intArrayOf(
            R.drawable.ic_icon_camera_orange,
            R.drawable.ic_book
        )
    }

}
