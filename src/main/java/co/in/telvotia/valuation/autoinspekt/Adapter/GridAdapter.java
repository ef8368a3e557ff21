/*
 * Shows a grid of MfcImageData capture slots, each with its display name and either its image or a
 * camera icon; mandatory slots are marked with a star through HTML. Tapping an empty slot forwards
 * to the ItemClickListener to capture a photo. Tapping a filled slot opens a bottom sheet with
 * preview, cancel and retake, and retake also forwards to the listener. The adapter holds its own
 * copy of the list, so callers replace its contents through updateAllImages.
 */
package co.in.telvotia.valuation.autoinspekt.Adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.PreviewDialogBottomSheetFragment;
import co.in.telvotia.valuation.autoinspekt.listener.ItemClickListener;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talmeria.aiviewcamera.AIViewCamera.model.MfcImageData;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {
    private static final String TAG = GridAdapter.class.getSimpleName();
    /**
     * Filled by addAll, so later changes to the caller's list do not reach the adapter.
     */
    private final List<MfcImageData> images = new ArrayList<>();
    private final LayoutInflater mInflater;
    private final Context mContext;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    public GridAdapter(Context context, List<MfcImageData> data) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.images.addAll(data);
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.image_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view and textview in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        try {
            MfcImageData movie = images.get(position);
            if (movie.getMandatory().equals("yes")) {
                holder.displayName.setText(Html.fromHtml(UtilMethods.Companion.addMandatoryStar(movie.getDisplayName())));
            } else {
                holder.displayName.setText(movie.getDisplayName());
            }

            // A null or empty path shows the camera icon; otherwise both branches pass the path to
            // Glide unchanged.
            String url = movie.getImagePath();
            if (url != null && !url.equals("")) {
                if (url.contains("https")) {
                    // ONLINE images
                    Glide.with(mContext).load(url).into(holder.imageview);
                } else {
                    // OFFLINE images
                    Glide.with(mContext).load(url).into(holder.imageview);
                }
            } else {
                holder.imageview.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_camera));
            }

        } catch (Exception e) {
            // Any exception while binding is logged, and the row keeps whatever was set before the
            // failure.
            Log.e(TAG, "Exception in onBindViewHolder() : " + e.getMessage());
        }

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return images.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView displayName;
        ImageView imageview;

        ViewHolder(View itemView) {
            super(itemView);
            displayName = itemView.findViewById(R.id.displayname);
            imageview = itemView.findViewById(R.id.imageview);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            int position = getAdapterPosition();
            // NO_POSITION occurs while the adapter's data is changing, and returning then avoids
            // indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            // Only an exact "" counts as a new image here; a null path opens the bottom sheet,
            // although binding shows the camera icon for null too.
            if ("".equals(images.get(position).getImagePath())) {

                // NEW IMAGE
                if (mClickListener != null)
                    mClickListener.onItemClick(view, getAdapterPosition());

            } else {

                // ON CLICK : (PREVIEW / CANCEL / RETAKE)
                View bottomSheetView = ((FragmentActivity) mContext).getLayoutInflater().inflate(R.layout.dialog_preview_stepone, null);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext, R.style.CustomBottomSheetDialogTheme);
                bottomSheetDialog.setContentView(bottomSheetView);
                bottomSheetDialog.show();

                bottomSheetView.findViewById(R.id.text_view_preview).setOnClickListener(v -> {
                    // Uses the position captured when the sheet opened, so the preview shows that
                    // slot's path as it is at the moment of the tap.
                    PreviewDialogBottomSheetFragment previewDialogBottomSheetFragment = new PreviewDialogBottomSheetFragment().newInstance(images.get(position).getImagePath());
                    previewDialogBottomSheetFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), previewDialogBottomSheetFragment.getTag());
                    bottomSheetDialog.dismiss();
                });

                bottomSheetView.findViewById(R.id.text_view_cancel).setOnClickListener(v -> bottomSheetDialog.dismiss());

                bottomSheetView.findViewById(R.id.text_view_retake).setOnClickListener(v -> {
                    // Passes the sheet's retake view and the captured position, not the row view.
                    // With no listener set, retake only closes the sheet.
                    if (mClickListener != null)
                        mClickListener.onItemClick(v, position);
                    bottomSheetDialog.dismiss();
                });

            }

        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * Replaces the whole copy and redraws every row, because no finer change notice is sent.
     */
    public void updateAllImages(List<MfcImageData> updatedImages) {
        this.images.clear();
        this.images.addAll(updatedImages);
        notifyDataSetChanged();
    }

}
