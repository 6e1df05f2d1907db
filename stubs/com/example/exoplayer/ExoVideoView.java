/*
 * Stand-in for the app's missing player module's com.example.exoplayer.ExoVideoView (no served
 * player package resolves here), over android.widget.VideoView: setUrl keeps the address, start()
 * opens it (once) and plays, pause() pauses, resume() plays on, release() stops and lets the
 * player go. The controller is shown as the VideoView's MediaController. There is no full-screen mode, so
 * onBackPressed never consumes the back key.
 */
package com.example.exoplayer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.VideoView;

public class ExoVideoView extends VideoView {
    private String url;
    private boolean opened;

    public ExoVideoView(Context context) {
        super(context);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExoVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoController(StandardVideoController controller) {
        setMediaController(controller);
    }

    public void setUrl(String url) {
        this.url = url;
        opened = false;
    }

    /**
     * Plays the URL that setUrl gave; with no URL nothing plays.
     */
    @Override
    public void start() {
        if (!opened) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            setVideoPath(url);
            opened = true;
        }
        super.start();
    }

    /**
     * Goes on playing an opened video that is not playing.
     */
    @Override
    public void resume() {
        if (opened && !isPlaying()) {
            super.start();
        }
    }

    public void release() {
        stopPlayback();
        opened = false;
    }

    /**
     * @return true when the player handled the back key itself
     */
    public boolean onBackPressed() {
        return false;
    }
}
