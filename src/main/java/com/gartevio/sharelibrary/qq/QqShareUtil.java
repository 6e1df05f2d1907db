/*
 * Shares text, images and links to the QQ client; each newInstance call returns a separate object
 * with its own NoInstalled listener. Each share method first asks the Tencent instance from
 * QqApiGlobal whether QQ is installed, so QqApiGlobal.init must come first. Text goes out as a
 * plain ACTION_SEND Intent aimed at a QQ activity. Bitmaps are first written to a timestamped JPEG
 * by BitmapSaveAsyncTask, and that file's path is then passed to shareToQQ. Missing-app prompts,
 * empty-input notices and the SDK's complete, error and cancel results all arrive as messages on
 * the same callback.
 */
package com.gartevio.sharelibrary.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.gartevio.sharelibrary.callback.AsyncCallBack;
import com.gartevio.sharelibrary.callback.NoInstalled;
import com.gartevio.sharelibrary.utils.BitmapSaveAsyncTask;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.File;

public class QqShareUtil {
    /**
     * Receives install prompts, empty-input notices and share outcomes alike; it stays null until
     * setNoInstalled, or until getNoInstalled replaces it with a do-nothing listener.
     */
    private NoInstalled noInstalled;

    private QqShareUtil() {
    }

    public static QqShareUtil newInstance() {
        return new QqShareUtil();
    }

    /**
     * 配置
     *
     * @param noInstalled
     */
    public QqShareUtil setNoInstalled(NoInstalled noInstalled) {
        this.noInstalled = noInstalled;
        return this;
    }

    /**
     * Passed to every shareToQQ call; it turns complete, error and cancel into Chinese messages on
     * the NoInstalled callback and ignores warnings.
     */
    private IUiListener iUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            //分享成功提示
            getNoInstalled().noInstalled("分享完成");
        }

        @Override
        public void onError(UiError uiError) {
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

    private NoInstalled getNoInstalled() {
        if (this.noInstalled == null) {
            noInstalled = message -> {
            };
        }
        return noInstalled;
    }

    /**
     * 分享文本到qq
     */
    public void qqTxtShare(Context context, String content) {
        // Unlike the other methods, text sharing does not call the SDK and uses only the install
        // check.
        if (qqNoInstalled(context)) {
            return;
        }
        // Null or empty text is not shared; a notice is sent to the callback instead.
        if (!TextUtils.isEmpty(content)) {
            Intent it = new Intent();
            it.setAction(Intent.ACTION_SEND);
            it.putExtra(Intent.EXTRA_TEXT, content);
            it.setType("text/plain");
            // A context that is not an Activity has no task to start into, so both this Intent and
            // the chooser get FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // If building or starting the chooser throws, the explicit QQ Intent is started
            // directly instead.
            try {
                it.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                Intent mIntent = Intent.createChooser(it, "选择分享途径");
                if (mIntent == null) return;
                if (!(context instanceof Activity)) {
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(mIntent);
            } catch (Exception e) {
                context.startActivity(it);
            }
        } else {
            getNoInstalled().noInstalled("分享的文本是空");
        }
    }

    /**
     * 分享图片到qq
     */
    public void qqBitmapShare(Activity activity, Bitmap bitmap, String filePath) {
        if (qqNoInstalled(activity)) {
            return;
        }
        if (bitmap != null) {
            String shareImgPath;
            // Without a given directory, the image goes to the app's external files directory; the
            // name img_<millis>.jpg changes only from one millisecond to the next.
            if (TextUtils.isEmpty(filePath)) {
                shareImgPath = activity.getExternalFilesDir(null).getAbsolutePath();
            } else {
                shareImgPath = filePath;
            }
            String fileName = "img_" + System.currentTimeMillis() + ".jpg";

            new BitmapSaveAsyncTask(shareImgPath, fileName, new AsyncCallBack() {
                @Override
                public void fileBack(File file) {
                    // Runs after the save finishes, and recycles the caller's bitmap here, so the
                    // caller must not draw it again after calling this method.
                    bitmap.recycle();

                    Bundle params = new Bundle();
                    params.putInt("req_type", 5);
                    // The SDK receives the saved file's absolute path, not the bitmap.
                    params.putString("imageLocalUrl", file.getAbsolutePath());
                    QqApiGlobal.getInstance().getmTencent().shareToQQ(activity, params, iUiListener);
                }
            }).execute(bitmap);
        } else {
            getNoInstalled().noInstalled("分享的图片为空");
        }
    }

    /**
     * 分享图片到qq
     */
    public void qqFilePictrueShare(Activity activity, File file) {
        // Shares an existing file by its path, without saving or copying it.
        if (qqNoInstalled(activity)) {
            return;
        }
        if (file != null) {
            Bundle params = new Bundle();
            params.putInt("req_type", 5);
            params.putString("imageLocalUrl", file.getAbsolutePath());
            QqApiGlobal.getInstance().getmTencent().shareToQQ(activity, params, iUiListener);
        } else {
            getNoInstalled().noInstalled("分享的图片为空");
        }
    }

    /**
     * 分享链接到QQ
     */
    public void qqHttpShare(Activity activity, String title, String summary, String targetUrl, int drawableId, String filePath) {
        // The thumbnail comes from a drawable resource and is saved as a JPEG, as in
        // qqBitmapShare, before the title, summary and targetUrl are sent.
        if (qqNoInstalled(activity)) {
            return;
        }

        String shareImgPath;
        if (TextUtils.isEmpty(filePath)) {
            shareImgPath = activity.getExternalFilesDir(null).getAbsolutePath();
        } else {
            shareImgPath = filePath;
        }
        String fileName = "img_" + System.currentTimeMillis() + ".jpg";

        Bitmap decoded = BitmapFactory.decodeResource(activity.getResources(), drawableId);
        // decodeResource returns null for resources that are not bitmaps, such as XML drawables,
        // so those are drawn onto a canvas instead.
        final Bitmap bitmap = decoded != null ? decoded : drawableToBitmap(activity, drawableId);

        new BitmapSaveAsyncTask(shareImgPath, fileName, new AsyncCallBack() {
            @Override
            public void fileBack(File file) {
                // This bitmap was created inside this method, so recycling it after the save only
                // frees memory.
                bitmap.recycle();

                final Bundle params = new Bundle();
                params.putInt("req_type", 1);
                params.putString("title", title);
                params.putString("summary", summary);
                params.putString("targetUrl", targetUrl);
                params.putString("imageLocalUrl", file.getAbsolutePath());

                QqApiGlobal.getInstance().getmTencent().shareToQQ(activity, params, iUiListener);
            }
        }).execute(bitmap);
    }


    private static Bitmap drawableToBitmap(Activity activity, int drawableId) {
        Drawable drawable = activity.getResources().getDrawable(drawableId);
        // Drawables without an intrinsic size report -1, and createBitmap rejects sizes below 1,
        // so each side is raised to at least 1; such a drawable is scaled into one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 判断qq程序是否安装
     */
    private boolean qqNoInstalled(Context context) {
        // Throws through QqApiGlobal if init was never called; otherwise it reports a missing QQ
        // client and returns true to stop the caller.
        if (!QqApiGlobal.getInstance().getmTencent().isQQInstalled(context)) {
            getNoInstalled().noInstalled("请安装QQ客户端");
            return true;
        }
        return false;
    }

}
