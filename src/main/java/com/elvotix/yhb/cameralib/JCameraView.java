/*
 * Hosts the camera preview, shows captured photos and replays recorded videos inside one
 * FrameLayout. Layout, touch and surface events come in here and are turned into calls on a
 * CameraController built around this view or on the shared CameraInterface singleton. Results come
 * back through onStateChanged, onResult and playVideo, which swap the video surface between live
 * preview and playback. The camera is opened only after the preview surface exists, from
 * surfaceCreated or onResume, and it is destroyed when the surface goes away.
 */
package com.elvotix.yhb.cameralib;

import sdk.media.camera.core.CameraInterface;
import sdk.media.camera.core.listener.ErrorListener;
import sdk.media.camera.core.listener.JCameraListener;
import sdk.media.camera.core.state.CameraController;
import sdk.media.camera.core.util.LogUtil;
import sdk.media.camera.core.util.ScreenUtil;
import sdk.media.camera.core.view.CameraView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.RequiresApi;

import com.elvotix.yhb.R;
import com.elvotix.yhb.utils.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * Acts as the CameraView callback target for its own controller, so the controller's state and
 * result calls land in the overrides below.
 */
public class JCameraView extends FrameLayout implements CameraInterface.CameraOpenCallback, SurfaceHolder.Callback, CameraView {
    
    /**
     * Created lazily by playVideo and cleared by releasePlayer; null means no playback is set up.
     */
    public MediaPlayer mediaPlayer;
    
    /**
     * Built in the constructor with this view as its callback, so it exists before any surface or
     * touch event arrives.
     */
    public CameraController cameraController;
    
    public Context context;
    public VideoView videoPreview;
    public ImageView photoPreview;
    
    /**
     * Read once in the constructor, and nothing here changes it first, so the constructor's flash
     * switch always takes the FLASH_MODE_OFF branch.
     */
    public int flashMode = 0x023;
    public float previewRatio = 0; //预览宽高比

    /**
     * Set by playVideo and by a non-null result path, and deleted when the recording is discarded
     * in onStateChanged.
     */
    public String videoPath;
    
    /**
     * Stored by playVideo and passed to recordSuccess in onResult instead of that method's own
     * bitmap argument.
     */
    public Bitmap firstFrame;
    
    public JCameraListener jCameraListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    /**
     * Called once the camera is open; it starts the preview on the same surface and ratio used
     * everywhere else in this class.
     */
    @Override
    public void onPreviewReady() {
        CameraInterface.getInstance().doStartPreview(videoPreview.getHolder(),previewRatio);
    }
    
    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Pinch threshold in pixels, one sixteenth of the screen width; a 1080 px wide screen
        // gives 1080 / 16 = 67.5, truncated to 67.
        zoomStep = (int) (ScreenUtil.getScreenWidth(context) / 16.0F);
        cameraController=new CameraController(getContext(),this);
        setWillNotDraw(false);
        // Passing this as the root attaches the inflated layout directly to this FrameLayout, so
        // the views found next are its children.
        View view = LayoutInflater.from(this.context).inflate(R.layout.xwft_camera_view, this);

        videoPreview = view.findViewById(R.id.video_preview);
        photoPreview = view.findViewById(R.id.image_photo);
        
        //set flash mode
        switch (flashMode) {
            // Maps the flash field onto the controller's state before any camera is opened.
            case 0x021:
                cameraController.state.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                break;
            case 0x022:
                cameraController.state.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                break;
            case 0x023:
                cameraController.state.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                break;
            default:
                break;
        }

