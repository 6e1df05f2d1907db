/*
 * Registers one content observer each on the internal and external image collections, with
 * callbacks run on the main thread. On each change, the newest image by date added is read. It
 * counts as a screenshot when it was added after startListen, is at most MAX_AGE_MS old, and its
 * path or display name contains a keyword. The listener is only ever called with true. stopListen
 * unregisters the pair held in the fields, and a second startListen replaces that pair.
 */
package com.elvotix.yhb.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Watches the media store for new images whose path or name looks like a screenshot, and tells the
 * listener when one appears.
 */
public class ScreenShotListenManager {

    /**
     * These are matched as substrings of the lowercased path and name, so "Screenshot_1.png"
     * matches "screenshot".
     */
    private static final String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture",
            "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "截屏"
    };

    /**
     * An image added longer ago than this is an old one the media store reindexed.
     */
    private static final long MAX_AGE_MS = 10_000;

    public interface OnShotListener {
        void onShot(boolean shot);
    }

    private final Context context;
    /**
     * Both observers post to this handler, so onChange and the media query run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnShotListener listener;
    private ContentObserver internalObserver;
    private ContentObserver externalObserver;
    private long startListenTime;

    private ScreenShotListenManager(Context context) {
        // Holds the application context where there is one, so the manager keeps no activity
        // alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnShotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        // Images added before this moment are ignored.
        startListenTime = System.currentTimeMillis();
        internalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        externalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ContentResolver resolver = context.getContentResolver();
        resolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
        // With descendants included, a change to any row under the collection fires the observer.
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
    }

    public void stopListen() {
        ContentResolver resolver = context.getContentResolver();
        // The null checks let stopListen run before startListen, or twice in a row.
        if (internalObserver != null) {
            resolver.unregisterContentObserver(internalObserver);
            internalObserver = null;
        }
        if (externalObserver != null) {
            resolver.unregisterContentObserver(externalObserver);
            externalObserver = null;
        }
    }

    @SuppressWarnings("deprecation")
    private void handleMediaContentChange(Uri contentUri) {
        String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " desc")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String data = cursor.getString(0);
            String name = cursor.getString(1);
            // DATE_ADDED is in seconds. For example, 100 s becomes 100,000 ms. If listening began
            // at 95,000 and it is now 104,000, the image is 4,000 ms old and passes.
            long dateAdded = cursor.getLong(2) * 1000;
            if (dateAdded < startListenTime || System.currentTimeMillis() - dateAdded > MAX_AGE_MS) {
                return;
            }
            // isScreenShot gives false for null, so a missing path or name only fails its own
            // half.
            if (isScreenShot(data) || isScreenShot(name)) {
                // A later change within the age window finds the same newest image, so one
                // screenshot can be reported more than once.
                if (listener != null) {
                    listener.onShot(true);
                }
            }
        } catch (Exception e) {
            // No permission to read the media store: no screenshot can be seen.
            e.printStackTrace();
        }
    }

    private static boolean isScreenShot(String text) {
        if (text == null) {
            return false;
        }
        // Locale.ROOT keeps the lowercasing the same on every device locale.
        String lower = text.toLowerCase(Locale.ROOT);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private class MediaObserver extends ContentObserver {
        private final Uri contentUri;

        MediaObserver(Uri contentUri) {
            super(handler);
            this.contentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Queries the collection this observer was registered for, not the uri of the changed
            // row.
            handleMediaContentChange(contentUri);
        }
    }
}
