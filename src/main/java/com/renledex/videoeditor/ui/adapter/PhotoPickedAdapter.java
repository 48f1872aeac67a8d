/*
 * Shows the media already picked as a reorderable list. Each item has a thumbnail and either a
 * duration for a video or a flag icon for a photo. The constructor casts its context to
 * PhotoPickActivity and reads a BitmapCache from the DataHolder registered under "dataKey" in
 * CallbackManager, so both must be in place before the adapter is created. Taps on the delete icon
 * and on the item go to an optional OnPhotoActionListener. A drag swaps entries in the list and
 * passes the new order to the activity's loadMedia before the move is animated.
 */
package com.renledex.videoeditor.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.activity.PhotoPickActivity;
import com.renledex.videoeditor.mvpModel.entity.gallery.Media;

import java.io.File;
import java.util.Collections;
import java.util.List;

import unnamed.BitmapCache;
import unnamed.CallbackManager;
import unnamed.DataHolder;
import unnamed.TimeFormatter;
import unnamed.ItemTouchListener;

public class PhotoPickedAdapter extends RecyclerView.Adapter<PhotoPickedAdapter.ViewHolder> implements ItemTouchListener {

    private Context context;
    private int itemWidth;
    private PhotoPickActivity activity;
    private BitmapCache dataStore;

    private List<Media> medias;

    @Override
    public PhotoPickedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.photo_picked_item_layout, parent, false);
        return new ViewHolder(rootView);
    }

    public PhotoPickedAdapter(Context context, int width) {
        this.context = context;
        this.itemWidth = width;

        // Creating the adapter with a context that is not a PhotoPickActivity throws a
        // ClassCastException here.
        activity = (PhotoPickActivity) context;

        // The object registered under "dataKey" must be a DataHolder for this cast to succeed.
        dataStore = ((DataHolder) CallbackManager.getInstance().getCallback("dataKey")).getBitmapCache();
    }

    public interface OnPhotoActionListener {
        void onDeleteClick(Media media);
        void onFlagClick(Media media);
    }

    private OnPhotoActionListener photoActionListener;

    public void setOnPhotoActionListener(OnPhotoActionListener listener) {
        this.photoActionListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;

        public Media media;
        public ImageView preview;
        public TextView duration;

        public ImageView deleteIcon;
        public ImageView flagIcon;

        public ViewHolder(View root) {
            super(root);
            this.rootView = root;

            preview = root.findViewById(R.id.video_preview);
            duration = root.findViewById(R.id.video_duration);

            deleteIcon = root.findViewById(R.id.image_delete);
            flagIcon = root.findViewById(R.id.image_flag_icon);
        }
    }

    /**
     * The list is kept by reference and no notify call is made here, so the caller decides when
     * the RecyclerView redraws.
     */
    public void setMedias(List<Media> medias) {
        this.medias = medias;
    }

    @Override
    public void onBindViewHolder(PhotoPickedAdapter.ViewHolder holder, final int position) {
        final Media media = medias.get(position);

        holder.media = media;

        // A solid black placeholder fills the thumbnail while Glide loads the file.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.primary_black);
        Glide.with(context)
                .load(Uri.fromFile(new File(media.getPath())))
                .apply(requestOptions)
                .into(holder.preview);

        // type 2 is a video
        if (media.getType() == Media.TYPE_VIDEO) {
            // Videos show their duration and hide the flag icon, and photos do the reverse.
            holder.duration.setVisibility(View.VISIBLE);
            holder.flagIcon.setVisibility(View.GONE);
            holder.duration.setText(TimeFormatter.format(media.getDuration() + 500L));
        } else {
            holder.duration.setVisibility(View.GONE);
            holder.flagIcon.setVisibility(View.VISIBLE);
        }

        holder.deleteIcon.setOnClickListener((View view) -> {
            if (photoActionListener != null) {
                photoActionListener.onDeleteClick(media);
            }
        });

        // A tap anywhere on the item, not only on the flag icon, is reported as onFlagClick.
        holder.rootView.setOnClickListener((View view) -> {
            if (photoActionListener != null) {
                photoActionListener.onFlagClick(media);
            }
        });
    }

    //	Return the total number of items in the dataset
    @Override
    public int getItemCount() {
        return medias == null ? 0 : medias.size();
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder src, RecyclerView.ViewHolder target) {
        int fromPos = src.getAdapterPosition();
        int toPos = target.getAdapterPosition();
        // Move item in `fromPos` to `toPos` in adapter.
        if (fromPos < medias.size() && toPos < medias.size()) {
            // The swap comes first so that the list handed to the activity already has the new
            // order before the adapter animates it.
            Collections.swap(medias, fromPos, toPos);
            activity.loadMedia(medias);
            notifyItemMoved(fromPos, toPos);
        }
        // The dragged view is reset to normal size after every move, whether or not a swap took
        // place.
        onItemClear(src);
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder v) {
        // Enlarges the held item by 20% as drag feedback. onItemClear undoes this.
        v.itemView.setScaleX(1.2f);
        v.itemView.setScaleY(1.2f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder v) {
        v.itemView.setScaleX(1f);
        v.itemView.setScaleY(1f);
    }
}
