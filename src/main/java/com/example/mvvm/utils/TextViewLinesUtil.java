/*
 * Predicts how a TextView will wrap its text by rebuilding a StaticLayout from the view's own
 * text, paint and line-breaking settings at a chosen width. getTextViewLines turns an outer width
 * into a text width by removing compound padding, builds that layout and reads its line count.
 * getTextWidth gives the single-line pixel width of the text.
 */
package com.example.mvvm.utils;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

import com.example.common.utils.L;

public class TextViewLinesUtil {

    //获取StaticLayout
    public static android.text.StaticLayout buildStaticLayout(TextView textView, int width) {
        // StaticLayout.Builder needs API 23; justification mode is copied only from API 26, where
        // TextView provides it.
        android.text.StaticLayout.Builder builder = StaticLayout.Builder
                .obtain(textView.getText(), 0, textView.getText().length(), textView.getPaint(), width);
        // Copies the settings that affect wrapping so the count matches what the view shows; a
        // maxLines of -1 means no limit and becomes Integer.MAX_VALUE.
        builder.setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .setBreakStrategy(textView.getBreakStrategy())
                .setHyphenationFrequency(textView.getHyphenationFrequency())
                .setMaxLines(textView.getMaxLines() == -1 ? Integer.MAX_VALUE : textView.getMaxLines());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(textView.getJustificationMode());
        }
        // Ellipsizing is copied only for views without a key listener, so editable text is laid
        // out in full.
        if (textView.getEllipsize() != null && textView.getKeyListener() == null) {
            builder.setEllipsize(textView.getEllipsize())
                    .setEllipsizedWidth(width);
        }
        return builder.build();
    }

    //计算TextView行数方法
    public static int getTextViewLines(TextView textView, int maxWidth) {
        // Example: maxWidth 500 with compound padding 20 on the left and 20 on the right lays out
        // the text in 460px.
        int exactWidth = maxWidth - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
        android.text.StaticLayout layout = buildStaticLayout(textView, exactWidth);
        L.e("TextViewLinesUtil", "行数为：" + layout.getLineCount());
        return layout.getLineCount();
    }

    //获取字符串长度
    public static int getTextWidth(TextView textView) {
        // Measures the whole text as one line with the view's paint, ignoring wrapping and
        // padding, and truncates the result to int.
        return (int) textView.getPaint().measureText(textView.getText().toString());
    }
}
