/*
 * Shared helpers for fragments: it stores a "term" argument, gets a FirebaseAnalytics instance
 * once the view exists, shows full-screen offline and server-error dialogs, checks connectivity,
 * builds ExoPlayer audio sources and rewrites British spellings. Both dialogs are built from the
 * same dialog_offline layout; the server-error one only swaps its texts and image. Both logging
 * methods do nothing until onViewCreated has run with an attached activity, so subclasses that
 * override it must call super first.
 */
package com.norrevik.zabanyad.ui.base

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.ui.lesson.speaking.britishToAmericanMap
import com.norrevik.zabanyad.util.GeneralFunctions
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.firebase.analytics.FirebaseAnalytics

open class BaseFragment : Fragment() {

    /**
     * Replaces the whole arguments bundle, so any earlier arguments are lost.
     * Fragment.setArguments refuses to run once the fragment's state is saved, so call this before
     * the fragment is added.
     */
    fun setData(term: String?) {
        val bundle = Bundle()
        bundle.putString("term", term)
        arguments = bundle
    }


    /**
     * Stays null until onViewCreated, and both setFirebaseEventLog overloads check it before
     * logging.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            GeneralFunctions.getInstance(activity)
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        }
    }

    /**
     * Show offline message
     *
     * @param context The context of the activity where the dialog will be shown
     * */
     open fun showOfflineMessage(context: Context) {
        // No title and a transparent window background let the layout draw its own shape across
        // the whole screen. Because the dialog cannot be cancelled, the retry button is the only
        // way out, and it only dismisses the dialog without retrying anything.
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_offline)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val btnRetry = dialog.findViewById<Button>(R.id.dialog_offline_retry_btn)

        btnRetry.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }


     /**
      * The returned dialog cannot be cancelled, so the caller's listener (or the caller itself)
      * must dismiss it. With a null listener the button does nothing.
      */
     open fun showServerErrorMsg(context: Context, listener: View.OnClickListener?): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_offline)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val btnRetry = dialog.findViewById<Button>(R.id.dialog_offline_retry_btn)
        val lottie = dialog.findViewById<ImageView>(R.id.dialog_offline_lottie)
        val title = dialog.findViewById<TextView>(R.id.dialog_offline_title)
        val secondTitle = dialog.findViewById<TextView>(R.id.txt_second_title)
        val description = dialog.findViewById<TextView>(R.id.txt_description)

        // The strings come from the fragment, not from the context parameter, so getString throws
        // if the fragment is not attached.
        secondTitle.text = getString(R.string.server_error_page_second_title)
        description.setText(R.string.server_error_page_description)
        title.text = getString(R.string.server_error_page_title)

        lottie.setImageResource(R.drawable.image_server_error)
        btnRetry.setOnClickListener(listener)
        dialog.show()

        return dialog
    }


     /**
      * Checking also has a side effect: when offline, the offline dialog is shown before false is
      * returned.
      */
     fun isOnline(context: Context): Boolean {
        return if (GeneralFunctions.isOnline(context)) {
            true
        } else {
            showOfflineMessage(context)
            false
        }
    }


     /**
      * Logs an event with a single string parameter. The event is silently dropped before
      * onViewCreated.
      */
     fun setFirebaseEventLog(
        eventKey: String,
        paramKey: String,
        paramValue: String
    ) {
        val bundle = Bundle()
        bundle.putString(paramKey, paramValue)
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics!!.logEvent(eventKey, bundle)
        }
    }


    /**
     * Same as the one-parameter form, but the bundle carries an item id pair and an item name
     * pair.
     */
    open fun setFirebaseEventLog(
        eventKey: String,
        paramItemId: String,
        itemId: String,
        paramItemName: String,
        itemName: String
    ) {
        val bundle = Bundle()
        bundle.putString(paramItemId, itemId)
        bundle.putString(paramItemName, itemName)
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics!!.logEvent(eventKey, bundle)
        }
    }


    /**
     * requireActivity() throws when the fragment is detached. Constant-bitrate seeking lets
     * streams without a seek index be seeked by estimating the position from the bitrate.
     */
    open fun getAudioMediaSource(uri: Uri): MediaSource {
        val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(requireActivity())
        val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
        return ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
            .createMediaSource(MediaItem.fromUri(uri))
    }


    /**
     * Every key in the map is tried in turn, and each replacement works on the output of the
     * earlier ones. Matching is case-sensitive and finds substrings, not whole words: if the map
     * held colour to color, "Colour, colours" would become "Colour, colors". A null input is
     * returned as null.
     */
    fun convertBritishToAmerican(text: String?): String? {
        var convertedText = text
        for (word in britishToAmericanMap.keys) {
            if (convertedText != null && convertedText.contains(word)) {
                convertedText = britishToAmericanMap[word]?.let {
                    convertedText?.replace(
                        word, it,
                        ignoreCase = false
                    )
                }
            }
        }
        return convertedText
    }
}
