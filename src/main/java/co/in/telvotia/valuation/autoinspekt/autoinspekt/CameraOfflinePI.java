/*
 * Launches CommonCamera once for the sheet slot last chosen in OfflinePIFragment, then stores and
 * shows the returned photo and finishes. Any outcome other than a path with RESULT_OK finishes
 * with RESULT_CANCELED and leaves the statics as they were. OfflinePIFragment.clickedImage is read
 * both when the camera starts and when its answer arrives, so it must not change in between.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import co.in.telvotia.valuation.autoinspekt.fragment.OfflinePIFragment;
import co.in.telvotia.valuation.autoinspekt.oldcamera.CommonCamera;

/**
 * Photo for one slot of the paper-inspection sheet (OfflinePIFragment). The slot is
 * OfflinePIFragment.clickedImage (1 to 20); the picture is taken with CommonCamera, its path is
 * written into PIMainscreen.Img1..Img20 and its thumbnail into the slot's image view, since the
 * fragment reads the statics rather than a result. The path is also returned in "result".
 */
public class CameraOfflinePI extends Activity {

    /**
     * Request code checked in onActivityResult to recognise the camera's answer.
     */
    private static final int TAKE_PICTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the camera only on a first creation. After the activity is recreated, the camera
        // started earlier still answers, and launching it again would open a second one.
        if (savedInstanceState == null) {
            Intent camera = new Intent(this, CommonCamera.class);
            // The slot and the current time keep names distinct across slots and retakes; for
            // example, slot 3 gives "offline_pi_3_" followed by the milliseconds.
            camera.putExtra("imageName", "offline_pi_" + OfflinePIFragment.clickedImage + "_" + System.currentTimeMillis());
            startActivityForResult(camera, TAKE_PICTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled camera, a different request, missing data or a null path all end in the else
        // branch.
        if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK && data != null && data.getStringExtra("result") != null) {
            String path = data.getStringExtra("result");
            setImage(OfflinePIFragment.clickedImage, path);
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", path);
            setResult(RESULT_OK, returnIntent);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private void setImage(int slot, String path) {
        // Numbers outside 1 to 20 return before the thumbnail lookup, which keeps slot - 1 inside
        // the twenty-element array.
        switch (slot) {
            case 1: PIMainscreen.Img1 = path; break;
            case 2: PIMainscreen.Img2 = path; break;
            case 3: PIMainscreen.Img3 = path; break;
            case 4: PIMainscreen.Img4 = path; break;
            case 5: PIMainscreen.Img5 = path; break;
            case 6: PIMainscreen.Img6 = path; break;
            case 7: PIMainscreen.Img7 = path; break;
            case 8: PIMainscreen.Img8 = path; break;
            case 9: PIMainscreen.Img9 = path; break;
            case 10: PIMainscreen.Img10 = path; break;
            case 11: PIMainscreen.Img11 = path; break;
            case 12: PIMainscreen.Img12 = path; break;
            case 13: PIMainscreen.Img13 = path; break;
            case 14: PIMainscreen.Img14 = path; break;
            case 15: PIMainscreen.Img15 = path; break;
            case 16: PIMainscreen.Img16 = path; break;
            case 17: PIMainscreen.Img17 = path; break;
            case 18: PIMainscreen.Img18 = path; break;
            case 19: PIMainscreen.Img19 = path; break;
            case 20: PIMainscreen.Img20 = path; break;
            default: return;
        }
        ImageView[] thumbnails = {OfflinePIFragment.ivimg1, OfflinePIFragment.ivimg2, OfflinePIFragment.ivimg3,
                OfflinePIFragment.ivimg4, OfflinePIFragment.ivimg5, OfflinePIFragment.ivimg6, OfflinePIFragment.ivimg7,
                OfflinePIFragment.ivimg8, OfflinePIFragment.ivimg9, OfflinePIFragment.ivimg10, OfflinePIFragment.ivimg11,
                OfflinePIFragment.ivimg12, OfflinePIFragment.ivimg13, OfflinePIFragment.ivimg14, OfflinePIFragment.ivimg15,
                OfflinePIFragment.ivimg16, OfflinePIFragment.ivimg17, OfflinePIFragment.ivimg18, OfflinePIFragment.ivimg19,
                OfflinePIFragment.ivimg20};
        ImageView thumbnail = thumbnails[slot - 1];
        // A null view is skipped; the path static above is still set.
        if (thumbnail != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at one eighth of the width and height, so 4000x3000 becomes 500x375, a
            // sixty-fourth of the pixels, which is enough for a thumbnail. decodeFile returns null
            // for a file it cannot read, which clears the view.
            options.inSampleSize = 8;
            thumbnail.setImageBitmap(BitmapFactory.decodeFile(path, options));
        }
    }
}
