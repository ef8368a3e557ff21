/*
 * Post-processes a saved photo in place and returns its path. CompressImageNew decodes the file
 * and sends portrait-shaped bitmaps through rotateImage to apply their EXIF orientation.
 * drawTimeStampAndLogo then copies the bitmap onto a new canvas and stamps the current date and
 * time at the top left. Unless Mainscreen.strComp_Name is "olx", it also draws a watermark at the
 * bottom left and writes the result over the original file. compressImageBasedOnSize then rewrites
 * the file once more, at a JPEG quality chosen from its full-quality encoded size. Errors are
 * printed and the same path is still returned.
 */
package co.in.telvotia.valuation.autoinspekt.oldcamera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.ExifInterface;
import android.util.Log;
import android.widget.ImageView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

public class CompressImage {
    private static final String TAG = CompressImage.class.getSimpleName();

    public static String CompressImageNew(String filePath, int type, Context context) {
        {
            Log.e(TAG, "" + filePath);
            // A null or empty path returns "" without touching the disk.
            if (filePath == null || filePath.equalsIgnoreCase("")) {
                return "";
            } else {
                try {
                    FileInputStream in =null;
                    File file = new File(filePath);
                    try {
                        in = new FileInputStream(file);
                    } catch (FileNotFoundException e) {
                        // A missing file is only printed. Decoding then goes ahead with a null
                        // stream, and any later failure lands in the outer catch.
                        e.printStackTrace();
                    }
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (in != null) {
                        in.close();
                    }
                    // Only bitmaps taller than they are wide are considered for rotation;
                    // landscape images skip the EXIF step.
                    if (bitmap.getHeight() > bitmap.getWidth()) {
                        bitmap = rotateImage(filePath, bitmap);
                    }
                    filePath = drawTimeStampAndLogo(filePath, context, bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The input path comes back even when processing failed part way, so callers
                // cannot tell success from failure by the return value.
                return filePath;
            }
        }


    }

    /**
     * Reads only the image bounds (inJustDecodeBounds) from the file, and returns bm turned as its
     * EXIF orientation asks (bm itself when it needs no turn).
     */
    private static Bitmap rotateImage(String filePath, Bitmap bm) {
        ExifInterface exifInterface = null;

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, bounds);

        // The portrait check is repeated from the file header, which is cheap because no pixels
        // were loaded.
        if (bounds.outHeight > bounds.outWidth) {

            try {

                exifInterface = new ExifInterface(filePath);
                int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                Log.d("EXIF", "Exif: " + ori);
                Matrix matrix = new Matrix();
                // Value 6 turns the image 90°, 3 turns it 180° and 8 turns it 270°. Any other
                // value leaves an identity matrix, so createBitmap returns an unturned copy.
                if (ori == 6) {
                    matrix.postRotate(90);
                    Log.d("EXIF", "Exif: " + ori);
                } else if (ori == 3) {
                    matrix.postRotate(180);
                    Log.d("EXIF", "Exif: " + ori);
                } else if (ori == 8) {
                    matrix.postRotate(270);
                    Log.d("EXIF", "Exif: " + ori);
                }

                if (bm != null)
                    bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return bm;
    }


    private static String compressImageBasedOnSize(String filePath, Bitmap bm) {
        FileOutputStream fileOutputStream = null;
        try {


            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // This quality-100 encoding goes only to memory, to measure the size that decides the
            // final quality.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] imgByte = byteArrayOutputStream.toByteArray();
            // 2097152 is 2 MiB and gives quality 60; above 1 MiB gives 70; above 512000 bytes
            // gives 90; otherwise quality is 100. For example, a 1.5 MB encoding lands in the
            // second band and is saved at 70.
            if (imgByte.length > 2097152) {


                fileOutputStream = new FileOutputStream(filePath);
                bm.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream);

            } else if (imgByte.length > 1048576) {

                fileOutputStream = new FileOutputStream(filePath);
                bm.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
            } else if (imgByte.length > 512000) {

                fileOutputStream = new FileOutputStream(filePath);
                bm.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            } else {

                fileOutputStream = new FileOutputStream(filePath);
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            }

            fileOutputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    private static String drawTimeStampAndLogo(String filePath, Context context, Bitmap bm) {
        FileOutputStream fileOutputStream = null;
        try {
            File file;
            int height = bm.getHeight();
            int widht = bm.getWidth();

            // A fresh mutable ARGB bitmap of the same size is used because Canvas can only draw
            // into a mutable bitmap.
            Bitmap dest = Bitmap.createBitmap(widht, height, Bitmap.Config.ARGB_8888);

            file = new File(filePath);
            // Opening the stream truncates the source file at once. That is fine only because bm
            // is already decoded in memory.
            fileOutputStream = new FileOutputStream(file);
            Canvas cs = new Canvas(dest);
            Paint tPaint = new Paint();
            tPaint.setColor(Color.WHITE);
            tPaint.setStyle(Paint.Style.STROKE);
            // Images taller than 1000 px get a 10 px stroke and 40 px text; smaller ones get 8 px
            // and 25 px.
            if (height > 1000) {

                tPaint.setStrokeWidth(10);
            } else {

                tPaint.setStrokeWidth(8);
            }

            tPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            if (height > 1000) {
                tPaint.setTextSize(40);
            } else {
                tPaint.setTextSize(25);
            }

            tPaint.setFakeBoldText(true);
            cs.drawBitmap(bm, 0f, 0f, tPaint);
            String format = DateFormat.getDateTimeInstance().format(new Date());

            // The stamp is drawn twice at the same spot, baseline y=50 and x=20: first as a white
            // outline, then filled black on top, so it stays readable on light and dark photos.
            cs.drawText(format, 20, 50, tPaint);
            tPaint.setStyle(Paint.Style.FILL);
            tPaint.setColor(Color.BLACK);
            cs.drawText(format, 20, 50, tPaint);

            Util.getstringvaluefromkey(context, "usertype");
            // The watermark is placed 20 px from the left, with its top 90 px above the bottom
            // edge.
            if (!Mainscreen.strComp_Name.equalsIgnoreCase("olx")) {
                Bitmap bm1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.autoinspekt_veh_wm);
                cs.drawBitmap(bm1, 20, height - 90, null);
            }


            dest.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

            // The quality-100 file written just above is overwritten at the quality chosen from
            // its encoded size.
            filePath = compressImageBasedOnSize(filePath, dest);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return filePath;
    }

    /** Shows the image at url (a lead document) in imageView, fetched in the background. */
    public static void loadImageWithPicasso(String url, ImageView imageView) {
        // The image is fetched asynchronously and shown in imageView when the load completes.
        Picasso.get().load(url).into(imageView);
    }
}
