/*
 * Builds Alipay share requests for text, a bitmap, an image URL, a local image file or a web page
 * with a thumbnail, and sends each through the API held by ZfbApiGlobal. That API must already be
 * initialised. Before sending, the image and web-page shares check that the client app is
 * installed. A missing app or an empty input is reported through the NoInstalled callback instead
 * of being thrown. Instances come from newInstance, and setNoInstalled returns this, so a callback
 * can be chained before a share call. Every request except the text one gets a transaction string
 * from buildTransaction.
 */
package com.gartevio.sharelibrary.zfb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alipay.share.sdk.openapi.APImageObject;
import com.alipay.share.sdk.openapi.APMediaMessage;
import com.alipay.share.sdk.openapi.APTextObject;
import com.alipay.share.sdk.openapi.APWebPageObject;
import com.alipay.share.sdk.openapi.SendMessageToZFB;
import com.gartevio.sharelibrary.callback.NoInstalled;
import com.gartevio.sharelibrary.wx.Tools;

import java.io.File;

public class ZfbShareUtil {
    /**
     * Width and height in pixels for the web-page thumbnail, giving a 150 by 150 bitmap.
     */
    private static final int THUMB_SIZE = 150;
    private ZfbShareUtil() {

    }

    public static ZfbShareUtil newInstance() {
        return new ZfbShareUtil();
    }

    private NoInstalled noInstalled;

    public ZfbShareUtil setNoInstalled(NoInstalled noInstalled) {
        this.noInstalled = noInstalled;
        return this;
    }

    /**
     * Falls back to a callback that does nothing, so failure reports never reach a null listener
     * when none was set.
     */
    private NoInstalled getNoInstalled() {
        if (noInstalled == null) {
            noInstalled = message -> {
            };
        }
        return noInstalled;
    }

    /**
     * Builds a text message and sends it at once; getApi throws NullPointerException if
     * ZfbApiGlobal.init has not run.
     */
    public void zfbTxtShare(String txt) {
        //初始化一个APTextObject对象
        APTextObject textObj = new APTextObject();
        //消息内容
        textObj.text = txt;
        //用APTextObject对象初始化一个APMediaMessage对象
        APMediaMessage message = new APMediaMessage();
        message.mediaObject = textObj;
        //初始化请求
        SendMessageToZFB.Req req = new SendMessageToZFB.Req();
        req.message = message;
        //发送请求
        ZfbApiGlobal.getInstance().getApi().sendReq(req);
    }

    public void zfbBitmapShare(Context context, Bitmap bitmap) {
        if (zfbNoInstalled()) return;
        if (bitmap == null) {
            //bitmap不能为空
            getNoInstalled().noInstalled("分享的图片为空");
            return;
        }
        //初始化一个APImageObject对象
        APImageObject imgObj = new APImageObject(bitmap);
        //用APImageObject对象初始化一个APMediaMessage对象
        APMediaMessage message = new APMediaMessage();
        message.mediaObject = imgObj;
        //构造一个Req
        SendMessageToZFB.Req req = new SendMessageToZFB.Req();
        req.message = message;
        req.transaction = buildTransaction("image");
        //发送请求
        ZfbApiGlobal.getInstance().getApi().sendReq(req);
    }

    /**
     * Shares by link: only the URL string goes into imageUrl, no image data, and a null or empty
     * path is reported to the callback.
     */
    public void zfbOnlineImageShare(Context context, String imagePath) {
        if (zfbNoInstalled()) return;
        if (TextUtils.isEmpty(imagePath)) {
            //图片链接不能为空
            getNoInstalled().noInstalled("分享的图片链接为空");
            return;
        }
        //初始化一个APImageObject对象
        APImageObject imgObj = new APImageObject();
        imgObj.imageUrl = imagePath;
        //用APImageObject对象初始化一个APMediaMessage对象
        APMediaMessage message = new APMediaMessage();
        message.mediaObject = imgObj;
        //构造一个Req
        SendMessageToZFB.Req req = new SendMessageToZFB.Req();
        req.message = message;
        req.transaction = buildTransaction("image");
        //发送请求
        ZfbApiGlobal.getInstance().getApi().sendReq(req);
    }

    /**
     * Passes the file's absolute path, not its bytes, to the SDK image object.
     */
    public void zfbLocalImageShare(Context context, File localFile) {
        if (zfbNoInstalled()) return;
        if (localFile == null) {
            //图片文件不能为空
            getNoInstalled().noInstalled("分享的图片为空");
            return;
        }
        //初始化一个APImageObject对象
        APImageObject imgObj = new APImageObject();
        imgObj.imagePath = localFile.getAbsolutePath();
        //用APImageObject对象初始化一个APMediaMessage对象
        APMediaMessage message = new APMediaMessage();
        message.mediaObject = imgObj;
        //构造一个Req
        SendMessageToZFB.Req req = new SendMessageToZFB.Req();
        req.message = message;
        req.transaction = buildTransaction("image");
        //发送请求
        ZfbApiGlobal.getInstance().getApi().sendReq(req);
    }

    public void zfbHttpShare(Context context, String title, String description,
                             String httpUrl, int resId) {
        if (zfbNoInstalled()) return;
        //初始化一个APWebPageObject对象
        APWebPageObject webObj = new APWebPageObject();
        webObj.webpageUrl = httpUrl;
        //用APWebPageObject对象初始化一个APMediaMessage对象
        APMediaMessage message = new APMediaMessage();
        message.title = title;
        message.description = description;
        message.mediaObject = webObj;
        // Decodes the resource and scales it to 150x150. The original is freed only when
        // createScaledBitmap returned a new object, because for a source that is already 150x150
        // it can return the same bitmap, which must stay alive for the thumbnail.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resId);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        if (thumbBmp != bmp) {
            bmp.recycle();
        }
        message.thumbData = Tools.bmpToByteArray(thumbBmp, true);
        //构造一个Req
        SendMessageToZFB.Req req = new SendMessageToZFB.Req();
        req.message = message;
        req.transaction = buildTransaction("webpage");
        //发送请求
        ZfbApiGlobal.getInstance().getApi().sendReq(req);
    }

    /**
     * Appends the current time in milliseconds to the type, so "image" at 12345 ms gives
     * "image12345"; a null type gives just "12345".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Returns true, after sending a message to the callback, when the client app is not installed;
     * every caller stops there.
     */
    private boolean zfbNoInstalled() {
        if (!ZfbApiGlobal.getInstance().getApi().isZFBAppInstalled()) {
            getNoInstalled().noInstalled("请安装支付宝客户端");
            return true;
        }
        return false;
    }
}
