/*
 * Drives one camera session through the activity lifecycle. onResume opens the back camera and
 * starts the preview once the surface exists. The record button switches between startRecording
 * and interruptRecording. Either the recorder's max-duration event or the countdown's finish calls
 * completeRecording, and the recording flag lets only the first of these end the take. Every
 * ending goes through stopRecording, which resets the recorder, relocks the camera and frees the
 * wake lock. Each outcome is reported to the subclass's handler as the launch intent plus a saved
 * flag and a failed flag.
 */
package videoCapture;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Records one video with the back camera: the user starts it, a countdown shows the remaining
 * time and the subclass's prompt for it, and recording stops by itself after the requested
 * duration. Duration, bit rate, mute and file path come from the subclass's intent handler.
 * Stopping early (the button, leaving the screen) discards the take; the user may record again
 * into a new file.
 */
public abstract class VideoCaptureActivity extends Activity implements SurfaceHolder.Callback {

    private static final String TAG = VideoCaptureActivity.class.getSimpleName();
    private static final String EXTRA_RESULT = "result";
    /**
     * The width and height passed to setVideoSize for every take.
     */
    private static final int VIDEO_WIDTH = 640;
    private static final int VIDEO_HEIGHT = 480;

    public abstract VideoCapturedEventHandler getVideoCapturedEventHandler();

    /**
     * The prompt for the remaining time of the recording.
     */
    public abstract String getTimerText(long timeInMs);

    public abstract VideoCaptureIntentHandler getIntentHandler(Intent intent);

    public abstract Activity getActivity();

