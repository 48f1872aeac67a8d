/*
 * Lists video products with a name, size, duration, modification time and a thumbnail, and each
 * row offers delete, rename, edit and preview actions. Delete removes the file and the list entry
 * at once. Rename opens one shared dialog that is created on first use and pointed back at this
 * adapter. Edit wraps the clip as a single video Media and hands it to a ProVideoTask. Tapping the
 * row opens MainPreviewActivity. The context is cast to Activity for the dialog, edit and preview
 * actions, so it must be one.
 */
package com.renledex.main.production;

import android.app.Activity;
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
import com.renledex.videoeditor.activity.MainPreviewActivity;
import com.renledex.videoeditor.mvpModel.entity.gallery.Media;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.CallbackManager;
import unnamed.FileUtils;
import unnamed.ProVideoTask;
import unnamed.RenameProductDialog;
import unnamed.SecondaryItemInfo;
import unnamed.TimeFormatter;

public class MediaProductRecyclerAdapter extends RecyclerView.Adapter<MediaProductRecyclerAdapter.ViewHolder> {
    private Context context;
    private List<SecondaryItemInfo> items;
    /**
     * Created on the first rename tap and reused for every later rename, whichever row the tap
     * came from.
     */
    private RenameProductDialog optionsPopup;
    private MediaActionListener listener;

    public MediaProductRecyclerAdapter(Context c) {
        this.context = c;
        items = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_media_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SecondaryItemInfo product = items.get(position);
        holder.nameView.setText(product.getName());
        holder.sizeView.setText(product.getSize());
        // Duration is kept as a decimal string and parsed back to a long here before formatting. A
        // value that is not a number would throw NumberFormatException.
        holder.durationView.setText(TimeFormatter.format(Long.valueOf(product.getDuration())));
        holder.modifyTimeView.setText(product.getModifyTime());
        // A black placeholder fills the preview while Glide loads an image from the local video
        // file.
        RequestOptions options = new RequestOptions().placeholder(R.color.primary_black);
        Glide.with(context)
                .load(Uri.fromFile(new File(product.getPath())))
                .apply(options)
                .into(holder.previewView);

        holder.deleteView.setOnClickListener(v-> {
            FileUtils.delete(new File(product.getPath()));
            // Removes the entry from the list passed to setItems, so the caller's list shrinks as
            // well. The full refresh then drops the row.
            items.remove(product);
            MediaProductRecyclerAdapter.this.notifyDataSetChanged();
        });
        holder.renameView.setOnClickListener(v-> {
            if (optionsPopup == null) {
                optionsPopup = new RenameProductDialog();
                optionsPopup.setAdapter(MediaProductRecyclerAdapter.this);
            }
            // The one dialog instance serves every row, so it is pointed at this row's product on
            // each tap before it is shown.
            optionsPopup.setProduct(product);
            optionsPopup.show((Activity)context);
        });
        holder.editView.setOnClickListener(v-> {
            // Register the task under its key before handing the clip over for editing
            ProVideoTask proVideoTask = new ProVideoTask();
            CallbackManager.getInstance().registerCallback("proVideoKey",proVideoTask);
            List<Media> medias = new ArrayList<>();
            // The clip carries the product's path and its parsed duration, and it is the only
            // entry in the list passed to editing.
            Media media = new Media(product.getPath(), Long.valueOf(product.getDuration()), 0, Media.TYPE_VIDEO);
            medias.add(media);
            proVideoTask.addClipsAndEdit((Activity)context,medias);
        });
        holder.itemView.setOnClickListener(v-> {
            MainPreviewActivity.start((Activity)context, product.getPath());
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView sizeView;
        public TextView durationView;
        public TextView modifyTimeView;
        public ImageView previewView;
        public View deleteView;
        public View renameView;
        public View editView;
        public View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameView = itemView.findViewById(R.id.name);
            sizeView = itemView.findViewById(R.id.size);
            durationView = itemView.findViewById(R.id.duration);
            modifyTimeView = itemView.findViewById(R.id.modify_time);
            previewView = itemView.findViewById(R.id.preview);
            deleteView = itemView.findViewById(R.id.delete);
            renameView = itemView.findViewById(R.id.rename);
            editView = itemView.findViewById(R.id.edit);
        }
    }

    public void setItems(List<SecondaryItemInfo> items) {
        this.items = items;
    }

    public void setListener(MediaActionListener listener) {
        this.listener = listener;
    }

    public interface MediaActionListener {

    }
}
