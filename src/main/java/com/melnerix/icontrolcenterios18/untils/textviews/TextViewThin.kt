/*
 * Sets the sans-serif-light family at normal style after the superclass constructor has applied
 * the XML attributes, so it replaces any typeface or text style given there.
 */
package com.melnerix.icontrolcenterios18.untils.textviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The light-weight text view used for hints.
 */
class TextViewThin(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
    }
}