    /**
     * Made once in onCreate from the launch intent; it supplies the duration in milliseconds, the
     * bit rate, the mute flag and the file path.
     */
    private VideoCaptureIntentHandler intentHandler;
    private WakeLockManager wakeLockManager;
    private Camera camera;
    private MediaRecorder mediaRecorder;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private TextView txtTimer;
    private TextView txtPrompt;
    private Button btnRecord;
    private CountDownTimer countDownTimer;
    /**
     * True from a successful start until stopRecording clears it. It decides what the button, the
     * back key and onPause do, and it stops a second completion.
     */
    private boolean recording;
    /**
     * The path of the current take, read at start and reported only when the take completes and is
     * saved.
     */
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        intentHandler = getIntentHandler(getIntent());
        wakeLockManager = new WakeLockManager(getActivity());
        // createLayout fills surfaceView and the other view fields, which the next lines use.
        setContentView(createLayout());
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        btnRecord.setOnClickListener(v -> {
            if (recording) {
                interruptRecording();
            } else {
                startRecording();
            }
        });
    }

    private FrameLayout createLayout() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        txtTimer = new TextView(this);
        txtTimer.setTextColor(Color.WHITE);
        txtTimer.setTextSize(20);
        txtTimer.setPadding(24, 24, 24, 24);
        root.addView(txtTimer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        txtPrompt = new TextView(this);
        txtPrompt.setTextColor(Color.WHITE);
        txtPrompt.setBackgroundColor(0x80000000);
        txtPrompt.setTextSize(16);
        txtPrompt.setPadding(24, 16, 24, 16);
        root.addView(txtPrompt, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        btnRecord = new Button(this);
        btnRecord.setText("Record");
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        buttonParams.bottomMargin = 32;
        root.addView(btnRecord, buttonParams);
        return root;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is reopened only when absent, since onPause released it. If the surface
        // survived the pause, surfaceCreated will not fire again, so the preview is started here.
        if (camera == null) {
            camera = openCamera();
            if (camera == null) {
                // With no camera, failure is reported and the screen stays open. A Record press
                // then reports failure again.
                onCaptureFailed();
                return;
            }
            if (surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
                startPreview();
            }
        }
    }

    @Override
    protected void onPause() {
        // The camera is lost while the screen is away, so a running take is discarded.
        if (recording) {
            interruptRecording();
        }
        // Released on every pause; onResume reopens it.
        releaseCamera();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        if (recording) {
            interruptRecording();
        }
        super.onBackPressed();
    }

    private Camera openCamera() {
        try {
            // Opens the first back-facing camera. A null result throws on getParameters and ends
            // in the catch, which returns null.
            Camera backCamera = Camera.open();
            Camera.Parameters params = backCamera.getParameters();
            List<String> focusModes = params.getSupportedFocusModes();
            // Continuous video focus is set only when listed as supported, so an unsupported mode
            // is never passed to setParameters.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                backCamera.setParameters(params);
            }
            return backCamera;
        } catch (Exception e) {
            Log.e(TAG, "openCamera: " + e.getMessage());
            return null;
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "startPreview: " + e.getMessage());
        }
    }

    private void startRecording() {
        if (camera == null) {
            onCaptureFailed();
            return;
        }
        // With false, the handler returns this take's path; the call with true in
        // interruptRecording is what moves later takes to a new path.
        filePath = intentHandler.getFilePath(false);
        // getAbsoluteFile lets a relative path still yield a parent directory. A failed mkdirs is
        // only logged.
        File parent = new File(filePath).getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            Log.e(TAG, "Could not create " + parent.getAbsolutePath());
        }
        try {
            mediaRecorder = new MediaRecorder();
            // MediaRecorder.setCamera needs the camera unlocked; releaseMediaRecorder locks it
            // again.
            camera.unlock();
            mediaRecorder.setCamera(camera);
            // On mute, both the audio source and the audio encoder are skipped, so the file has no
            // audio track. The calls follow MediaRecorder's required order: sources, output
            // format, encoders, then size, rate, duration and file.
            if (!intentHandler.isRecordingOnMute()) {
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            }
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (!intentHandler.isRecordingOnMute()) {
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            mediaRecorder.setVideoSize(VIDEO_WIDTH, VIDEO_HEIGHT);
            mediaRecorder.setVideoEncodingBitRate(intentHandler.getBitRate());
            // This is the same millisecond value the countdown uses. Whichever fires first
            // completes the take, and the later call returns at once because recording is already
            // false.
            mediaRecorder.setMaxDuration(intentHandler.getDuration());
            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
            mediaRecorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    completeRecording();
                }
            });
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            Log.e(TAG, "startRecording: " + e.getMessage());
            releaseMediaRecorder();
            onCaptureFailed();
            return;
        }
        recording = true;
        // The lock is held for the take's duration, and stopRecording releases it.
        wakeLockManager.acquireLock(intentHandler.getDuration());
        btnRecord.setText("Stop");
        startTimer();
    }

    private void startTimer() {
        // Ticks about once a second until the duration ends; onFinish then completes the take.
        countDownTimer = new CountDownTimer(intentHandler.getDuration(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showRemainingTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showRemainingTime(0);
                completeRecording();
            }
        };
        // Shows the full duration before the first tick arrives, e.g. 30000 ms shows 00:30.
        showRemainingTime(intentHandler.getDuration());
        countDownTimer.start();
    }

    private void showRemainingTime(long millisUntilFinished) {
        // Whole seconds, truncated: 65999 ms gives 65 s, shown as 01:05.
        long seconds = millisUntilFinished / 1000;
        txtTimer.setText(String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60));
        txtPrompt.setText(getTimerText(millisUntilFinished));
    }

    /**
     * Ends a take. Returns false when the recorder had nothing valid to save.
     */
    private boolean stopRecording() {
        // Cleared first, so a late max-duration event or timer finish finds no take and returns.
        recording = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        boolean saved = true;
        try {
            // stop throws when no valid data was recorded, for example when stopped right after
            // start; that take is reported as unsaved.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "stopRecording: " + e.getMessage());
            saved = false;
        }
        releaseMediaRecorder();
        try {
            // A throw here is logged so that the button still resets and the result is still
            // returned.
            wakeLockManager.releaseLock();
        } catch (RuntimeException e) {
            Log.e(TAG, "releaseLock: " + e.getMessage());
        }
        btnRecord.setText("Record");
        return saved;
    }

    /**
     * The full duration was recorded: the path goes to the handler and the screen closes.
     */
    private void completeRecording() {
        if (!recording) {
            return;
        }
        boolean saved = stopRecording();
        // A saved take sends the path with saved true and failed false; an unsaved stop sends no
        // path with saved false and failed true.
        getVideoCapturedEventHandler().onCapture(resultIntent(saved ? filePath : null), saved, !saved);
        // finish is called only if the activity is not already finishing.
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * The take was stopped early: it does not count, and the user may record again. Its partial
     * file is deleted and the next take gets a new path.
     */
    private void interruptRecording() {
        stopRecording();
        // The returned path is not kept; the next startRecording reads the path again.
        intentHandler.getFilePath(true);
        // Saved false and failed false: the take ended without a video but not through an error,
        // which the handler can tell apart from a failure.
        getVideoCapturedEventHandler().onCapture(resultIntent(null), false, false);
        txtPrompt.setText("");
        txtTimer.setText("");
    }

    private void onCaptureFailed() {
        getVideoCapturedEventHandler().onCapture(resultIntent(null), false, true);
    }

    /**
     * The launch intent (it carries "lead" and "leadType") with "result" = the video's path, or
     * without "result" when there is no video.
     */
    private Intent resultIntent(String videoPath) {
        // The launch intent itself is changed, so a "result" left by an earlier call has to be
        // removed when there is no video.
        Intent intent = getIntent();
        if (videoPath != null) {
            intent.putExtra(EXTRA_RESULT, videoPath);
        } else {
            intent.removeExtra(EXTRA_RESULT);
        }
        return intent;
    }

    private void releaseMediaRecorder() {
        if (mediaRecorder != null) {
            // The recorder is reset, then released. The camera is locked again only when a
            // recorder existed, which matches the unlock in startRecording.
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            if (camera != null) {
                camera.lock();
            }
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The preview is stopped before the camera is released, and the field is cleared so
            // that onResume opens a new camera.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview is restarted on a surface change only while idle; during a take, the
        // recorder is using the surface.
        if (camera != null && !recording && holder.getSurface() != null) {
            camera.stopPreview();
            startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview is left running during a take; stopRecording and releaseCamera end it on
        // that path.
        if (camera != null && !recording) {
            camera.stopPreview();
        }
    }
}
