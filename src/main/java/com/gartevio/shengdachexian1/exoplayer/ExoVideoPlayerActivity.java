/*
 * Plays one video path handed in through an intent extra. playVideo packs the path under
 * EXTRA_VIDEO_PATH and starts the activity. initView reads the path back, and setupPlayer attaches
 * a StandardVideoController, sets the URL and starts playback. The lifecycle callbacks pause,
 * resume and release the bound player in step with the activity, and back presses go to the
 * player.
 */
package com.gartevio.shengdachexian1.exoplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.utils.StatusBarUtil;
import com.example.exoplayer.StandardVideoController;
import com.example.insurance.databinding.ActivitySimpleDetailPlayerBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;

/**
 * 播放视频
 **/
public class ExoVideoPlayerActivity extends BaseMvvmActivity<ActivitySimpleDetailPlayerBinding, BaseRxjavaResponseViewModel> {
    /**
     * Key under which playVideo stores the path and initView reads it back, so both sides must use
     * this same string.
     */
    public static String EXTRA_VIDEO_PATH = "EXTRA_VIDEO_PATH";

    /**
     * Empty until initView runs; it becomes null if the activity starts without the extra, because
     * getStringExtra returns null for a missing key.
     */
    public String videoPath = "";

    public static void playVideo(Context context, String videoPath) {
        Intent intent = new Intent(context, ExoVideoPlayerActivity.class);
        intent.putExtra(EXTRA_VIDEO_PATH, videoPath);
        context.startActivity(intent);
    }

    @Override
    public void setTranslucentStatus() {
        StatusBarUtil.setTransparentForWindow(this);
    }
    @Override
    public boolean handleBackPressed() {
        // Returns the player's own onBackPressed result unchanged.
        return viewBinding.player.onBackPressed();
    }

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        videoPath = getIntent().getStringExtra(EXTRA_VIDEO_PATH);
        // videoPath is read before this call, so setUrl receives the value from the intent.
        setupPlayer();
    }

    public final void setupPlayer() {
        //创建StandardVideoController对象，该类已经在内部实现了一些基本组件，可以直接继承实现，也可以不继承自定义类。
        StandardVideoController controller = new StandardVideoController(this);
        controller.addDefaultControlComponent("", false);
        //竖屏全屏
        controller.setEnableInNormal(true);
        // 2、设置video controller
        viewBinding.player.setVideoController(controller);
        viewBinding.player.setUrl(videoPath);
        // Playback begins as soon as the view is set up, with no user action needed.
        viewBinding.player.start();
    }

    /**
     * 此处一定要调用pause()方法停止播放
     */
    @Override
    public void onPause() {
        super.onPause();
        viewBinding.player.pause();
    }

    /**
     * 此处一定要调用resume()方法重新开始播放
     */
    @Override
    public void onResume() {
        super.onResume();
        viewBinding.player.resume();
    }

    /**
     * 此处一定要调用release()方法释放掉播放器
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        viewBinding.player.release();
    }

    @NonNull
    @Override
    public ActivitySimpleDetailPlayerBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivitySimpleDetailPlayerBinding.inflate(inflater);
    }

    /**
     * Left empty because this screen consumes no view-model data; the view model exists only
     * because the base class requires one.
     */
    @Override
    public void addLiveDataObserver() {

    }

    // 返回键交由handleBackPressed处理
    @Override
    public boolean interceptBackPress() {
        return true;
    }
}
