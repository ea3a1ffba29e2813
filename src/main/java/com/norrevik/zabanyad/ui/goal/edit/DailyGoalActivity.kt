/*
 * Lets the user pick a daily study goal from minute options laid out in a centered, wrapping
 * flexbox, with the saved goal preselected. Tapping an option with positive minutes shows the
 * loading dialog and sends the value to the server through the view model. The goalHasSet observer
 * then stores the goal in preferences and shows a snackbar. Its action opens the goal progress
 * screen and finishes this one. The minutes field carries the tapped value from the click handler
 * to that observer.
 */
package com.norrevik.zabanyad.ui.goal.edit

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ActivityDailyGoalBinding
import com.norrevik.zabanyad.ui.base.BaseActivity
import com.norrevik.zabanyad.ui.goal.chart.GoalProgressActivity
import com.norrevik.zabanyad.util.GeneralFunctions
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class DailyGoalActivity : BaseActivity() {

    /**
     * "0" matches none of the options from getTimes, so no card is preselected when no goal has
     * been stored.
     */
    private var goalTime: String = "0"
    private val mGoalTimesAdapterClick = object : GoalTimesAdapter.OnClick {
        override fun clicked(time: Time?) {
            time?.isSelected = true

            // A null Time maps to -1, so only a real option with positive minutes triggers a
            // request.
            if ((time?.minutes ?: -1) > 0) {
                this@DailyGoalActivity.minutes = time!!.minutes
                dialogLoading?.show()
                viewModel.setGoal(this@DailyGoalActivity.minutes.toString())
            }
        }
    }

    private var minutes: Int = 0

    /**
     * Created on first use, which is the getTimes call in setUpRcv.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(DailyGoalViewModel::class.java)
    }
    private lateinit var binding: ActivityDailyGoalBinding
    private var mGoalTimesAdapter: GoalTimesAdapter? = null
    private var dialogLoading: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDailyGoalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        dialogLoading = GeneralFunctions.getLoadingDialog(this)

        binding.btnBack.setOnClickListener { onBackPressed() }

        setUpRcv()
        // The view model posts only true or null. null shows the error toast. true also needs a
        // positive minutes value; it saves the goal under "goalTime" so that setUpRcv preselects
        // it on the next visit.
        viewModel.goalHasSet.observe(this) {
            dialogLoading?.dismiss()
            if (it != null) {
                if (it && minutes > 0) {
                    GeneralFunctions.setStringInPreferences(this, "goalTime", minutes.toString())
                    val snackbar = GeneralFunctions.showSnackBar(this, binding.holderContent, "هدف شما با موفقیت ثبت شد", "متوجه شدم")
                    snackbar.setAction("متوجه شدم") {
                        snackbar.dismiss()
                        startActivity(Intent(this, GoalProgressActivity::class.java))
                        finish()
                    }
                }
            } else {
                Toast.makeText(this@DailyGoalActivity, getString(R.string.server_error_msg), Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun setUpRcv() {
        // Example: a stored "15" gives getTimes(15), which flags the 15-minute card as selected.
        if (GeneralFunctions.getSharedPreferences(this).contains("goalTime")) {
            goalTime = GeneralFunctions.getStringFromPreferences(this, "goalTime", "5")
        }

        mGoalTimesAdapter = GoalTimesAdapter(viewModel.getTimes(goalTime.toInt()), mGoalTimesAdapterClick)
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.justifyContent = JustifyContent.CENTER
        layoutManager.alignItems = AlignItems.CENTER
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        binding.rcvTime.layoutManager = layoutManager
        binding.rcvTime.adapter = mGoalTimesAdapter
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context?): Intent {
            return Intent(context, DailyGoalActivity::class.java)
        }
    }

}
