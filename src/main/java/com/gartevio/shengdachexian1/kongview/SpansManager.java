package com.gartevio.shengdachexian1.kongview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fill-in-the-blank text: every "*" in a clause is shown as an underlined blank in the TextView.
 * Tapping a blank asks for its answer, which is then shown in place of the blank. The answers are
 * kept here in the order of the blanks (getMyAnswer, "" while unanswered), so the owner can write
 * them back into the "*" places, and they survive rebinding to another TextView (setmTv), as a
 * list row does when recycled.
 */
public class SpansManager {

    private static final String BLANK = "______";
    private static final int BLANK_COLOR = 0xFF2E81F4;

    private final Context context;
    private TextView mTv;
    private String content = "";
    private final List<String> myAnswer = new ArrayList<>();

    public SpansManager(TextView tv, Context context) {
        this.mTv = tv;
        this.context = context;
    }

    /**
     * Shows the clause with one blank per "*"; earlier answers are dropped.
     */
    public void doFillBlank(String content) {
        this.content = content == null ? "" : content;
        myAnswer.clear();
        for (int i = 0; i < this.content.length(); i++) {
            if (this.content.charAt(i) == '*') {
                myAnswer.add("");
            }
        }
        render();
    }

    /**
     * Shows the same clause and answers in another TextView.
     */
    public void setmTv(TextView tv) {
        this.mTv = tv;
        render();
    }

    public List<String> getMyAnswer() {
        return myAnswer;
    }

    private void render() {
        if (mTv == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int blank = 0;
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            if (c != '*') {
                builder.append(c);
                continue;
            }
            final int index = blank++;
            String answer = myAnswer.get(index);
            int start = builder.length();
            builder.append(TextUtils.isEmpty(answer) ? BLANK : " " + answer + " ");
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    askAnswer(index);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(BLANK_COLOR);
                    ds.setUnderlineText(true);
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTv.setText(builder);
        mTv.setMovementMethod(LinkMovementMethod.getInstance());
        mTv.setHighlightColor(Color.TRANSPARENT);
    }

    private void askAnswer(int index) {
        EditText editText = new EditText(context);
        editText.setText(myAnswer.get(index));
        editText.setSelection(editText.length());
        new AlertDialog.Builder(context)
                .setTitle("请填写")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    myAnswer.set(index, editText.getText().toString().trim());
                    render();
                })
                .show();
    }
}
