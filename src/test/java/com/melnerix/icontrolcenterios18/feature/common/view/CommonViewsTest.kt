/*
 * Tests the project's custom views under Robolectric. Each test builds a view against a plain
 * set-up Activity and passes XML attributes through an in-memory attribute set. It then reads
 * child views by ID to check what the view shows and how it reacts to clicks and to being
 * disabled. The attrs helper and the text extension serve every test. Dialogs opened by a click
 * are reached through ShadowDialog's latest dialog, and confirming the date dialog is what leaves
 * a time dialog as the latest one.
 */
package com.melnerix.icontrolcenterios18.feature.common.view

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.melnerix.icontrolcenterios18.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class CommonViewsTest {
    /**
     * A bare Activity driven through setup gives the views a resumed context; JUnit 4 makes a
     * fresh test instance, and so a fresh Activity, for each test method.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    /**
     * A missing ID fails the test with a null dereference rather than an assertion message.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun dateTimePickerShowsHintValueAndPick() {
        val view = DateTimePickerButton(activity, attrs(R.attr.hint to "Start"))
        // GregorianCalendar months are zero-based, so (2024, 0, 2, 3, 4) is 2 January 2024 at
        // 03:04 local time, which the view formats as day.month.year hour:minute.
        view.dateTime = GregorianCalendar(2024, 0, 2, 3, 4).timeInMillis
        assertEquals("Start", view.text(R.id.text_view_hint))
        assertEquals("02.01.2024 03:04", view.text(R.id.text_view_date_time))

        // The click opens a date dialog; month 4 is May, and confirming it opens a time dialog
        // where 21:30 is picked, giving "17.05.2025 21:30".
        view.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2025, 4, 17) }.onClick(null, BUTTON_POSITIVE)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(21, 30) }.onClick(null, BUTTON_POSITIVE)
        assertEquals("17.05.2025 21:30", view.text(R.id.text_view_date_time))
    }

    @Test
    fun iconButtonsShowLabelIconFlagsAndEnabledState() {
        val plain = IconButton(activity, attrs(R.attr.icon to "@drawable/ic_arrow", R.attr.text to "Plain"))
        val row = IconButtonWithDelimiter(activity, attrs(
            R.attr.icon to "@drawable/ic_arrow", R.attr.iconColor to "#ff0000", R.attr.showArrow to "true",
            R.attr.showDelimiter to "false", R.attr.text to "Row"))
        assertEquals("Plain", plain.text)
        assertEquals("Row", row.text(R.id.text_view))
        // Without iconColor the icon background carries the green colour resource; with "#ff0000"
        // it carries Color.RED, so the attribute overrides that default.
        assertEquals(activity.getColor(R.color.green), (plain.findViewById<View>(R.id.layout_image).background as GradientDrawable).color!!.defaultColor)
        assertEquals(Color.RED, (row.findViewById<View>(R.id.layout_image).background as GradientDrawable).color!!.defaultColor)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.image_view_arrow).visibility)
        // showDelimiter false hides the delimiter with INVISIBLE, which keeps its space, not GONE.
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.delimiter).visibility)
        for (v in listOf(plain, row)) {
            assertNotNull(v.findViewById<ImageView>(R.id.image_view_schema).drawable)
            v.isEnabled = false
            // Disabling the outer view must disable both the icon and the text child; the check
            // fails if either stays enabled.
            assertFalse(v.findViewById<View>(R.id.image_view_schema).isEnabled || v.findViewById<View>(R.id.text_view).isEnabled)
        }
        val defaults = IconButtonWithDelimiter(activity, attrs(R.attr.icon to "@drawable/ic_arrow"))
        // With only an icon given, the arrow defaults to GONE and the delimiter to VISIBLE.
        assertEquals(View.GONE, defaults.findViewById<View>(R.id.image_view_arrow).visibility)
        assertEquals(View.VISIBLE, defaults.findViewById<View>(R.id.delimiter).visibility)
        // A null attribute set must still construct both views, just with no icon drawable.
        for (v in listOf(IconButton(activity, null), IconButtonWithDelimiter(activity, null))) {
            assertNull(v.findViewById<ImageView>(R.id.image_view_schema).drawable)
        }
    }

    @Test
    fun settingsButtonRowTapTogglesSwitchUnlessHidden() {
        val view = SettingsButton(activity, attrs(R.attr.text to "Title"))
        val calls = mutableListOf<Boolean>()
        view.setCheckedChangedListener { calls += it }
        assertEquals("Title", view.text(R.id.text_view_text))
        // With no hint attribute the hint view is GONE.
        assertEquals(View.GONE, view.findViewById<View>(R.id.text_view_hint).visibility)
        // Tapping the row, not the switch itself, toggles the switch: the first tap reports true
        // and the second false.
        view.performClick()
        view.performClick()
        assertEquals(listOf(true, false), calls)

        val hidden = SettingsButton(activity, attrs(R.attr.hint to "Hint", R.attr.showSwitch to "false"))
        assertEquals(View.VISIBLE, hidden.findViewById<View>(R.id.text_view_hint).visibility)
        // With showSwitch false, performClick returns false, meaning no click listener ran, and
        // the switch stays unchecked.
        assertFalse(hidden.performClick())
        assertFalse(hidden.findViewById<SwitchCompat>(R.id.switch_button).isChecked)
    }

    @Test
    fun settingsRadioButtonRowTapChecks() {
        val view = SettingsRadioButton(activity, attrs(R.attr.showDelimiter to "false", R.attr.text to "Option"))
        val calls = mutableListOf<Boolean>()
        view.setCheckedChangedListener { calls += it }
        // One tap on the row checks the radio button and reports true exactly once.
        view.performClick()
        assertEquals("Option", view.text(R.id.text_view_text))
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.delimiter).visibility)
        assertTrue(view.findViewById<RadioButton>(R.id.radio_button).isChecked)
        assertEquals(listOf(true), calls)
    }

    @Test
    fun squareImageViewMeasuresSquare() {
        val view = SquareImageView(activity, null)
        // The width is exactly 120 and the height exactly 40; a measured height of 120 shows the
        // height follows the width, overriding the exact height spec.
        view.measure(MeasureSpec.makeMeasureSpec(120, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY))
        assertEquals(120, view.measuredHeight)
    }
}
