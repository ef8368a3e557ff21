package com.talmeria.aiviewcamera.AIViewCamera.CamAPI2;

import android.util.Size;

import java.util.Comparator;

/**
 * Compare two {@code Size}s based on their areas.
 */
public class CompareSizesByArea implements Comparator<Size> {
    /**
     * Orders by area. For example, 1920x1080 (2,073,600) sorts after 1280x720 (921,600).
     */
    @Override
    public int compare(Size lhs, Size rhs) {
        // We cast here to ensure the multiplications won't overflow
        return Long.signum((long) lhs.getWidth() * lhs.getHeight() -
                (long) rhs.getWidth() * rhs.getHeight());
    }
}
