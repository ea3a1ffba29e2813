/*
 * Shows the user's gem balance and the ways to earn or spend gems: sharing an invite code, opening
 * a social page, watching a rewarded video ad, buying a subscription, or exchanging gems. The
 * activity asks GemViewModel for data and reacts through its LiveData observers. Each observer
 * dismisses the shared loading dialog, updates gemCount and the on-screen count, and stores the
 * count as a string preference under "gemnumber". That stored value is the baseline for spotting a
 * change, and a change triggers either the one-shot gem animation or the exchange result dialog. A
 * rewarded ad is fetched only after a click sets mAdRequested and the view model reports that ads
 * may be shown; loading then leads straight into showing the ad, and the reward is reported back
 * to the view model.
 */
package com.norrevik.zabanyad.ui.gem

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ActivityGemBinding
import com.norrevik.zabanyad.ui.base.BaseActivity
import com.norrevik.zabanyad.ui.subscription.SubscriptionActivity
import com.norrevik.zabanyad.util.GeneralFunctions
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar

class GemActivity : BaseActivity(), View.OnClickListener,
    ExchangeDialogFragment.OnGemExchangeListener {

    /**
     * Created on first access through ViewModelProvider, so the same GemViewModel instance is kept
     * across configuration changes of this activity.
     */
    private val viewModel: GemViewModel by lazy {
        ViewModelProvider(this).get(GemViewModel::class.java)
    }

    /**
     * Shared loading dialog: shown before the ad check and the exchange request, and dismissed by
     * every observer and every ad callback. It is null until created later in onCreate, so all
     * uses go through safe access.
     */
    private var dialogLoading: Dialog? = null
    lateinit var binding: ActivityGemBinding
    /**
     * Latest balance delivered by the view model; it is what ExchangeDialogFragment is opened
     * with.
     */
    private var gemCount: Int = 0
    /**
     * Invite code from inviteCodeMutableLiveData; it stays null until that value arrives, so the
     * share dialog can show and send no code.
     */
    private var mStringCode: String? = null
    private var exchangeDialogFragment: ExchangeDialogFragment? = null
    private var mExchangeState: Int = 0
    private var mSnackbar: Snackbar? = null
    private var mShowGoogleAds = false
    /**
     * Set only by a click on the ads button, so the ads observer loads a video in answer to that
     * click and not when LiveData redelivers its last value.
     */
    private var mAdRequested = false

    private var mIsGoogle = true
    private var mGoogleAdRequest: AdRequest? = null
    private var mGoogleRewardedAd: RewardedAd? = null

    private var gemSound: MediaPlayer? = null
    /**
     * Starts as an unprepared player so the first playSound call has an instance to release.
     */
    private var backSound = MediaPlayer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGemBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        val countryCodeValue: String?
        countryCodeValue = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0].country
        } else {
            resources.configuration.locale.country
        }
        val country: String = resources.configuration.locale.displayCountry
        Log.d(TAG, "locale: $countryCodeValue country: $country")
        viewModel.showGoogleAdsMutableLiveData.observe(
            this
        ) { show: Boolean? ->
            dialogLoading?.dismiss()
            if (show!!) {
                mShowGoogleAds = true
                enableAdsBtn()
                // Cleared before loading so that a later emission without a new click does not
                // start a second ad load.
                if (mAdRequested) {
                    mAdRequested = false
                    loadGoogleRewardedVideo()
                }
            } else {
                mShowGoogleAds = false
                disableAdsBtn()
                // Kept so that enableAdsBtn can dismiss this message once ads become available
                // again.
                mSnackbar = GeneralFunctions.showSnackBar(
                    this,
                    binding.holderLyt,
                    getString(R.string.gem_rewarded_video_filtered_msg),
                    getString(R.string.gem_rewarded_video_action_button)
                )
            }
        }
        dialogLoading = GeneralFunctions.getLoadingDialog(this)
        dialogLoading?.setCancelable(false)

        binding.imgHeader.setOnClickListener {
            goToSubscription()
        }

        binding.btnArrowBuy.setOnClickListener {
            goToSubscription()
        }

        binding.txtBuy.setOnClickListener {
            goToSubscription()
        }

        binding.txtBuyTitle.setOnClickListener {
            goToSubscription()
        }

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.txtGemToSubscription.setOnClickListener {
            setFirebaseEventLog(
                "gem_page_exchange_btn_click",
                "exchange_gem_text_clicked",
                "exchange_gem_popup_started"
            )
            exchangeDialogFragment = ExchangeDialogFragment.newInstance(gemCount)
            exchangeDialogFragment?.isCancelable = true
            exchangeDialogFragment?.show(supportFragmentManager, ExchangeDialogFragment.TAG)
        }

        binding.holderInviteGem.setOnClickListener(this)
        binding.holderInstagramGem.setOnClickListener(this)
        binding.holderAdsGem.setOnClickListener(this)

        // The observers are registered after this call, but LiveData hands its latest value to
        // each observer once the activity is started, so an early result is not lost.
        viewModel.getGemCount()

        viewModel.gemCountMutableLiveData.observe(
            this
        ) { gemNumber ->
            dialogLoading?.dismiss()
            if (gemNumber != null) {
                gemCount = gemNumber
                binding.txtGemCount.text = gemNumber.toString()
                // Writes the baseline without animating, so the first balance shown on opening the
                // page never plays the gem animation.
                GeneralFunctions.setStringInPreferences(this, "gemnumber", gemCount.toString())
            }
        }

        viewModel.inviteCodeMutableLiveData.observe(
            this
        ) { stringCode ->
            dialogLoading?.dismiss()
            if (stringCode != null) {
                mStringCode = stringCode
            }
        }

        viewModel.loadGemGifMutableLiveData.observe(
            this
        ) { gemNumber ->
            dialogLoading?.dismiss()
            // A value of -1 skips the update entirely, leaving the count and the stored baseline
            // untouched.
            if (gemNumber != -1) {
                gemCount = gemNumber!!
                binding.txtGemCount.text = gemCount.toString()
                // Animates only when the balance differs from the stored baseline. For example, if
                // the stored value is "40" and 41 arrives, the sound and GIF play, and then "41"
                // is saved so the same value does not animate again.
                if (gemCount.toString() != GeneralFunctions.getStringFromPreferences(
                        this,
                        "gemnumber",
                        "0"
                    )
                ) {
                    binding.imgGemGif.visibility = View.VISIBLE
                    gemSound?.release()
                    gemSound = MediaPlayer.create(this, R.raw.gem_sound)
                    gemSound?.start()
                    Glide.with(this).asGif()
                        .load(R.raw.gem_animation_with_text)
                        .listener(object : RequestListener<GifDrawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<GifDrawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // On failure the view is cleared and hidden and the sound
                                // released. Returning false lets Glide go on with its default
                                // failure handling for the target.
                                Glide.with(this@GemActivity).clear(binding.imgGemGif)
                                binding.imgGemGif.visibility = View.INVISIBLE
                                gemSound?.release()
                                return false
                            }

                            override fun onResourceReady(
                                resource: GifDrawable, model: Any,
                                target: Target<GifDrawable>, dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Playing the GIF once makes onAnimationEnd fire, which hides the
                                // view and releases the sound; this callback is the only cleanup
                                // step on success.
                                resource.setLoopCount(1)
                                val callback: Animatable2Compat.AnimationCallback =
                                    object : Animatable2Compat.AnimationCallback() {
                                        override fun onAnimationEnd(drawable: Drawable) {
                                            Glide.with(this@GemActivity).clear(binding.imgGemGif)
                                            binding.imgGemGif.visibility = View.INVISIBLE
                                            gemSound?.release()
                                        }
                                    }
                                resource.registerAnimationCallback(callback)
                                return false
                            }
                        })
                        .into(binding.imgGemGif)
                }
                GeneralFunctions.setStringInPreferences(this, "gemnumber", gemCount.toString())
            }
        }

        viewModel.gemExchangeMutableLiveData.observe(
            this
        ) { exchangeGemRespond ->
            dialogLoading?.dismiss()
            if (exchangeGemRespond != null) {
                // The server reply carries the balance as a value that must convert with toInt.
                gemCount = exchangeGemRespond.gem.toInt()
                binding.txtGemCount.text = gemCount.toString()
                if (gemCount.toString() != GeneralFunctions.getStringFromPreferences(
                        this,
                        "gemnumber",
                        "0"
                    )
                ) {
                    // The result dialog opens only when the exchange changed the balance compared
                    // with the stored baseline; it is created with -1 in place of a gem count.
                    exchangeDialogFragment = ExchangeDialogFragment.newInstance(-1)
                    exchangeDialogFragment?.isCancelable = true
                    exchangeDialogFragment?.show(supportFragmentManager, ExchangeDialogFragment.TAG)
                }
                GeneralFunctions.setStringInPreferences(this, "gemnumber", gemCount.toString())
                GeneralFunctions.setStringInPreferences(this, "subscription", "")
            }
        }

        // The Mobile Ads SDK is initialised once here, and the request built on the next line is
        // reused for every rewarded ad load.
        MobileAds.initialize(this) { }
        mGoogleAdRequest = AdRequest.Builder().build()
    }

    private fun disableAdsBtn() {
        // Dimming alone would not block taps, so clickability and the enabled state are both
        // turned off.
        binding.holderAdsGem.alpha = 0.5f
        binding.holderAdsGem.isClickable = false
        binding.holderAdsGem.isEnabled = false
    }

    private fun enableAdsBtn() {
        mSnackbar?.dismiss()
        binding.holderAdsGem.alpha = 1f
        binding.holderAdsGem.isClickable = true
        binding.holderAdsGem.isEnabled = true
    }

    /**
     * Logs the event, opens the subscription screen and finishes this activity, so going back from
     * that screen does not return here.
     */
    private fun goToSubscription() {
        setFirebaseEventLog(
            "buy_subscription_clicks",
            "buy_subscription_gem_page_banner_click",
            "gem_page_purchase_banner_clicked"
        )
        val subscriptionIntent = SubscriptionActivity.getIntent(this)
        startActivity(subscriptionIntent)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The sound is started after super, using the application context, so the player is not
        // tied to the activity that is finishing.
        playSound(R.raw.back, applicationContext)
    }

    fun playSound(sound: Int, context: Context?) {
        backSound.release()
        // Each call replaces the player with a new one for the given sound. The old instance is
        // released, and each player releases itself when playback completes.
        backSound = MediaPlayer.create(context, sound)
        backSound.setOnCompletionListener { it.release() }
        backSound.start()
    }

    /**
     * Dispatches on view identity; only the three holders registered in onCreate reach this
     * method.
     */
    override fun onClick(view: View?) {
        if (view == binding.holderInviteGem) {

            setFirebaseEventLog(
                "gem_page_share_app_btn_click",
                "share_app_btn_clicked",
                "app_sharing_popup_opened"
            )

            val bottomSheetDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
            bottomSheetDialog.setContentView(R.layout.dialoge_affiliate)
            bottomSheetDialog.show()
            // The non-null assertion requires dialoge_affiliate to contain affiliate_share_layout;
            // the code TextView is optional.
            val affiliatelyt =
                bottomSheetDialog.findViewById<ConstraintLayout>(R.id.affiliate_share_layout)!!
            val affiliatecode =
                bottomSheetDialog.findViewById<TextView>(R.id.dialog_affiliate_code)
            affiliatecode?.text = mStringCode
            affiliatelyt.setOnClickListener {
                val intent = Intent(Intent.ACTION_SEND)
                // The share text is built at tap time, so it uses whatever invite code has arrived
                // by then.
                val shareBody =
                    "سلام، خوبی؟\n" + " من از نرم افزار زبانیاد برای یادگیری زبان انگلیسی استفاده می‌کنم، می‌خوام به تو هم پیشنهاد کنم. \n" + " تازه اگر با این کد پایین ثبت نام کنی ۵۰ تا الماس جایزه می‌گیری. \n" + " کد معرف: " + "\n" + mStringCode + "\n" + " :برای دانلود اپ روی لینک زیر بزن \n" + "  https://download.example/redirectApp" + "  \n"
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, shareBody)
                startActivity(Intent.createChooser(intent, "share"))
            }
        } else if (view == binding.holderInstagramGem) {
            setFirebaseEventLog(
                "gem_page_follow_instagram_btn_click",
                "follow_instagram_btn_clicked",
                "instagram_page_opened"
            )
            val uri = Uri.parse("http://www.instagram.com/sample.page")
            val likeIng = Intent(Intent.ACTION_VIEW, uri)
            // Targeting the app's package makes the VIEW intent fail with
            // ActivityNotFoundException when that app is not installed. The catch then sends the
            // same link with no package, so any handler, such as a browser, can open it.
            likeIng.setPackage("com.instagram.android")
            try {
                startActivity(likeIng)
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://www.instagram.com/sample.page")
                    )
                )
            }
            // Every tap plays the sound and asks the view model to add 1 gem, as soon as the page
            // has been opened.
            playSound(R.raw.getgem, applicationContext)
            viewModel.increaseGem(1, "")
        } else if (view == binding.holderAdsGem) {
            setFirebaseEventLog(
                "gem_page_ads_video_btn_click",
                "rewarded_ads_video_btn_clicked",
                "rewarded_video_ad_opened"
            )
            // Any running gem animation is cleared before the loading dialog covers the screen.
            Glide.with(this).clear(binding.imgGemGif)
            binding.imgGemGif.visibility = View.INVISIBLE
            dialogLoading?.show()
            mAdRequested = true
            // The answer arrives through showGoogleAdsMutableLiveData, whose observer dismisses
            // the dialog and, if ads are allowed, loads the video.
            viewModel.chekGoogleAdsShow()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground re-enables the ads button and dismisses any snackbar shown
        // when ads were filtered.
        enableAdsBtn()
    }

    override fun onDestroy() {
        // Only the gem sound player is released here; the animation callbacks may already have
        // released it, and setting it to null prevents later use.
        gemSound?.release()
        gemSound = null
        super.onDestroy()
    }

    private fun showGoogleRewardedVideo() {
        if (dialogLoading != null) {
            dialogLoading!!.dismiss()
        }
        try {
            // Failures while showing are only logged. The reward listener runs once the user has
            // earned the reward.
            mGoogleRewardedAd?.show(this@GemActivity, OnUserEarnedRewardListener { rewardItem ->
                Log.d(TAG, "The user earned the reward.")

                if (dialogLoading != null) {
                    dialogLoading!!.dismiss()
                }

                val rewardAmount: Int = rewardItem.amount
                val rewardType: String = rewardItem.type
                Log.d(TAG, "rewardType: $rewardType rewardAmount: $rewardAmount")
                val responseId: String? = mGoogleRewardedAd?.responseInfo?.responseId
                // The view model is sent the ad's response id and a fixed 12; the reward amount
                // and type from the SDK are only logged.
                viewModel.increaseGemWithReward(responseId, 12)
            })
        } catch (e: Exception) {
            Log.e(TAG, "showGoogleRewardedVideo", e)
        }
    }

    private val mFullScreenContentCallback: FullScreenContentCallback =
        object : FullScreenContentCallback() {
            /** Called when ad is shown.  */
            override fun onAdShowedFullScreenContent() {
                Log.d(TAG, "Ad was shown.")
            }

            /** Called when ad fails to show.  */
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(TAG, "Ad failed to show.")
            }

            override fun onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                mGoogleRewardedAd = null
                Log.d(TAG, "Ad was dismissed.")
            }
        }

    private fun loadGoogleRewardedVideo() {
        try {
            // The ad unit id comes from string resources, so each build can supply its own.
            val rewardedVideoID: String = getString(R.string.ad_unit_id)

            mGoogleAdRequest?.let { adRequest ->
                RewardedAd.load(this, rewardedVideoID,
                    adRequest, object : RewardedAdLoadCallback() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            // Handle the error.
                            Log.e(TAG, loadAdError.message)
                            // On a load failure the dialog is dismissed, the stored ad is cleared,
                            // mIsGoogle is set to false and a snackbar tells the user.
                            if (dialogLoading != null) {
                                dialogLoading!!.dismiss()
                            }
                            mGoogleRewardedAd = null
                            mIsGoogle = false
                            GeneralFunctions.showSnackBar(
                                this@GemActivity,
                                binding.holderLyt,
                                "در حال حاضر تبلیغ ویدئویی آماده نیست.",
                                "متوجه شدم"
                            )
                        }

                        override fun onAdLoaded(rewardedAd: RewardedAd) {
                            if (dialogLoading != null) {
                                dialogLoading!!.dismiss()
                            }
                            mGoogleRewardedAd = rewardedAd
                            mGoogleRewardedAd?.setFullScreenContentCallback(mFullScreenContentCallback)
                            Log.d(TAG, "Ad was loaded.")
                            // The ad is shown as soon as it loads, because the load was started by
                            // the user's click.
                            showGoogleRewardedVideo()
                        }
                    })
            }
        } catch (e: Exception) {
            // If starting the load throws, the dialog is still dismissed so the screen does not
            // stay blocked.
            if (dialogLoading != null) {
                dialogLoading!!.dismiss()
            }
            Log.e(TAG, "loadGoogleRewardedVideo", e)
        }
    }

    fun setResultFromExchangeFragment(result: Int) {
        mExchangeState = result
    }

    /**
     * Called by ExchangeDialogFragment when the user confirms. The dialog stays up until
     * gemExchangeMutableLiveData delivers the result.
     */
    override fun exchange() {
        dialogLoading?.show()
        viewModel.exchangeGemNumber()
        setFirebaseEventLog(
            "gem_page_exchange_btn_click",
            "exchange_gem_popup_yes",
            "exchange_gem_popup_yes_clicked"
        )
    }

    companion object {

        /**
         * Log tag taken from the class's simple name.
         */
        private val TAG: String = GemActivity::class.java.simpleName

        @JvmStatic
        fun getIntent(context: Context?): Intent {
            return Intent(context, GemActivity::class.java)
        }
    }


}
