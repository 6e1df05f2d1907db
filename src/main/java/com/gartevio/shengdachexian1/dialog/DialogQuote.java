/*
 * Shows a non-cancelable progress dialog with a loading animation and a caption that steps through
 * five fixed messages. show() starts a Timer whose task, on the timer thread, increments index
 * every two seconds and posts message 273 to the handler. The handler updates the caption on the
 * thread the dialog was created on. The timer stops once index passes the last message. dismiss()
 * also stops it and resets the caption, so the next show starts from the first message.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.common.R;

import java.util.Timer;
import java.util.TimerTask;

public class DialogQuote extends Dialog {

    public final Context context;
    public int index = 0;
    public final String[] messages = {
            "正在处理保险公司信息",
            "正在处理车辆信息",
            "正在处理险种信息",
            "正在处理关系人信息",
            "等待保险公司报价结果"
    };

    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                // Trace: index is 0 at creation. Ticks at 2, 4, 6 and 8 seconds show messages 1 to
                // 4. The tick at 10 seconds makes index 5, which stops the timer and resets index
                // while the last caption stays on screen.
                case 273:
                    if (index <= 4) {
                        textView.setText(messages[index]);
                    } else {
                        stopTimer();
                        index = 0;
                    }
                    break;
            }
            return false;
        }
    });

    public DialogQuote(Context context) {
        super(context, R.style.CustomProgressDialog);
        this.context = context;
        initView();
    }

    public TextView textView;
    public Timer timer;
    public TimerTask timerTask;

    @Override
    public void dismiss() {
        super.dismiss();
        stopTimer();
        handler.removeMessages(273);
        index = 0;
        // Resetting the caption here means a reused dialog opens on the first message.
        textView.setText(messages[index]);
    }

    public final void initView() {
        setContentView(com.example.insurance.R.layout.dialog_progress);
        setCancelable(false);
        textView = findViewById(com.example.insurance.R.id.tv_text);
        textView.setText(messages[index]);
    }

    public final void startTimer() {
        // A fresh Timer and TimerTask are built whenever stopTimer has set them to null, because a
        // cancelled Timer or TimerTask cannot be scheduled again.
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    index++;
                    handler.sendEmptyMessage(273);
                }
            };
        }
        timer.schedule(timerTask, 2000, 2000);
    }

    public final void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }



    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Loads the quote drawable into the loading view on every focus change, caching the
        // decoded resource on disk.
        ImageView imageView = findViewById(com.example.insurance.R.id.loadingImageView);
        Glide
                .with(context)
                .load(R.drawable.quote)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }

    @Override
    public void show() {
        super.show();
        startTimer();
    }
}
