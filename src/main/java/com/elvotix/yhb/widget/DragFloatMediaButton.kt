/*
 * Draggable floating panel that plays one audio URL through a MediaPlayer, with a play/pause
 * button, a button that slides the panel open or shut, and a scrolling info line. playState ties
 * it together: 0 means nothing loaded, 1 playing, 2 paused. play() loads a source and sets 1, the
 * public pause, reset and start methods move between 1 and 2 and do nothing at 0, and
 * closePlayback() returns to 0. Touch handling drags the view inside its parent and, on release,
 * animates it to a side edge.
 */
package com.elvotix.yhb.widget

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import app.util.view.slide
import com.elvotix.yhb.R
import java.io.IOException
import kotlin.math.sqrt

class DragFloatMediaButton : FrameLayout {

    /**
     * Parent size, captured on each ACTION_DOWN and used to clamp drags and choose the edge to
     * snap to; stays 0 until the first touch.
     */
    private var parentHeight: Int = 0
    private var parentWidth: Int = 0
    /**
     * Raw screen coordinates of the previous touch event; each move applies only the delta since
     * then.
     */
    private var lastTouchX = 0
    private var lastTouchY = 0
    private var dragging: Boolean = false
    private val mediaPlayer by lazy { MediaPlayer() }
    private var playState: Int = 0
    private var currentUrl: String? = null

    // Width left after the slide button and a fixed margin
    private val slideWidth: Float by lazy {
        measuredWidth.toFloat() - findViewById<ImageView>(R.id.iv_slide)!!.measuredWidth -
                (20 / context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * 是否展开操作栏
     */
    private var slideExpanded = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        View.inflate(context, R.layout.xwft_layout_float_button, this)
        // Toggles between playing and paused; with nothing loaded (state 0) only the icon is
        // refreshed.
        findViewById<ImageView>(R.id.iv_play)!!.setOnClickListener {
            when (playState) {
                1 -> {
                    playState = 2
                    mediaPlayer.pause()
                }
                2 -> {
                    playState = 1
                    mediaPlayer.start()
                }
                else -> {
                    // Not playing
                }
            }
            updatePlayButton()
        }
        findViewById<ImageView>(R.id.iv_slide)!!.setOnClickListener {
            // Slides between offset 0 and slideWidth, opposite to the current state, then flips
            // the flag.
            if (slideExpanded) {
                slide(slideWidth, 0f)
            } else {
                slide(0f, slideWidth)
            }
            slideExpanded = !slideExpanded
        }
    }

    fun pausePlayback() {
        if (playState == 0) {
            return
        }
        playState = 2
        mediaPlayer.pause()
        updatePlayButton()
    }

    fun resetPlayback() {
        if (playState == 0) {
            return
        }
        mediaPlayer.seekTo(0)
        mediaPlayer.pause()
        playState = 2
        updatePlayButton()
    }

    fun startPlayback() {
        if (playState == 0) {
            return
        }
        mediaPlayer.start()
        playState = 1
        updatePlayButton()
    }

    fun releasePlayer() {
        // stop() runs only while playing; release() frees the player either way.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        mediaPlayer.release()
    }

    fun updatePlayButton() {
        // State 2 (paused) shows xwft_pause; states 0 and 1 show xwft_resume.
        findViewById<ImageView>(R.id.iv_play)!!.setImageResource(if (playState == 2) R.drawable.xwft_pause else R.drawable.xwft_resume)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                dragging = false
                // Keeps the parent from taking over the gesture while this view is dragged.
                parent.requestDisallowInterceptTouchEvent(true)
                lastTouchX = x
                lastTouchY = y
                parent?.let {
                    val viewParent = it as ViewGroup
                    parentHeight = viewParent.height
                    parentWidth = viewParent.width
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // The parent has no size yet, so the move is skipped rather than clamped to an
                // empty area.
                if (parentHeight <= 0.2 || parentWidth <= 0.2) {
                    dragging = false
                    return isMoving() || super.onTouchEvent(event)
                }
                dragging = true
                val offsetX = x - lastTouchX
                val offsetY = y - lastTouchY
                // A move with no whole-pixel offset is not counted as a drag.
                if (sqrt(offsetX * offsetX + offsetY * offsetY.toDouble()).toInt() == 0) {
                    dragging = false
                    return isMoving() || super.onTouchEvent(event)
                }
                var newX = getX() + offsetX
                var newY = getY() + offsetY
                // Clamps so the view stays inside the parent; e.g. parentWidth 1080, width 200, x
                // 900 and offsetX 50 give 950, which is cut to 880.
                if (newX < 0) {
                    newX = 0f
                } else if (newX > parentWidth - width) {
                    newX = (parentWidth - width).toFloat()
                }
                if (newY < 0) {
                    newY = 0f
                } else if (newY + height > parentHeight) {
                    newY = (parentHeight - height).toFloat()
                }
                setX(newX)
                setY(newY)
                lastTouchX = x
                lastTouchY = y
            }

            MotionEvent.ACTION_UP -> {
                if (isMoving()) {
                    isPressed = false
                    // Snaps right when the raw touch x is in the right half, otherwise left; with
                    // parentWidth 1080, x 540 goes right.
                    if (x >= parentWidth / 2) {
                        animate().setInterpolator(DecelerateInterpolator()).setDuration(500)
                            .xBy((parentWidth - width - getX()).toFloat()).start()
                    } else {
                        ObjectAnimator.ofFloat(
                            this,
                            "x",
                            getX(),
                            0f
                        ).apply {
                            setInterpolator(DecelerateInterpolator())
                            setDuration(500)
                        }.start()
                    }
                }
            }
        }
        // Returning true consumes the event while dragging or while the view sits away from both
        // edges.
        return isMoving() || super.onTouchEvent(event)
    }

