package com.melnerix.icontrolcenterios18.feature.common.view

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.view.View
import java.util.Calendar

/**
 * Shows a date picker starting at today and hands the picked date to onPicked.
 */
fun View.datePicker(onPicked: (Calendar) -> Unit) {
    val now = Calendar.getInstance()
    // month is zero-based in both the dialog and Calendar; the picked date keeps the current time
    // of day.
    DatePickerDialog(
        context,
        { _, year, month, day -> onPicked(Calendar.getInstance().apply { set(year, month, day) }) },
        now.get(Calendar.YEAR),
        now.get(Calendar.MONTH),
        now.get(Calendar.DAY_OF_MONTH),
    ).show()
}

/**
 * Shows a time picker starting at the current time and hands the picked time to onPicked.
 */
fun View.timePicker(onPicked: (Calendar) -> Unit) {
    val now = Calendar.getInstance()
    // The date stays today; seconds and milliseconds keep their current values.
    TimePickerDialog(
        context,
        { _, hour, minute ->
            onPicked(Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
            })
        },
        now.get(Calendar.HOUR_OF_DAY),
        now.get(Calendar.MINUTE),
        DateFormat.is24HourFormat(context),
    ).show()
}
