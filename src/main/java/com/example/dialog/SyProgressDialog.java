/*
 * Loading dialog whose message is set once or rotated by a Handler on the main looper.
 * setMessage(String[]) stores the array, shows entry 0 and schedules nextMessage, which advances
 * one index per interval and reschedules itself until the last entry. Every setMessage call and
 * the dismiss listener call stopRotation first, so at most one rotation is pending and none
 * outlives a dismiss.
 */
package com.example.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.example.common.R;

/**
 * 加载等待框：不可取消，可显示一条提示，或多条提示依次轮换显示（停在最后一条）
 */
public class SyProgressDialog extends LifecycleDialog {

    /**
     * 多条提示时每条显示的时长（毫秒）
     */
    private static final long MESSAGE_INTERVAL_MS = 3000;

    private final TextView tvMessage;
    /**
     * Bound to the main looper so nextMessage always updates the TextView on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String[] messages;
    private int messageIndex;

    private final Runnable nextMessage = new Runnable() {
        @Override
        public void run() {
            // Stops at the last index; e.g. three messages show entry 0 at once, entry 1 after 3
            // s, entry 2 after 6 s, then nothing more is posted.
            if (messages == null || messageIndex >= messages.length - 1) {
                return;
            }
            messageIndex++;
            showText(messages[messageIndex]);
            handler.postDelayed(this, MESSAGE_INTERVAL_MS);
        }
    };

    public SyProgressDialog(@NonNull Context context, @Nullable LifecycleOwner lifecycleOwner) {
        super(context, R.style.CustomProgressDialog, lifecycleOwner);
        setContentView(R.layout.syprogressdialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvMessage = findViewById(R.id.tv_loading_msg);
        setOnDismissListener(dialog -> stopRotation());
    }

    /**
     * 显示一条提示；空文本时隐藏提示
     */
    public void setMessage(String message) {
        stopRotation();
        showText(message);
    }

    /**
     * 依次轮换显示多条提示，停在最后一条
     */
    public void setMessage(String[] messages) {
        stopRotation();
        if (messages == null || messages.length == 0) {
            // A null or empty array hides the message view.
            showText("");
            return;
        }
        this.messages = messages;
        messageIndex = 0;
        showText(messages[0]);
        if (messages.length > 1) {
            handler.postDelayed(nextMessage, MESSAGE_INTERVAL_MS);
        }
    }

    private void stopRotation() {
        handler.removeCallbacks(nextMessage);
        messages = null;
        messageIndex = 0;
    }

    private void showText(String text) {
        // Null when the layout lacks tv_loading_msg; message updates are then ignored.
        if (tvMessage == null) {
            return;
        }
        tvMessage.setText(text);
        tvMessage.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
