/*
 * Runs a daily chest game in a bottom sheet: the user taps one of three chests and chooseChest
 * sends the choice for the current shelf id to the server. A non-zero value shows a win with a
 * sound and a full chest; a zero or missing value leads to checkChestStatus, which either offers a
 * retry through a rewarded video when the status is "available" or ends the game. The retry path
 * runs from the small OK button through the view model's ads answer, loadGoogleRewardedVideo and
 * showGoogleRewardedVideo to resetChest, and then getChests, which stores a new shelf id and
 * redraws the closed chests. shelfId, isChestAvailable and the loading dialog are shared across
 * these callbacks. mContext is non-null only between onAttach and onDetach and guards toasts and
 * sounds.
 */
package com.norrevik.zabanyad.ui.main.chest

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.network.RestClient
import com.norrevik.zabanyad.ui.gem.GemViewModel
import com.norrevik.zabanyad.util.GeneralFunctions
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Has the same value as the key that the cancel button in resetChestsUI writes literally.
 */
const val KEY_HIDE_CHEST = "hidecheckxxxaaa"

class ChestDialogFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to this fragment and created on first use, which happens when onCreate subscribes to
     * it.
     */
    private val viewModel: GemViewModel by lazy {
        ViewModelProvider(this).get(GemViewModel::class.java)
    }

    private var mCheckBox: CheckBox? = null
    private var mTxtTitle: TextView? = null
    private var mTxtText: TextView? = null
    private var mImgChest1: ImageView? = null
    private var mImgChest2: ImageView? = null
    private var mImgChest3: ImageView? = null
    private var mButtonNo: Button? = null
    private var mButtonOk: Button? = null
    private var mButtonOkSmall: Button? = null
    private var mButtonNoSmall: Button? = null
    private var mContext: Context? = null
    private var mGoogleRewardedAd: RewardedAd? = null
    private var mGoogleAdRequest: AdRequest? = null
    private var dialogLoading: Dialog? = null
    private var holderLyt: RelativeLayout? = null
    private var shelfId: String? = null
    private var mpWin: MediaPlayer? = null
    private var mpLose: MediaPlayer? = null
    private var mSnackbar: Snackbar? = null
    private var mIsGoogle = true
    /**
     * Gates the three chest taps; setEmptyChanceView sets it false so further taps are ignored,
     * and the retry offer sets it true again.
     */
    private var isChestAvailable = true
    /**
     * Holds the last answer from the view model about whether rewarded ads may be shown.
     */
    private var mShowGoogleAds = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog is made non-cancelable so the user cannot dismiss it while a request is still
        // running; each network callback dismisses it.
        dialogLoading = GeneralFunctions.getLoadingDialog(activity)
        dialogLoading?.setCancelable(false)

        // mContext is set in onAttach, which runs before onCreate, so here it is the host
        // activity. The observer follows this fragment's lifecycle. The loading
        // dialog shown by the ad button is dismissed here whichever way the answer goes.
        viewModel.showGoogleAdsMutableLiveData.observe(this as LifecycleOwner) {
            dialogLoading?.dismiss()
            // Buttons are only touched while the small ad button is visible, which happens only
            // while the retry offer from checkChestStatus is on screen.
            if (it) {
                mShowGoogleAds = true
                if (mButtonOkSmall?.visibility == View.VISIBLE) {
                    enableAdsBtn()
                    loadGoogleRewardedVideo()
                }
            } else {
                mShowGoogleAds = false
                if (mButtonOkSmall?.visibility == View.VISIBLE) {
                    disableAdsBtn()
                    Toast.makeText(
                        mContext,
                        getString(R.string.gem_rewarded_video_filtered_msg),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        // The shelf id comes from newInstance and may be null; getChests later replaces it with a
        // fresh one.
        arguments?.let {
            shelfId = it.getString(ARG_ID)
        }

        // Initialises the ads SDK before any rewarded ad is loaded; the completion listener does
        // nothing.
        MobileAds.initialize(requireActivity()) {}

        // One request object is built here and reused for every rewarded ad load.
        mGoogleAdRequest = AdRequest.Builder().build()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Falls back to the host activity if onAttach has not set mContext; requireActivity throws
        // if the fragment is not attached.
        if (mContext == null) {
            mContext = activity
        }

        if (mContext == null) {
            mContext = requireActivity()
        }

        val dialog = BottomSheetDialog(
            mContext!!,
            R.style.AppBottomSheetDialogTheme
        )

        dialog.setContentView(R.layout.fragment_dialog_daily_chest)
        dialog.setCancelable(true)

        // Both players are created once here and release themselves when playback completes; each
        // later play releases the old player and creates a new one.
        mpWin = MediaPlayer.create(mContext, R.raw.win)
        mpLose = MediaPlayer.create(mContext, R.raw.lose)

        mpWin?.setOnCompletionListener {
            mpWin?.release()
        }

        mpLose?.setOnCompletionListener {
            mpLose?.release()
        }

        holderLyt = dialog.findViewById<View>(R.id.holder_layout) as RelativeLayout?
        mTxtTitle = dialog.findViewById<View>(R.id.txt_title) as TextView?
        mTxtText = dialog.findViewById<View>(R.id.txt_warn) as TextView?
        mImgChest1 = dialog.findViewById<View>(R.id.img_chest1) as ImageView?
        mImgChest2 = dialog.findViewById<View>(R.id.img_title) as ImageView?
        mImgChest3 = dialog.findViewById<View>(R.id.img_chest3) as ImageView?
        mButtonNo = dialog.findViewById<View>(R.id.btn_no) as Button?
        mButtonOk = dialog.findViewById<View>(R.id.btn_yes) as Button?
        mButtonOkSmall = dialog.findViewById<View>(R.id.btn_yes_small) as Button?
        mButtonNoSmall = dialog.findViewById<View>(R.id.btn_no_small) as Button?
        mCheckBox = dialog.findViewById<View>(R.id.checkbox_hide_chest) as CheckBox?

        resetChestsUI()

        /*
         * expand the bottom sheet fully when shown
         * */
        dialog.setOnShowListener {
            // Looks up the sheet container by the Material library's design_bottom_sheet id and
            // forces the expanded state, so the whole layout is visible without dragging; if the
            // container is not found, nothing changes.
            val bottomSheet =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = if (bottomSheet != null)
                BottomSheetBehavior.from(bottomSheet)
            else
                null
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /*
          * first call to api and reset the chest gems (then get new shelf)
          * */
    private fun resetChest() {
        // Called only from the rewarded-ad reward callback. On a 2xx reply the loading dialog
        // stays up until getChests dismisses it; any other code or a failure dismisses it and
        // shows a toast.
        dialogLoading?.show()
        RestClient.callResetChestAPI().reset().enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                val code = response.code()
                if (code >= 200 && code < 300) {
                    getChests()
                } else {
                    dialogLoading?.dismiss()
                    if (mContext != null) {
                        Toast.makeText(
                            mContext,
                            getString(R.string.server_error_msg),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Log.e(TAG, "getChests onFailure: ", t)
                dialogLoading?.dismiss()
                if (mContext != null) {
                    Toast.makeText(
                        mContext,
                        getString(R.string.server_error_msg),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    /*
          * resetting ui for new day
          * */
    private fun resetChestsUI() {
        // Puts the sheet into the picking state: three closed chests, the cancel button and
        // checkbox visible, and all result buttons hidden. Every listener is bound again, so this
        // is used both when the dialog is created and after getChests loads a new shelf.
        mTxtTitle?.text = getString(R.string.fragment_daily_chest_title)
        mTxtText?.text = getString(R.string.fragment_daily_chest_description)
        mButtonOk?.visibility = View.INVISIBLE
        mButtonNo?.visibility = View.VISIBLE
        mCheckBox?.visibility = View.VISIBLE
        mButtonNo?.text = getString(R.string.app_cancel)
        mButtonNoSmall?.visibility = View.INVISIBLE
        mButtonOkSmall?.visibility = View.INVISIBLE
        mImgChest1?.setImageResource(R.drawable.chest)
        mImgChest2?.setImageResource(R.drawable.chest)
        mImgChest3?.setImageResource(R.drawable.chest)
        // This button only becomes visible after a chest has been chosen; it frees both players
        // before closing.
        mButtonOk?.setOnClickListener {
            mpWin?.release()
            mpLose?.release()
            dismiss()
        }
        mButtonNo?.setOnClickListener {
            mpWin?.release()
            mpLose?.release()
            // Saves the checkbox state as the string "true" or "false" before sending the choice.
            if (mCheckBox?.isChecked == true){
                GeneralFunctions.setStringInPreferences(activity,"hidecheckxxxaaa", "true")
            }else{
                GeneralFunctions.setStringInPreferences(activity,"hidecheckxxxaaa", "false")
            }
            dialogLoading?.show()
            // -1 means no chest was picked; on a 2xx reply chooseChest just closes the sheet for
            // this value.
            val chestNo = -1
            chooseChest(shelfId, chestNo)
        }
        mImgChest3?.setOnClickListener {
            // The tap is ignored after a final loss, so no second choice is sent for the same
            // shelf.
            if (isChestAvailable) {
                dialogLoading?.show()
                val chestNo = 3
                chooseChest(shelfId, chestNo)
            }
        }
        mImgChest2?.setOnClickListener {
            if (isChestAvailable) {
                dialogLoading?.show()
                val chestNo = 2
                chooseChest(shelfId, chestNo)
            }
        }
        mImgChest1?.setOnClickListener {
            if (isChestAvailable) {
                dialogLoading?.show()
                val chestNo = 1
                chooseChest(shelfId, chestNo)
            }
        }
    }

    /**
     * Runs after a chest turned out empty and asks the server whether a reset is allowed. A status
     * of "available" (case-insensitive) shows the retry offer. Any other status or a null body
     * ends the game through setEmptyChanceView. A non-2xx code only shows a toast and leaves the
     * sheet as it is.
     */
    fun checkChestStatus(chestNo: Int) {
        RestClient.checkChestResetStatusAPI().status.enqueue(object : Callback<Chest> {
            override fun onResponse(call: Call<Chest?>, response: Response<Chest?>) {
                dialogLoading?.dismiss()
                val code = response.code()
                if (code >= 200 && code < 300) {
                    val chest = response.body()
                    if (chest != null && chest.resetStatus != null
                        && chest.resetStatus.equals("available", ignoreCase = true)
                    ) {
                        isChestAvailable = true
                        mTxtTitle?.text = "پوچ شد، ولی..."
                        mTxtText?.text =
                            "می‌تونی یه ویدئو ببینی و شانستو دوباره امتحان کنی!"
                        mButtonOk?.visibility = View.INVISIBLE
                        mButtonNo?.visibility = View.INVISIBLE
                        mCheckBox?.visibility = View.INVISIBLE
                        // Swaps the large buttons for the small pair: small No closes the sheet,
                        // and small OK starts the rewarded-ad path.
                        mButtonNoSmall?.visibility = View.VISIBLE
                        mButtonOkSmall?.visibility = View.VISIBLE
                        mButtonNoSmall?.setOnClickListener {
                            mpWin?.release()
                            mpLose?.release()
                            dismiss()
                        }
                        if (mContext != null) {
                            mpLose?.release()
                            // The previous player is released before a new one is created, so the
                            // loss sound always starts from the beginning on a fresh player.
                            mpLose = MediaPlayer.create(mContext, R.raw.lose)
                            mpLose?.setOnCompletionListener { it.release() }
                            mpLose?.start()
                        }
                        // Only the chest that was picked is drawn empty; any other number leaves
                        // all images unchanged.
                        when (chestNo) {
                            1 -> mImgChest1?.setImageResource(R.drawable.chest_empty)
                            2 -> mImgChest2?.setImageResource(R.drawable.chest_empty)
                            3 -> mImgChest3?.setImageResource(R.drawable.chest_empty)
                        }
                        // Shows the loading dialog and asks the view model whether ads may be
                        // shown; the observer set up in onCreate dismisses the dialog and then
                        // enables the button and loads a video, or disables it.
                        mButtonOkSmall?.setOnClickListener {
                            dialogLoading?.show()
                            viewModel.chekGoogleAdsShow()
                        }
                    } else {
                        setEmptyChanceView(chestNo)
                    }
                } else {
                    if (mContext != null) {
                        Toast.makeText(mContext, getString(R.string.server_error_msg), Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }

            override fun onFailure(call: Call<Chest?>, t: Throwable) {
                dialogLoading?.dismiss()
                Log.e(TAG, "chooseChest onFailure: ", t)
                if (mContext != null) {
                    Toast.makeText(
                        mContext,
                        getString(R.string.server_error_msg),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        })
    }

    /**
     * Both flags are cleared so the button looks disabled and also ignores taps.
     */
    private fun disableAdsBtn() {
        mButtonOkSmall?.isEnabled = false
        mButtonOkSmall?.isClickable = false
    }

    private fun enableAdsBtn() {
        // Also dismisses any snackbar held in mSnackbar before re-enabling the ad button.
        mSnackbar?.dismiss()
        mButtonOkSmall?.isEnabled = true
        mButtonOkSmall?.isClickable = true
    }

    override fun onResume() {
        super.onResume()
        // On return to the fragment, for example after a full-screen ad, the ad button is enabled
        // again if the retry offer is still showing.
        if (mButtonOkSmall?.visibility == View.VISIBLE) {
            enableAdsBtn()
        }
    }

    private fun setEmptyChanceView(chestNo: Int) {
        // Final loss state: chest taps are disabled and the ad buttons hidden, leaving the large
        // OK button that chooseChest already made visible as the way to close.
        isChestAvailable = false
        mTxtTitle?.text = "متاسفانه پوچ بود!"
        mTxtText?.text = "فردا دوباره بیا شانستو امتحان کن!"
        mButtonOk?.text = "باشه"
        mButtonNoSmall?.visibility = View.INVISIBLE
        mButtonOkSmall?.visibility = View.INVISIBLE
        if (mContext != null) {
            mpLose?.release()
            mpLose = MediaPlayer.create(mContext, R.raw.lose)
            mpLose?.setOnCompletionListener { it.release() }
            mpLose?.start()
        }
        when (chestNo) {
            1 -> mImgChest1?.setImageResource(R.drawable.chest_empty)
            2 -> mImgChest2?.setImageResource(R.drawable.chest_empty)
            3 -> mImgChest3?.setImageResource(R.drawable.chest_empty)
        }
    }

    private fun chooseChest(id: String?, chestNo: Int) {
        // The request body carries only the choice: 1, 2 or 3 for a chest, or -1 for cancel.
        val shelf = Shelf()
        shelf.setChoice(chestNo)
        RestClient.getChestAPI().chooseChest(id, shelf).enqueue(object : Callback<Chest> {
            override fun onResponse(call: Call<Chest?>, response: Response<Chest?>) {
                dialogLoading?.dismiss()
                val code = response.code()
                if (code >= 200 && code < 300) {
                    // A cancel (-1) that the server accepts simply closes the sheet.
                    if (chestNo == -1){
                        dismiss()
                    }else{
                        // The result buttons change before the outcome is known, so both the win
                        // path and the loss path end with the large OK button shown.
                        mButtonOk?.visibility = View.VISIBLE
                        mButtonNo?.visibility = View.INVISIBLE
                        val value: Int? = response.body()?.value
                        // A null or zero value counts as a loss. Example: a value of 5 is put into
                        // the win title, plays the win sound and draws the picked chest full.
                        if ( value != null && value != 0) {
                            dialogLoading?.dismiss()
                            mTxtTitle?.text = "تبریک " + value + " تا الماس بردی!"
                            mTxtText?.text = "امروز خیلی خوش‌شانس بودی!"
                            mButtonOk?.text = "ممنونم!"
                            if (mContext != null) {
                                mpWin?.release()
                                mpWin = MediaPlayer.create(mContext, R.raw.win)
                                mpWin?.setOnCompletionListener { it.release() }
                                mpWin?.start()
                            }
                            when (chestNo) {
                                1 -> mImgChest1?.setImageResource(R.drawable.chest_full)
                                2 -> mImgChest2?.setImageResource(R.drawable.chest_full)
                                3 -> mImgChest3?.setImageResource(R.drawable.chest_full)
                            }
                        } else {
                            checkChestStatus(chestNo)
                        }
                    }
                } else {
                    // A non-2xx reply closes the sheet before the toast. resetChest and getChests
                    // instead keep the sheet open on errors.
                    dismiss()
                    if (mContext != null) {
                        Toast.makeText(mContext, getString(R.string.server_error_msg), Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }

            override fun onFailure(call: Call<Chest?>, t: Throwable) {
                dialogLoading?.dismiss()
                Log.e(TAG, "chooseChest onFailure: ", t)
                dismiss()
                if (mContext != null) {
                    Toast.makeText(
                        mContext,
                        getString(R.string.server_error_msg),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        })
    }

    /**
     * Attached to each rewarded ad as it loads; only the dismissal handler changes state.
     */
    private val mFullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() {
            // Called when fullscreen content is shown.
            Log.d(TAG, "Ad was shown.")
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            // Called when fullscreen content failed to show.
            Log.d(TAG, "Ad failed to show.")
        }

        override fun onAdDismissedFullScreenContent() {
            // Called when fullscreen content is dismissed.
            // Make sure to set your reference to null so you don't
            // show it a second time.
            Log.d(TAG, "Ad was dismissed.")
            mGoogleRewardedAd = null
        }
    }

    private fun showGoogleRewardedVideo() {
        try {
            if (mGoogleRewardedAd != null) {
                // Does nothing if no ad is loaded. The reward lambda dismisses the loading dialog
                // and calls resetChest, so a new shelf is fetched only when the reward is earned.
                // Exceptions, such as requireActivity failing after detach, are only logged.
                mGoogleRewardedAd?.show(requireActivity()) { rewardItem: RewardItem ->
                    // User earned reward.
                    Log.d(TAG, "The user earned the reward.")
                    dialogLoading?.dismiss()
                    val rewardAmount = rewardItem.amount
                    val rewardType = rewardItem.type
                    Log.d(TAG, "rewardType: $rewardType rewardAmount: $rewardAmount")
                    resetChest()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "showGoogleRewardedVideo", e)
        }
    }

    private fun loadGoogleRewardedVideo() {
        try {
            val testAdUnitId: String = getString(R.string.ad_unit_id_test)
            val adUnitId: String = getString(R.string.ad_unit_id)

            if (mGoogleAdRequest != null) {
                // A successful load shows the video at once. A failed load clears the ad reference
                // and shows the ads_not_ready toast.
                RewardedAd.load(requireActivity(), adUnitId, mGoogleAdRequest!!,
                    object : RewardedAdLoadCallback() {

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            Log.e(TAG, loadAdError.message)
                            dialogLoading?.dismiss()
                            mGoogleRewardedAd = null
                            mIsGoogle = false
                            Toast.makeText(mContext, getString(R.string.ads_not_ready), Toast.LENGTH_LONG)
                                .show()
                        }

                        override fun onAdLoaded(rewardedAd: RewardedAd) {
                            dialogLoading?.dismiss()
                            mGoogleRewardedAd = rewardedAd
                            mGoogleRewardedAd?.fullScreenContentCallback = mFullScreenContentCallback
                            Log.d(TAG, "Ad was loaded.")
                            showGoogleRewardedVideo()
                        }
                    })
            }
        } catch (e: Exception) {
            dialogLoading?.dismiss()
            Log.e(TAG, "loadGoogleRewardedVideo", e)
        }
    }

    /*
  * get shelf
  * */
    private fun getChests() {
        // Fetches a new shelf after a reset. Its id replaces shelfId, so the next chooseChest
        // targets it, and the UI returns to the picking state. A null body or an error shows a
        // toast and keeps the old id.
        RestClient.getShelfAPI().shelf.enqueue(object : Callback<Shelf> {
            override fun onResponse(call: Call<Shelf?>, response: Response<Shelf?>) {
                dialogLoading?.dismiss()
                val code = response.code()
                if (code >= 200 && code < 300) {
                    val shelf = response.body()
                    if (shelf != null) {
                        shelfId = shelf.id
                        resetChestsUI()
                    } else {
                        if (mContext != null) {
                            Toast.makeText(
                                mContext,
                                getString(R.string.server_error_msg),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                } else {
                    if (mContext != null) {
                        Toast.makeText(
                            mContext,
                            getString(R.string.server_error_msg),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            override fun onFailure(call: Call<Shelf?>, t: Throwable) {
                Log.e(TAG, "getChests onFailure: ", t)
                dialogLoading?.dismiss()
                if (mContext != null) {
                    Toast.makeText(
                        mContext,
                        getString(R.string.server_error_msg),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext is set here and cleared in onDetach; the network callbacks check it so they do
        // not show toasts or create players after the fragment is gone.
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    companion object {
        @JvmField
        val TAG: String = ChestDialogFragment::class.java.simpleName

        private const val ARG_ID = "whatevathxxxxx"

        /**
         * Passes the shelf id through the arguments bundle, so onCreate reads it back under
         * ARG_ID.
         */
        @JvmStatic
        fun newInstance(shelfId: String?): ChestDialogFragment {
            val f = ChestDialogFragment()
            val b = Bundle()
            b.putString(ARG_ID, shelfId)
            f.arguments = b
            return f
        }
    }
}
