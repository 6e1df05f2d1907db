/*
 * Displays an insurer name and inspection code in a non-cancelable dialog with close, copy and
 * refresh buttons. The dialog never changes its text on its own; new text arrives only through
 * refreshText. The refresh button only forwards the tap to the registered listener and leaves the
 * dialog open. showDialog guards show, so repeated calls while the dialog is visible do nothing.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.base.bean.CompanyYcmBean;

public class DialogCarCode extends Dialog{

    private final Context context;
    private TextView textView;

    public DialogCarCode(Context context){
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        initView();
    }

    private void initView(){
        setContentView(com.example.insurance.R.layout.dialog_carcode);
        // The back key and outside taps do not close it, so only the close button and a successful
        // copy dismiss it.
        setCancelable(false);

        //调整dialog背景大小
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * Contacts.DIALOG_WIDTH_NORMAL_EIGHT_FIVE);
        window.setAttributes(params);

        textView = findViewById(com.example.insurance.R.id.tv_text);

        findViewById(com.example.insurance.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(com.example.insurance.R.id.btn_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // If no clipboard service is returned, nothing is copied, no toast appears and the
                // dialog stays open.
                if(cm != null){
                    //创建ClipData对象
                    ClipData clipData = ClipData.newPlainText("text",textView.getText().toString());
                    //添加ClipData对象到剪切板中
                    cm.setPrimaryClip(clipData);

                    T.showToast("复制成功");
                    dismiss();
                }
            }
        });

        findViewById(com.example.insurance.R.id.btn_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(refreshListener!= null) refreshListener.refresh();
            }
        });
    }

    /**
     * The listener is optional; while it is null, the refresh button does nothing.
     */
    private OnRefreshListener refreshListener;
    public void setOnRefreshListener(OnRefreshListener refreshListener){
        this.refreshListener = refreshListener;
    }

    public interface OnRefreshListener{
        void refresh();
    }

    public void showDialog(){
        if(!isShowing()){
            show();
        }
    }

    public void refreshText(CompanyYcmBean bean){
        // Builds two lines, insurer name first and code second; a null field appears as the text
        // "null" through string concatenation.
        textView.setText("保险公司："+bean.getCompanyName()+"\n验车码："+bean.getCode());
    }
}
