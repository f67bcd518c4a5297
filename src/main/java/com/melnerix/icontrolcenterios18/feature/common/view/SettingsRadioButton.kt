/*
 * Builds a radio row from XML attributes with a label and a divider. When hidden, the divider only
 * goes invisible, so spacing stays fixed. A tap anywhere on the row checks the radio, and clearing
 * it happens only through setChecked(false).
 */
package com.melnerix.icontrolcenterios18.feature.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.core.view.isInvisible
import com.melnerix.icontrolcenterios18.R
import com.melnerix.icontrolcenterios18.untils.textviews.TextViewRegular

/**
 * Settings row with a radio button, a label and an optional divider.
 */
class SettingsRadioButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, -1) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val rootView: View
    private val delimiterView: View
    private val radioButton: RadioButton

    init {
        val inflater = LayoutInflater.from(context)
        rootView = inflater.inflate(R.layout.layout_settings_radio_button, this, true)

        val textView = rootView.findViewById<TextViewRegular>(R.id.text_view_text)
        delimiterView = rootView.findViewById(R.id.delimiter)
        radioButton = rootView.findViewById(R.id.radio_button)

        val typedValue = context.obtainStyledAttributes(attrs, R.styleable.SettingsRadioButton)
        textView.text = typedValue.getString(R.styleable.SettingsRadioButton_text).orEmpty()

        val isShowDelimiter = typedValue.getBoolean(R.styleable.SettingsRadioButton_showDelimiter, true)
        delimiterView.isInvisible = !isShowDelimiter

        typedValue.recycle()

        // Taps only ever check and never uncheck. Tapping a row that is already checked changes
        // nothing, and the listener is not called again.
        rootView.setOnClickListener {
            setChecked(true)
        }
    }

    fun setChecked(value: Boolean) {
        radioButton.isChecked = value
    }

    /**
     * A new listener replaces the old one, and it receives the new checked state.
     */
    fun setCheckedChangedListener(listener: (Boolean) -> Unit) {
        radioButton.setOnCheckedChangeListener { _, isChecked ->
            listener(isChecked)
        }
    }
}
