/*
 * Shows a hint and a formatted timestamp. A tap runs a date pick and then a time pick, and joins
 * the two into one epoch millisecond value. Any assignment to dateTime, from the pickers or from
 * outside, rewrites the shown text through updateDisplay, so no separate refresh call is needed.
 */
package com.melnerix.icontrolcenterios18.feature.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.melnerix.icontrolcenterios18.R
import com.melnerix.icontrolcenterios18.untils.textviews.TextViewRegular
import com.melnerix.icontrolcenterios18.untils.textviews.TextViewThin
import extensions.formatOrNull
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class DateTimePickerButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, -1) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val rootView: View
    private val hintView: TextViewThin
    private val dateTimeView: TextViewRegular
    /**
     * The pattern gives day, month and year, then hours in 24-hour form and minutes, with no
     * seconds. Locale.ENGLISH keeps the digits the same whatever the device locale is.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH)

    /**
     * The initial value does not pass through the setter, so init has to call updateDisplay once
     * at its end, after dateTimeView is assigned.
     */
    var dateTime: Long = System.currentTimeMillis()
        set(value) {
            field = value
            updateDisplay()
        }

    init {
        val inflater = LayoutInflater.from(context)
        rootView = inflater.inflate(R.layout.layout_date_time_picker_button, this, true)

        hintView = rootView.findViewById(R.id.text_view_hint)
        dateTimeView = rootView.findViewById(R.id.text_view_date_time)

        val typedValue = context.obtainStyledAttributes(attrs, R.styleable.DateTimePickerButton)
        // A missing hint becomes an empty string.
        val hintText = typedValue.getString(R.styleable.DateTimePickerButton_hint)
        hintView.text = hintText.orEmpty()
        typedValue.recycle()

        // Picks a date, then a time, and shows the combined result
        rootView.setOnClickListener {
            datePicker { date ->
                timePicker {
                    // Year, month and day come from the first pick, and hour and minute come from
                    // the second. For example, a picked day with hour 14 and minute 5 becomes
                    // 14:05 on that day. Calendar.MONTH is zero-based both when read and when set,
                    // so it passes through unchanged.
                    val calendar = GregorianCalendar()
                    calendar.set(
                        date.get(Calendar.YEAR),
                        date.get(Calendar.MONTH),
                        date.get(Calendar.DAY_OF_MONTH),
                        it.get(Calendar.HOUR_OF_DAY),
                        it.get(Calendar.MINUTE),
                    )
                    dateTime = calendar.timeInMillis
                }
            }
        }

        updateDisplay()
    }

    private fun updateDisplay() {
        dateTimeView.text = dateFormat.formatOrNull(dateTime).orEmpty()
    }
}
