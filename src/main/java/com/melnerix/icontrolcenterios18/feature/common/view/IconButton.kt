/*
 * Inflates a fixed row layout and applies the icon, tint and label from XML attributes once,
 * during construction. After that, only the label can change, through text. The enabled state is
 * copied down to the icon and the label.
 */
package com.melnerix.icontrolcenterios18.feature.common.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.melnerix.icontrolcenterios18.R
import com.melnerix.icontrolcenterios18.untils.textviews.TextViewRegular

/**
 * Row with a tinted round icon and a label; icon, tint and text come from the IconButton styleable.
 */
class IconButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, -1) {
    private val rootView: View
    private val textView: TextViewRegular
    private val imageLayout: FrameLayout
    private val imageView: ImageView

    init {
        val inflater = LayoutInflater.from(context)
        rootView = inflater.inflate(R.layout.layout_icon_button, this, true)

        textView = rootView.findViewById(R.id.text_view)
        imageLayout = rootView.findViewById(R.id.layout_image)
        imageView = rootView.findViewById(R.id.image_view_schema)

        val typedValue = context.obtainStyledAttributes(attrs, R.styleable.IconButton)
        // Falls back to -1 when no icon is given, and then the icon stays empty.
        val iconId = typedValue.getResourceId(R.styleable.IconButton_icon, -1)
        if (iconId != -1) imageView.setImageDrawable(AppCompatResources.getDrawable(context, iconId))

        // Without an iconColor attribute the circle is green. mutate() gives this view its own
        // copy of the background, so the tint does not reach other views that share that drawable.
        // The cast throws if the layout's background is not a GradientDrawable.
        val backgroundColor =
            typedValue.getColor(
                R.styleable.IconButton_iconColor,
                ContextCompat.getColor(rootView.context, R.color.green)
            )
        (imageLayout.background.mutate() as GradientDrawable).setColor(backgroundColor)

        val text = typedValue.getString(R.styleable.IconButton_text)
        textView.text = text.orEmpty()

        typedValue.recycle()
    }

    /**
     * A FrameLayout does not pass setEnabled down to its children, so the icon and label are set
     * by hand and their enabled-state styling follows the row.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        imageView.isEnabled = enabled
        textView.isEnabled = enabled
    }

    var text: String
        get() = textView.text.toString()
        set(value) {
            textView.text = value
        }
}
