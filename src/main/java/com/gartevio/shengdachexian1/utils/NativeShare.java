/*
 * Builds Android share intents for text, bitmaps and files, and shows a chooser that can hide apps
 * by package-name substring. Bitmaps are first saved as a jpg by an async task, and renamed files
 * are copied on an IO thread. Both paths then reach shareFile(context, file, receiverApp), which
 * wraps the file in a content Uri; text goes straight to createShareChooser. Failure paths report
 * a message through the NoInstalled callback instead of throwing. The singleton holds one callback
 * for every caller, so setNoInstalled replaces the handler for all of them.
 */
package com.gartevio.shengdachexian1.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import com.example.nativesharelibrary.utils.FileOpen;
import com.example.ocr_ui.util.PictureThreadUtils;
import com.example.qqsdklibrary.callback.NoInstalled;
import com.example.wxsdklibrary.utils.BitmapSaveAsyncTask;
import com.example.wxsdklibrary.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/***
 * 原生分享工具类
 */
public class NativeShare {

    /**
     * volatile makes the double-checked locking below publish a fully built instance to other
     * threads.
     */
    public static volatile NativeShare instance;
    public static NativeShare getInstance(){
        // The outer check skips the lock once the instance exists; the inner check stops two
        // racing threads from each creating one.
        if (instance == null){
            synchronized (NativeShare.class){
                if (instance == null){
                    instance = new NativeShare();
                }
            }
        }
        return instance;
    }

    public NoInstalled noInstalled;
    public final NoInstalled getNoInstalled(){
        // This lazily installs a no-op handler, so failure paths can call it without a null check
        // when no callback was set.
        if (noInstalled == null){
            noInstalled = message -> {
            };
        }
        return noInstalled;
    }
    /**
     * It returns this for chaining, e.g. getInstance().setNoInstalled(cb).shareText(ctx, s).
     */
    public NativeShare setNoInstalled(NoInstalled noInstalled){
        this.noInstalled = noInstalled;
        return this;
    }

    /**
     * 分享文本，默认排除微信和QQ
     *
     * @param context
     * @param shareString 要分享的文本
     */
    public void shareText(Context context, String shareString) {
        // This is the default exclusion list; matching is by substring, so any package name
        // containing either string is hidden too.
        shareText(context, shareString, Arrays.asList("com.tencent.mm", "com.tencent.mobileqq"));
    }

    /**
     * 分享图片，默认排除微信和QQ
     *
     * @param context        Context
     * @param bitmap         要分享的图片
     * @param shareTextCache 缓存图片的文件夹，可传空，为空时使用externalFilesDir
     */
    public void shareBitmap(Context context, Bitmap bitmap, String shareTextCache) {
        shareBitmap(context, bitmap, shareTextCache, Arrays.asList("com.tencent.mm", "com.tencent.mobileqq"));
    }

