/*
 * A feedback screen where the user types a question, sees a live character counter, and submits
 * the text to the server. initViews binds four views and fails with the resource name of the first
 * one it can't find. init wires the listeners, and onClick routes taps by view id. A call dialog's
 * chosen number travels through requestPermission as data and comes back in permissionSuccess to
 * be dialled. Submitting posts the token and the trimmed text through RequestCheckRsaUtil, then
 * shows a confirmation dialog and clears the input.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.Manifest;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.application.SuncarApplication;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.dialog.DialogCall;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.view.MyEditText;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 我的 - 问题反馈界面
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Returned by getTAG and passed as the request tag to requestIntercept.
     */
    private final String TAG = FeedBackActivity.class.getSimpleName();
    private Button btnSend;
    private MyEditText etQuestion;
    private TitleBar feedbackTitle;
    private TextView tvNum;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected void initViews() {
        //记录当前查找的控件，找不到时报出对应的资源名
        int missingId = R.id.btn_send;
        // Each lookup runs only if the one before it succeeded, and missingId is set just before
        // each. If et_question is absent, missingId still holds R.id.et_question when the throw
        // below is reached.
        if ((btnSend = (Button) findViewById(R.id.btn_send)) != null) {
            missingId = R.id.et_question;
            if ((etQuestion = (MyEditText) findViewById(R.id.et_question)) != null) {
                missingId = R.id.feedback_title;
                if ((feedbackTitle = (TitleBar) findViewById(R.id.feedback_title)) != null) {
                    missingId = R.id.tv_num;
                    if ((tvNum = (TextView) findViewById(R.id.tv_num)) != null) {
                        // Returning here means the throw is reached only when a view is missing.
                        return;
                    }
                }
            }
        }
        String resName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resName);
    }


    @Override
    protected void init() {
        btnSend.setOnClickListener(this);
        // The title bar's listeners share this activity's onClick, which tells clicks apart only
        // by view id.
        feedbackTitle.setOnLeftClickListener(this);
        feedbackTitle.setOnRightDrableClickListener(this);
        etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text, spaces included, so "  ab" shows 4/500; the fixed locale
                // keeps the number format the same on every device.
                tvNum.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d/500", s.toString().length()));
                // Any non-empty text enables sending, so text made only of spaces also counts as
                // non-empty here.
                btnSend.setEnabled(!TextUtils.isEmpty(s.toString()));
            }
        });

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send) {//发送问题
            sumbitQuestion();

        } else if (id == R.id.rl_back) {//返回
            onBackPressed();
        } else if (id == R.id.iv_next) {
            // Drops rapid repeat taps so that only one call dialog opens.
            if (ButtonUtils.isFastDoubleClick()) return;
            // The dialog offers the saved sales phone number, or the call_phone string resource
            // when none is saved. Its callback requests CALL_PHONE with code 1 and passes the
            // number along as data.
            DialogCall dialogCall = new DialogCall(this,
                new DialogCall.CallPhoneListener() {
                    @Override
                    public void callPhoneclickListener(String phoneNumber) {
                        requestPermission(
                            new String[]{Manifest.permission.CALL_PHONE},
                            1, phoneNumber);
                    }
                },
                TextUtils.isEmpty(SpUtils.getInstance().getSalePhoneNo()) ? UIUtils.getString(R.string.call_phone)
                    : SpUtils.getInstance().getSalePhoneNo());
            dialogCall.show();
        }
    }

    @Override
    public void permissionSuccess(int requestCode, Object data) {
        // Only request code 1 with a String payload dials; any other code or data type is ignored.
        if (requestCode == 1 && data instanceof String) {
            String number = (String) data;
            SuncarApplication.getInstance().diallPhone(this, number);
        }
    }

    //发送问题
    private void sumbitQuestion() {
        //表单提交字段
        Map<String, Object> myparams = new HashMap<>();
        myparams.put("token", SpUtils.getInstance().getToken());
        // Trimmed, so "  hi  " is sent as "hi".
        myparams.put("desc", etQuestion.getText().toString().trim());

        RequestCheckRsaUtil.getInstance().requestIntercept(this,
            Contacts.addSuggest,
            new NetResponse<APIResponse>() {
                @Override
                public void onSuccessResponse(APIResponse response) {
                    // A successful response shows a one-button dialog, a failed one shows its desc
                    // as a toast, and a null response does nothing.
                    if (response != null && response.isSuccess()) {
                        DialogTool.createOneBtnErrorStyleOne(
                            FeedBackActivity.this,
                            10,
                            "hint",
                            "尊敬的用户您的意见已提交成功，我们将尽快给您答复！",
                            "确认",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The button's tag is cast to Dialog, so this handler depends
                                    // on the tag holding the dialog.
                                    Dialog dialog = (Dialog) v.getTag();
                                    dialog.dismiss();
                                }
                            }
                        );
                        // Clearing the text fires afterTextChanged, which resets the counter to
                        // 0/500 and disables the send button.
                        etQuestion.setText("");
                    } else if (response != null) {
                        T.showToast(response.getDesc());
                    }
                }

                @Override
                public void onErrorResponse(String error) {
                    // The error string from the network layer is shown unchanged.
                    T.showToast(error);

                }
            },
            myparams,
            TAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

}