        // Registering here makes surfaceCreated and surfaceDestroyed drive opening and closing the
        // camera.
        videoPreview.getHolder().addCallback(this);
        
        
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float width = videoPreview.getMeasuredWidth();
        float height = videoPreview.getMeasuredHeight();
        // Fixed by the first measure pass only; a 1080 x 1920 preview gives 1920 / 1080 ≈ 1.78,
        // and that value is passed to every later preview and record call.
        if (previewRatio == 0) {
            previewRatio = height/width;
        }
    }
    
    /**
     * Pinch state kept across move events: the span when the current zoom step began, the step
     * size, and whether the next two-finger move should start a new step.
     */
    public float lastSpan = 0;
    public int zoomStep = 0;
    public boolean zoomReady = true;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A single finger or a lifted finger re-arms the pinch, so the next two-finger move takes
        // its own starting span.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1){
                    zoomReady = true;
                }
                if (event.getPointerCount() == 2) {
                    // Get the pointers from the event
                    float sx = event.getX(0);
                    float sy = event.getY(0);
                    float mx = event.getX(1);
                    float my = event.getY(1);
                    // Calculate the distance
                    float span = (float) Math.sqrt(Math.pow(sx - mx, 2) + Math.pow(sy - my, 2));
                    // Remember the distance at the start of a zoom step
                    if (zoomReady){
                        lastSpan = span;
                        zoomReady = false;
                    }
                    float newSpan = span - lastSpan;  // Calculate  zoom value between sessions
                    // The cast applies to newSpan before dividing. With zoomStep 67, a change of
                    // 100 px gives 1 and zooms, 50 px gives 0 and waits, and -70 px gives -1 and
                    // zooms with a negative value.
                    int spanSlop = (int) newSpan / zoomStep;
                    //Inform the controller to zoom when the change reaches a threshold value
                    if (spanSlop != 0) {
                        zoomReady = true;
                        // Re-arming here means each zoom call covers only the change since the
                        // last step, not since the pinch started.
                        cameraController.zoom(newSpan, 145);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                zoomReady = true;
                break;
        }
        // Consuming every event keeps this view receiving the rest of each gesture.
        return true;
    }
    
    public void setCameraPosition(int position) {
        // Only asks the controller to switch when the requested position differs from the
        // singleton's current camera.
        if (CameraInterface.getInstance().selectedCamera != position) {
            cameraController.switchCamera(videoPreview.getHolder(), previewRatio);
        }
    }

    public final void adjustPreviewLayout(float videoWidth, float videoHeight){
        // Only landscape video changes the layout: a 1280 x 720 video in a 1080 px wide view gets
        // height (720 / 1280) * 1080 = 607, centred.
        if (videoWidth > videoHeight) {
            int height = (int) ((videoHeight / videoWidth) * getWidth());
            android.widget.FrameLayout.LayoutParams videoViewParam;
            videoViewParam = new LayoutParams(
                    LayoutParams.MATCH_PARENT, height);
            videoViewParam.gravity = Gravity.CENTER;
            videoPreview.setLayoutParams(videoViewParam);
        }
    }

    public void closeCamera() {
        CameraInterface.getInstance().releaseCamera();
    }
    
    /**
     * Clears the isPreviewing flag before stopping and resuming, so the singleton runs a full
     * preview restart.
     */
    public void reset() {
        releasePlayer();
        onStateChanged(1);
        CameraInterface.getInstance().isPreviewing = false;
        CameraInterface.getInstance().stopPreview();
        CameraInterface.getInstance().resumePreview();
    }
    
    /**
     * Restores the full-size surface, then closes any open camera and reopens it with this view as
     * the open callback.
     */
    public void onResume() {
        onStateChanged(4);
        cameraController.startPreview(videoPreview.getHolder(),previewRatio);
        CameraInterface.getInstance().doDestroyCamera();
        CameraInterface.getInstance().doOpenCamera(this);
    }
    
    public void startRecording() {
        cameraController.record(videoPreview.getHolder().getSurface(),previewRatio);
    }
    
    public void cancelRecording() {
        cameraController.cancelRecord();
    }
    
    public void stopRecording() {
        cameraController.stopRecord();
    }
    
    public void releasePlayer() {
        // Any existing player is released, including one that is still preparing. playVideo
        // creates a new player when none is kept.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void startCapture(){
        cameraController.switchCamera(videoPreview.getHolder(),previewRatio);
    }

    public void capture() {
        cameraController.capture();
    }

    
    public void restartPreview() {
        cameraController.restartPreview(videoPreview.getHolder(), previewRatio);
    }

    
    public void setErrorListener(ErrorListener errorListener) {
        CameraInterface.getInstance().errorListener=errorListener;
    }

    
    public void setJCameraListener(JCameraListener jCameraListener) {
        this.jCameraListener = jCameraListener;
        CameraInterface.getInstance().jCameraListener = jCameraListener;
    }
    
    public void setMediaQuality(int quality) {
        CameraInterface.getInstance().mediaQuality = quality;
    }
    
    /**
     * Creates the folder if needed, since the singleton saves recordings under this path.
     */
    public void setSaveVideoPath(String path) {
        CameraInterface.getInstance().saveVideoPath = path;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }
    
    public void setVideoPreview(boolean preview) {
        cameraController.videoPreview=preview;
    }
    
    //start
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtil.log("JCameraView SurfaceCreated");
        //thread wait to open camera
        new Thread() {
            @Override
            public void run() {
                // Opening the camera runs off the UI thread; onPreviewReady follows once it is
                // open.
                CameraInterface.getInstance().doOpenCamera(JCameraView.this);
            }
            
        }.start();
        
    }
    
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Tied to the surface, so backgrounding the view closes the camera and onResume reopens
        // it.
        CameraInterface.getInstance().doDestroyCamera();
    }

    @Override
    public void onStateChanged(int state) {
        // State 4 restores the full-size preview, state 1 hides the photo view, and state 2
        // discards the last recording and returns to live preview.
        switch (state) {
            case 4:
                videoPreview.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                break;
            case 1:
                photoPreview.setVisibility(INVISIBLE);
                break;
            case 2:
                // discard the recorded video
                releasePlayer();
                // The result is only logged, so a failed delete does not stop the return to
                // preview.
                boolean result=FileUtil.deleteFile(videoPath);
                Log.d("CJT","deleteFile success is"+result);

                videoPreview.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

                cameraController.startPreview(videoPreview.getHolder(),previewRatio);
                break;
        }
    }
    
    @Override
    public void onResult(int type, String path, Bitmap firstFrame) {
        // Type 1 ends a photo capture and reports captureSuccess; type 2 ends a recording, stops
        // playback, restores the layout and reports recordSuccess.
        switch (type) {
            case 1:
                cameraController.startPreview(videoPreview.getHolder(),previewRatio);
                if (jCameraListener != null) {
                    jCameraListener. captureSuccess(firstFrame);
                }
                
                break;
            case 2:
                // A null path keeps the previous videoPath, so a later discard deletes that file
                // instead.
                if (path != null) {
                    videoPath = path;
                }
                releasePlayer();
                videoPreview.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                cameraController.startPreview(videoPreview.getHolder(),previewRatio);
                //callback
                if (jCameraListener != null) {
                    jCameraListener.recordSuccess(path,this.firstFrame);
                }
                break;
        }
    }
    
    @Override
    public void playVideo(Bitmap firstFrame, final String path) {
        // Stores the path and bitmap first, so a later discard or onResult can use them while
        // setup runs on a worker thread.
        videoPath = path;
        this.firstFrame = firstFrame;
        new Thread(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                try {
                    // An existing player is reset and reused rather than replaced.
                    if (mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                    } else {
                        mediaPlayer.reset();
                    }
                    final MediaPlayer player = mediaPlayer;
                    player.setDataSource(path);
                    player.setSurface(videoPreview.getHolder().getSurface());
                    player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                        @Override
                        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                            // Resizes the surface to the video's proportions as soon as the size
                            // is known.
                            adjustPreviewLayout(mp.getVideoWidth(), mp.getVideoHeight());
                        }
                    });

                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    // Looping keeps the recording replaying until releasePlayer stops it; any
                    // setup failure is only printed, and the preview stays as it is.
                    player.setLooping(true);
                    player.prepare();

                } catch (IOException | IllegalStateException e) {
                    e.printStackTrace();
                }
                
            }
        }).start();
    }
}