    /**
     * 分享文件，默认排除微信和QQ
     *
     * @param context      Context
     * @param file         要分享的文件
     * @param newName      要分享文件的新的名字,可传空，则分享的文件名使用了原来的名字，如果指定了新名字，则是拷贝到该文件所在的目录，然后重命名为新名字
     */
    public void shareFile(Context context, File file, String newName) {
        shareFile(context, file, newName, Arrays.asList("com.tencent.mm", "com.tencent.mobileqq"));
    }
    public void shareFile(Context context, File file, List<String> receiverApp) {
        if (null == file || !file.exists()) {
            getNoInstalled().noInstalled("分享的文件为空");
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FileProvider7 turns the File into a Uri, and the read-grant flag on the next line lets
        // the receiving app open it.
        Uri fileUri = FileProvider7.getUriForFile(context, file);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        // The MIME type comes from the file, so only activities declaring that type resolve in
        // createShareChooser.
        shareIntent.setType(FileOpen.getMimeTypeFromFile(file));
        Intent chooserIntent = createShareChooser(context, shareIntent, receiverApp);
        if (null != chooserIntent) {
            context.startActivity(chooserIntent);
        }
    }
    public void shareFile(Context context, File file, String newName, List<String> receiverApp) {
        if (null == file || !file.exists()) {
            getNoInstalled().noInstalled("分享的文件为空");
            return;
        }
        // With a new name, the file is copied beside the original as newName plus the original
        // suffix, or ".pdf" when there is none; e.g. /x/a.png with "report" becomes /x/report.png.
        if (!TextUtils.isEmpty(newName)) {//使用生成好的名字
            String parent = file.getParent();
            String fileSuffix = FileUtils.getFileSuffix(file);
            if (TextUtils.isEmpty(fileSuffix)) {
                fileSuffix = ".pdf";
            }
            newName += fileSuffix;
            File copyToFile = new File(parent, newName);
            //拷贝文件
            PictureThreadUtils.executeByIo(new PictureThreadUtils.SimpleTask<File>() {
                @Override
                public File doInBackground() {
                    return com.example.common.utils.FileUtils.copyFile(file, copyToFile);
                }

                @Override
                public void onSuccess(File result) {
                    shareFileWithPlatforms(context, receiverApp, result);
                }
            });
        } else {
            shareFile(context, file, receiverApp);
        }
    }
    /**
     * This is the shared continuation used by the copy and bitmap-save callbacks to enter the
     * normal file-share path.
     */
    public final void shareFileWithPlatforms(Context context,List<String> receiverApp,File result){
        shareFile(context, result, receiverApp);
    }
    public void shareBitmap(Context context, Bitmap bitmap, String shareTextCache, List<String> receiverApp) {
        if (null == bitmap) {
            getNoInstalled().noInstalled("分享的图片是空");
            return;
        }
        String cacheDir;
        // A non-empty shareTextCache overrides the app's default external files directory.
        if (TextUtils.isEmpty(shareTextCache)) {
            cacheDir = context.getExternalFilesDir(null).getAbsolutePath();
        } else {
            cacheDir = shareTextCache;
        }
        // The millisecond timestamp gives each call its own file name, so earlier saved images are
        // not overwritten.
        String realName = "img_" + System.currentTimeMillis() + ".jpg";
        // BitmapSaveAsyncTask writes the bitmap to cacheDir/realName in the background, then hands
        // the saved file to the share path.
        new BitmapSaveAsyncTask(cacheDir, realName, file -> shareFileWithPlatforms(context, receiverApp, file)).execute(bitmap);
    }


    public void shareText(Context context, String shareString, List<String> receiverApp) {
        Intent textIntent = new Intent(Intent.ACTION_SEND);
        textIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        textIntent.setType("text/plain");
        textIntent.putExtra(Intent.EXTRA_TEXT, shareString);
        Intent chooserIntent = createShareChooser(context, textIntent, receiverApp);
        if (null != chooserIntent) {
            context.startActivity(chooserIntent);
        }
    }

    /**
     * 构建排除指定app后的或者系统默认的分享组件
     *
     * @param context     Context
     * @param shareIntent 要分享的Intent
     * @param receiverApp 要排除的app包名, 包名包含其中任一项的app不出现在分享列表中,如果为null或空则调用系统默认分享途径
     * @return 返回分享组件Intent, 如果没有返回null
     */
    public final Intent createShareChooser(Context context, final Intent shareIntent, List<String> receiverApp) {
        // Querying with MATCH_DEFAULT_ONLY lists the activities able to receive this exact intent
        // (action, type and extras).
        PackageManager packageManager = context.getPackageManager();
        //根据shareIntent查询所有能够分享的目标, Context获取包管理者
        List<ResolveInfo> resInfo = packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // If no app can handle the intent, this reports and returns null, so callers skip
        // startActivity.
        if (resInfo.isEmpty()) {
            getNoInstalled().noInstalled("支持分享的平台为空");
            return null;
        }
        Intent chooserIntent;
        //是否设置了要排除的分享渠道
        if (null != receiverApp && !receiverApp.isEmpty()) {
            // Each remaining activity gets its own explicit intent, because a plain chooser cannot
            // leave out specific apps.
            List<Intent> targetShareIntents = new ArrayList<>();
            for (ResolveInfo resInfoo : resInfo) {
                ActivityInfo info = resInfoo.activityInfo;
                boolean excluded = false;
                for (String packageName : receiverApp) {
                    // The check uses a substring, not equality: "com.example" would hide every
                    // package whose name contains it.
                    if(info.packageName.contains(packageName) ){
                        excluded = true;
                        break;
                    }
                }
                if(excluded){
                    continue;
                }
                // The copy keeps the action, type, extras and flags of shareIntent, then pins the
                // copy to one activity.
                Intent targeted = new Intent(shareIntent);
                targeted.setComponent(new ComponentName(info.packageName, info.name));
                targetShareIntents.add(targeted);
            }
            // When every target was excluded, this reports the same message as having no targets
            // and returns null.
            if (targetShareIntents.isEmpty()) {
                getNoInstalled().noInstalled("支持分享的平台为空");
                return null;
            }
            // The first explicit intent becomes the chooser's main target and the rest go in
            // EXTRA_INITIAL_INTENTS; e.g. three targets give one main intent and two initial
            // intents.
            chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "分享到：");
            //添加分享到剩余其他应用
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
        } else {
            // Without exclusions, the unmodified intent goes to the system chooser.
            chooserIntent = Intent.createChooser(shareIntent, "分享到：");
        }
        // NEW_TASK lets startActivity succeed when the Context is not an Activity.
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return chooserIntent;
    }
}
