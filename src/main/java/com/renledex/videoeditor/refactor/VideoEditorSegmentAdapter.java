/*
 * Binds the list of picked track assets to RecyclerView cells. Each cell shows a preview, either a
 * duration or a flag icon, labels for speed, filter and reverse, and a mask when selected. The
 * list is held by reference, and tapping a cell makes its asset the only active one before
 * redrawing every cell. Deletes, taps and drag swaps go to a SegmentListener; on a swap the
 * adapter only animates the move and leaves the reordering of the list to that listener. Each bind
 * also stores a small centre-cropped thumbnail in a shared bitmap cache, keyed by file path.
 */
package com.renledex.videoeditor.refactor;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;

import java.io.File;
import java.util.List;

import unnamed.BitmapCache;
import unnamed.CallbackManager;
import unnamed.DataHolder;
import unnamed.EditorDimens;
import unnamed.ItemTouchListener;
import unnamed.TimeFormatter;

/**
 * Every segment item represent a media asset which has been picked up to join to the video project.
 * MediaAssets:
 * • Can be deleted
 * • Can be moved
 * • Can be selected to do the image/video manipulation
 * • Display the misc image/video related display message.
 */
public class VideoEditorSegmentAdapter extends RecyclerView.Adapter implements ItemTouchListener {
    private Context context;
    private List<VideoTrackAsset> videoAssets;
    private BitmapCache thumbnailCache;
    private SegmentListener listener;
    private int mode;


