/*
 * Single-line marquee TextView; each constructor applies the marquee settings, and isFocused()
 * always returning true lets the scroll run without real focus.
 */
package com.elvotix.yhb.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

class MarqueeTextView : TextView {
    /**
     * 循环播放次数,-1为无限播放
     */
    private var marqueeRepeatCount = -1

    constructor(context: Context?) : super(context) {
        applyMarquee()
    }

    fun applyMarquee() {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = marqueeRepeatCount
        setSingleLine()
    }

    /**
     * Only stores the count; it takes effect at the next applyMarquee() call.
     */
    fun setMarqueeNum(count: Int) {
        marqueeRepeatCount = count
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        applyMarquee()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        applyMarquee()
    }

    override fun isFocused(): Boolean {
        return true
    }
}
