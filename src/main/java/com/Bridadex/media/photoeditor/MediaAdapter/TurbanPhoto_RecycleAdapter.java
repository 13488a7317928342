/*
 * Shows a list of drawable resource ids as square thumbnails in a RecyclerView. Each holder is a
 * bare ImageView built in code, and binding only swaps its image, so a recycled view keeps its
 * size.
 */
package com.Bridadex.media.photoeditor.MediaAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Thumbnails of a sticker or mask grid: item p shows the drawable id at p.
 */
public class TurbanPhoto_RecycleAdapter extends RecyclerView.Adapter<TurbanPhoto_RecycleAdapter.ThumbnailHolder> {
    private static final int THUMBNAIL_DP = 64;
    private final Context context;
    /**
     * Held by reference, not copied, so the item count and the bindings follow whatever this list
     * holds.
     */
    private final ArrayList<Integer> imageList;

    public TurbanPhoto_RecycleAdapter(Context context, ArrayList<Integer> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // Turns 64 dp into pixels, so at density 2 each thumbnail is 128 px square.
        int size = (int) (THUMBNAIL_DP * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new ThumbnailHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ThumbnailHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(imageList.get(position));
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    static class ThumbnailHolder extends RecyclerView.ViewHolder {
        ThumbnailHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
