/*
 * RecyclerView adapter that shows each MfcImageData as a row with a label and a thumbnail. The
 * list given to the constructor is held as is, not copied, and the two update methods change it in
 * place and then redraw every row. Row clicks go through the ViewHolder to the single
 * ItemClickListener set by the caller, and the listener gets the row's adapter position.
 */
package com.talmeria.aiviewcamera.AIViewCamera.Adapters;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talmeria.aiviewcamera.AIViewCamera.Utils.Helper;
import com.talmeria.aiviewcamera.AIViewCamera.model.MfcImageData;
import com.talmeria.aiviewcamera.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class MFCImageAdapter extends RecyclerView.Adapter<MFCImageAdapter.ViewHolder> {

    private static final String TAG = MFCImageAdapter.class.getSimpleName();

    public List<MfcImageData> images;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    public MFCImageAdapter(Context context, List<MfcImageData> mImages) {
        this.mInflater = LayoutInflater.from(context);
        this.images = mImages;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.image_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MfcImageData mfcImageData = images.get(position);
        // getMandatory must not be null here or equals throws. The value "yes" adds a star through
        // Helper and the text is parsed as HTML; any other value shows the plain name.
        if (mfcImageData.getMandatory().equals("yes")) {
            holder.displayname.setText(Html.fromHtml(Helper.addMandatoryStar(mfcImageData.getDisplayName())));
        } else {
            holder.displayname.setText(mfcImageData.getDisplayName());
        }

        String imgPath = mfcImageData.getImagePath();
        // A null or empty path shows the camera icon; otherwise Picasso loads the file scaled to
        // 300 by 300 pixels. Setting the icon in the else branch also replaces the old image of a
        // recycled holder.
        if (imgPath != null && !imgPath.equals("")) {
            Picasso.get().load(new File(imgPath)).resize(300, 300)
                    .into(holder.imageview);
        } else holder.imageview.setImageResource(R.drawable.camer_ico);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public MfcImageData getItem(int position) {
        return images.get(position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView displayname;

        ImageView imageview;

        ViewHolder(View itemView) {
            super(itemView);
            displayname = (TextView) itemView.findViewById(R.id.displayname);
            imageview = (ImageView) itemView.findViewById(R.id.imageview);

            // The whole row is clickable and is handled by onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Log.i(TAG, "mClickListener: ");
            // Clicks before a listener is set are ignored, and so are clicks during layout
            // changes, when getAdapterPosition returns NO_POSITION.
            if (mClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                Log.i("mClickListener", "mClickListener:-2 ");
                mClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // implemented by callers to respond to item click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Swaps in new data at position and keeps the list size the same; position must be in
     * 0..size-1 or remove throws. Every row is redrawn, not just this one.
     */
    public void removeAndUpdate(int position, MfcImageData mfcImageData) {
        images.remove(position);
        images.add(position, mfcImageData);
        notifyDataSetChanged();
    }

    /**
     * imageDataList must be a different object from images, because images is cleared before the
     * copy and passing the same list would leave it empty.
     */
    public void addAllAndUpdate(List<MfcImageData> imageDataList) {
        images.clear();
        images.addAll(imageDataList);
        notifyDataSetChanged();
    }


}
