/*
 * Static entry points for sharing text, links, files and bitmaps through the WxShareUtil,
 * QqShareUtil, ZfbShareUtil, MmShareUtil and NativeShare helpers. Each method checks its input
 * where needed, builds or fetches a helper, configures it and forwards the call. Only shareQQZone
 * sends its request itself, through the instance held by QqApiGlobal.
 */
package com.gartevio.shengdachexian1.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.example.common.R;
import com.example.common.utils.FileUtils;
import com.example.common.utils.T;
import com.example.nativesharelibrary.mm.MmShareUtil;
import com.example.qqsdklibrary.qq.QqApiGlobal;
import com.example.qqsdklibrary.qq.QqShareUtil;
import com.example.wxsdklibrary.wx.WxShareUtil;
import com.example.zfbsdklibrary.zfb.ZfbShareUtil;

import java.io.File;

/**
 * Static wrappers over the share libraries. Most calls report a missing target app through
 * T::showToast; shareMsg, nativeShareMessageMore and nativeShareText set no such handler.
 */
public class ShareUtil {

    public static void shareQQUrl(Activity activity, String title, String content, String url) {
        // An empty title is replaced with the fixed app name so the link card always has a
        // heading; content and url are passed on unchecked.
        title = TextUtils.isEmpty(title) ? "示例应用" : title;
        QqShareUtil.newInstance()
                .setNoInstalled(T::showToast)
                .qqHttpShare(activity, title, content, url, R.drawable.ic_logo, FileUtils.getAppStoragePath());
    }

    public static void shareQQMessage(Context activity, String content) {
        QqShareUtil.newInstance()
                .setNoInstalled(T::showToast)
                .qqTxtShare(activity, content);
    }

    public static void shareWXFile(Context activity, String content, File file) {
        // Files that are null, absent or zero bytes are rejected with a toast before any helper is
        // created.
        if (!fileIsExit(file)) {
            T.showToast("当前文件为空");
            return;
        }
        WxShareUtil.newInstance()
                .setNoInstalled(T::showToast)
                .wxFileShare(activity, file, WxShareUtil.FILE, content);
    }

    public static void shareWXUrl(Context context, String title, String content, String url) {
        title = TextUtils.isEmpty(title) ? "示例应用" : title;
        WxShareUtil.newInstance()
                .setNoInstalled(T::showToast)
                .wxHttpShare(context, url, title, content, R.drawable.ic_logo);
    }

    public static void shareWechatMomentsUrl(Context context, String title, String content, String url) {
        title = TextUtils.isEmpty(title) ? "示例应用" : title;
        // The FRIENDS_CIRCLE scene is set before sending; shareWXUrl leaves the helper's default
        // scene in place.
        WxShareUtil.newInstance().setmTargetScene(WxShareUtil.FRIENDS_CIRCLE)
                .setNoInstalled(T::showToast)
                .wxHttpShare(context, url, title, content, R.drawable.ic_logo);
    }

    public static void shareMsg(final Context activity, final String content) {
        MmShareUtil.getInstance().sendSms(activity, content);
    }

    public static void shareWxMessage(Context context, String content) {
        // context is not passed to wxTxtShare, so it goes unused in this method.
        WxShareUtil.newInstance()
                .setNoInstalled(T::showToast)
                .wxTxtShare(content);
    }

    /**
     * 分享文本到微信好友，同 shareWxMessage
     */
    public static void shareWxContent(Context context, String content) {
        shareWxMessage(context, content);
    }

    /**
     * 分享文本到微信朋友圈
     */
    public static void shareWxContentLine(Context context, String content) {
        WxShareUtil.newInstance().setmTargetScene(WxShareUtil.FRIENDS_CIRCLE)
                .setNoInstalled(T::showToast)
                .wxTxtShare(content);
    }

    /**
     * 分享文本到QQ好友，同 shareQQMessage
     */
    public static void shareQQText(Context context, String content) {
        shareQQMessage(context, content);
    }

    /**
     * 发表文本到QQ空间(说说)，结果与其他QQ分享一样经 T::showToast 提示
     */
    public static void shareQQZone(Activity activity, String content) {
        // One helper is configured first, so that its missing-app check and its uiListener, which
        // receives the publish result, come from the same instance.
        QqShareUtil qqShareUtil = QqShareUtil.newInstance().setNoInstalled(T::showToast);
        // Stops here when isQqMissing returns true.
        if (qqShareUtil.isQqMissing(activity)) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            T.showToast("分享的文本是空");
            return;
        }
        // The request is built by hand as a Bundle and published through the shared instance from
        // QqApiGlobal, not through a QqShareUtil share method.
        Bundle params = new Bundle();
        params.putInt("req_type", 3);//发表说说
        params.putString("summary", content);
        QqApiGlobal.getInstance().getmTencent().publishToQzone(activity, params, qqShareUtil.uiListener);
    }

    public static void shareWxBitmap(Context context, Bitmap bitmap) {
        // Every bitmap share rejects a null bitmap with a toast before calling a helper.
        if (bitmap == null) {
            T.showToast("图片不存在");
            return;
        }
        WxShareUtil.newInstance()
                .setNoInstalled(T::showToast)
                .wxShareBitmap(context, bitmap, FileUtils.getAppStoragePath());
    }

    public static void shareQQBitmap(Activity activity, Bitmap bitmap) {
        if (bitmap == null) {
            T.showToast("图片不存在");
            return;
        }
        QqShareUtil.newInstance()
                .setNoInstalled(T::showToast)
                .qqBitmapShare(activity, bitmap, FileUtils.getAppStoragePath());
    }

    public static void shareAlipayBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            T.showToast("图片不存在");
            return;
        }
        ZfbShareUtil.newInstance()
                .setNoInstalled(T::showToast)
                .zfbBitmapShare(context, bitmap);
    }


    /**
     * True only for a non-null, existing file with at least one byte; an empty file counts as
     * missing.
     */
    public static boolean fileIsExit(File file) {
        return file != null && file.exists() && file.length() > 0;
    }

    /**
     * 系统分享某个文件
     */
    public static void nativeShareFileMore(Context context, String title, File file) {
        if (!fileIsExit(file)) {
            T.showToast("当前文件为空");
            return;
        }
        NativeShare.getInstance()
                .setNoInstalled(T::showToast)
                .shareFile(context, file, title);
    }


    /**
     * 系统分享某个图片
     */
    public static void nativeShareBitmapMore(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            T.showToast("图片不存在");
            return;
        }
        NativeShare.getInstance()
                .setNoInstalled(T::showToast)
                .shareBitmap(context, bitmap, FileUtils.getAppStoragePath());
    }


    /**
     * 系统分享某段文字
     */
    public static void nativeShareMessageMore(Context context, String content) {
        // Neither the text nor the availability of a target app is checked here.
        NativeShare.getInstance()
                .shareText(context, content);
    }

    /**
     * 系统分享某段文字，同 nativeShareMessageMore
     */
    public static void nativeShareText(Context context, String content) {
        nativeShareMessageMore(context, content);
    }

}
