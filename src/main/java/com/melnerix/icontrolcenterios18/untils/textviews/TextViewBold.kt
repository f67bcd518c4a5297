/*
 * Sets the default bold typeface after the superclass constructor has applied the XML attributes,
 * so it replaces any typeface or text style given there.
 */
package com.melnerix.icontrolcenterios18.untils.textviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The bold text view used for titles.
 */
class TextViewBold(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        typeface = Typeface.DEFAULT_BOLD
    }
}
