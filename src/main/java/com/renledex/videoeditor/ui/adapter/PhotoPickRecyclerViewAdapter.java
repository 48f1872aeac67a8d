/*
 * Shows a grid of photos and videos to pick from. Each item has a square thumbnail, a pick number
 * badge and, for videos only, a duration. The pick state lives outside the adapter and is reached
 * through PickListener: getPickNumber gives the number to show, with 0 meaning not picked,
 * pickMedia toggles a pick and returns the new number, and onSelectionChanged is called after
 * every toggle. onBindViewHolder queries the PickListener for every row, so setSelectionListener
 * must be called before the first bind. Taps on the pick area change the selection, and taps
 * elsewhere on the item go to the optional preview listener.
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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.gallery.Media;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.TimeFormatter;

public class PhotoPickRecyclerViewAdapter extends RecyclerView.Adapter<PhotoPickRecyclerViewAdapter.ViewHolder> {

    private Context context;
    /**
     * The side length, in pixels, applied to every item's preview container so that each item is
     * square.
     */
    private int itemSize;

    private List<Media> medias;

    @Override
    public PhotoPickRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.photo_pick_item_layout, parent, false);

        return new ViewHolder(rootView, itemSize);
    }

    public PhotoPickRecyclerViewAdapter(Context context, int size) {
        this.context = context;
        itemSize = size;

        // Starts empty so getItemCount returns 0 before setMedias is called.
        medias = new ArrayList<>();
    }

    public interface PickListener {
        int pickMedia(Media media);
        int getPickNumber(Media media);
        void onSelectionChanged();
    }

    private PickListener pickListener;

    public void setSelectionListener(PickListener listener) {
        this.pickListener = listener;
    }

    public interface OnPreviewClickListener<VH extends RecyclerView.ViewHolder> {
        void onPreviewClick(Media media);
    }

    private OnPreviewClickListener<RecyclerView.ViewHolder> previewListener;

    public void setOnItemClickListener(OnPreviewClickListener<RecyclerView.ViewHolder> listener) {
        this.previewListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;

        public Media media;
        public ImageView preview;
        public TextView pickNum;
        public View pickNumArea;
        public TextView duration;
        public View preViewContainer;

        public View selectMask;

        public ViewHolder(View root, int size) {
            super(root);
            this.rootView = root;

            preview = root.findViewById(R.id.video_preview);
            pickNum = root.findViewById(R.id.video_pick_num);
            pickNumArea = root.findViewById(R.id.video_pick_num_area);
            duration = root.findViewById(R.id.video_duration);
            selectMask = root.findViewById(R.id.select_mask);
            // An alpha of 100 out of 255 makes the mask's background partly transparent over a
            // picked thumbnail.
            selectMask.getBackground().setAlpha(100);

            preViewContainer = root.findViewById(R.id.preview_container);
            // The view's own LayoutParams object is changed and then set back so the view requests
            // a layout at the new square size.
            preViewContainer.getLayoutParams().width = size;
            preViewContainer.getLayoutParams().height = size;
            preViewContainer.setLayoutParams(preViewContainer.getLayoutParams());
        }
    }

    public void setMedias(List<Media> medias) {
        this.medias = medias;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PhotoPickRecyclerViewAdapter.ViewHolder holder, final int position) {
        final Media media = medias.get(position);

        holder.media = media;

        Glide.with(context)
                .load(Uri.fromFile(new File(media.getPath())))
                .into(holder.preview);

        // type 2 is a video
        if (media.getType() == Media.TYPE_VIDEO) {
            holder.duration.setVisibility(View.VISIBLE);
            holder.duration.setText(TimeFormatter.format(media.getDuration() + 500L));
        } else {
            holder.duration.setVisibility(View.GONE);
        }

        // For example, if the item was the third one picked, the badge shows "3" on a white circle
        // and the mask is visible. A number of 0 shows an empty circle and hides the mask.
        if (pickListener.getPickNumber(media) == 0) {
            holder.pickNum.setBackgroundResource(R.drawable.shape_circle);
            holder.pickNum.setText("");
            holder.selectMask.setVisibility(View.GONE);
        } else {
            holder.pickNum.setBackgroundResource(R.drawable.circle_shape_white);
            holder.pickNum.setText(String.valueOf(pickListener.getPickNumber(media)));
            holder.selectMask.setVisibility(View.VISIBLE);
        }

        holder.pickNumArea.setOnClickListener((View v) -> {
            File file = new File(media.getPath());

            // A file removed since the list was loaded is refused with a toast that says whether a
            // video or a photo is missing. In that case pickMedia and onSelectionChanged are not
            // called.
            if (!file.exists()) {
                Toast.makeText(context,
                        context.getString(Media.TYPE_VIDEO == media.getType() ?
                                R.string.video_is_lost : R.string.photo_is_lost), Toast.LENGTH_SHORT).show();
                return;
            }

            // Only this row's views are updated from the returned number. Other rows keep the
            // numbers they were bound with until they are rebound.
            int number = pickListener.pickMedia(media);

            if (number > 0) {
                holder.pickNum.setBackgroundResource(R.drawable.circle_shape_white);
                holder.pickNum.setText(String.valueOf(number));
                holder.selectMask.setVisibility(View.VISIBLE);
            } else {
                holder.pickNum.setBackgroundResource(R.drawable.shape_circle);
                holder.pickNum.setText("");
                holder.selectMask.setVisibility(View.GONE);
            }

            pickListener.onSelectionChanged();
        });

        holder.rootView.setOnClickListener((View view) -> {
            // The preview listener is optional, so without one a tap outside the pick area does
            // nothing.
            if (previewListener != null) {
                previewListener.onPreviewClick(media);
            }
        });
    }

    //	Return the total number of items in the dataset
    @Override
    public int getItemCount() {
        // Returns 0 if setMedias was given null.
        return medias == null ? 0 : medias.size();
    }
}
