/*
 * Shows one question at a time from a list passed in the Intent, with the titles of the previous
 * and next questions as links. init reads the start position and the list; without a list it
 * returns before drawing anything or attaching listeners. setTitleAndContent redraws the current
 * question and the neighbouring titles from currentIndex. The previous and next taps move that
 * index within the list bounds before redrawing. The title bar's right icon opens a call dialog
 * whose number is dialled once the CALL_PHONE permission is granted.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.application.SuncarApplication;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.Question;
import com.gartevio.shengdachexian1.dialog.DialogCall;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;

public class QuestionDetailActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar questionTitle;
    private LinearLayout llLast, llNext;
    private ArrayList<Question> list;
    private TextView tvTitle, tvContent, tvLast;
    private TextView tvAfter;
    /**
     * Index into list of the question on screen; onClick moves it only within 0 to list.size() -
     * 1.
     */
    private int currentIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questiondetail;
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    protected void initViews() {
        llLast = findViewById(R.id.ll_last);
        llNext = findViewById(R.id.ll_next);
        questionTitle = findViewById(R.id.question_title);
        tvAfter = findViewById(R.id.tv_after);
        tvContent = findViewById(R.id.tv_content);
        tvLast = findViewById(R.id.tv_last);
        tvTitle = findViewById(R.id.tv_title);
        // every view is required; report the first one missing from the layout
        int missingId = llLast == null ? R.id.ll_last
                : llNext == null ? R.id.ll_next
                : questionTitle == null ? R.id.question_title
                : tvAfter == null ? R.id.tv_after
                : tvContent == null ? R.id.tv_content
                : tvLast == null ? R.id.tv_last
                : tvTitle == null ? R.id.tv_title
                : 0;
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
        }
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            // The start position defaults to 0 when the extra is missing.
            currentIndex = getIntent().getIntExtra("position", 0);
            list = getIntent().getParcelableArrayListExtra("question");
        }
        if (list == null) {
            return;
        }
        // Content is drawn before listeners are attached, and neither happens when list is null,
        // so onClick can use list without a null check.
        setTitleAndContent();
        myEvent();
    }

    private void myEvent() {
        questionTitle.setOnLeftClickListener(this);
        questionTitle.setOnRightDrableClickListener(this);
        llLast.setOnClickListener(this);
        llNext.setOnClickListener(this);
    }

    private void setTitleAndContent() {
        Question question = list.get(currentIndex);
        if (question != null) {
            tvTitle.setText(TextUtils.isEmpty(list.get(currentIndex).getTitle()) ? "" : list.get(currentIndex).getTitle());
            // Turns each literal backslash-n pair in the content into a real line break.
            tvContent.setText(TextUtils.isEmpty(list.get(currentIndex).getMessageContent()) ? "" : list.get(currentIndex).getMessageContent().replace("\\n", "\n"));
        }
        // Neighbour titles: with 3 questions, index 0 shows no previous title and question 1 as
        // next, index 1 shows questions 0 and 2, and index 2 shows question 1 and no next. A
        // single question clears both.
        if (list.size() == 1) {
            tvLast.setText("");
            tvAfter.setText("");
        } else if (currentIndex > 0) {
            if (list.get(currentIndex - 1) != null) {
                tvLast.setText(TextUtils.isEmpty(list.get(currentIndex - 1).getTitle()) ? "" : list.get(currentIndex - 1).getTitle());
            }
            if (currentIndex == list.size() - 1) {
                tvAfter.setText("");
            } else {
                tvAfter.setText(!TextUtils.isEmpty(list.get(currentIndex + 1).getTitle()) ? list.get(currentIndex + 1).getTitle() : "");
            }
        } else {
            tvLast.setText("");
            // This branch is reached only at index 0 with more than one question, so currentIndex
            // + 1 exists.
            if (list.get(currentIndex + 1) != null) {
                tvAfter.setText(!TextUtils.isEmpty(list.get(currentIndex + 1).getTitle()) ? list.get(currentIndex + 1).getTitle() : "");
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        } else if (view.getId() == R.id.ll_last) {
            // The bounds checks make a tap past either end do nothing.
            if (currentIndex > 0) {
                currentIndex--;
                setTitleAndContent();
            }
        } else if (view.getId() == R.id.ll_next) {
            if (currentIndex < list.size() - 1) {
                currentIndex++;
                setTitleAndContent();
            }
        } else if (view.getId() == R.id.iv_next) {
            // The double-click guard stops a quick second tap from opening a second dialog. The
            // dialog offers the saved sales number or the call_phone string, and the chosen number
            // is passed as params to requestPermission with request code 1.
            if (!ButtonUtils.isFastDoubleClick()) {
                new DialogCall(this, new DialogCall.CallPhoneListener() {
                    @Override
                    public void callPhoneclickListener(String phone) {
                        requestPermission(new String[]{Manifest.permission.CALL_PHONE},1,phone);
                    }
                },TextUtils.isEmpty(SpUtils.getInstance().getSalePhoneNo()) ? UIUtils.getString(R.string.call_phone): SpUtils.getInstance().getSalePhoneNo()).show();
            }
        }
    }

    @Override
    public void permissionSuccess(int requestCode, Object params) {
        // Request code 1 matches the CALL_PHONE request in onClick; the number is dialled only
        // when params is a String.
        if (requestCode==1){
            if (params instanceof String){
                String calllString = (String)params;
                SuncarApplication.getInstance().diallPhone(QuestionDetailActivity.this, calllString);
            }
        }
    }
}
