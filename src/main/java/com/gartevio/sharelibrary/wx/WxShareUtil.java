/*
 * Builds WeChat share requests for text, web pages, bitmaps and files, and sends them through the
 * handle held by WxApiGlobal. Callers chain the setters for the failure callback and target scene,
 * then call a share method. Each share method first checks that WeChat is installed and that its
 * input is present, reporting any failure through the NoInstalled callback. It then wraps the
 * content in a WXMediaMessage and sends a SendMessageToWX.Req with a timestamped transaction id.
 * Bitmaps are saved to a JPEG on a background task and then shared as an image file.
 */
package com.gartevio.sharelibrary.wx;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.gartevio.sharelibrary.callback.AsyncCallBack;
import com.gartevio.sharelibrary.callback.NoInstalled;
import com.gartevio.sharelibrary.utils.BitmapSaveAsyncTask;
import com.gartevio.sharelibrary.utils.FileIconProvideDefault;
import com.gartevio.sharelibrary.utils.FileUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.File;

public class WxShareUtil {

    /**
     * IMG matches shareTo value 0 in wxFileShare; every other shareTo value builds a file message.
     */
    public static final int IMG = 0;
    public static final int FILE = 1;
    public static final int FAVORITE = 2;
    /**
     * These equal the SDK's session and timeline scenes and can be passed to setmTargetScene.
     */
    public static final int FRIENDS = SendMessageToWX.Req.WXSceneSession;
    public static final int FRIENDS_CIRCLE = SendMessageToWX.Req.WXSceneTimeline;
    /**
     * Thumbnails are scaled to exactly 150 by 150 pixels, whatever the source's aspect ratio.
     */
    private static final int THUMB_SIZE = 150;

    private WxShareUtil() { }

    public static WxShareUtil newInstance() {
        return new WxShareUtil();
    }

    private NoInstalled noInstalled;

    public WxShareUtil setNoInstalled(NoInstalled noInstalled) {
        this.noInstalled = noInstalled;
        return this;
    }

    private NoInstalled getNoInstalled() {
        // Substitutes a no-op callback on first use, so the share methods can report without null
        // checks.
        if (noInstalled == null) noInstalled = (message) -> {
        };

        return noInstalled;
    }

