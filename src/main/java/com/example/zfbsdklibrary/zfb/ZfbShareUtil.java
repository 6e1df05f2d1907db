/*
 * Builds share requests for text, local image files, image links, bitmaps and web pages, and sends
 * each through the IAPApi held by ZfbApiGlobal, so ZfbApiGlobal.init must have run first. Each
 * image and web page method first asks the SDK whether the app is installed and returns early,
 * passing a message to the NoInstalled callback, when it is not or when the image input is null or
 * empty. The callback is set with the chainable setNoInstalled and falls back to a do-nothing
 * lambda. Image and web page requests carry a transaction string made of a type prefix plus the
 * current time.
 */
package com.example.zfbsdklibrary.zfb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alipay.share.sdk.openapi.APImageObject;
import com.alipay.share.sdk.openapi.APMediaMessage;
import com.alipay.share.sdk.openapi.APTextObject;
import com.alipay.share.sdk.openapi.APWebPageObject;
import com.alipay.share.sdk.openapi.SendMessageToZFB;
import com.example.zfbsdklibrary.callback.NoInstalled;
import com.example.zfbsdklibrary.utils.Tools;

import java.io.File;

public class ZfbShareUtil {

    /**
     * 获取ZfbShareUtil实体
     */
    public static ZfbShareUtil newInstance() {
        return new ZfbShareUtil();
    }

