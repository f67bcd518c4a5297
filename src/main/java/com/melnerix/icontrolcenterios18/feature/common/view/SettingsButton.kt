/*
 * Builds a settings row from XML attributes: a title, a hint that collapses when empty, and a
 * switch that is shown unless showSwitch is false. When the switch is shown, a tap anywhere on the
 * row flips it through setChecked. That reaches the same change listener as toggling the switch
 * directly.
 */
package com.melnerix.icontrolcenterios18.feature.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.melnerix.icontrolcenterios18.R
import com.melnerix.icontrolcenterios18.untils.textviews.TextViewBold
import com.melnerix.icontrolcenterios18.untils.textviews.TextViewRegular

/**
 * Settings row with a bold title, an optional hint and an optional switch.
 */
class SettingsButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, -1) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val rootView: View
    private val titleView: TextViewBold
    private val hintView: TextViewRegular
    private val switchView: SwitchCompat

    /**
     * Setting an empty string hides the hint with GONE, so the title sits alone. Any non-empty
     * value shows the hint again.
     */
    var hint: String
        get() = hintView.text.toString()
        set(value) {
            hintView.text = value
            hintView.isGone = hintView.text.isNullOrEmpty()
        }

    init {
        val inflater = LayoutInflater.from(context)
        rootView = inflater.inflate(R.layout.layout_settings_button, this, true)

        titleView = rootView.findViewById(R.id.text_view_text)
        hintView = rootView.findViewById(R.id.text_view_hint)
        switchView = rootView.findViewById(R.id.switch_button)

        val typedValue = context.obtainStyledAttributes(attrs, R.styleable.SettingsButton)
        titleView.text = typedValue.getString(R.styleable.SettingsButton_text).orEmpty()
        hint = typedValue.getString(R.styleable.SettingsButton_hint).orEmpty()

        // showSwitch defaults to true, so a row declared without that attribute gets a switch.
        val isShowSwitch = typedValue.getBoolean(R.styleable.SettingsButton_showSwitch, true)
        switchView.isVisible = isShowSwitch
        // Taps on the whole row toggle the switch only while it is shown
        val isNeedClickTaps = switchView.isVisible
        if (isNeedClickTaps) {
            rootView.setOnClickListener {
                setChecked(!switchView.isChecked)
            }
        }

        typedValue.recycle()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        titleView.isEnabled = enabled
    }

    /**
     * A CompoundButton calls its listener only when the state actually changes, so setting the
     * current value again fires nothing.
     */
    fun setChecked(value: Boolean) {
        switchView.isChecked = value
    }

    /**
     * Each call replaces the previous listener, so only one callback is kept at a time.
     */
    fun setCheckedChangedListener(listener: (Boolean) -> Unit) {
        switchView.setOnCheckedChangeListener { _, isChecked ->
            listener(isChecked)
        }
    }
}
