/*
 * Base activity that builds its screen in a fixed order and wraps runtime permission requests.
 * onCreate sets the layout when getLayoutId returns nonzero, then calls initViews and then init,
 * so the views exist before init attaches data and listeners to them. requestPermission asks only
 * for the permissions not yet granted and keeps the caller's data in permissionData under the
 * request code. onRequestPermissionsResult takes that data back out and routes to
 * permissionSuccess or permissionFail, which subclasses override. The camera helpers probe the
 * camera and, when it fails, show a dialog that leads to this app's settings page.
 */
package com.gartevio.shengdachexian1.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.mvvm.base.BaseUIActivity;
import com.gartevio.shengdachexian1.utils.DialogTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 按布局 id 创建界面的 Activity 基类（等待框、状态栏、软键盘、返回键等来自 BaseUIActivity）。
 * onCreate 里依次：setContentView(getLayoutId())（非 0 时）、initViews()、init()。
 * 运行时权限：requestPermission 申请，结果回调 permissionSuccess / permissionFail。
 */
public abstract class BaseActivity extends BaseUIActivity {

    /**
     * 申请权限时带的数据，按请求码保存，回调时原样交回
     */
    private final SparseArray<Object> permissionData = new SparseArray<>();

    protected abstract String getTAG();

    /**
     * 界面布局；返回 0 时由子类在 initViews 里自行 setContentView
     */
    protected int getLayoutId() {
        return 0;
    }

    /**
     * 查找控件
     */
    protected abstract void initViews();

    /**
     * 控件就绪后的初始化（数据、监听）
     */
    protected abstract void init();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        initViews();
        init();
    }

    /**
     * 申请权限；已全部授予时直接回调 permissionSuccess
     *
     * @param permissions 权限
     * @param requestCode 请求码，回调时区分
     * @param data        回调时带回的数据，可为 null
     */
    public void requestPermission(String[] permissions, int requestCode, Object data) {
        // Collects only the missing permissions, so the system dialog never asks again for one
        // already granted. With an empty permissions array nothing is missing and
        // permissionSuccess runs at once.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            permissionSuccess(requestCode, data);
        } else {
            // Data is stored only when a request is actually sent. A second request with the same
            // code, made before the first answer arrives, replaces the first request's data.
            permissionData.put(requestCode, data);
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reading and then removing hands the data over exactly once. A request code that was
        // never stored yields null.
        Object data = permissionData.get(requestCode);
        permissionData.remove(requestCode);
        // An empty grantResults, which the system gives when the request is interrupted, counts as
        // denied. Otherwise one denied entry is enough to fail: results {GRANTED, DENIED} go to
        // permissionFail.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            permissionSuccess(requestCode, data);
        } else {
            permissionFail(requestCode, data);
        }
    }

    /**
     * 权限已授予
     */
    public void permissionSuccess(int requestCode, Object data) {
    }

    /**
     * 权限被拒绝
     */
    public void permissionFail(int requestCode, Object data) {
    }

    /**
     * 相机能否打开（权限已授予但被其他应用占用或被安全软件禁止时不能用）
     */
    @SuppressWarnings("deprecation")
    public boolean isCameraCanUse() {
        Camera camera = null;
        try {
            // Camera.open() returns null on a device with no back-facing camera. The next line
            // then throws NullPointerException, and the catch turns that into false.
            camera = Camera.open();
            // 部分机型 open 不报错，设置参数时才失败
            camera.setParameters(camera.getParameters());
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // The finally block runs after the return value is decided, so a successful probe
            // still frees the camera for later use.
            if (camera != null) {
                camera.release();
            }
        }
    }

    /**
     * 相机不可用的提示，确定后前往设置
     */
    public void showTipsCameraDialog() {
        showTipsDialog("当前相机无法使用，可能是缺少拍照权限或相机被占用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。");
    }

    /**
     * 权限提示，确定后打开本应用的设置页面
     */
    public void showTipsDialog(String msg) {
        // Both button listeners read the dialog from the clicked view's tag, so each button's tag
        // must hold its dialog or the cast fails. 确定 dismisses the dialog before opening the
        // settings page.
        DialogTool.createTwoButErrorStyleOne(this, DialogTool.DIALOG_TWOBUTTON_TITLE, "hint", false, msg,
                "取消", "确定",
                v -> ((Dialog) v.getTag()).dismiss(),
                v -> {
                    ((Dialog) v.getTag()).dismiss();
                    startAppSettings();
                });
    }

    /**
     * 打开本应用的设置页面
     */
    public void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:" URI from this app's package name; the details-settings screen uses
        // it to pick which app to show.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}
