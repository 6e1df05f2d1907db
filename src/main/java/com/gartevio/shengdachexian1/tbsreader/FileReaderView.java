package com.gartevio.shengdachexian1.tbsreader;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

/**
 * Shows a downloaded document that is not a PDF. The office reader of the X5 (TBS) browser kit
 * that rendered Word, Excel and PowerPoint files is not available here, so plain-text files
 * (txt, csv, json, xml, log) are shown as text and other formats by name with a note that they
 * cannot be previewed in the app.
 */
public class FileReaderView extends FrameLayout {

    private static final String[] TEXT_TYPES = {"txt", "csv", "json", "xml", "log"};
    /**
     * Larger text files are cut at this many bytes.
     */
    private static final int MAX_TEXT_BYTES = 512 * 1024;

    private final TextView textView;

    public FileReaderView(Context context) {
        this(context, null);
    }

    public FileReaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileReaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ScrollView scrollView = new ScrollView(context);
        textView = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextIsSelectable(true);
        scrollView.addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param filePath absolute path of the downloaded file
     */
    public void show(String filePath) {
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            textView.setText("文件不存在");
            return;
        }
        String name = file.getName();
        String type = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        for (String textType : TEXT_TYPES) {
            if (textType.equals(type)) {
                textView.setText(readText(file));
                return;
            }
        }
        textView.setText(String.format("%s\n\n此格式暂不支持在应用内预览", name));
    }

    private static String readText(File file) {
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            int length = Math.min(bytes.length, MAX_TEXT_BYTES);
            return new String(bytes, 0, length, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "文件读取失败：" + e.getMessage();
        }
    }
}
