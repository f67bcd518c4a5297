/*
 * Builds the same icon-and-label row as IconButton from its own styleable. It adds an arrow that
 * is hidden by default and a divider that is shown by default. Every attribute is read once in
 * init, and afterwards only the enabled state can change, which is copied to the icon and label.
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
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.melnerix.icontrolcenterios18.R
import com.melnerix.icontrolcenterios18.untils.textviews.TextViewRegular

/**
 * Like IconButton, plus an optional arrow and a divider line.
 */
class IconButtonWithDelimiter(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, -1) {
    private val rootView: View
    private val textView: TextViewRegular
    private val imageLayout: FrameLayout
    private val imageView: ImageView
    private val delimiterView: View

    init {
        val inflater = LayoutInflater.from(context)
        rootView = inflater.inflate(R.layout.layout_icon_button_with_delimiter, this, true)

        textView = rootView.findViewById(R.id.text_view)
        imageLayout = rootView.findViewById(R.id.layout_image)
        imageView = rootView.findViewById(R.id.image_view_schema)
        // The arrow is only needed during init, so it is a local value rather than a field.
        val imageViewArrow = rootView.findViewById<ImageView>(R.id.image_view_arrow)
        delimiterView = rootView.findViewById(R.id.delimiter)

        val typedValue = context.obtainStyledAttributes(attrs, R.styleable.IconButtonWithDelimiter)
        val iconId = typedValue.getResourceId(R.styleable.IconButtonWithDelimiter_icon, -1)
        if (iconId != -1) imageView.setImageDrawable(AppCompatResources.getDrawable(context, iconId))

        // The tint falls back to green. mutate() keeps the change to this view's background, and
        // the cast requires the background to be a GradientDrawable.
        val backgroundColor =
            typedValue.getColor(
                R.styleable.IconButtonWithDelimiter_iconColor,
                rootView.context.resources.getColor(R.color.green)
            )
        (imageLayout.background.mutate() as GradientDrawable).setColor(backgroundColor)

        val text = typedValue.getString(R.styleable.IconButtonWithDelimiter_text)
        textView.text = text.orEmpty()

        val isShowArrow = typedValue.getBoolean(R.styleable.IconButtonWithDelimiter_showArrow, false)
        // Setting isVisible to false makes the arrow GONE, so a row without the arrow gives up
        // that space.
        imageViewArrow.isVisible = isShowArrow

        val isShowDelimiter = typedValue.getBoolean(R.styleable.IconButtonWithDelimiter_showDelimiter, true)
        // isInvisible keeps the divider's space when it is hidden, so rows keep the same height
        // whether or not the line is drawn.
        delimiterView.isInvisible = !isShowDelimiter

        typedValue.recycle()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        imageView.isEnabled = enabled
        textView.isEnabled = enabled
    }
}
