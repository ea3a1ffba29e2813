/*
 * Lets the user pick a daily reading reminder time, persists it as a string under the preference
 * key "alarmtime" and hands it back to the caller. onCreate loads any saved time into the text
 * view and parses it into hr and min to seed a 12-hour TimePickerDialog. The picker listener
 * writes the picked time back into the text view as "HH : MM". The choose button reads that text,
 * saves it and returns it under EXTRA_TIME with RESULT_OK, while close and skip return
 * RESULT_CANCELED.
 */
package com.norrevik.zabanyad.ui.main

import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TimePicker

import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.ActivityDailyReadingAlarmBinding
import com.norrevik.zabanyad.ui.base.BaseActivity
import com.norrevik.zabanyad.util.GeneralFunctions

class DailyReadingAlarmActivity : BaseActivity() {
    private lateinit var binding: ActivityDailyReadingAlarmBinding
    private var formattedTime = ""

    /**
     * Hour (0–23) and minute the picker opens on when no time has been saved; onCreate overwrites
     * both from the saved string.
     */
    var hr = 12
    var min = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDailyReadingAlarmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        formattedTime = GeneralFunctions.getStringFromPreferences(this, "alarmtime", "")
        if (formattedTime != "") {
            binding.txtSelectedTime.text = formattedTime
        }
        binding.btnChoose.setOnClickListener {
            // The value comes from the text view rather than the field, so the saved string or the
            // one set by the picker listener is what gets stored; an empty view stores nothing and
            // returns RESULT_CANCELED.
            formattedTime = binding.txtSelectedTime.text.toString()
            if (formattedTime != "") {
                GeneralFunctions.setStringInPreferences(this, "alarmtime", formattedTime)
                val intent = Intent()
                intent.putExtra(EXTRA_TIME, formattedTime)
                setResult(RESULT_OK, intent)
            } else setResult(RESULT_CANCELED)
            finish()
        }
        binding.btnClose.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        binding.btnSkip.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        // Saved time has the form "hh : mm"; use it as the picker's initial value
        if (formattedTime != "") {
            // Example: "07 : 45" splits at the colon into "07 " and " 45", which trim and parse to
            // hr 7 and min 45.
            val time = formattedTime.split(":").toTypedArray()
            hr = time[0].trim { it <= ' ' }.toInt()
            min = time[1].trim { it <= ' ' }.toInt()
        }
        binding.txtSelectedTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The final false gives a 12-hour clock with AM/PM, but the hour passed in and
                // reported back is still 0–23.
                val timePickerDialog = TimePickerDialog(
                    this@DailyReadingAlarmActivity, R.style.TimePickerTheme,
                    timePickerDialogListener, hr, min, false
                )
                timePickerDialog.show()
            }
        })
    }

    /**
     * Pads both parts to two digits, so hour 9 and minute 5 become "09 : 05"; the spaces around
     * the colon are trimmed again when onCreate parses the saved value.
     */
    private val timePickerDialogListener = TimePickerDialog.OnTimeSetListener { timePicker: TimePicker, selectedHour, selectedMinute ->
        val hour = "${if (selectedHour < 10) "0$selectedHour" else selectedHour}"
        val minute = "${if (selectedMinute < 10) "0$selectedMinute" else selectedMinute}"
        formattedTime = "$hour : $minute"
        binding.txtSelectedTime.text = formattedTime
    }

    companion object {
        /**
         * Result-intent extra that carries the chosen "HH : MM" string.
         */
        const val EXTRA_TIME = "dailyremindertime"

        @JvmField
        val TAG: String = DailyReadingAlarmActivity::class.java.simpleName

        @JvmStatic
        fun getIntent(context: Context): Intent {
            val intent = Intent(context, DailyReadingAlarmActivity::class.java)

            return intent
        }

    }


}
