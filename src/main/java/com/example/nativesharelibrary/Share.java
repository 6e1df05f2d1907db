/*
 * Launches the Android share sheet for text or a file, optionally aimed at one app. ShareBuilder
 * collects the options, and build copies them into a Share with final fields. shareForSystem then
 * builds an ACTION_SEND intent, exposes a file through a FileProvider and pins a component for a
 * chosen platform. Problems are reported through the NoInstalled callback instead of by throwing.
 * The defaults are the title 分享 and PLA_ALL, which sets no component.
 */
package com.example.nativesharelibrary;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.example.nativesharelibrary.callback.NoInstalled;
import com.example.nativesharelibrary.utils.FileOpen;

import java.io.File;

/**
 * 调起系统分享
 */
public class Share {

    public final String chooserTitle;
    public final String text;
    public final File shareFile;
    /**
     * Optional; notifyNotInstalled does nothing when it is null.
     */
    public final NoInstalled noInstalled;
    public final @ShareType int shareType;
    public final @SharePlatform int sharePlatform;

    public Share(ShareBuilder builder) {
        this.chooserTitle = builder.getChooserTitle();
        this.text = builder.text;
        this.shareType = builder.shareType;
        this.sharePlatform = builder.sharePlatform;
        this.shareFile = builder.shareFile;
        this.noInstalled = builder.noInstalled;
    }

    public static ShareBuilder builder(){
        return new ShareBuilder();
    }

    public static class ShareBuilder {
        public String chooserTitle = "分享";
        public String text;
        public File shareFile;
        /**
         * Starts at 0, which matches neither type constant, so an unset type sends an intent with
         * no content extra and no MIME type.
         */
        public int shareType;
        /**
         * PLA_ALL matches no platform branch in shareForSystem, so no component is set and the
         * chooser lists every handler.
         */
        public int sharePlatform = ShareEm.PLA_ALL;
        public NoInstalled noInstalled;

        public ShareBuilder() {

        }

        public String getChooserTitle() {
            return chooserTitle;
        }

        public ShareBuilder setChooserTitle(String chooserTitle) {
            this.chooserTitle = chooserTitle;
            return this;
        }

        public ShareBuilder setNoInstalled(NoInstalled noInstalled) {
            this.noInstalled = noInstalled;
            return this;
        }

        public ShareBuilder setShareFile(File shareFile) {
            this.shareFile = shareFile;
            return this;
        }

        public ShareBuilder setSharePlatform(@SharePlatform int sharePlatform) {
            this.sharePlatform = sharePlatform;
            return this;
        }

        public ShareBuilder setShareType(@ShareType int shareType) {
            this.shareType = shareType;
            return this;
        }

        public ShareBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public Share build() {
            return new Share(this);
        }

    }


    /**
     * Used both for a missing file and for an app that cannot be resolved, so only the message
     * text tells the two cases apart.
     */
    public final void notifyNotInstalled(String msg){
        if(getNoInstalled() != null){
            getNoInstalled().noInstalled(msg);
        }
    }

    public String getChooserTitle() {
        return chooserTitle;
    }

    public NoInstalled getNoInstalled() {
        return noInstalled;
    }

    public File getShareFile() {
        return shareFile;
    }

    public @SharePlatform int getSharePlatform() {
        return sharePlatform;
    }

    public @ShareType int getShareType() {
        return shareType;
    }

    public String getText() {
        return text;
    }


    /**
     * 调起系统分享
     */
    public void shareForSystem(Context context){
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // NEW_TASK lets startActivity work when the context is not an activity.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
       if(getShareType()==ShareEm.SHARE_TEXT){
           shareIntent.putExtra(Intent.EXTRA_TEXT,getText());
           shareIntent.setType("text/plain");
       }
       else if(getShareType()== ShareEm.SHARE_FILE){
           if(getShareFile() == null){
               notifyNotInstalled("分享的文件为空");
               return;
           }
           // The authority is the package name plus .wechatShare. A provider with exactly that
           // authority must cover the file, or getUriForFile throws IllegalArgumentException.
           Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName()+".wechatShare", getShareFile());
           // Grants the receiving app read access to the content URI, which it could not open
           // otherwise.
           shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
           shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
           shareIntent.setType(FileOpen.getMimeTypeFromFile(getShareFile()));
       }
        // Each platform constant maps to one fixed package and activity, and only the resolve
        // check below tests whether they exist.
        if(getSharePlatform() == ShareEm.PLA_QQ){
            shareIntent.setComponent(new ComponentName("com.tencent.mobileqq","com.tencent.mobileqq.activity.JumpActivity"));
        }
        else if(getSharePlatform() == ShareEm.PLA_WX){
            shareIntent.setComponent(new ComponentName("com.tencent.mm","com.tencent.mm.ui.tools.ShareImgUI"));
        }
        else if(getSharePlatform() == ShareEm.PLA_WX_MOMENT){
            shareIntent.setComponent(new ComponentName("com.tencent.mm","com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        }
        else if(getSharePlatform() == ShareEm.PLA_ALIPAY){
            shareIntent.setComponent(new ComponentName("com.eg.android.AlipayGphone","com.alipay.mobile.quinox.splash.ShareDispenseActivity"));
        }
        // The lookup is done only when a component was pinned; with PLA_ALL the chooser is started
        // without one.
        if(shareIntent.getComponent() != null && shareIntent.resolveActivity(context.getPackageManager()) == null){
            notifyNotInstalled("应用未安装");
            return;
        }
        // The chooser is shown even when a component is set.
        Intent chooserIntent = Intent.createChooser(shareIntent, getChooserTitle());
        // The chooser is a separate intent, so it needs its own NEW_TASK flag.
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooserIntent);
    }


}
