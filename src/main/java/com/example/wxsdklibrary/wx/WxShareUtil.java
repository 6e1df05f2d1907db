/*
 * Builds WXMediaMessage share requests for text, web links, images and files, and sends them
 * through the WxApiGlobal handle, which must be initialized first. Each share method first runs
 * rejectIfNotInstalled, then checks its input, and reports problems through the NoInstalled
 * callback instead of throwing. It then fills a SendMessageToWX.Req with a timestamped transaction
 * id and targetScene. Image, file and link shares attach a 150x150 thumbnail. Bitmaps are first
 * written to a JPEG on a background task and then shared as IMG files.
 */
package com.example.wxsdklibrary.wx;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.example.wxsdklibrary.callback.NoInstalled;
import com.example.wxsdklibrary.utils.BitmapSaveAsyncTask;
import com.example.wxsdklibrary.utils.FileIconProvideDefault;
import com.example.wxsdklibrary.utils.FileUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.File;

public class WxShareUtil {

    // 图片
    public static final int IMG = 0;
    // 文件
    public static final int FILE = 1;
    //微信好友
    public static final int FRIENDS=0;
    //朋友圈
    public static final int FRIENDS_CIRCLE=1;
    //收藏
    public static final int FAVORITE=2;
    //未安装的回调
    public NoInstalled noInstalledCallback;

    /**
     * Copied unchecked into req.scene of every request this instance sends; setmTargetScene
     * replaces it.
     */
    public int targetScene = SendMessageToWX.Req.WXSceneSession;

    public static WxShareUtil newInstance() {
        return new WxShareUtil();
    }

    /**
     *  构造一个唯一标识
     *  @param type 分享的类型, 图片, 文本, 音乐等
     */
    public final String generateTransaction(@Nullable String type) {
        // For example, type "img" at millisecond 1700000000000 gives "img1700000000000", and null
        // gives only the digits. Two calls in the same millisecond with the same type give the
        // same id.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 检查微信版本是否支持此API
     */
    public boolean checkVersionValid() {
        int wxSdkVersion = WxApiGlobal.getInstance().getWXAPI().getWXAppSupportAPI();
        // Compares the API level reported by the installed client with a fixed threshold. Only at
        // or above it does wxFileShare switch to a content URI.
        return wxSdkVersion >= 654314752;
    }

    /**
     * Android 的版本是否不低于 N 版本, 这里始终返回 true
     */
    public boolean checkAndroidNotBelowN() {
        // Hard-coded, so in wxFileShare the URI switch depends only on checkVersionValid.
        return true;
    }

    public final NoInstalled getNoInstalledCallback() {
            // Installs a no-op lazily so the share methods can report errors without null checks.
            // Once set, it stays until setNoInstalled replaces it.
            if (noInstalledCallback == null) {
                // 设置一个空的
                noInstalledCallback = (tag) -> {
                };
            }
            return noInstalledCallback;
    }

    public final boolean rejectIfNotInstalled() {
        if (WxApiGlobal.getInstance().getWXAPI().isWXAppInstalled()) {
            return false;
        }
        // Returning true makes every share method stop before building a request.
        getNoInstalledCallback().noInstalled("请安装微信客户端");
        return true;
    }

    /**
     * 通过 FileProvider 的方式获取文件的URI
     */
    public String getFileUri(@NonNull Context context, @Nullable File file) {
        // Returns null for a null or missing file. The authority is the package name plus
        // ".wechatShare", and FileProvider throws IllegalArgumentException when no provider
        // matches it.
        if (file != null && file.exists()) {
            // 适配 7.0
            Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".wechatShare", file);
            // 给 uri 授权
            context.grantUriPermission("com.tencent.mm", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return fileUri.toString();
        }
        return null;
    }

    public WxShareUtil setNoInstalled(NoInstalled noInstalled) {
        this.noInstalledCallback = noInstalled;
        return this;
    }

    public WxShareUtil setmTargetScene(int targetScene) {
        this.targetScene = targetScene;
        return this;
    }

    //分享图片或文件
    public void wxFileShare
            (@NonNull Context context, @Nullable File file, int type, @NonNull String fileName){
        if (rejectIfNotInstalled()) {
            return;
        }
        if (file != null && file.exists()) {
            String path = file.getAbsolutePath();
            // Starts from the absolute path and swaps in a content URI string only when the
            // version check passes.
            if (checkVersionValid() && checkAndroidNotBelowN()) {
                // 需要处理 7.0 的适配
                path = getFileUri(context, file);
            }
            WXMediaMessage msg = new WXMediaMessage();
            if (type == IMG) {
                WXImageObject imgObj = new WXImageObject();
                imgObj.setImagePath(path);
                msg.mediaObject = imgObj;
                // 压缩位图
                Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
                // An undecodable image reports an error and sends nothing.
                if (bmp == null) {
                    getNoInstalledCallback().noInstalled("分享的图片是空");
                    return;
                }
                // Scaled to exactly 150x150 regardless of aspect ratio. The original is recycled
                // only when scaling made a new bitmap, since createScaledBitmap can return the
                // same object.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                if (thumbBmp != bmp) {
                    bmp.recycle();
                }
                msg.thumbData = Tools.bmpToByteArray(thumbBmp, true);
            } else {
                WXFileObject fileObject = new WXFileObject();
                fileObject.setFilePath(path);
                msg.mediaObject = fileObject;
                // 设置文件名称
                if (TextUtils.isEmpty(fileName)) {
                    msg.title = file.getName();
                } else {
                    msg.title = fileName + FileUtils.getFileSuffix(file);
                }
                // 文件封面图片使用文件的图标
                FileIconProvideDefault iconProvide = new FileIconProvideDefault();
                // The thumbnail comes from a drawable that FileIconProvideDefault picks for this
                // file, not from the file contents.
                int resId = iconProvide.getFileDrawableResId(context, file);
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resId);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                if (thumbBmp != bmp) {
                    bmp.recycle();
                }
                msg.thumbData = Tools.bmpToByteArray(thumbBmp, true);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Images get an "img" prefix, and files get a bare timestamp id.
            if (type == IMG) {
                req.transaction = generateTransaction("img");
            } else {
                req.transaction = generateTransaction(null);
            }
            req.message = msg;
            req.scene = targetScene;
            WxApiGlobal.getInstance().getWXAPI().sendReq(req);

        } else {
            // Reached for a null or nonexistent file, after the install check has passed.
            getNoInstalledCallback().noInstalled("分享的文件不存在");
        }
    }