    /**
     * 构建唯一标识
     *
     * @param type 类型前缀
     * @return 类型前缀加当前时间戳
     */
    public final String buildTransaction(final String type) {
        // For example, type "image" at 12345 ms gives "image12345"; a null type leaves only the
        // digits "12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 没有安装支付宝回调
     */
    public NoInstalled noInstalledCallback;

    public final NoInstalled getNoInstalledCallback() {
        // Created lazily so callers that never set a callback can still call noInstalled without a
        // null check; a later setNoInstalled replaces it.
        if (noInstalledCallback == null) {
            noInstalledCallback = msg -> {

            };
        }
        return noInstalledCallback;
    }

    /**
     * 判断是否没有安装支付宝
     *
     * @return 没有安装true 安装了false
     */
    public final boolean checkNotInstalled() {
        // Goes through getApi, so this throws a NullPointerException before any callback runs when
        // init has not been called.
        if (!ZfbApiGlobal.getInstance().getApi().isZFBAppInstalled()) {
            getNoInstalledCallback().noInstalled("请安装支付宝客户端");
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置没有安装支付宝接口
     *
     * @param noInstalledCallback 没有安装支付宝接口
     * @return ZfbShareUtil
     */
    public ZfbShareUtil setNoInstalled(NoInstalled noInstalledCallback) {
        // Passing null is allowed; getNoInstalledCallback then substitutes the empty lambda on
        // next use.
        this.noInstalledCallback = noInstalledCallback;
        return this;
    }


    /**
     * 支付宝分享文本信息
     *
     * @param text 分享文本
     */
    public void zfbTxtShare(String text) {
        // 初始化一个APTextObject对象
        APTextObject textObject = new APTextObject();
        textObject.text = text;
        // 用APTextObject对象初始化一个APMediaMessage对象
        APMediaMessage mediaMessage = new APMediaMessage();
        mediaMessage.mediaObject = textObject;
        // 初始化Req
        SendMessageToZFB.Req request = new SendMessageToZFB.Req();
        request.message = mediaMessage;
        // Sent straight to the SDK as built; getApi throws if init has not run.
        ZfbApiGlobal.getInstance().getApi().sendReq(request);
    }

    /**
     * 支付宝分享图片
     *
     * @param activity      上下文
     * @param localImageFile 图片本地文件
     */
    public void zfbLocalImageShare(Context activity, File localImageFile) {
        if (checkNotInstalled()) {
            return;
        }
        if (localImageFile == null) {
            // The not-installed callback also reports invalid input, so its message text is what
            // tells the two cases apart.
            getNoInstalledCallback().noInstalled("分享的图片为空");
            return;
        }
        // 初始化一个APImageObject对象，填写图片路径
        APImageObject imageObject = new APImageObject();
        // Only the absolute path is handed over; the file itself is not opened or checked for
        // existence here.
        imageObject.imagePath = localImageFile.getAbsolutePath();
        // 用APImageObject对象初始化一个APMediaMessage对象
        APMediaMessage mediaMessage = new APMediaMessage();
        mediaMessage.mediaObject = imageObject;
        // 初始化Req
        SendMessageToZFB.Req request = new SendMessageToZFB.Req();
        request.message = mediaMessage;
        // Each call stamps a fresh time-based value; calls in the same millisecond get the same
        // string.
        request.transaction = buildTransaction("image");
        ZfbApiGlobal.getInstance().getApi().sendReq(request);
    }

    /**
     * 支付宝分享图片
     *
     * @param activity 上下文
     * @param imageUrl 图片在线地址
     */
    public void zfbOnlineImageShare(Context activity, String imageUrl) {
        if (checkNotInstalled()) {
            return;
        }
        // TextUtils.isEmpty treats both null and "" as missing.
        if (TextUtils.isEmpty(imageUrl)) {
            getNoInstalledCallback().noInstalled("分享的图片链接为空");
            return;
        }
        // 初始化一个APImageObject对象
        APImageObject imageObject = new APImageObject();
        imageObject.imageUrl = imageUrl;
        // 用APImageObject对象初始化一个APMediaMessage对象
        APMediaMessage mediaMessage = new APMediaMessage();
        mediaMessage.mediaObject = imageObject;
        // 初始化Req
        SendMessageToZFB.Req request = new SendMessageToZFB.Req();
        request.message = mediaMessage;
        request.transaction = buildTransaction("image");
        ZfbApiGlobal.getInstance().getApi().sendReq(request);
    }

    /**
     * 支付宝分享图片
     *
     * @param activity 上下文
     * @param bitmap   图片
     */
    public void zfbBitmapShare(Context activity, Bitmap bitmap) {
        if (checkNotInstalled()) {
            return;
        }
        if (bitmap == null) {
            getNoInstalledCallback().noInstalled("分享的图片为空");
            return;
        }
        // 初始化一个APImageObject对象
        APImageObject imageObject = new APImageObject(bitmap);
        // 用APImageObject对象初始化一个APMediaMessage对象
        APMediaMessage mediaMessage = new APMediaMessage();
        mediaMessage.mediaObject = imageObject;
        // 初始化Req
        SendMessageToZFB.Req request = new SendMessageToZFB.Req();
        request.message = mediaMessage;
        request.transaction = buildTransaction("image");
        bitmap.recycle();
        ZfbApiGlobal.getInstance().getApi().sendReq(request);
    }

    /**
     * 分享网页
     *
     * @param activity     分享界面
     * @param title        网页标题
     * @param description  网页简介
     * @param webpageUrl   网页地址
     * @param iconResId    网页缩略图的资源id，缩放为150x150后作为缩略图
     */
    public void zfbHttpShare(Context activity, String title, String description, String webpageUrl, int iconResId) {
        // This path checks only installation; a null title, description or URL is passed to the
        // SDK unchanged.
        if (checkNotInstalled()) {
            return;
        }
        // 初始化一个APWebPageObject对象
        APWebPageObject pageObject = new APWebPageObject();
        pageObject.webpageUrl = webpageUrl;
        // 用APWebPageObject对象初始化一个APMediaMessage对象
        APMediaMessage mediaMessage = new APMediaMessage();
        mediaMessage.title = title;
        mediaMessage.description = description;
        mediaMessage.mediaObject = pageObject;
        // An id that does not decode leaves bitmap null and the scaling call then throws.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), iconResId);
        // The thumbnail is always 150x150; with filter true the scaling is smoothed, and a
        // non-square icon is stretched rather than cropped.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // The source is recycled once a separate scaled copy exists; only thumbBmp is used further.
        if (thumbBmp != bitmap) {
            bitmap.recycle();
        }
        // The scaled thumbnail is turned into bytes for thumbData, the only form of the icon the
        // request carries.
        mediaMessage.thumbData = Tools.bmpToByteArray(thumbBmp, true);
        // 初始化Req
        SendMessageToZFB.Req request = new SendMessageToZFB.Req();
        request.message = mediaMessage;
        // The "webpage" prefix sets these transactions apart from image ones, for example
        // "webpage12345".
        request.transaction = buildTransaction("webpage");
        ZfbApiGlobal.getInstance().getApi().sendReq(request);
    }
}
