/*
 * Writes a blank 300 by 400 JPEG into the app's files directory and tags it with EXIF rotate-90.
 * It then runs CompressImage.CompressImageNew on that path with 0 as the second argument. Reading
 * back only the image bounds, it expects the file at the same path to be 400 wide and 300 high.
 */
package co.in.telvotia.valuation.autoinspekt.oldcamera;

import static org.junit.Assert.assertEquals;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import co.in.telvotia.valuation.autoinspekt.AppTest;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A photo is stamped and recompressed in place, standing as the camera meant it to be seen. */
public class CompressImageTest extends AppTest {

    @Test
    public void aPortraitPhotoTaggedToTurnIsSavedTurned() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "portrait.jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(300, 400, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        CompressImage.CompressImageNew(photo.getAbsolutePath(), 0, RuntimeEnvironment.getApplication());

        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile read only the stored sizes into the options, without
        // decoding any pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getAbsolutePath(), size);
        assertEquals(400, size.outWidth);
        assertEquals(300, size.outHeight);
    }
}