    /**
     *  分享 HttpUrl
     *  @param httpUrl 分享的链接
     *  @param title 分享时项目的标题
     *  @param description 项目的介绍
     *  @param iconResId 项目的图标
     */
    public void wxHttpShare(@NonNull Context context, @Nullable String httpUrl,
                            @NonNull String title, @NonNull String description,
                            @DrawableRes int iconResId) {
        if (rejectIfNotInstalled()) {
            return;
        }
        // Checked after the install test, so a missing client is reported first.
        if (TextUtils.isEmpty(httpUrl)) {
            getNoInstalledCallback().noInstalled("分享的链接是空");
            return;
        }

        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = httpUrl;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = description;

        // The icon gets the same forced 150x150 scaling and recycle rule as file thumbnails.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), iconResId);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        if (thumbBmp != bmp) {
            bmp.recycle();
        }
        msg.thumbData = Tools.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = generateTransaction("webpage");
        req.message = msg;
        req.scene = targetScene;
        WxApiGlobal.getInstance().getWXAPI().sendReq(req);
    }
    /**
     *  分享 Bitmap 到微信
     */
    public void wxShareBitmap(Context context, @Nullable Bitmap bitmap, @Nullable String cacheDir) {
        if (rejectIfNotInstalled()) {
            return;
        }
        if (bitmap == null) {
            getNoInstalledCallback().noInstalled("分享的图片是空");
            return;
        }
        // With no cacheDir, the app-specific external files directory is used.
        String dirPath = TextUtils.isEmpty(cacheDir) ? context.getExternalFilesDir(null).getAbsolutePath() : cacheDir;
        // For example, img_1700000000000.jpg, which is unique per millisecond.
        String fileName = "img_" + System.currentTimeMillis() + ".jpg";

        // The bitmap is saved off the calling thread. The lambda then shares the file the task
        // reports as IMG with an empty name, so wxFileShare runs the install and existence checks
        // again.
        new BitmapSaveAsyncTask(dirPath, fileName, file -> wxFileShare(context,file,IMG,"")).execute(bitmap);

    }

    //分享文本
    public void wxTxtShare(@Nullable String txt) {
        if (rejectIfNotInstalled()) {
            return;
        }
        if (TextUtils.isEmpty(txt)) {
            getNoInstalledCallback().noInstalled("分享的文本是空");
            return;
        }

        //初始化一个WXTextObject对象
        WXTextObject textObject = new WXTextObject();
        textObject.text = txt;

        //用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        //发送文本类型的消息时，title字段不起作用
        msg.description = txt;

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Uses the "text" prefix, and the text is also copied into description, because title has
        // no effect for text messages.
        req.transaction = generateTransaction("text");
        req.message = msg;
        req.scene = targetScene;
        WxApiGlobal.getInstance().getWXAPI().sendReq(req);
    }
}
