/*
 * Shared base for the app's activities. In onCreate it sets up a loading dialog that the user
 * cannot cancel and an analytics handle. It then offers helpers that subclasses call: full-screen
 * offline and server-error dialogs, opening store pages or links, logging analytics events,
 * two-colour page titles, audio media sources and spelling conversion. The dialog and analytics
 * fields are filled only in onCreate, so the loading and logging helpers do nothing if called
 * before it. Each store helper uses isPackageInstalled to choose between the store app's own URI
 * scheme and a web address.
 */
package com.norrevik.zabanyad.ui.base

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.ui.lesson.speaking.britishToAmericanMap
import com.norrevik.zabanyad.util.GeneralFunctions
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.firebase.analytics.FirebaseAnalytics

abstract class BaseActivity() : AppCompatActivity() {

    /**
     * Store package ids and flavor names. The open*Market methods build their detail URIs from
     * APP_ID_ZABANYAD_BAZAR and APP_ID_ZABANYAD_GOOGLE_PLAY, but they repeat the store package
     * names as literals instead of reading these constants.
     */
    companion object {
        const val APP_ID_ZABANYAD_GOOGLE_PLAY = "com.norrevik.zabanyad.google"
        const val APP_ID_ZABANYAD_BAZAR = "com.norrevik.zabanyad"
        const val APP_ID_GOOGLE_PLAY = ""
        const val APP_ID_MYKET = "ir.mservices.market"
        const val APP_ID_BAZAR = "com.farsitel.bazaar"
        const val FLAVOR_BAZAR = "bazar"
        const val FLAVOR_MYKET = "myket"
        const val FLAVOR_GOOGLE = "google"
    }

    /**
     * Null until onCreate runs. showLoading and dismissLoading check for null, so calling them
     * earlier does nothing.
     */
    private var dialogLoading: Dialog? = null
    /**
     * Set in onCreate. Every setFirebaseEventLog overload skips logging while this is null.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogLoading = GeneralFunctions.getLoadingDialog(this)
        // The loading dialog ignores back presses and outside taps, so it stays up until
        // dismissLoading is called.
        dialogLoading?.setCancelable(false)

        // Called only for its effect; the returned instance is not kept.
        GeneralFunctions.getInstance(this)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    fun dismissLoading() {
        if (dialogLoading != null) {
            dialogLoading!!.dismiss()
        }
    }

    /**
     * Returns the same dialog it tried to show, so the caller can hold it. The result is null if
     * onCreate has not set it.
     */
    fun showLoading(): Dialog? {
        if (dialogLoading != null) {
            dialogLoading!!.show()
        }
        return dialogLoading
    }


