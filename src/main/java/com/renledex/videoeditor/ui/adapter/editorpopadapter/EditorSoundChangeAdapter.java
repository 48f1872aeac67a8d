/*
 * Shows sound-change options as title rows in a RecyclerView and lets a tap choose one. Binding
 * copies each item's title and select flag into its row and tags the row with its position. The
 * adapter itself handles every row click. A click clears the select flag on all items, sets it on
 * the tapped one, redraws the whole list and then passes the chosen item to the optional listener.
 */
package com.renledex.videoeditor.ui.adapter.editorpopadapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.SoundChangeData;

import java.util.List;

public class EditorSoundChangeAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    private List<SoundChangeData> items;
    private OnSoundChangeListener listener;

    /**
     * The list reference is kept as given, so select flags are written onto the caller's own
     * items.
     */
    public EditorSoundChangeAdapter(List<SoundChangeData> items){
        this.items = items;
    }

    public void setListener(OnSoundChangeListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChangeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_sound_change_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChangeHolder changeHolder = (ChangeHolder)holder;
        changeHolder.bind(items.get(position));
        changeHolder.itemView.setOnClickListener(this);
        // The tag is set again on every bind because rows are recycled, so a row must always carry
        // the position it currently shows.
        changeHolder.itemView.setTag(Integer.valueOf(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    public static class ChangeHolder extends RecyclerView.ViewHolder{
        TextView titleView;

        public ChangeHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.sound_change_title);
        }

        public void bind(SoundChangeData data){
            titleView.setText(data.getTitle());
            titleView.setSelected(data.isSelect());
        }
    }

    @Override
    public void onClick(View v) {
        // the item position is stored as the view's tag in onBindViewHolder
        int position = (int)v.getTag();
        SoundChangeData data = items.get(position);

        // Example: with items A, B, C and A selected, tapping row 2 clears A and B and then marks
        // C, so after any tap only the tapped item is selected.
        for(SoundChangeData item : items)
            item.setSelect(false);

        data.setSelect(true);
        notifyDataSetChanged();

        if(listener != null)            listener.onSoundChange(data);
    }

    public interface OnSoundChangeListener{
        void onSoundChange(SoundChangeData data);
    }
}
