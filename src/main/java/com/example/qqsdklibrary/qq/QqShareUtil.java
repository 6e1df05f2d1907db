/*
 * Shares local image files, bitmaps, links and plain text to QQ. Every share method first calls
 * isQqMissing, which reads the client from QqApiGlobal and so fails fast if init has not run.
 * Missing QQ, empty input and share results all arrive as text through the NoInstalled callback,
 * which falls back to a no-op. Bitmap and link shares first save a JPEG through
 * BitmapSaveAsyncTask and call shareToQQ only when the saved file comes back. Text shares skip the
 * SDK and start a chooser around an ACTION_SEND intent aimed at a QQ activity.
 */
package com.example.qqsdklibrary.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.example.qqsdklibrary.callback.NoInstalled;
import com.example.qqsdklibrary.utils.BitmapSaveAsyncTask;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;

public class QqShareUtil {

    /**
     * Public and possibly null, so read it through getNoInstalled rather than directly.
     */
    public NoInstalled noInstalledCallback;

    public static QqShareUtil newInstance() {
        return new QqShareUtil();
    }

    /**
     * Installs an empty lambda when nothing was set, or when null was passed to setNoInstalled, so
     * callers can invoke noInstalled without a null check.
     */
    public final NoInstalled getNoInstalled() {
        if (noInstalledCallback == null) {
            noInstalledCallback = message -> {
            };
        }
        return noInstalledCallback;
    }

    /**
     * 请安装QQ客户端
     *
     * @return true 该手机没有安装qq
     */
    public final boolean isQqMissing(Context mContext) {
        // getmTencent throws NullPointerException when QqApiGlobal.init has not run, before any
        // installation check happens.
        Tencent tencent = QqApiGlobal.getInstance().getmTencent();
        if (!tencent.isQQInstalled(mContext)) {
            // Uses the same callback as the share results, so it receives general status text and
            // not only a not-installed signal.
            getNoInstalled().noInstalled("请安装QQ客户端");
            return true;
        }
        return false;
    }

    /**
     * A single listener per QqShareUtil instance, passed to every shareToQQ call; completion,
     * error and cancel each map to a fixed message on the NoInstalled callback.
     */
    public final IUiListener uiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            getNoInstalled().noInstalled("分享完成");
        }

        @Override
        public void onError(UiError e) {
            getNoInstalled().noInstalled("分享失败");
        }

        @Override
        public void onCancel() {
            getNoInstalled().noInstalled("分享取消");
        }

        @Override
        public void onWarning(int i) {

        }
    };

    public void qqFilePictrueShare(Activity mContext, File file) {

        if (isQqMissing(mContext)) {
            return;
        }

        if (file == null) {
            getNoInstalled().noInstalled("分享的图片为空");
            return;
        }

        Bundle params = new Bundle();
        // shareToQQ receives the file's absolute path under imageLocalUrl, not the image bytes, so
        // the file must still exist when QQ reads it.
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", file.getAbsolutePath());
        Tencent tencent = QqApiGlobal.getInstance().getmTencent();
        tencent.shareToQQ(mContext, params, uiListener);

    }

    public void qqBitmapShare(Activity mContext, Bitmap bitmap, String directory) {

        if (isQqMissing(mContext)) {
            return;
        }

        if (bitmap == null) {
            getNoInstalled().noInstalled("分享的图片为空");
            return;
        }
        // A null or empty directory falls back to the app-specific external files directory.
        if (TextUtils.isEmpty(directory)) {
            directory = mContext.getExternalFilesDir(null).getAbsolutePath();
        }

        // The name is unique per millisecond, e.g. 12345 gives "img_12345.jpg"; two calls in the
        // same millisecond share a name, and BitmapSaveAsyncTask deletes an existing file before
        // writing.
        String fileName = "img_" + System.currentTimeMillis() + ".jpg";

        BitmapSaveAsyncTask task = new BitmapSaveAsyncTask(
                directory,
                fileName,
                file -> {

                    // Runs only after a successful save and recycles the caller's Bitmap, so the
                    // caller must not draw it afterwards.
                    bitmap.recycle();
                    final Bundle params = new Bundle();
                    params.putInt("req_type", 5);
                    params.putString("imageLocalUrl", file.getAbsolutePath());
                    Tencent tencent = QqApiGlobal.getInstance().getmTencent();
                    tencent.shareToQQ(mContext, params, uiListener);

                });

        // Returns at once; the share starts later, when the background save hands back the file.
        task.execute(bitmap);
    }

    public void qqHttpShare(Activity mContext, String title, String desc, String url, int drawable, String directory) {

        if (isQqMissing(mContext)) {
            return;
        }

        if (TextUtils.isEmpty(directory)) {
            directory = mContext.getExternalFilesDir(null).getAbsolutePath();
        }
        String fileName = "img_" + System.currentTimeMillis() + ".jpg";

        // Decodes the drawable resource id into the Bitmap that is saved and sent as the link's
        // local image.
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), drawable);

        BitmapSaveAsyncTask task = new BitmapSaveAsyncTask(
                directory,
                fileName,
                file -> {
                    bitmap.recycle();
                    final Bundle params = new Bundle();
                    // Same flow as qqBitmapShare, with title, summary and target URL keys added
                    // and a different req_type value.
                    params.putInt("req_type", 1);
                    params.putString("title", title);//标题
                    params.putString("summary", desc);//摘要
                    params.putString("targetUrl", url);//内容地址
                    params.putString("imageLocalUrl", file.getAbsolutePath());// 图片的本地地址
                    Tencent tencent = QqApiGlobal.getInstance().getmTencent();
                    tencent.shareToQQ(mContext, params, uiListener);//分享
                });

        task.execute(bitmap);

    }

    public void qqTxtShare(Context mContext, String txt) {

        if (isQqMissing(mContext)) {
            return;
        }

        if (TextUtils.isEmpty(txt)) {
            getNoInstalled().noInstalled("分享的文本是空");
            return;
        }

        // The text goes through a system intent instead of the Tencent SDK; setClassName pins the
        // target to a fixed QQ activity.
        Intent qqIntent = new Intent();
        qqIntent.setAction(Intent.ACTION_SEND);
        qqIntent.putExtra(Intent.EXTRA_TEXT, txt);
        qqIntent.setType("text/plain");
        qqIntent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        Intent chooser = Intent.createChooser(qqIntent, "选择分享途径");
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(mContext instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(chooser);
    }


    /**
     * Returns this so it can be chained after newInstance().
     */
    public QqShareUtil setNoInstalled(NoInstalled noInstalled) {
        this.noInstalledCallback = noInstalled;
        return this;
    }
}