    /**
     * Defaults to the session scene, the same value as FRIENDS.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    public WxShareUtil setmTargetScene(int mTargetScene) {
        this.mTargetScene = mTargetScene;
        return this;
    }

    //分享文本
    public void wxTxtShare(String textContext) {
        // The install check runs first, so a missing app is reported even when the text is also
        // empty.
        if (wxNoInstalled()) return;
        if (TextUtils.isEmpty(textContext)) {
            //分享的内容不合法
            getNoInstalled().noInstalled("分享的文本是空");
            return;
        }
        WXTextObject txtObject = new WXTextObject();
        txtObject.text = textContext;
        //封装到wechat消息中
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = txtObject;
        msg.description = textContext;

        //creatreq实例
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = mTargetScene;
        //调用AIPI将消息分享
        WxApiGlobal.getInstance().getWXAPI().sendReq(req);
    }

    //分享网页
    public void wxHttpShare(Context mContext, String shareUrl, String shareTitle, String shareContent, int bitmapResources) {
        if (wxNoInstalled()) return;
        if (TextUtils.isEmpty(shareUrl)) {
            getNoInstalled().noInstalled("分享的链接是空");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareContent;
        // createScaledBitmap can return the source itself when the size already matches, so the
        // original is recycled only when a new bitmap came back.
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), bitmapResources);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        if (thumbBmp != thumb) thumb.recycle();
        msg.thumbData = Tools.bmpToByteArray(thumbBmp, true);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = mTargetScene;
        // 调用api接口，发送数据到微信
        WxApiGlobal.getInstance().getWXAPI().sendReq(req);

    }

    //分享图片
    public void wxShareBitmap(Context context, Bitmap bitmap, String filePath) {
        if (wxNoInstalled()) return;
        if (bitmap == null) {
            getNoInstalled().noInstalled("分享的图片是空");
            return;
        }
        if (TextUtils.isEmpty(filePath)) {
            //如果为空则存入默认目录下
            filePath = context.getExternalFilesDir(null).getAbsolutePath();
        }
        // A millisecond timestamp keeps each saved name distinct, as in "img_<millis>.jpg".
        String fileNmae = "img_" + System.currentTimeMillis() + ".jpg";
        // Saving runs asynchronously and the share happens in the callback, as an image with an
        // empty title, so this method returns before anything is sent.
        new BitmapSaveAsyncTask(filePath, fileNmae, new AsyncCallBack() {
            @Override
            public void fileBack(File file) {
                wxFileShare(context, file, 0, "");
            }
        }).execute(bitmap);

    }

    /**
     * 分享文件 根据文件格式获取文件logo
     */
    public void wxFileShare(Context context, File file, int shareTo, String fileTitle) {
        if (wxNoInstalled()) return;
        if (file == null || !file.exists()) {
            //分享的文件不存在
            getNoInstalled().noInstalled("分享的文件不存在");
            return;
        }
        String filePath = "";
        // Both checks must pass: on Android 7 or later with an older WeChat, the absolute path is
        // still used.
        if (checkVersionValid() && checkAndroidNotBelowN()) {
            //如果sdk处于支持版本，且android 版本不低于24
            filePath = getFileUri(context, file);
        } else {
            filePath = file.getAbsolutePath();
        }
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        if (shareTo == 0) {
            //1. 初始化一个WXImageObject对象，填写图片文件路径
            WXImageObject imgObj = new WXImageObject();
            imgObj.setImagePath(filePath);
            wxMediaMessage.mediaObject = imgObj;
            //2. 设置缩略图
            Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            if (thumbBmp != bmp) bmp.recycle();
            wxMediaMessage.thumbData = Tools.bmpToByteArray(thumbBmp, true);
        } else {
            WXFileObject fileObject = new WXFileObject();
            fileObject.setFilePath(filePath);
            wxMediaMessage.mediaObject = fileObject;
            //3. 设置标题
            if (TextUtils.isEmpty(fileTitle))
                wxMediaMessage.title = file.getName();
            else
                wxMediaMessage.title = fileTitle + "." + FileUtils.getFileSuffixWithOutPoint(file);
            //4. 设置缩略图
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), new FileIconProvideDefault().getFileDrawableResId(context, file));
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            bmp.recycle();
            wxMediaMessage.thumbData = Tools.bmpToByteArray(thumbBmp, true);
        }


        //5. 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Image transactions get the "img" prefix, while file transactions are the bare
        // millisecond value.
        if (shareTo == 0) {
            //分享图片
            req.transaction = buildTransaction("img");
        } else {
            req.transaction = buildTransaction(null);
        }
        req.message = wxMediaMessage;
        req.scene = mTargetScene;
        //6. 调用api接口，分享到微信
        WxApiGlobal.getInstance().getWXAPI().sendReq(req);

    }


    public String getFileUri(Context context, File file) {
        // Returns null for a missing file.
        if (file == null || !file.exists())
            return null;
        // The authority must match a FileProvider declared in the app's manifest, or getUriForFile
        // throws. Read permission is then granted to WeChat's package so it can open the content
        // URI.
        Uri puri = FileProvider.getUriForFile(context, context.getPackageName() + ".wechatShare", file);
        context.grantUriPermission("com.tencent.mm", puri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return puri.toString();


    }


    /**
     * 如果使用sdk，需要检测wxapi支持那些部分
     * 微信支持的API版本不低于654314752时，使用FileProvider的Uri方式分享，否则使用文件路径
     *
     * @return true 支持
     */
    public boolean checkVersionValid() {

        int wxSdkVersion = WxApiGlobal.getInstance().getWXAPI().getWXAppSupportAPI();

        // Versions below the threshold named in the comment above return false, and equal or
        // higher versions return true.
        if (wxSdkVersion < 654314752) {
            return false;
        }
        return true;

    }

    public boolean checkAndroidNotBelowN() {
        //如果Android版本大于，或者等于N，那么就采用获取Uri方式
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }


    private String buildTransaction(String txtOrImgOrFile) {
        // The given prefix plus the current milliseconds, as in "text<millis>"; a null prefix
        // yields the milliseconds alone.
        return (txtOrImgOrFile == null) ? String.valueOf(System.currentTimeMillis()) : txtOrImgOrFile + System.currentTimeMillis();
    }

    private boolean wxNoInstalled() {
        // Reports through the callback before returning true, so callers only need to return.
        if (!WxApiGlobal.getInstance().getWXAPI().isWXAppInstalled()) {
            getNoInstalled().noInstalled("请安装微信客户端");
            return true;
        }
        return false;
    }

}