    /**
     * && binds tighter than ||, so this is true while dragging or whenever x is neither 0 nor the
     * right edge.
     */
    fun isMoving() = dragging || getX() != 0F && getX() != parentWidth - width.toFloat()

    /**
     * @param restart 是否重新播放
     */
    @Throws(IOException::class)
    fun play(
        url: String,
        info: String? = null,
        restart: Boolean? = false,
        isLoop: Boolean? = false
    ) {
        // Loads anew only for an explicit restart, a different URL or an idle player; otherwise it
        // just resumes.
        if (restart == true || url != currentUrl || playState == 0) {
            mediaPlayer.reset()
            playState = 0
            if (info != null) {
                findViewById<MarqueeTextView>(R.id.tv_info)!!.text =
                    info
                findViewById<MarqueeTextView>(R.id.tv_info)!!.visibility = View.VISIBLE
            } else {
                findViewById<MarqueeTextView>(R.id.tv_info)!!.visibility = View.GONE
            }
            currentUrl = url
            val uri: Uri = Uri.parse(url)
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer.setDataSource(context, uri)
            mediaPlayer.isLooping = isLoop == true
            // Without looping, the end of the track rewinds to the start and leaves the player
            // paused in state 2.
            mediaPlayer.setOnCompletionListener {
                if (isLoop != true) {
                    resetPlayback()
                }
            }
            // prepare() is synchronous and may throw IOException, which reaches the caller with
            // playState still 0.
            mediaPlayer.prepare()
            mediaPlayer.start()
            playState = 1
            updatePlayButton()
            visibility = View.VISIBLE
            // Slides the panel in from its full width to offset 0 and marks the action area
            // collapsed.
            slide(measuredWidth.toFloat(), 0f) {
                slideExpanded = false
            }
        } else {
            startPlayback()
        }
    }

    fun closePlayback() {
        if (playState == 0) {
            return
        }
        mediaPlayer.reset()
        playState = 0
        // Slides out from the current offset (slideWidth if expanded, else 0) to the full width.
        slide(if (slideExpanded) slideWidth else 0f, measuredWidth.toFloat()) {
            slideExpanded = false
        }
    }

    private var actionStateListener: ActionStateListener? = null

    interface ActionStateListener

    fun setOnActionStateChangeListener(listener: ActionStateListener) {
    }
}
