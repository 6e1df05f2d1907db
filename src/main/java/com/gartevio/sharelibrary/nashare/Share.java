/*
 * Builds one share Intent when it is constructed, from a ShareBuilder's text, chooser title, share
 * type and file Uris. share and shareForResult wrap that Intent in a system chooser. shareQQ,
 * shareWX, shareMOMENT and shareALIPAY first check through appUtil that the target package is
 * installed. If it is missing, they report a Chinese prompt to the NoInstalled callback and stop;
 * otherwise they fix the Intent's component to an activity of that app before showing the chooser.
 * The listener can be set after construction, because it is read only when a check fails.
 */
package com.gartevio.sharelibrary.nashare;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.gartevio.sharelibrary.callback.NoInstalled;
import com.gartevio.sharelibrary.utils.appUtil;

import java.util.ArrayList;
import java.util.List;

public class Share {

    private String text;
    private String chooserTitle;
    private NoInstalled noInstalled;
    /**
     * Chooses what initIntent builds: 1 is text, 2 is a single file and 3 is several files; any
     * other value leaves the Intent null.
     */
    private int shareType;
    private List<Uri> shareFiles;
    /**
     * Built once in the constructor and reused by every share call; setComponent in the targeted
     * methods changes this same object, so the component stays on it for later calls.
     */
    private Intent shareIntent = null;

    /**
     * The builder's values must be copied before initIntent runs, because initIntent reads these
     * fields.
     */
    public Share(ShareBuilder builder) {
        this.text = builder.getText();
        this.chooserTitle = builder.getChooserTitle();
        this.shareType = builder.getShareType();
        this.shareFiles = builder.getShareFiles();
        this.shareIntent = initIntent();
    }

    /**
     * 配置
     *
     * @param noInstalled
     */
    public Share setNoInstalled(NoInstalled noInstalled) {
        // Returns this so the call can be chained after the constructor.
        this.noInstalled = noInstalled;
        return this;
    }

    /**
     * Substitutes a do-nothing listener when none was set, so the install checks can report a
     * message without testing for null.
     */
    private NoInstalled getNoInstalled() {
        if (this.noInstalled == null) {
            noInstalled = message -> {
            };
        }
        return noInstalled;
    }

    private Intent initIntent() {
        Intent shareIntent = null;
        switch (shareType) {
            case 1:
                shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                shareIntent.setType("text/plain");
                break;
            case 2:
                if (shareFiles != null && shareFiles.size() > 0) {
                    shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, shareFiles.get(0));
                    String filePath = shareFiles.get(0).getPath();
                    //判断路径是否有效
                    String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
                    String mime = null;
                    if (!"".equals(extension)) {
                        mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    }
                    if (mime == null) {
                        mime = "*/*";
                    }
                    shareIntent.setType(mime);
                }
                break;
            case 3:
                // Needs at least two Uris; with one or none, the Intent stays null.
                if (shareFiles != null && shareFiles.size() > 1) {
                    shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    ArrayList<Uri> files = (ArrayList<Uri>) shareFiles;
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);

                    //确定分享文件类型
                    String mime = null;
                    String[] tempArray = null;
                    for (Uri item : shareFiles) {
                        String filePath = item.getPath();
                        //判断路径是否有效
                        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
                        String itemMime = null;
                        if (!"".equals(extension)) {
                            itemMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        }
                        //未知类型，使用默认值
                        if (itemMime == null) {
                            mime = "*/*";
                            break;
                        }
                        if (tempArray == null) {
                            mime = itemMime;
                            // tempArray is set only from the first file's type, so each later file
                            // is compared with that type, not with the running result.
                            tempArray = itemMime.split("/");
                        } else {
                            String[] split = itemMime.split("/");
                            //itemMime,tempArray 都不为null
                            if (split[0].equals(tempArray[0]) && split[1].equals(tempArray[1])) {
                                //mime类型没变
                            } else if (split[0].equals(tempArray[0]) && !split[1].equals(tempArray[1])) {
                                //一级mime类型未变，二级改变，转成xxx/*格式.(image/jpeg,image/png -> image/*)
                                mime = split[0] + "/*";
                            } else if (!split[0].equals(tempArray[0])) {
                                //一级mime类型都不同，使用默认值
                                mime = "*/*";
                                break;
                            }

                        }
                    }
                    shareIntent.setType(mime);
                }
                break;
            default:
                break;
        }

        return shareIntent;
    }


    public Intent getShareIntent() {
        return this.shareIntent;
    }

    /**
     * qq
     * @param context
     */
    public void shareQQ(Context context){
        // The check runs before setComponent, so a missing app leaves the stored Intent untouched.
        if (qqNoInstalled(context)) return;
        shareIntent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
        share(context);
    }

    /**
     * 微信
     * @param context
     */
    public void shareWX(Context context){
        if (wxNoInstalled(context)) return;
        shareIntent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        share(context);
    }

    /**
     * 朋友圈
     * @param context
     */
    public void shareMOMENT(Context context){
        if (wxNoInstalled(context)) return;
        shareIntent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        share(context);
    }

    /**
     * 支付宝
     * @param context
     */
    public void shareALIPAY(Context context){
        if (zfbNoInstalled(context)) return;
        shareIntent.setComponent(new ComponentName("com.eg.android.AlipayGphone", "com.alipay.mobile.quinox.splash.ShareDispenseActivity"));
        share(context);
    }


    /**
     * 启动分享(普通分享)
     */
    public void share(Context context) {
        // The chooser wraps the stored Intent, including any component set by the targeted
        // methods, and uses chooserTitle as its heading.
        context.startActivity(Intent.createChooser(getShareIntent(), chooserTitle));
    }

    /**
     * 启动分享(普通分享)
     */
    public void shareForResult(Activity activity, int requestCode) {
        // Same chooser as share, but the result comes back to the activity's onActivityResult
        // under requestCode.
        activity.startActivityForResult(Intent.createChooser(getShareIntent(), chooserTitle), requestCode);
    }

    /**
     * 判断支付宝程序是否安装
     */
    private boolean zfbNoInstalled(Context context) {
        // Returns true after reporting, so the caller stops; wxNoInstalled and qqNoInstalled
        // follow the same pattern for their packages.
        if (!appUtil.isAppAvailable(context, "com.eg.android.AlipayGphone")) {
            getNoInstalled().noInstalled("请安装支付宝客户端");
            return true;
        }
        return false;
    }

    /**
     * 判断微信程序是否安装
     */
    private boolean wxNoInstalled(Context context) {
        if (!appUtil.isAppAvailable(context, "com.tencent.mm")) {
            getNoInstalled().noInstalled("请安装微信客户端");
            return true;
        }
        return false;
    }

    /**
     * 判断QQ程序是否安装
     */
    private boolean qqNoInstalled(Context context) {
        if (!appUtil.isAppAvailable(context, "com.tencent.mobileqq")) {
            getNoInstalled().noInstalled("请安装QQ客户端");
            return true;
        }
        return false;
    }
}
