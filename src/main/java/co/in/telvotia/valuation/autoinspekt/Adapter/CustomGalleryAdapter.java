/*
 * Supplies ImageViews for a Gallery from an array of image locations, loading each with Glide and
 * sizing it by screen density. A new view is built on every call; convertView is never reused.
 */
package co.in.telvotia.valuation.autoinspekt.Adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

import com.bumptech.glide.Glide;

import java.io.File;

public class CustomGalleryAdapter extends BaseAdapter {
    private String[] images;
    private Context context;

    public CustomGalleryAdapter(Context context, String[] images1) {
        this.context = context;
        this.images = images1;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the path string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageView view = new ImageView(context);

        // Strings starting with "http" (including https) load as URLs, and anything else as a
        // local file path. The smartphone drawable shows while loading and addjob on failure.
        if (images[position].startsWith("http")) {
            Glide.with(view.getContext())
                    .load(images[position])
                    .placeholder(R.drawable.smartphone)
                    .error(R.drawable.addjob)
                    .into(view);
        } else {
            Glide.with(view.getContext())
                    .load(new File(images[position]))
                    .placeholder(R.drawable.smartphone)
                    .error(R.drawable.addjob)
                    .into(view);
        }

        // size the image by screen density
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        // Density above 2.9 gets 600x700 pixels, above 1.9 gets 500x600, and any positive density
        // gets 400x500; for example 2.0 gives 500x600 and 3.0 gives 600x700.
        if (dm.density > 2.9) {
            view.setLayoutParams(new Gallery.LayoutParams(600, 700));
        } else if (dm.density > 1.9 || dm.density > 3) {
            view.setLayoutParams(new Gallery.LayoutParams(500, 600));
        } else if (dm.density > 0 || dm.density > 2) {
            view.setLayoutParams(new Gallery.LayoutParams(400, 500));
        }

        return view;
    }
}
