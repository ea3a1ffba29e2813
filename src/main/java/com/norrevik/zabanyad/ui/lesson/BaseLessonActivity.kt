/*
 * Base for lesson screens that measures time spent while the screen is resumed and reports daily
 * usage in minutes. While resumed, a Handler tick adds one second to interval. calculateDailyTime
 * then adds interval to the stored "timer" total, or, when the stored "dailyGem" day differs from
 * today, reports the old day's total and starts a new day; either way it resets interval to zero.
 * sendGoalTimer passes whole minutes and a year-month-day string to HomePageViewModel, and
 * onCreate also counts opened lessons in preferences.
 */
package com.norrevik.zabanyad.ui.lesson

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.ViewModelProvider
import com.norrevik.zabanyad.ui.base.BaseActivity
import com.norrevik.zabanyad.ui.home.HomePageViewModel
import com.norrevik.zabanyad.util.GeneralFunctions
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

abstract class BaseLessonActivity : BaseActivity() {


    private var preferences: SharedPreferences? = null


    /**
     * Created on first use in sendGoalTimer and scoped to this activity.
     */
    private val viewModel: HomePageViewModel by lazy {
        ViewModelProvider(this)[HomePageViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferences = GeneralFunctions.getSharedPreferences(this)
        // Seeds the flag as "0" only when it is missing, so an existing value survives the opening
        // of a new lesson.
        if (preferences != null && !preferences!!.contains("goalSoundHasPlayedBefore"))
            GeneralFunctions.setStringInPreferences(
                this,
                "goalSoundHasPlayedBefore",
                "0"
            )
        // Opened-lesson counter, stored as a string and raised by one each time onCreate runs.
        val lessonsSeen = preferences?.getString("lessons_seen", "0")?.toInt()
        GeneralFunctions.setStringInPreferences(
            this,
            "lessons_seen",
            lessonsSeen?.plus(1).toString()
        )
    }

    /**
     * Handler() binds to the looper of the thread that constructs the activity, which is the main
     * thread, so the ticks run on the UI thread.
     */
    private val handler = Handler()

    // Define the code block to be executed
    private var runnable:Runnable? = null
    // Time spent in the lesson in milliseconds, advanced every second while resumed
    private var interval: Long = 1000


    fun calculateDailyTime(){
        // Both the stored day and the current time are reduced to this day-only format, so their
        // difference is a whole number of days.
        val sdf = SimpleDateFormat("MM/dd/yyyy",Locale.US)
        try {
            val d1 = sdf.parse(
                GeneralFunctions.getStringFromPreferences(
                    this,
                    "dailyGem",
                    "0"
                )
            )
            val d2 = sdf.parse(sdf.format(Calendar.getInstance().time))
            val diff = if(d1!=null && d2!=null){
                // Because of abs, a stored day in the future also counts as a different day.
                abs(d2.time - d1.time)
            }else{
                0L
            }

            // A stored day one day back gives 86,400,000 ms, so diffDays is 1, while the same day
            // gives 0.
            val diffDays = diff / (24 * 60 * 60 * 1000)
            if(diffDays.toString().toInt()>0) {
                // New day: the previous day's total is reported under its own date before both
                // keys are overwritten.
                sendGoalTimer(
                    GeneralFunctions.getStringFromPreferences(
                        this,
                        "dailyGem",
                        "2000/01/01"
                    ).split("/").toTypedArray(),
                    GeneralFunctions.getStringFromPreferences(
                        this,
                        "timer",
                        "0"
                    )
                )
                GeneralFunctions.setStringInPreferences(
                    this,
                    "dailyGem",
                    sdf.format(Calendar.getInstance().time)
                )
                // This session's uncounted time becomes the start of the new day's total.
                GeneralFunctions.setStringInPreferences(
                    this,
                    "timer",
                    interval.toString()
                )
                GeneralFunctions.setStringInPreferences(
                    this,
                    "goalSoundHasPlayedBefore",
                    "0"
                )
            }else{
                // Same day: the uncounted time is added to the running total, which is then
                // reported under today's date; for example, "60000" plus an interval of 5000
                // stores "65000".
                val time = if(preferences!!.contains("timer")){
                     GeneralFunctions.getStringFromPreferences(
                        this,
                        "timer",
                        "0"
                    ).toLong()
                }else{
                    0L
                }

                GeneralFunctions.setStringInPreferences(
                    this,
                    "timer",
                    (time + interval).toString())
                sendGoalTimer(
                    GeneralFunctions.getStringFromPreferences(
                        this,
                        "dailyGem",
                        "2000/01/01"
                    ).split("/").toTypedArray(),
                    GeneralFunctions.getStringFromPreferences(
                        this,
                        "timer",
                        "0"
                    )
                )
            }

        } catch (e: Exception) {
            // A parse or number failure, such as the "0" default for dailyGem, skips all storing,
            // but interval is still reset below.
            e.printStackTrace()
        }
        // The time is now counted in "timer"; the next pause adds only what follows.
        interval = 0
    }

    private fun sendGoalTimer(
        lastDate: Array<String>,
        pref_timer: String
    ) {
        // Nothing is sent until a "timer" value exists.
        if (preferences != null && preferences!!.contains("timer")) {
            val time = pref_timer.toLong()
            // Integer division drops partial minutes, so 150000 ms is sent as "2". lastDate holds
            // month, day and year from MM/dd/yyyy and is reordered here to year-month-day.
            viewModel.sendUsageTime(
                (time/60000).toString(),
                lastDate[2] + "-" + lastDate[0] + "-" + lastDate[1]
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Create a Runnable object that defines the code block to be executed
        runnable = Runnable {
            // The first run below happens at once, so each resume adds a second immediately.
            interval += 1000
            // Schedule the Runnable to be executed again after one second
            runnable?.let { handler.postDelayed(it, 1000) }
        }

        // Start the initial execution of the Runnable
        runnable!!.run()


    }

    /**
     * Stops the tick; the time counted so far stays in interval until calculateDailyTime reads it.
     */
    override fun onPause() {
        super.onPause()
        // Remove the callbacks to stop the execution of the Runnable
        runnable?.let { handler.removeCallbacks(it) }
    }

}
