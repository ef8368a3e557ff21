/*
 * Rewrites a saved photo in place on a background thread. It reads the file at the model's image
 * path, optionally downsamples it so the long side is 1024 pixels, and rotates it by its EXIF
 * orientation. It then draws the timestamp and location text and an optional watermark logo, and
 * writes the result back to the same path as a JPEG at quality 95. compressImage runs these steps
 * in order, and scaledBitmap is the shared working image that each step replaces or draws on.
 * Errors at any step are logged and not rethrown.
 */
package com.talmeria.aiviewcamera.AIViewCamera.bl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import com.talmeria.aiviewcamera.AIViewCamera.Utils.Helper;
import com.talmeria.aiviewcamera.AIViewCamera.model.ImageSaverInfoModel;
import com.talmeria.aiviewcamera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

public class TimeStampTask extends AsyncTask<Void, Void, Void> {
    private static final String TAG = TimeStampTask.class.getName();

    /**
     * Held weakly so the background task does not keep the caller alive; it supplies resources for
     * the text size and watermark, and it is cleared after writing.
     */
    private final WeakReference<Context> contextRef;
    private final ImageSaverInfoModel imageSaverInfoModel;
    /**
     * The working image: built in compressImage, replaced by its rotated copy, then drawn on and
     * written to disk.
     */
    private Bitmap scaledBitmap = null;

    //constructor
    TimeStampTask(ImageSaverInfoModel imageSaverInfoModel, Context context) {
        this.imageSaverInfoModel = imageSaverInfoModel;
        contextRef = new WeakReference<>(context);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            compressImage();
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
        return null;
    }

