/*
 * Holds one camera's preview on a surface and keeps it matched to the view's shape. setCamera
 * stores the camera and its supported sizes and asks for a new layout. onMeasure then picks the
 * preview size from the measured width and height, and onLayout centres and scales the first child
 * to that size's aspect. The surface callbacks attach the holder whichever comes first, the camera
 * or the surface. surfaceChanged applies the chosen size and restarts the preview. The static
 * mHolder is shared with the camera screens.
 */
package co.in.telvotia.valuation.autoinspekt.oldcamera;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.List;

/**
 * Shows a Camera's preview on the given SurfaceView, sized to the preview size closest to this
 * view's shape. The camera screens open, start and release the camera themselves and hand it over
 * with setCamera (null when they release it).
 */
public class Preview extends ViewGroup implements SurfaceHolder.Callback {

    private static final String TAG = Preview.class.getSimpleName();

    /**
     * The holder of the preview surface; camera screens also set it as the preview display when
     * they switch cameras.
     */
    public static SurfaceHolder mHolder;

    private final SurfaceView mSurfaceView;
    private Camera mCamera;
    private Activity mActivity;
    /**
     * Stays null until a non-null camera is set; while it is null, onMeasure leaves mPreviewSize
     * unchanged.
     */
    private List<Camera.Size> mSupportedPreviewSizes;
    /**
     * Kept in the camera's landscape terms (width is the longer side); surfaceChanged applies it,
     * and onLayout swaps its sides in portrait.
     */
    private Camera.Size mPreviewSize;

    public Preview(Context context, SurfaceView surfaceView) {
        super(context);
        mSurfaceView = surfaceView;
        // Each new Preview replaces the static holder, so mHolder refers to the surface of the
        // most recently built Preview.
        mHolder = mSurfaceView.getHolder();
        mHolder.addCallback(this);
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * A null camera only clears the fields; the supported sizes and chosen size from the previous
     * camera are kept.
     */
    public void setCamera(Camera camera, Activity activity) {
        mCamera = camera;
        mActivity = activity;
        if (mCamera != null) {
            mSupportedPreviewSizes = mCamera.getParameters().getSupportedPreviewSizes();
            requestLayout();
            try {
                // The display can only be attached once the surface exists; until then
                // surfaceCreated attaches it.
                if (mHolder.getSurface() != null && mHolder.getSurface().isValid()) {
                    mCamera.setPreviewDisplay(mHolder);
                }
            } catch (IOException e) {
                Log.e(TAG, "setCamera: " + e.getMessage());
            }
        }
    }

    private boolean isPortrait() {
        // Falls back to the view's own context before setCamera has supplied an activity.
        Context context = mActivity != null ? mActivity : getContext();
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size the parent offers; under an unspecified spec it falls back to the
        // suggested minimum.
        final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Example: a portrait view of 1080x1920 is matched as 1920x1080, a target ratio of about
        // 1.78.
        if (mSupportedPreviewSizes != null) {
            // Camera sizes are landscape; in portrait the view's sides are swapped to match.
            mPreviewSize = isPortrait()
                    ? getOptimalPreviewSize(mSupportedPreviewSizes, height, width)
                    : getOptimalPreviewSize(mSupportedPreviewSizes, width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (changed && getChildCount() > 0) {
            final View child = getChildAt(0);
            final int width = r - l;
            final int height = b - t;
            int previewWidth = width;
            int previewHeight = height;
            if (mPreviewSize != null) {
                // In portrait the camera's sides are swapped, so a 1920x1080 size lays out as 1080
                // wide by 1920 high.
                previewWidth = isPortrait() ? mPreviewSize.height : mPreviewSize.width;
                previewHeight = isPortrait() ? mPreviewSize.width : mPreviewSize.height;
            }
            // Centre the child, scaled to fit inside this view.
            if (width * previewHeight > height * previewWidth) {
                // Example: a 2000x1000 view with a 1280x720 preview compares 1,440,000 with
                // 1,280,000, so the child is 1277 wide (1280*1000/720) and spans 111 to 1888.
                final int scaledChildWidth = previewWidth * height / previewHeight;
                child.layout((width - scaledChildWidth) / 2, 0, (width + scaledChildWidth) / 2, height);
            } else {
                final int scaledChildHeight = previewHeight * width / previewWidth;
                child.layout(0, (height - scaledChildHeight) / 2, width, (height + scaledChildHeight) / 2);
            }
        }
    }

    /**
     * First pass: among sizes whose ratio is within 0.1 of w/h, keep the one whose height is
     * closest to h, the earlier one on a tie. Example: for 1920x1080, 640x480 (1.33) is skipped
     * and 1920x1080 (height difference 0) beats 1280x720 (360).
     */
    private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h) {
        final double aspectTolerance = 0.1;
        // Before the first measure w or h can be 0, which would make the ratio meaningless.
        if (sizes == null || w == 0 || h == 0) {
            return null;
        }
        double targetRatio = (double) w / h;
        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > aspectTolerance) continue;
            if (Math.abs(size.height - h) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - h);
            }
        }
        // No size was close enough in shape, so the ratio is ignored and only height closeness
        // counts.
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - h) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - h);
                }
            }
        }
        return optimalSize;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The camera may not be set yet; setCamera then attaches the display itself.
            if (mCamera != null) {
                mCamera.setPreviewDisplay(holder);
            }
        } catch (IOException e) {
            Log.e(TAG, "surfaceCreated: " + e.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        if (mCamera == null) {
            return;
        }
        try {
            // The preview is stopped first because the camera must not be previewing while its
            // preview size changes.
            mCamera.stopPreview();
            if (mPreviewSize != null) {
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
                mCamera.setParameters(parameters);
            }
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "surfaceChanged: " + e.getMessage());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the preview is stopped here; releasing the camera is left to the camera screens.
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }
}
