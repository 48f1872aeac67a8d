/*
 * Shows media items in a RecyclerView, one row each with the item's name and a thumbnail that
 * Glide loads from the item's file path, showing a black placeholder while it loads. The adapter
 * keeps the list it was given and reads it on every bind; a null list counts as zero rows.
 */
package com.renledex.capture;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renledex.videoeditor.R;

import java.io.File;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.SecondaryItemInfo;

public class MediaRecyclerAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SecondaryItemInfo> items;

    public MediaRecyclerAdapter(Context context, List<SecondaryItemInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        bindItem((ViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored: every row uses the same layout.
        return inflateViewHolder(viewGroup, i);
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so the row's layout params are resolved, with attachToRoot false
        // because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.product_media_item_layout, viewGroup, false);

        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        SecondaryItemInfo itemInfo = items.get(position);

        RequestOptions requestOptions = new RequestOptions().placeholder(R.color.primary_black);
        // Glide clears any earlier request on the same recycled image view, so a reused row does
        // not show an old thumbnail once the new one loads.
        Glide.with(holder.previewImage.getContext()).load(Uri.fromFile(new File(itemInfo.getPath())))
                .apply(requestOptions)
                .into(holder.previewImage);

        holder.nameText.setText(itemInfo.getName());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the name and preview views once per inflated row, so binding does no further
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView nameText;
        public ImageView previewImage;

        public ViewHolder(View rootView) {
            super(rootView);

            this.rootView = rootView;
            this.nameText = (TextView) rootView.findViewById(R.id.albums_name);
            this.previewImage = (ImageView) rootView.findViewById(R.id.preview);
        }
    }
}
