/*
 * Lets the user draw a signature on a white pad, saves it as a JPEG in a folder for the lead, and
 * passes a row describing that file to a SignatureListener. setInterface should run before the
 * buttons are used: leadId goes into both the folder path and the row, and the listener is only
 * called when it is set. SignatureView holds the strokes and the empty flag. The OK handler checks
 * that flag, then renders the view to a bitmap through getBitmap and builds the row in
 * makeImageObject.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.listener.SignatureListener;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Signature pad shown before the insurance step four is saved. OK writes the drawn signature to a
 * JPEG file and hands its image row ("digital_sign") to the listener; Clear wipes the pad and the
 * stored signature of the lead; Cancel closes the pad.
 */
public class DrawSign extends DialogFragment {

    private static final String TAG = DrawSign.class.getSimpleName();
    /**
     * Base name of the saved file and prefix of the key names in the row that makeImageObject
     * builds.
     */
    private static final String IMAGE_NAME = "digital_sign";

    private String leadId;
    private SignatureListener listener;
    private SignatureView signatureView;

    public DrawSign() {
    }

    /**
     * Nothing is checked here. A null listener makes every button skip its callback, and a null
     * leadId is joined into the folder path as the text "null".
     */
    public void setInterface(String leadId, SignatureListener listener) {
        this.leadId = leadId;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_draw_sign, container, false);
        // The pad is built in code and added to the flSignPad frame so that it fills it. Its size,
        // and so the bitmap size, follows the frame's layout.
        signatureView = new SignatureView(getContext());
        ((FrameLayout) view.findViewById(R.id.flSignPad)).addView(signatureView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button btOk = (Button) view.findViewById(R.id.btSignOk);
        Button btClear = (Button) view.findViewById(R.id.btSignClear);
        Button btCancel = (Button) view.findViewById(R.id.btSignCancel);
        btOk.setOnClickListener(v -> {
            // An untouched or cleared pad is refused here, so saveSignature never writes an image
            // without strokes.
            if (signatureView.isEmpty()) {
                Toast.makeText(getContext(), "Please sign", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                JSONObject image = saveSignature();
                // The dialog closes only after the file and the row exist. If saving throws, the
                // dialog stays open with the strokes intact and the toast below asks for a retry.
                dismiss();
                if (listener != null) {
                    listener.okClicked(image);
                }
            } catch (Exception e) {
                Log.e(TAG, "saving the signature failed: " + e.getMessage());
                Toast.makeText(getContext(), "Could not save the signature, please try again", Toast.LENGTH_SHORT).show();
            }
        });
        btClear.setOnClickListener(v -> {
            // Only the pad and the listener are involved. No file is deleted here; the listener
            // gets leadId so it can drop the lead's stored signature.
            signatureView.clear();
            if (listener != null) {
                listener.clearClicked(leadId);
            }
        });
        btCancel.setOnClickListener(v -> {
            // Cancel closes the dialog before telling the listener, and nothing is saved.
            dismiss();
            if (listener != null) {
                listener.cancelClicked();
            }
        });
        return view;
    }

    /**
     * Writes the pad to <external storage>/<app name>/<lead id>/digital_sign.jpg and returns the
     * image row SqlAdapterForDML.insertImageSignatureData stores.
     */
    private JSONObject saveSignature() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                + getResources().getString(com.talmeria.patterns.R.string.app_name) + "/" + leadId);
        // mkdirs returns false both when the folder already exists and when it cannot be made.
        // Either way the code goes on, and a folder that is still missing shows up as an exception
        // from FileOutputStream, which the OK handler turns into the retry toast.
        if (dir.mkdirs()) {
            Log.d(TAG, "directory created...");
        }
        File file = new File(dir, IMAGE_NAME + ".jpg");
        // try-with-resources closes the stream even if compress throws. The name is fixed, so a
        // later save for the same lead overwrites digital_sign.jpg.
        try (FileOutputStream out = new FileOutputStream(file)) {
            signatureView.getBitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Runs before makeImageObject, which reads UtilMethods' latitude and longitude into the
        // row.
        UtilMethods.Companion.getLocation(getContext());
        return makeImageObject(file.getAbsolutePath());
    }

    private JSONObject makeImageObject(String localPath) throws JSONException {
        // Worked example for lead "L1": int_id "L1", image_name "digital_sign", the absolute path,
        // an empty server URL, upload status "0", coordinates as strings, and the key names
        // "digital_sign_lat", "digital_sign_long" and "digital_sign_timestamp".
        return new JSONObject()
                .put("int_id", leadId)
                .put("image_name", IMAGE_NAME)
                .put("image_local_path", localPath)
                .put("image_server_url", "")
                .put("image_upload_status", "0")
                .put("img_latitude", String.valueOf(UtilMethods.Companion.getLatitude()))
                .put("img_longitude", String.valueOf(UtilMethods.Companion.getLongitude()))
                .put("timestamp", UtilMethods.Companion.getDateTimeSeconds())
                .put("img_latitude_key", IMAGE_NAME + "_lat")
                .put("img_longitude_key", IMAGE_NAME + "_long")
                .put("timestamp_key", IMAGE_NAME + "_timestamp")
                .put("lead_type", "PI");
    }

    /**
     * The drawing surface: each touch stroke is added to one path drawn in black on white.
     */
    static class SignatureView extends View {

        private final Paint paint = new Paint();
        private final Path path = new Path();
        /**
         * Stays true until a MOVE or UP event has added a segment. A DOWN event alone leaves it
         * true.
         */
        private boolean empty = true;

        SignatureView(Context context) {
            super(context);
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(6f);
            // draw() also paints this background into the bitmap, so the saved JPEG, which has no
            // alpha channel, gets a white field behind the strokes.
            setBackgroundColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // All strokes share one Path. One drawPath call repaints them all, and clear only has
            // to reset it.
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                // Returning true on DOWN claims the gesture, so the MOVE and UP events that follow
                // reach this view. moveTo starts a new stroke without joining it to the previous
                // one.
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(x, y);
                    return true;
                case MotionEvent.ACTION_MOVE:
                // Every later point, including the lift point, is joined by a straight segment. A
                // tap at (10, 20) gives moveTo(10, 20) then lineTo(10, 20), which already counts
                // as signed.
                case MotionEvent.ACTION_UP:
                    path.lineTo(x, y);
                    empty = false;
                    break;
                // Other actions, such as a cancel, are not handled and leave the path and the flag
                // unchanged.
                default:
                    return false;
            }
            invalidate();
            return true;
        }

        boolean isEmpty() {
            return empty;
        }

        void clear() {
            path.reset();
            empty = true;
            invalidate();
        }

        Bitmap getBitmap() {
            // createBitmap rejects a zero width or height. A pad that has not been laid out yet
            // therefore becomes a 1×1 bitmap instead of throwing.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            // Renders the background and onDraw's path into the bitmap at the view's current size.
            draw(new Canvas(bitmap));
            return bitmap;
        }
    }
}
