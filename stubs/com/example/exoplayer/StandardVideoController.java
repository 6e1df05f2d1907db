/*
 * Stand-in for the app's missing player module's com.example.exoplayer.StandardVideoController
 * (no served player package resolves here): the system MediaController (play/pause, seek bar,
 * times) that ExoVideoView shows over the video. The title, live flag and the gesture switch for
 * the normal (not full-screen) mode are kept as given.
 */
package com.example.exoplayer;

import android.content.Context;
import android.widget.MediaController;

public class StandardVideoController extends MediaController {
    private String title;
    private boolean isLive;
    private boolean enableInNormal;

    public StandardVideoController(Context context) {
        super(context);
    }

    /**
     * Sets up the default controls for a video with this title; a live video has no seek bar in
     * the real controller.
     */
    public void addDefaultControlComponent(String title, boolean isLive) {
        this.title = title;
        this.isLive = isLive;
    }

    public void setEnableInNormal(boolean enableInNormal) {
        this.enableInNormal = enableInNormal;
    }
}