    /**
     * Opens a full-screen, untitled dialog with a transparent window background, so only the
     * layout's own drawing shows. It cannot be cancelled, so the retry button is the only way to
     * close it, and that button only dismisses it.
     */
    fun showOfflineMessage() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_offline)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val txtRetry = dialog.findViewById<Button>(R.id.dialog_offline_retry_btn)
        txtRetry.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Reuses the offline layout and swaps in the server-error title, texts and image. Unlike
     * showOfflineMessage, the retry button does not dismiss the dialog here. Clicks go only to
     * listener, and a null listener leaves the button with no click action.
     */
    fun showServerErrorMsg(listener: View.OnClickListener?) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_offline)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        val txtRetry = dialog.findViewById<Button>(R.id.dialog_offline_retry_btn)
        val txtImage = dialog.findViewById<ImageView>(R.id.dialog_offline_lottie)
        val txtTitle = dialog.findViewById<TextView>(R.id.dialog_offline_title)
        val txtSecondTitle = dialog.findViewById<TextView>(R.id.txt_second_title)
        val txtDescription = dialog.findViewById<TextView>(R.id.txt_description)
        txtSecondTitle.text = getString(R.string.server_error_page_second_title)
        txtDescription.setText(R.string.server_error_page_description)
        txtTitle.text = getString(R.string.server_error_page_title)
        txtImage.setImageResource(R.drawable.image_server_error)
        txtRetry.setOnClickListener(listener)
        dialog.show()
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which becomes false. A
     * null packageName throws at the !! and is not caught.
     */
    fun isPackageInstalled(packageName: String?): Boolean {
        return try {
            packageManager.getPackageInfo(packageName!!, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun isPlayStoreInstalled(): Boolean {
        return isPackageInstalled("com.android.vending")
    }


    /**
     * If the store app is installed, the intent is pinned to its package, so its own details page
     * opens without a chooser. Otherwise the given link opens, or the default web page when link
     * is null.
     */
    fun openMyketAppMarket(link: String?) {
        val myketPackageName = "ir.mservices.market"
        if(isPackageInstalled(myketPackageName)) {
            val intent = Intent(Intent.ACTION_VIEW)
            // Set the data of the intent with the app's Myket details link.
            intent.data = Uri.parse("myket://details?id=${APP_ID_ZABANYAD_BAZAR}")
            // Set the package of the intent with the Myket package name.
            intent.setPackage(myketPackageName)
            startActivity(intent)
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link ?: "https://myket.ir/app/${APP_ID_ZABANYAD_BAZAR}")))
        }
    }
    fun openBazarAppMarket(link: String?) {
        val bazaarPackageName = "com.farsitel.bazaar"
        if(isPackageInstalled(bazaarPackageName)) {
            val intent = Intent(Intent.ACTION_VIEW)
            // Set the data of the intent with the app's CafeBazaar details link.
            intent.data = Uri.parse("bazaar://details?id=${APP_ID_ZABANYAD_BAZAR}")
            // Set the package of the intent with the CafeBazaar package name.
            intent.setPackage(bazaarPackageName)
            startActivity(intent)
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link ?: "https://cafebazaar.ir/app/${APP_ID_ZABANYAD_BAZAR}")))
        }
    }
    fun openGooglePlayMarket(link: String?) {
        if(isPackageInstalled("com.android.vending"))
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${APP_ID_ZABANYAD_GOOGLE_PLAY}")))
            }
        else
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link ?: "https://play.google.com/store/apps/details?id=${APP_ID_ZABANYAD_GOOGLE_PLAY}")))
    }

   /**
    * A null link opens the default site.
    */
   fun openLink(link: String?) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(link ?: "https://app.example")
            )
        )
    }


    fun setFirebaseEventLog(eventKey: String?, paramKey: String?, paramValue: String?) {
        val bundle = Bundle()
        bundle.putString(paramKey, paramValue)


        if (mFirebaseAnalytics != null)
            // eventKey!! throws on a null key, but only when analytics is set.
            mFirebaseAnalytics!!.logEvent(eventKey!!, bundle)
    }

    fun setFirebaseEventLog(
        eventKey: String?, paramKey1: String?, paramValue1: String?,
        paramKey2: String?, paramValue2: String?, paramKey3: String?, paramValue3: String?
    ) {
        val bundle = Bundle()
        // Keys are put in order, so if two keys are equal the later value replaces the earlier one
        // in the bundle.
        bundle.putString(paramKey1, paramValue1)
        bundle.putString(paramKey2, paramValue2)
        bundle.putString(paramKey3, paramValue3)


        if (mFirebaseAnalytics != null)
            mFirebaseAnalytics!!.logEvent(eventKey!!, bundle)
    }

    fun setFirebaseEventLog(
        eventKey: String?, paramKey1: String?, paramValue1: String?,
        paramKey2: String?, paramValue2: String?
    ) {
        val bundle = Bundle()
        bundle.putString(paramKey1, paramValue1)
        bundle.putString(paramKey2, paramValue2)

        if (mFirebaseAnalytics != null)
            mFirebaseAnalytics!!.logEvent(eventKey!!, bundle)
    }

    /**
     * Writes title and spans the first word and the rest differently. If split[0] is "Daily" and
     * the trimmed text is "Daily Words" (11 chars), then 0..5 gets the dark colour and 5..11 gets
     * orange, and both ranges are bold.
     */
    fun setColoredPageTitle(title: String?, txtView: TextView?) {
        txtView?.text = title ?: ""

        val split = GeneralFunctions.splitFirstWord(title)
        val firstPart = SpannableString(split[0])
        // The spans are measured on the trimmed text read back from the view, so the indices refer
        // to that string rather than to title.
        val textViewString = txtView?.text.toString().trim()
        val spannableString = SpannableString(textViewString)

        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.black2128
                )
            ), 0, firstPart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, firstPart.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.app_orange)), firstPart.length,
            textViewString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            firstPart.length,
            textViewString.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        txtView?.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * DefaultDataSource reads both local and network URIs. ProgressiveMediaSource plays a single
     * file rather than an adaptive stream. Open so subclasses can change how audio is loaded.
     */
    open fun getAudioMediaSource(uri: Uri): MediaSource {
        val dataSourceFactory = DefaultDataSource.Factory(this)

        val extractorsFactory: DefaultExtractorsFactory = DefaultExtractorsFactory().
        setConstantBitrateSeekingEnabled(true)

        return ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
            .createMediaSource(MediaItem.fromUri(uri))
    }

    fun isProduction(): Boolean {
        // Compares the API address and build type with the production values
        return "https://api.app.example/api/v1/" == "https://api.app.example/api/v1/" && "release" == "release"
    }

    /**
     * Replaces every substring occurrence of each map key, with no word-boundary check, in the
     * map's key order. A later key can therefore match text produced by an earlier replacement.
     * Null text stays null because contains never matches.
     */
    fun convertBritishToAmerican(text: String?): String? {
        var text = text
        for (key in britishToAmericanMap.keys) {
            if (text?.contains(key) == true) {
                text = britishToAmericanMap[key]?.let { text?.replace(key, it) }
            }
        }
        return text
    }
}