    private void compressImage() {
        try {
            String imgFileToCompress = imageSaverInfoModel.getImagePath();

            // With a null or empty path nothing is decoded and the file is left untouched.
            if ((imgFileToCompress == null) || (imgFileToCompress.isEmpty())) {
                return;
            }

            //original measurements
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode allocates no pixels; it only fills outWidth and outHeight.
            options.inJustDecodeBounds = true;
            Bitmap unscaledBitmap = BitmapFactory.decodeFile(imgFileToCompress, options);
            int actualHeight = options.outHeight;
            int actualWidth = options.outWidth;

            Log.d(TAG, "Image actual Width - " + actualWidth + " Image actual Height - " + actualHeight);

            if (imageSaverInfoModel.isbCompressImage()) {
                //image ratio
                String imageRatio = getImageRatio(actualHeight, actualWidth);

                //desired height and width
                int compressImgWidth = 1024;
                // Multiplication runs first. 4000x3000 reduces to 4:3, giving 1024 * 3 / 4 =
                // 768. The long side is 1024, and the sides are swapped for a portrait image so
                // the target keeps the image's orientation.
                int compressImgHeight = Math.max(1, compressImgWidth * Integer.parseInt(imageRatio.split(":")[1]) / Integer.parseInt(imageRatio.split(":")[0]));
                if (actualHeight > actualWidth) {
                    int longSide = compressImgWidth;
                    compressImgWidth = compressImgHeight;
                    compressImgHeight = longSide;
                }

                Log.d(TAG, "Compress image to width: " + compressImgWidth + " Compress image to height: " + compressImgHeight);

                // Example for 4000x3000 to 1024x768: both ratios round(3.906) give 4, so the
                // decode is 1000x750. The pixel check 12,000,000 / 16 = 750,000 is under the cap
                // of 1,572,864, so the loop stops at 4.
                options.inSampleSize = calculateInSampleSize(options, compressImgWidth, compressImgHeight);
                options.inJustDecodeBounds = false;
                options.inPurgeable = true;
                options.inInputShareable = true;
                options.inTempStorage = new byte[16 * 1024];
                
                try {
                    unscaledBitmap = BitmapFactory.decodeFile(imgFileToCompress, options);
                } catch (OutOfMemoryError exception) {
                    Log.e(TAG, exception.getMessage());
                }

                try {
                    scaledBitmap = Bitmap.createBitmap(compressImgWidth, compressImgHeight, Bitmap.Config.ARGB_8888);
                } catch (OutOfMemoryError | Exception exception) {
                    Log.e(TAG, exception.getMessage());
                }

                // After the sampled decode, outWidth and outHeight hold the decoded size, so
                // 1000x750 gives ratios of 1.024 on both axes.
                float ratioX = compressImgWidth / (float) options.outWidth;
                float ratioY = compressImgHeight / (float) options.outHeight;
                float middleX = compressImgWidth / 2.0f;
                float middleY = compressImgHeight / 2.0f;

                Matrix scaleMatrix = new Matrix();
                scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

                Canvas canvas = new Canvas(scaledBitmap);
                canvas.setMatrix(scaleMatrix);
                // The bitmap is drawn centred on the same point the scale pivots around, so it
                // fills the target. For example, left = 512 - 500 = 12, and 512 + (12 - 512) *
                // 1.024 = 0.
                canvas.drawBitmap(unscaledBitmap, middleX - unscaledBitmap.getWidth() / 2, middleY - unscaledBitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
            } else {
                // The uncompressed path decodes at full resolution and copies the image into a new
                // ARGB_8888 bitmap of the same size.
                Bitmap bmp = BitmapFactory.decodeFile(imgFileToCompress);
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(scaledBitmap);
                canvas.drawBitmap(bmp, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
            }

            // Rotation must come before the text, so the text lands at the top-left of the upright
            // image.
            rotateImageIfRequired();
            addWaterMarkAndTimeStamp(imageSaverInfoModel.getLatLong(), imageSaverInfoModel.getTimeStamp());

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Always puts the long side first. For 3000x4000 the gcd is 1000, which gives "4:3".
     */
    private String getImageRatio(int height, int width) {
        int gcd = gcd(height, width);

        if (height > width) {
            return (height / gcd) + ":" + (width / gcd);
        } else {
            return (width / gcd) + ":" + (height / gcd);
        }
    }

    /**
     * Euclid's algorithm: gcd(4000, 3000) becomes gcd(3000, 1000), then gcd(1000, 0), which
     * returns 1000.
     */
    private int gcd(int p, int q) {
        if (q == 0) return p;
        else return gcd(q, p % q);
    }

    private void rotateImageIfRequired() {
        try {
            // The tag is read from the file before it is overwritten, so it still holds the
            // capture orientation.
            ExifInterface exif = new ExifInterface(imageSaverInfoModel.getImagePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

            Log.d(TAG, "Exif: " + orientation);

            Matrix matrix = new Matrix();
            // EXIF values 6, 3 and 8 map to 90, 180 and 270 degrees; any other value keeps the
            // identity matrix and the image is not rotated.
            if (orientation == 6) {
                matrix.postRotate(90);
                Log.d(TAG, "Exif: " + orientation);
            } else if (orientation == 3) {
                matrix.postRotate(180);
                Log.d(TAG, "Exif: " + orientation);
            } else if (orientation == 8) {
                matrix.postRotate(270);
                Log.d(TAG, "Exif: " + orientation);
            }
            // With 90 or 270 degrees the width and height swap, for example 768x1024 becomes
            // 1024x768.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
    }

    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;

        try {
            if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
                // Calculate ratios of height and width to requested height and width
                final int heightRatio = Math.round((float) options.outHeight / (float) reqHeight);
                final int widthRatio = Math.round((float) options.outWidth / (float) reqWidth);
                // Choose the smallest ratio as inSampleSize value, this will guarantee
                // a final image with both dimensions larger than or equal to the
                // requested height and width.
                inSampleSize = Math.min(heightRatio, widthRatio);
            }

            // This offers some additional logic in case the image has a strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases the total pixels might still
            // end up being too large to fit into the memory of the device.
            final int totalPixels = options.outWidth * options.outHeight;

            // Anything more than 2x the requested pixels we'll sample down further
            final int totalReqPixelsCap = reqWidth * reqHeight * 2;

            // Each step raises the divisor, so a panorama keeps sampling down until its decoded
            // pixel count is within twice the target area.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return inSampleSize;
    }

    private void addWaterMarkAndTimeStamp(String latLong, String timeStamp) {
        FileOutputStream fileOutputStream = null;
        try {
            Canvas canvas = new Canvas(scaledBitmap);
            Paint paint = new Paint();

            // text will be drawn from left
            paint.setStrokeWidth(8);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            // The size comes from a pixel dimension resource, so it does not scale with the
            // bitmap's resolution.
            paint.setTextSize(contextRef.get().getResources().getDimensionPixelSize(R.dimen.ai_timestamp_text_size));

            paint.setFakeBoldText(true);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            // Baselines are fixed at 38 and 63 pixels from the top, 12 pixels from the left edge,
            // so the timestamp is the upper line.
            canvas.drawText(timeStamp, 12, 38, paint);
            canvas.drawText(latLong, 12, 63, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            // text will be drawn from left
            canvas.drawText(timeStamp, 12, 38, paint);
            canvas.drawText(latLong, 12, 63, paint);

            // The logo is drawn only when a non-empty resource name is set. Its top edge sits 30
            // pixels above the bottom, so a taller logo is cut off.
            if ((imageSaverInfoModel.getWatermarkResource() != null) && (!"".equals(imageSaverInfoModel.getWatermarkResource()))) {
                Bitmap waterMarkLogo = BitmapFactory.decodeResource(contextRef.get().getResources(), Helper.getResourceIdOfDrawable(contextRef.get(), imageSaverInfoModel.getWatermarkResource()));
                canvas.drawBitmap(waterMarkLogo, 12, scaledBitmap.getHeight() - 30, null);
            }

            // This overwrites the source file at the same path.
            fileOutputStream = new FileOutputStream(new File(imageSaverInfoModel.getImagePath()));
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 95, fileOutputStream);

        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        } finally {
            // a failed close skips clearing the context reference
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                // After this, contextRef.get() returns null.
                contextRef.clear();
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage());
            }
        }
    }
}
