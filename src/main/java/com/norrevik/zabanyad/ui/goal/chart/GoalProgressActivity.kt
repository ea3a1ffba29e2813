/*
 * Shows a seven-day usage chart next to the user's daily goal. The goal minutes come from
 * preferences; they set the goal label and, for a few fixed values, where the diagram sits. A
 * loading dialog covers the wait while the view model loads usage history. When the list arrives,
 * the observer dismisses the dialog, shows an average and sizes seven horizontal bars by minutes.
 * Bar width per minute comes from a dotted guide that spans 60 minutes. The edit button opens the
 * goal editor and closes this screen.
 */
package com.norrevik.zabanyad.ui.goal.chart

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ActivityGoalProgressBinding
import com.norrevik.zabanyad.ui.base.BaseActivity
import com.norrevik.zabanyad.ui.goal.edit.DailyGoalActivity
import com.norrevik.zabanyad.util.GeneralFunctions
import java.util.Locale
import kotlin.math.roundToInt

class GoalProgressActivity : BaseActivity() {

  /**
   * Inflated in onCreate before any other member reads it.
   */
  private lateinit var binding: ActivityGoalProgressBinding

  /**
   * Created on first access in onCreate and scoped to this activity, so it survives configuration
   * changes.
   */
  private val viewModel: GoalProgressViewModel by lazy {
    ViewModelProvider(this).get(GoalProgressViewModel::class.java)
  }

  private var dialogLoading: Dialog? = null
  /**
   * Kept as a string because the when in onCreate matches it against string literals.
   */
  private var goalMins = "0"

  companion object {
    /**
     * JvmStatic lets Java callers use GoalProgressActivity.getIntent without going through
     * Companion.
     */
    @JvmStatic
    fun getIntent(context: Context): Intent {
      return Intent(context, GoalProgressActivity::class.java)
    }
  }

