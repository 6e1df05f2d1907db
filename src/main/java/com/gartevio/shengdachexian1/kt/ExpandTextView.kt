package com.gartevio.shengdachexian1.kt

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.example.common.R

/**
 * TextView for long text that shows it collapsed to a few lines (maxLine, default 2) ending in
 * "… expandText", or in full followed by collapseText. The state is set from outside with
 * setText(text, expanded, callback) or setChanged(expanded); taps on the links only report
 * onExpandClick / onCollapseClick, so a list can keep the state per row and rebind it.
 */
class ExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var collapsedLines = 2
    private var fullText: CharSequence = ""
    private var expanded = false
    private var callback: Callback? = null

    private var collapseEnable = true
    private var collapseText = "收起"
    private var collapseTextColor = Color.BLUE
    private var expandText = "展开"
    private var expandTextColor = Color.BLUE
    private var underlineEnable = true

    /**
     * Set while a link handles a tap, so the same tap does not also count as a tap on the text.
     */
    private var linkClicked = false

    /**
     * The width the text was last laid out for; a new width lays it out again.
     */
    private var laidOutWidth = 0

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.MoreTextStyle)
            collapsedLines = array.getInt(R.styleable.MoreTextStyle_maxLine, collapsedLines).coerceAtLeast(1)
            array.recycle()
        }
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
        setOnClickListener {
            if (linkClicked) {
                linkClicked = false
            } else {
                callback?.onDialogSeeClick()
            }
        }
    }

    fun setCollapseEnable(enable: Boolean) {
        collapseEnable = enable
    }

    fun setCollapseText(text: String) {
        collapseText = text
    }

    fun setCollapseTextColor(color: Int) {
        collapseTextColor = color
    }

    fun setExpandText(text: String) {
        expandText = text
    }

    fun setExpandTextColor(color: Int) {
        expandTextColor = color
    }

    fun setUnderlineEnable(enable: Boolean) {
        underlineEnable = enable
    }

    /**
     * True while the full text is shown.
     */
    fun getExpandState(): Boolean = expanded

    fun setText(text: CharSequence?, expanded: Boolean, callback: Callback?) {
        fullText = text ?: ""
        this.expanded = expanded
        this.callback = callback
        render()
    }

    /**
     * Shows the text expanded (true) or collapsed (false).
     */
    fun setChanged(expanded: Boolean) {
        this.expanded = expanded
        render()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != laidOutWidth) {
            // Posted, since changing the text inside a layout pass would be ignored until the next.
            post { render() }
        }
    }

    private fun render() {
        val width = width - compoundPaddingLeft - compoundPaddingRight
        if (width <= 0) {
            // Not measured yet (e.g. a list row being bound): show the plain text for now,
            // onSizeChanged lays it out once the width is known.
            laidOutWidth = 0
            super.setText(fullText, BufferType.NORMAL)
            return
        }
        laidOutWidth = this.width
        val full = layoutFor(fullText, width)
        when {
            full.lineCount <= collapsedLines -> {
                super.setText(fullText, BufferType.NORMAL)
                callback?.onLoss()
            }
            expanded -> {
                val builder = SpannableStringBuilder(fullText)
                if (collapseEnable) {
                    builder.append(" ")
                    appendLink(builder, collapseText, collapseTextColor) { callback?.onCollapseClick() }
                }
                super.setText(builder, BufferType.SPANNABLE)
                callback?.onExpand()
            }
            else -> {
                super.setText(collapsedText(width), BufferType.SPANNABLE)
                callback?.onCollapse()
            }
        }
    }

    /**
     * The longest start of the text that, followed by "… expandText", still fits in the
     * collapsed lines.
     */
    private fun collapsedText(width: Int): CharSequence {
        val suffix = "… $expandText"
        val limitLayout = layoutFor(fullText, width)
        var end = limitLayout.getLineEnd(collapsedLines - 1)
        while (end > 0) {
            val candidate = SpannableStringBuilder(fullText.subSequence(0, end).trimEnd('\n')).append(suffix)
            if (layoutFor(candidate, width).lineCount <= collapsedLines) {
                break
            }
            end--
        }
        val builder = SpannableStringBuilder(fullText.subSequence(0, end).trimEnd('\n')).append("… ")
        appendLink(builder, expandText, expandTextColor) { callback?.onExpandClick() }
        return builder
    }

    private fun appendLink(builder: SpannableStringBuilder, text: String, color: Int, onClick: () -> Unit) {
        val start = builder.length
        builder.append(text)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                linkClicked = true
                onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underlineEnable
            }
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun layoutFor(text: CharSequence, width: Int): StaticLayout {
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()
    }
}
