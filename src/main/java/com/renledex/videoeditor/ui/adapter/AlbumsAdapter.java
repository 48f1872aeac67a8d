/*
 * Shows gallery albums in a RecyclerView, each row with a cover image, the album name and its file
 * count. setAlbums replaces the list and redraws. onBindViewHolder loads each cover from a local
 * file with Picasso and passes taps on the row to an optional OnItemClickListener. The adapter
 * reports zero items until setAlbums is first called.
 */
package com.renledex.videoeditor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.gallery.QAlbum;

import java.io.File;
import java.util.List;

public class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.ViewHolder> {

    private Context context;
    private int columnCount;

    private List<QAlbum> albums;

    @Override
    public AlbumsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.albums_item_layout, parent, false);

        return new ViewHolder(rootView, columnCount);
    }

    public AlbumsAdapter(Context context, int columnCount) {
        this.context = context;
        this.columnCount = columnCount;
    }

    /**
     * The listener receives the tapped row's view, the position it was bound at and its holder.
     */
    public interface OnItemClickListener<VH extends RecyclerView.ViewHolder> {
        void onItemClick(View itemView, int position, VH holder);
    }

    private OnItemClickListener<RecyclerView.ViewHolder> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<RecyclerView.ViewHolder> listener) {
        this.onItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View root;

        public ImageView preview;
        public TextView filesNum;
        public TextView albumName;

        public ViewHolder(View root, int columnCount) {
            super(root);
            this.root = root;

            preview = root.findViewById(R.id.preview);
            filesNum = root.findViewById(R.id.files_num);
            albumName = root.findViewById(R.id.albums_name);
        }
    }

    public void setAlbums(List<QAlbum> albums) {
        // The caller's list is kept by reference rather than copied. Later changes the caller
        // makes to it appear only after another notify call.
        this.albums = albums;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AlbumsAdapter.ViewHolder holder, final int position) {
        final QAlbum album = albums.get(position);

        // album.getSurface() is treated as a file path for the cover. The placeholder drawable
        // shows until the image loads or if loading fails.
        Picasso.with(context)
                .load(new File(album.getSurface()))
                .placeholder(R.drawable.placeholder)
                .into(holder.preview);

        holder.albumName.setText(album.getName());
        holder.filesNum.setText(String.valueOf(album.getNumOfFiles()));
        // The listener is replaced on every bind, so the position it reports is the one from the
        // latest bind of this holder.
        holder.root.setOnClickListener((View view) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.itemView, position, holder);
            }
        });
    }

    //	Return the total number of items in the dataset
    @Override
    public int getItemCount() {
        // Returns 0 until setAlbums has been called, because albums starts out null.
        return albums == null ? 0 : albums.size();
    }
}
