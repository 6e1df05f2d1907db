/*
 * Shows a dialog-style screen whose title, body and button text come from the "title", "content"
 * and "btn" string extras, and applies them again when another intent reaches the running
 * instance. The window width is set to a fixed fraction of the screen width. The button closes the
 * screen, and a back-key press that is not a repeat is consumed.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.utils.StringUtils;

public class MessageActivity extends Activity {

    private TextView mContent;
    private Button mBtnOk;
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jpmessage);
        mBtnOk = (Button) findViewById(R.id.btn_ok);
        mContent = (TextView) findViewById(R.id.content);
        mTitle = (TextView) findViewById(R.id.title);
        // Runs after setContentView so that the attributes read from getWindow() belong to the
        // inflated dialog window.
        setWidth();
        mBtnOk.setOnClickListener(v -> finish());
        if (getIntent() != null) {
            // Each extra passes through StringUtils.trimNull before it reaches setText;
            // onNewIntent reads the same three keys.
            String title = StringUtils.trimNull(getIntent().getStringExtra("title"));
            String content = StringUtils.trimNull(getIntent().getStringExtra("content"));
            String btn = StringUtils.trimNull(getIntent().getStringExtra("btn"));
            mTitle.setText(title);
            mContent.setText(content);
            mBtnOk.setText(btn);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reached only when the running activity receives another intent. The views bound in
        // onCreate are updated in place, while getIntent() still returns the first intent because
        // setIntent is not called.
        if (intent != null) {
            String title = StringUtils.trimNull(intent.getStringExtra("title"));
            String content = StringUtils.trimNull(intent.getStringExtra("content"));
            String btn = StringUtils.trimNull(intent.getStringExtra("btn"));
            mTitle.setText(title);
            mContent.setText(content);
            mBtnOk.setText(btn);
        }
    }

    private void setWidth() {
        Display disaply = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // The product is cast to int, which drops any fraction; if the factor were 0.75, a
        // 1080-pixel-wide display would give 810.
        p.width = (int) (disaply.getWidth() * Contacts.DIALOG_WIDTH_NORMAL_EIGHT); // 宽度按屏幕宽度的比例设置
        getWindow().setAttributes(p); // 设置生效
    }

    /**
     * 防止返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for a first BACK press (repeat count 0) consumes it, so the activity
        // stays open; key repeats and other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
