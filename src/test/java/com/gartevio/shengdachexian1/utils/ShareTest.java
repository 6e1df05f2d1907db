/*
 * Exercises ShareUtil and the share dialog of ShareBitmapActivity, checking the request each route
 * produces. WeChat requests are read back from the intent the SDK starts. QQ and Alipay requests
 * are collected in Tencent.REQUESTS and APAPIFactory.REQUESTS. System chooser, file and SMS shares
 * are checked as intents. WeChat, QQ and Alipay packages are installed into Robolectric's package
 * manager only where a test needs them present. The request lists and SDK singletons are statics,
 * so the lists are cleared around each test and the singletons saved at construction are put back
 * in tearDown.
 */
package com.gartevio.shengdachexian1.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.APImageObject;
import com.alipay.share.sdk.openapi.SendMessageToZFB;
import com.example.common.Contacts;
import com.example.insurance.R;
import com.example.nativesharelibrary.Share;
import com.example.nativesharelibrary.ShareEm;
import com.example.qqsdklibrary.qq.QqApiGlobal;
import com.example.wxsdklibrary.wx.WxApiGlobal;
import com.example.zfbsdklibrary.zfb.ZfbApiGlobal;
import com.gartevio.shengdachexian1.AppDriver;
import com.gartevio.shengdachexian1.activity.ShareBitmapActivity;
import com.gartevio.shengdachexian1.application.TripartiteAgreement;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * Each share route builds the WeChat SDK request, QQ/Alipay request or system intent it should.
 * Real graphics: the legacy shadow writes a PNG uncompressed, past the SDK's thumbnail limit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

    private Application app;
    private ShareBitmapActivity poster;
    /** The SDK singletons as the former test left them: given back after this one. */
    private final Object[] sdks = {WxApiGlobal.instance, QqApiGlobal.instance, ZfbApiGlobal.instance};

    @Before
    public void setUp() {
        AppDriver.startTestProcess();
        app = AppDriver.app();
        // The request lists are static, so entries left by another test are dropped before this
        // one reads indexes 0 and 1.
        Tencent.REQUESTS.clear();
        APAPIFactory.REQUESTS.clear();
    }

    @After
    public void tearDown() {
        Tencent.REQUESTS.clear();
        APAPIFactory.REQUESTS.clear();
        // Cast back one by one, since the array holds three different singleton types.
        WxApiGlobal.instance = (WxApiGlobal) sdks[0];
        QqApiGlobal.instance = (QqApiGlobal) sdks[1];
        ZfbApiGlobal.instance = (ZfbApiGlobal) sdks[2];
    }

    /** The invitation poster, whose share dialog offers WeChat, QQ and more; the SDKs set up as after the agreement. */
    private void openPoster() {
        // Sets up the SDKs the way the app does after the agreement is accepted.
        TripartiteAgreement.INSTANCE.initSdk(app);
        poster = AppDriver.launch(new Intent(app, ShareBitmapActivity.class).putExtra(Contacts.intentShareUrl, "https://h5.example/invite"));
        // Drops the poster's own launch, so the next nextStarted returns only what a share
        // started.
        shadowOf(app).clearNextStartedActivities();
    }

    private void sharePoster(int target) {
        // The send button opens the share dialog, and target is the id of the dialog entry clicked
        // right after.
        poster.findViewById(R.id.btn_send).performClick();
        AppDriver.shownDialog().findViewById(target).performClick();
    }

    @Test
    public void wechatTextLinkAndPictureGoToWeChatAsSdkRequests() throws Exception {
        // WeChat as installed: signed as the SDK checks, with an SDK level that takes content URIs
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wechat = app("com.tencent.mm");
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x27000D00);
        shadowOf(app.getPackageManager()).installPackage(wechat);
        openPoster();

        ShareUtil.shareWxMessage(poster, "续保提醒：保单下月到期");
        // Each wechatRequest takes the next started intent, so the reads must follow the order of
        // the shares.
        SendMessageToWX.Req text = wechatRequest();
        assertEquals("续保提醒：保单下月到期", ((WXTextObject) text.message.mediaObject).text);
        assertEquals(SendMessageToWX.Req.WXSceneSession, text.scene);

        // Even with an empty first argument, the link gets the app's title and a nonempty
        // thumbnail, as the asserts below require.
        ShareUtil.shareWechatMomentsUrl(poster, "", "报价单", "https://h5.example/quote/1");
        SendMessageToWX.Req link = wechatRequest();
        assertEquals("https://h5.example/quote/1", ((WXWebpageObject) link.message.mediaObject).webpageUrl);
        assertEquals("示例应用", link.message.title);
        assertEquals("报价单", link.message.description);
        assertTrue(link.message.thumbData.length > 0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, link.scene);

        sharePoster(R.id.ll_WeChat);
        SendMessageToWX.Req picture = wechatRequest();
        String path = ((WXImageObject) picture.message.mediaObject).imagePath;
        // The picture goes by a content URI from the app's .wechatShare provider, not by a file
        // path.
        assertTrue(path, path.startsWith("content://" + app.getPackageName() + ".wechatShare/"));
        assertTrue(picture.message.thumbData.length > 0);
    }

    @Test
    public void qqAlipayTheSystemChooserAndSmsGetWhatTheAppShares() throws Exception {
        openPoster();
        // QQ missing: the user is told, nothing is sent
        ShareUtil.shareQQMessage(poster, "报价单");
        assertEquals("请安装QQ客户端", AppDriver.latestToast());
        shadowOf(app.getPackageManager()).installPackage(app(Tencent.QQ_PACKAGE));
        shadowOf(app.getPackageManager()).installPackage(app(APAPIFactory.ZFB_PACKAGE));

        ShareUtil.shareQQUrl(poster, "车险报价", "三者险100万", "https://h5.example/quote/1");
        // The QQ request is recorded asynchronously, hence the wait before reading index 0.
        assertTrue(AppDriver.waitUntil(() -> !Tencent.REQUESTS.isEmpty(), AppDriver.WAIT_MILLIS));
        Bundle qq = Tencent.REQUESTS.get(0);
        // The link share records req_type 1, and the poster share below records 5; the asserts
        // tell the two requests apart by this value.
        assertEquals(1, qq.getInt("req_type"));
        assertEquals("车险报价", qq.getString("title"));
        assertEquals("三者险100万", qq.getString("summary"));
        assertEquals("https://h5.example/quote/1", qq.getString("targetUrl"));
        // The link's image is handed over as a local file path, and that file must be nonempty.
        assertTrue(new File(qq.getString("imageLocalUrl")).length() > 0);
        sharePoster(R.id.ll_qq);
        assertTrue(AppDriver.waitUntil(() -> Tencent.REQUESTS.size() == 2, AppDriver.WAIT_MILLIS));
        assertEquals(5, Tencent.REQUESTS.get(1).getInt("req_type"));
        // With QQ now installed, the same text share no longer toasts; it goes through the chooser
        // to QQ's JumpActivity.
        ShareUtil.shareQQMessage(poster, "报价单");
        Intent qqText = chosen();
        assertEquals("com.tencent.mobileqq.activity.JumpActivity", qqText.getComponent().getClassName());
        assertEquals("报价单", qqText.getStringExtra(Intent.EXTRA_TEXT));

        // A 30x30 bitmap whose encoded bytes travel inside the request; the transaction id must
        // begin with image.
        ShareUtil.shareAlipayBitmap(poster, Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888));
        SendMessageToZFB.Req alipay = APAPIFactory.REQUESTS.get(0);
        assertTrue(alipay.transaction.startsWith("image"));
        assertTrue(((APImageObject) alipay.message.mediaObject).imageData.length > 0);

        // the system chooser lists the apps that take the share, WeChat and QQ left out
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"),
                java.util.Arrays.asList(resolve("com.example.mail"), resolve("com.tencent.mm")));
        // Of the two resolved apps, only com.example.mail is left, and the offered intent targets
        // it directly.
        ShareUtil.nativeShareText(poster, "报价单");
        Intent text = chosen();
        assertEquals("com.example.mail", text.getComponent().getPackageName());
        assertEquals("报价单", text.getStringExtra(Intent.EXTRA_TEXT));
        // a file (the preview's share) goes out through the .wechatShare provider
        File pdf = new File(app.getExternalFilesDir(null), "policy.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4".getBytes());
        }
        // Built through the native share library directly, as the preview screen's share would be,
        // with a small PDF file.
        Share.builder().setShareType(ShareEm.SHARE_FILE).setShareFile(pdf).build().shareForSystem(poster);
        Intent file = chosen();
        assertEquals("application/pdf", file.getType());
        Uri stream = file.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream uses the app's .wechatShare provider, the same authority the WeChat picture
        // share used.
        assertEquals(app.getPackageName() + ".wechatShare", stream.getAuthority());

        // SMS skips the chooser: the intent starts directly with an empty smsto: address and the
        // text in sms_body.
        ShareUtil.shareMsg(poster, "报价单");
        Intent sms = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        assertEquals("报价单", sms.getStringExtra("sms_body"));
    }

    /**
     * A minimal installed-app record with the package name on both PackageInfo and its
     * ApplicationInfo. The WeChat test adds signatures and metaData to the result.
     */
    private static PackageInfo app(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        return info;
    }

    /**
     * A resolvable activity named after its package, which is enough for the chooser to list it
     * and filter it by package.
     */
    private static ResolveInfo resolve(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".ShareActivity";
        return info;
    }

    /** The request the WeChat SDK handed to WeChat, read back from the intent it started. */
    private static SendMessageToWX.Req wechatRequest() {
        // The failure message includes the latest toast, which shows why the SDK refused to send.
        Intent intent = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertNotNull("nothing went to WeChat (toast: " + AppDriver.latestToast() + ")", intent);
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        // Rebuilds the request from the intent's extras using the SDK's own Bundle constructor.
        return new SendMessageToWX.Req(intent.getExtras());
    }

    /** The intent the system chooser that the app started offers. */
    private static Intent chosen() {
        // The chooser wraps the real intent in EXTRA_INTENT, and the wrapper's own action must be
        // ACTION_CHOOSER.
        Intent chooser = AppDriver.nextStarted(AppDriver.WAIT_MILLIS);
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
