/*
 * Acts as the Tinker application delegate: it passes the Tinker flags, start times and result
 * intent from its constructor unchanged to DefaultApplicationLike and forwards lifecycle calls to
 * it. MultiDex is installed when the base context attaches, and a helper sets Bugly's Beta hotfix
 * options before initializing Bugly.
 */
package com.gartevio.shengdachexian1.application;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDex;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

public class SampleApplicationLike extends DefaultApplicationLike {

	public static final String TAG = "Tinker.SampleApplicationLike";

	public SampleApplicationLike(Application application, int tinkerFlags,
								 boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
								 long applicationStartMillisTime, Intent tinkerResultIntent) {
		super(application, tinkerFlags, tinkerLoadVerifyFlag,
				applicationStartElapsedTime, applicationStartMillisTime,
				tinkerResultIntent);
	}

	/**
	 * install multiDex
	 * 
	 * @param base
	 */
	@Override
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public void onBaseContextAttached(Context base) {
		super.onBaseContextAttached(base);
		// MultiDex.install runs right after the superclass hook, so classes in secondary dex files
		// can be loaded before onCreate touches any of them.
		MultiDex.install(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	/**
	 * Sets every Beta flag and marks the device as non-development before Bugly.init, so Bugly
	 * starts with hotfix, auto download, auto patch and the restart prompt all enabled.
	 */
	private void initTinker() {
		Beta.enableHotfix = true;                // 设置是否开启热更新能力
		Beta.canAutoDownloadPatch = true;         // 设置是否自动下载补丁
		Beta.canAutoPatch = true;                // 设置是否自动合成补丁
		Beta.canNotifyUserRestart = true;        // 补丁下载完成后是否弹窗提示
		Bugly.setIsDevelopmentDevice(getApplication(), false);
		Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", true);
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
		// Delegates to the real Application, because this class extends DefaultApplicationLike
		// rather than Application.
		getApplication().registerActivityLifecycleCallbacks(callbacks);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

}
