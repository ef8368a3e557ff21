package co.in.telvotia.valuation.autoinspekt.Adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.model.imageValues;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * Shows each imageValues entry as a grid tile with its label, a thumbnail or camera placeholder,
 * and a tick once a photo path is stored.
 */
public class GridAdapterImg extends RecyclerView.Adapter<GridAdapterImg.ViewHolder> {

    public static int itemposition;
    public List<imageValues> images;
    public Context mContext;
    public LayoutInflater mInflater;
    String redStar ="";
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    public GridAdapterImg(Context context, List<imageValues> imageValues) {
        this.mInflater = LayoutInflater.from(context);
        this.images = imageValues;
    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.image_row, parent, false);
        // RecyclerView always creates a holder before binding one, so the marker is set before
        // onBindViewHolder first appends it to a label.
        redStar="<font color='#B40404'>*</font>";
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        imageValues image = images.get(position);
        // A value of 1 marks a required image. Only in that branch is the label parsed as HTML, so
        // markup in the label renders there but shows as plain text otherwise.
        if(image.getRequired()==1)
            holder.displayname.setText(Html.fromHtml(image.getLabel()+redStar));
        else
            holder.displayname.setText(image.getLabel());
        String imgpath = image.getImg_path();
        if (imgpath != null && !imgpath.isEmpty()) {
            // The file is decoded at 300x300 rather than full size. The tick depends only on the
            // path being non-empty, not on the load succeeding.
            Picasso.get().load(new File(imgpath)).resize(300, 300).into(holder.imageview);
            holder.tick_img.setVisibility(View.VISIBLE);

        } else {
            // Both branches set the tick and the image, so a recycled holder never keeps the
            // previous row's photo or tick.
            holder.tick_img.setVisibility(View.INVISIBLE);
            holder.imageview.setImageResource(R.drawable.camer_ico);
        }

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return images.size();
    }

    // convenience method for getting data at click position
    public imageValues getItem(int id) {
        return images.get(id);
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView displayname;
        ImageView imageview, tick_img;

        ViewHolder(View itemView) {
            super(itemView);
            displayname = (TextView) itemView.findViewById(R.id.displayname);
            imageview = (ImageView) itemView.findViewById(R.id.imageview);
            tick_img = (ImageView) itemView.findViewById(R.id.tick_img);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Log.i("mClickListener", "mClickListener: ");
            // getAdapterPosition() is RecyclerView.NO_POSITION (-1) while the item is removed or a
            // layout is pending; such a tap is ignored.
            if (mClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                Log.i("mClickListener", "mClickListener:-2 ");
                mClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