    public VideoEditorSegmentAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        // An object must be registered under "dataKey" before this adapter is built, and the cast
        // requires it to be a DataHolder.
        thumbnailCache = ((DataHolder) CallbackManager.getInstance().getCallback("dataKey")).getBitmapCache();
    }

    public void setSegmentListener(SegmentListener listener) {
        this.listener = listener;
    }

    public void setVideoAssets(List<VideoTrackAsset> videoAssets) {
        // The caller's list is kept as-is and nothing is refreshed here, so the caller must notify
        // the adapter after changing it.
        this.videoAssets = videoAssets;
    }

    public ViewHolder createSegmentHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_editor_picked_segment_layout, parent, false);
        return new ViewHolder(view);
    }

    public void bindSegment(ViewHolder holder, int position) {
        // RecyclerView reuses holders for other positions, so holder.asset is set again on every
        // bind.
        VideoTrackAsset asset = videoAssets.get(position);
        holder.asset = asset;

        Glide.with(context)
                .load(Uri.fromFile(new File(asset.getPath())))
                .into(holder.previewImage);

        // Caches a thumbnail bitmap of the segment
        Glide.with(context)
                .asBitmap()
                .load(Uri.fromFile(new File(asset.getPath())))
                .apply(new RequestOptions().centerCrop())
                .into(new SimpleTarget<Bitmap>(EditorDimens.pixelsPerUnit, EditorDimens.thumbnailHeight) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Entries are keyed by path, so segments from the same file share one
                        // entry, and the most recent load replaces it.
                        thumbnailCache.put(asset.getPath(), resource);
                    }
                });

        // Only video assets show a duration; every other type shows the flag icon in its place.
        if (asset.getType() == VideoTrackAsset.TYPE_VIDEO) {
            holder.durationText.setVisibility(View.VISIBLE);
            holder.flagIcon.setVisibility(View.GONE);

            // The duration is cut to an int before it is multiplied, so 2.7 becomes 2 and then
            // 2000, which is the value passed to TimeFormatter.
            int totalSeconds = ((int) asset.getDisplayRange().getDuration()) * 1000;
            String timeString = TimeFormatter.format(totalSeconds);
            holder.durationText.setText(timeString);
        }

        else {
            holder.durationText.setVisibility(View.GONE);
            holder.flagIcon.setVisibility(View.VISIBLE);
        }

        if (asset.isActive()) {
            // The mask background is set to 100 of 255 alpha each time, so the tint is the same
            // whatever state a reused holder had.
            holder.selectMask.getBackground().setAlpha(100);
            holder.selectMask.setVisibility(View.VISIBLE);
        }
        else {
            holder.selectMask.setVisibility(View.GONE);
        }

        // Speed is rounded to one decimal place: 1.04 becomes 10.4, rounds to 10, giving 1.0, so
        // the label is hidden; 1.26 becomes 12.6, rounds to 13, giving 1.3, which is shown as
        // "1.3X".
        float factor = ((float) Math.round(asset.getSpeed() * 10.0)) / 10;
        if (factor == 1) {
            holder.speedText.setVisibility(View.GONE);
        }
        else {
            holder.speedText.setVisibility(View.VISIBLE);
            holder.speedText.setText(factor + "X");
        }

        if (asset.getFilter() == null) {
            holder.filterText.setVisibility(View.GONE);
        }
        else {
            holder.filterText.setVisibility(View.VISIBLE);
            // The filter catalogue is fetched from the "dataKey" holder again on every bind that
            // has a filter.
            holder.filterText.setText(((DataHolder) CallbackManager.getInstance().getCallback("dataKey")).getFilterCatalog().findFilterNameResId(asset.getFilter().getName()));
        }

        if (asset.isReverse()) {
            holder.reverseText.setVisibility(View.VISIBLE);
        }
        else {
            holder.reverseText.setVisibility(View.GONE);
        }

        // Each lambda captures the asset from this bind, so a reused holder gets new listeners
        // that point at its current item.
        holder.deleteButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onSegmentDeleted(asset);
            }
        });

        // The listener is told about every tap, even on a segment that is already active; for
        // those taps only the activation and the redraw are skipped.
        holder.view.setOnClickListener(view -> {
            if (listener != null)
                listener.onSegmentSelected(asset);

            if (asset.isActive()) {
                return;
            }

            asset.setActive(true);

            // This leaves only the tapped asset active, provided ids are distinct; another item
            // with the same id would keep its old state.
            for (int i = 0; i < videoAssets.size(); i++) {
                VideoTrackAsset item = videoAssets.get(i);

                if (item.getId() != asset.getId()) {
                    item.setActive(false);
                }
            }

            // A full refresh is needed because the cell that was active before, wherever it is in
            // the list, must drop its mask.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // Before setVideoAssets is called the list is null, which shows as an empty list.
        return (videoAssets == null) ? 0 : videoAssets.size();
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder sourceViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        int sourcePosition = sourceViewHolder.getAdapterPosition();
        int targetPosition = targetViewHolder.getAdapterPosition();

        // Both positions must be below the list size. The listener receives the source and target
        // assets before the move is animated.
        if (sourcePosition < videoAssets.size() && targetPosition < videoAssets.size()) {
            listener.onSegmentSwapped(videoAssets.get(sourcePosition), videoAssets.get(targetPosition));
            notifyItemMoved(sourcePosition, targetPosition);
        }

        // The source cell is scaled back to normal even when the move is refused.
        onItemClear(sourceViewHolder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSegment((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSegmentHolder(parent, viewType);
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder viewHolder) {
        // The dragged cell is enlarged by 20% as feedback, and onItemClear restores it.
        viewHolder.itemView.setScaleX(1.2f);
        viewHolder.itemView.setScaleY(1.2f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setScaleX(1);
        viewHolder.itemView.setScaleY(1);
    }

    /**
     * Looks up every child view once when a cell is inflated, so a bind only sets values; asset
     * tracks the item the holder currently shows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View view;

        public ImageView previewImage;

        private View selectMask;

        public VideoTrackAsset asset;

        public TextView durationText;

        private TextView speedText;

        private TextView filterText;

        private TextView reverseText;

        public Button deleteButton;

        public ImageView flagIcon;

        public ViewHolder(View view) {
            super(view);

            this.view = view;
            previewImage = (ImageView) view.findViewById(R.id.segment_preview);
            selectMask = view.findViewById(R.id.segment_select_mask);
            durationText = (TextView) view.findViewById(R.id.segment_duration);
            speedText = (TextView) view.findViewById(R.id.segment_speed);
            filterText = (TextView) view.findViewById(R.id.segment_filter);
            reverseText = (TextView) view.findViewById(R.id.segment_reverse);
            deleteButton = (Button) view.findViewById(R.id.btn_delete);
            flagIcon = (ImageView) view.findViewById(R.id.image_flag_icon);
        }
    }

    /**
     * The swap callback receives the assets at the drag source and target positions, and it is
     * expected to reorder the shared list itself.
     */
    public interface SegmentListener {

        void onSegmentSelected(VideoTrackAsset asset);

        void onSegmentSwapped(VideoTrackAsset asset1, VideoTrackAsset asset2);

        void onSegmentDeleted(VideoTrackAsset asset);
    }
}
