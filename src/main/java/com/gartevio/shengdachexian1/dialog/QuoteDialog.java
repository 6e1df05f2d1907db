/*
 * Shows a progress dialog with an animated image and a status line that steps through five
 * messages, one every two seconds. A Timer thread increments messageIndex and posts message 0x49
 * to a Handler, which updates the text on the handler's thread and stops the timer once all five
 * messages have been shown. show starts the cycle; dismiss stops it, drops pending messages and
 * resets to the first message.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gartevio.shengdachexian1.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @ClassName QuoteDialog
 * @Description 报价等待窗口
 */
public class QuoteDialog extends Dialog {
	private Context context = null;
	private View view;

	/**
	 * 文本
	 */
	private TextView tv_text;
	private Timer mTimer;
	private TimerTask mTask;
	private int messageIndex = 0;
	private String[] statusTexts = { "正在处理保险公司信息", "正在处理车辆信息", "正在处理险种信息", "正在处理关系人信息", "等待保险公司报价结果" };

	public QuoteDialog(Context context) {
		super(context, R.style.CustomProgressDialog);
		this.context = context;
		init();
	}

	/**
	 * 初始化界面
	 */
	private void init() {
		view = LayoutInflater.from(context).inflate(R.layout.quote_progressdialog, null);
		setContentView(view);
		tv_text = view.findViewById(R.id.tv_text);
		tv_text.setText(statusTexts[messageIndex]);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (view == null) {
			return;
		}
		ImageView loadingImageView = view.findViewById(R.id.loadingImageView);
		Glide.with(context).load(R.drawable.quote).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(loadingImageView);

	}

	/**
	 * Bound to the looper of the thread that creates the dialog. Trace: index 4 shows at about 8
	 * s, and the tick at 10 s raises it to 5, which stops the timer and resets the index while the
	 * last message stays on screen.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0x49) {
				if (messageIndex <= 4) {
					tv_text.setText(statusTexts[messageIndex]);
				} else {
					stopTimer();
					messageIndex = 0;
				}
			}

		}
	};

	@Override
	public void show() {
		super.show();
		startTimer();
	}

	private void startTimer() {
		if (mTimer == null) {
			mTimer = new Timer();
		}
		if (mTask == null) {
			mTask = new TimerTask() {
				@Override
				public void run() {
					messageIndex++;
					handler.sendEmptyMessage(0x49);
				}
			};
		}
		// First tick after 2 s, then every 2 s.
		mTimer.schedule(mTask, 2000, 2000);
	}

	/**
	 * A cancelled Timer cannot be scheduled again, so both fields are nulled and startTimer builds
	 * fresh ones.
	 */
	private void stopTimer() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		if (mTask != null) {
			mTask.cancel();
			mTask = null;
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
		stopTimer();
		handler.removeMessages(0x49);
		messageIndex = 0;
		tv_text.setText(statusTexts[messageIndex]);
	}
}
