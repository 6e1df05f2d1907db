/*
 * Picks one of five bundled drawables from a file's extension, which
 * FileUtils.getFileSuffixWithOutPoint gives lowercase and without the dot.
 */
package com.example.wxsdklibrary.utils;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.example.wxsdklibrary.R;

import java.io.File;

/**
 * 按文件后缀给出文件图标，分享文件到微信时用作封面
 */
public class FileIconProvideDefault {

    public @DrawableRes int getFileDrawableResId(Context context, File file) {
        // A null file, a directory or a name without an extension all end on wx_file_other. For
        // example, Report.DOCX gives docx and therefore wx_file_word.
        String suffix = file == null ? null : FileUtils.getFileSuffixWithOutPoint(file);
        if (suffix == null) {
            return R.drawable.wx_file_other;
        }
        switch (suffix) {
            case "pdf":
                return R.drawable.wx_file_pdf;
            case "doc":
            case "docx":
                return R.drawable.wx_file_word;
            case "xls":
            case "xlsx":
                return R.drawable.wx_file_excel;
            case "ppt":
            case "pptx":
                return R.drawable.wx_file_ppt;
            default:
                return R.drawable.wx_file_other;
        }
    }
}
