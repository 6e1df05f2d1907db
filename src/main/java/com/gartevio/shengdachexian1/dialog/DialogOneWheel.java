/*
 * Offers a single scrollable wheel of strings with cancel and OK buttons. The constructor sizes
 * the window to a fraction of the screen width and attaches WheelTextAdapter over the items. The
 * caller supplies the OK action through setWheelOnclickListener and reads the choice with
 * getStringValue.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.kankan.wheel.widget.PopWheelView;
import com.example.kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class DialogOneWheel extends Dialog{
	private final Context context;
	private final String[] items;

	private PopWheelView wheelView;

	public DialogOneWheel(Context context, String[] items) {
		super(context, R.style.FullHeightDialogTheme);
		this.context = context;
		this.items = items;
		initView();
	}

	private void initView() {
		setContentView(com.example.insurance.R.layout.popup_window_one_wheelview);
		setCancelable(true);
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// 获取手机屏幕信息
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

		lp.width = (int) (metrics.widthPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);
		dialogWindow.setAttributes(lp);

		dialogWindow.setWindowAnimations(R.style.DialogAnimation);//弹出动画

		findViewById(com.example.insurance.R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		wheelView = findViewById(com.example.insurance.R.id.content);
		wheelView.setViewAdapter(new WheelTextAdapter(context, items));
	}

	public String getStringValue() {
		// Maps the wheel's current position straight into items, so items must be non-empty.
		return items[wheelView.getCurrentItem()];
	}

	/**
	 * 设置完成监听
	 *
	 * @param listener
	 */
	public void setWheelOnclickListener(View.OnClickListener listener) {
		// OK runs only the given listener, and the dialog does not dismiss itself on that click.
		findViewById(com.example.insurance.R.id.btn_ok).setOnClickListener(listener);
	}

	/**
	 * Exposes the array to the wheel and renders each entry with wheel_item_layout.
	 */
	private static class WheelTextAdapter extends AbstractWheelTextAdapter {
        private final String[] items;

		WheelTextAdapter(Context context, String[] items) {
			super(context, R.layout.wheel_item_layout, R.id.wheel_item_name);
			this.items = items;
		}

		@Override
		public CharSequence getItemText(int index) {
			return items[index];
		}

		@Override
		public int getItemsCount() {
			// The array's length is the wheel's size, so items must be non-null.
			return items.length;
		}
	}

}