  /**
   * Measures the view with exact specs from the dimension resources, so the width is known in
   * onCreate before any layout pass. For a view that honors an EXACTLY spec, the result is the
   * width dimension in pixels.
   */
  private fun measureWidth(view: View): Int {
    val width = resources.getDimensionPixelSize(R.dimen.goal_dotted_view_width)
    val height = resources.getDimensionPixelSize(R.dimen.goal_dotted_view_height)
    view.measure(
      View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
      View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    )
    return view.measuredWidth
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityGoalProgressBinding.inflate(layoutInflater)
    setContentView(binding.root)
    dialogLoading = GeneralFunctions.getLoadingDialog(this)
    // Defaults to "15" when no goal is stored, which matches one of the aligned cases below.
    goalMins = GeneralFunctions.getStringFromPreferences(this, "goalTime", "15")
    binding.txtGoalMinutes.text = String.format(getString(R.string.goal_mins_text), goalMins)
    // Align the diagram holder horizontally with the label of the chosen goal time
    when (goalMins) {
      "60" -> {
        // Clone copies the holder's current constraints. Tying both START and END to the unit
        // label centers the diagram over that label, and applyTo commits the change. A goal other
        // than 60, 30, 15 or 5 matches no branch, so the layout's own constraints stay.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.holderChart)
        constraintSet.connect(
          R.id.holder_diagram, ConstraintSet.START, R.id.txt_time_60_unit, ConstraintSet.START, 0
        )
        constraintSet.connect(
          R.id.holder_diagram, ConstraintSet.END, R.id.txt_time_60_unit, ConstraintSet.END, 0
        )
        constraintSet.applyTo(binding.holderChart)
      }
      "30" -> {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.holderChart)
        constraintSet.connect(
          R.id.holder_diagram, ConstraintSet.START, R.id.txt_time_30_unit, ConstraintSet.START, 0
        )
        constraintSet.connect(
          R.id.holder_diagram, ConstraintSet.END, R.id.txt_time_30_unit, ConstraintSet.END, 0
        )
        constraintSet.applyTo(binding.holderChart)
      }
      "15" -> {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.holderChart)
        constraintSet.connect(
          R.id.holder_diagram, ConstraintSet.START, R.id.txt_time_15_unit, ConstraintSet.START, 0
        )
        constraintSet.connect(
          R.id.holder_diagram, ConstraintSet.END, R.id.txt_time_15_unit, ConstraintSet.END, 0
        )
        constraintSet.applyTo(binding.holderChart)
      }
      "5" -> {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.holderChart)
        constraintSet.connect(
          R.id.holder_diagram, ConstraintSet.START, R.id.txt_time_5_unit, ConstraintSet.START, 0
        )
        constraintSet.connect(
          R.id.holder_diagram, ConstraintSet.END, R.id.txt_time_5_unit, ConstraintSet.END, 0
        )
        constraintSet.applyTo(binding.holderChart)
      }
    }

    // The dialog is dismissed in the observer on every emission, including a null list.
    dialogLoading?.show()
    viewModel.getUsageHistory()
    viewModel.getUsageHistoryList().observe(this) { usageHistory ->
      dialogLoading?.dismiss()
      usageHistory?.let {
        var sum = 0
        for (i in 0 until usageHistory.size) {
          sum += usageHistory[i].minutes.toInt()
        }
        // The divisor is always 7, whatever the list length. For example, 150 total minutes gives
        // about 21.43.
        val averageMinutes: Float = sum / 7f
        val roundedAverage = when {
          // Formatting with Locale.US keeps '.' as the decimal point, so toFloat can parse the
          // string back; a comma-separator locale would make it fail. A zero average skips
          // formatting and parses "0".
          averageMinutes != 0f -> String.format(Locale.US, "%.2f", averageMinutes)
          else -> "0"
        }.toFloat()
        val hours = roundedAverage.toInt() //get 3 for 3.50
        val minutes = ((roundedAverage - hours) * 60).roundToInt() //get 30 for 3.50
        // Only the whole part of the rounded average goes into the label.
        binding.txtAverage.text =
          String.format(
            getString(R.string.goal_average_mins_text), hours
          )
        // Width per minute in dp: the dotted guide spans 60 minutes
        val dottedViewWidth = measureWidth(binding.viewDottedOne) / 60f / resources.displayMetrics.density
        // Indexes count back from the end, so the last entry is bar one and the seventh from last
        // is bar seven. The list must hold at least seven entries, or indexing throws.
        val sizeIndex = usageHistory.size
        val usageDayOne = usageHistory[sizeIndex - 1]
        binding.txtTitleSecondOne.text = usageDayOne.dayName
        // Bars one and two get fixed literal titles; bars three to seven use each entry's
        // displayDate.
        binding.txtTitleOne.text = "امروز"
        // A null minutes value leaves the bar at the width from the layout.
        usageDayOne.minutes?.let {
          val layoutParams = binding.layoutBarOne.layoutParams as ConstraintLayout.LayoutParams
          val dottedViewLayoutParams =
            binding.viewDottedOne.layoutParams as ConstraintLayout.LayoutParams
          // Bar width is minutes times the per-minute width, passed as dp and scaled by display
          // density. For example, a 240 dp guide gives 4 dp per minute, so 30 minutes is 120 dp,
          // or 240 px at density 2.
          layoutParams.width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            it.toInt() * dottedViewWidth,
            resources.displayMetrics
          ).toInt()
          // Setting layoutParams again requests a new layout so the width change takes effect.
          binding.layoutBarOne.layoutParams = layoutParams
        }

        // Bars two to seven repeat bar one's sizing rule with their own views.
        val usageDayTwo = usageHistory[sizeIndex - 2]
        binding.txtTitleSecondTwo.text = usageDayTwo.dayName
        binding.txtTitleTwo.text = "دیروز"
        usageDayTwo.minutes?.let {
          val layoutParams = binding.layoutBarTwo.layoutParams as ConstraintLayout.LayoutParams
          layoutParams.width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            it.toInt() * dottedViewWidth,
            resources.displayMetrics
          ).toInt()
          binding.layoutBarTwo.layoutParams = layoutParams
        }

        val usageDayThree = usageHistory[sizeIndex - 3]
        binding.txtTitleSecondThree.text = usageDayThree.dayName
        binding.txtTitleThree.text = usageDayThree.displayDate
        usageDayThree.minutes?.let {
          val layoutParams = binding.layoutBarThree.layoutParams as ConstraintLayout.LayoutParams
          layoutParams.width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            it.toInt() * dottedViewWidth,
            resources.displayMetrics
          ).toInt()
          binding.layoutBarThree.layoutParams = layoutParams
        }

        val usageDayFour = usageHistory[sizeIndex - 4]
        binding.txtTitleSecondFore.text = usageDayFour.dayName
        binding.txtTitleFore.text = usageDayFour.displayDate
        usageDayFour.minutes?.let {
          val layoutParams = binding.layoutBarFore.layoutParams as ConstraintLayout.LayoutParams
          layoutParams.width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            it.toInt() * dottedViewWidth,
            resources.displayMetrics
          ).toInt()
          binding.layoutBarFore.layoutParams = layoutParams
        }

        val usageDayFive = usageHistory[sizeIndex - 5]
        binding.txtTitleSecondFive.text = usageDayFive.dayName
        binding.txtTitleFive.text = usageDayFive.displayDate
        usageDayFive.minutes?.let {
          val layoutParams = binding.layoutBarFive.layoutParams as ConstraintLayout.LayoutParams
          layoutParams.width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            it.toInt() * dottedViewWidth,
            resources.displayMetrics
          ).toInt()
          binding.layoutBarFive.layoutParams = layoutParams
        }

        val usageDaySix = usageHistory[sizeIndex - 6]
        binding.txtTitleSecondSix.text = usageDaySix.dayName
        binding.txtTitleSix.text = usageDaySix.displayDate
        usageDaySix.minutes?.let {
          val layoutParams = binding.layoutBarSix.layoutParams as ConstraintLayout.LayoutParams
          layoutParams.width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            it.toInt() * dottedViewWidth,
            resources.displayMetrics
          ).toInt()
          binding.layoutBarSix.layoutParams = layoutParams
        }

        // Bar seven is the oldest of the seven entries shown.
        val usageDaySeven = usageHistory[sizeIndex - 7]
        binding.txtTitleSecondSeven.text = usageDaySeven.dayName
        binding.txtTitleSeven.text = usageDaySeven.displayDate
        usageDaySeven.minutes?.let {
          val layoutParams = binding.layoutBarSeven.layoutParams as ConstraintLayout.LayoutParams
          layoutParams.width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dottedViewWidth * it.toInt(),
            resources.displayMetrics
          ).toInt()
          binding.layoutBarSeven.layoutParams = layoutParams
        }
      }
    }
    // Finishing after starting the editor takes this screen off the back stack, so leaving the
    // editor does not return to it.
    binding.btnEdt.setOnClickListener {
      startActivity(DailyGoalActivity.getIntent(this))
      finish()
    }
    binding.btnBack.setOnClickListener {
      // Uses the default back behavior, which closes this activity.
      onBackPressed()
    }
  }
}
