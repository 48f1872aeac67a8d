/*
 * A RecyclerView adapter that shows a list of MenuItem2 options as text rows, with at most one
 * value selected at a time, plus static factories that build the option lists for rotation, crop
 * ratio, resolution, ringtone, screen capture, short video and aspect ratio menus. The caller sets
 * the items, the layout flags and the click listener; the layout flags are read only when view
 * holders are created. A tap marks the tapped value as selected, rebinds every row and then
 * reports the item to the listener. Nested classes hold the label constants, a degree conversion
 * and a site-code-to-host lookup.
 */
package com.renledex.common;

import android.content.Context;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renledex.videoeditor.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.VideoSizeUtils;

/**
 * The adapter is declared with the raw RecyclerView.Adapter type, so onBindViewHolder has to cast
 * to this class's ViewHolder.
 */
public class TextRecyclerAdapter extends RecyclerView.Adapter {
    private Context context;
    private ItemClickListener listener;
    /**
     * The list is kept by reference, and setSelectedValue changes the selected flag on the
     * caller's own MenuItem2 objects.
     */
    private List<MenuItem2> items;
    private boolean smallLayout;
    private int layoutType;

    public TextRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setSmallLayout(boolean smallLayout) {
        this.smallLayout = smallLayout;
    }

    public void setItems(List<MenuItem2> items) {
        this.items = items;
    }

    /**
     * Selection is by value, not position: every item with an equal value is marked, and a value
     * with no match clears them all. Items must have been set first, and every row is rebound
     * afterwards.
     */
    public void setSelectedValue(int value) {
        for (MenuItem2 option : items) {
            if (value == option.value) {
                option.selected = true;
            }
            else {
                option.selected = false;
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        int layout = smallLayout ? R.layout.video_editor_quick_text_recycler_item_small_layout
                : R.layout.video_editor_quick_text_recycler_item_layout;
        // A layoutType of 2 or 3 overrides the small/normal choice; for example, smallLayout true
        // with layoutType 3 still inflates the camera layout, while any other layoutType keeps the
        // size-based layout.
        switch (layoutType) {
            case 2:
                layout = R.layout.video_editor_quick_text_recycler_item_big_layout;
                break;
            case 3:
                layout = R.layout.camera_recycler_item_layout;
                break;
        }
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        MenuItem2 option = items.get(position);
        holder.item = option;
        holder.textView.setText(option.text);
        holder.textView.setSelected(option.selected);
        // The handler captures the option bound at this moment and is replaced on each rebind.
        // Selection is updated before the listener runs, so the listener sees the new state. A
        // listener must be set before any row is tapped.
        holder.textView.setOnClickListener(view -> {
            setSelectedValue(option.value);
            listener.onOptionClick(option);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setItems is
        // called.
        return items == null ? 0 : items.size();
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * The values are codes 1 to 4, not degrees; MenuItem2.toDegrees turns them into angles.
     */
    public static List<MenuItem2> rotationOptions() {
        List<MenuItem2> items = new ArrayList<>();
        items.add(new MenuItem2(Rotations.angle90Label, 1));
        items.add(new MenuItem2(Rotations.angle180Label, 2));
        items.add(new MenuItem2(Rotations.angle270Label, 3));
        items.add(new MenuItem2(Rotations.angle360Label, 4));
        return items;
    }

    /**
     * The list order differs from the value order (origin 0, landscape 2, square 1, portrait 3),
     * so a row's position is not its value.
     */
    public static List<MenuItem2> cropRatioOptions() {
        List<MenuItem2> items = new ArrayList<>();
        items.add(new MenuItem2(CropRatios.origin, 0));
        items.add(new MenuItem2(CropRatios.landscape, 2));
        items.add(new MenuItem2(CropRatios.square, 1));
        items.add(new MenuItem2(CropRatios.portrait, 3));
        return items;
    }

    /**
     * Builds resolution codes 1 to 5 and then keeps only those whose width is strictly below
     * widthLimit. A resolution whose width equals the limit is also dropped, and a limit no larger
     * than every width gives an empty list.
     */
    public static List<MenuItem2> rangeOptions(int widthLimit) {
        List<MenuItem2> items  = new ArrayList<>();
        items.add(new MenuItem2(VideoSizeUtils.getResolutionLabel(1), 1));
        items.add(new MenuItem2(VideoSizeUtils.getResolutionLabel(2), 2));
        items.add(new MenuItem2(VideoSizeUtils.getResolutionLabel(3), 3));
        items.add(new MenuItem2(VideoSizeUtils.getResolutionLabel(4), 4));
        items.add(new MenuItem2(VideoSizeUtils.getResolutionLabel(5), 5));
        // drop every resolution whose width reaches the limit
        for (int i = items.size() - 1; i >= 0; i--) {
            MenuItem2 option = items.get(i);
            int width = VideoSizeUtils.getResolutionWidth(option.value);
            if (widthLimit <= width) {
                items.remove(option);
            }
        }
        return items;
    }

    /**
     * Uses the same codes 3 to 5 as rangeOptions, but with no width filter.
     */
    public static List<MenuItem2> defaultOptions() {
        List<MenuItem2> items = new ArrayList<>();
        items.add(new MenuItem2(VideoSizeUtils.getResolutionLabel(3), 3));
        items.add(new MenuItem2(VideoSizeUtils.getResolutionLabel(4), 4));
        items.add(new MenuItem2(VideoSizeUtils.getResolutionLabel(5), 5));
        return items;
    }

    /**
     * Each value is a RingtoneManager type, so the caller can pass it on directly.
     */
    public static List<MenuItem2> ringtoneOptions(Context context) {
        List<MenuItem2> items = new ArrayList<>();
        Resources res = context.getResources();
        items.add(new MenuItem2(res.getString(R.string.ring_ring), RingtoneManager.TYPE_RINGTONE));
        items.add(new MenuItem2(res.getString(R.string.ring_notification), RingtoneManager.TYPE_NOTIFICATION));
        items.add(new MenuItem2(res.getString(R.string.ring_alarm), RingtoneManager.TYPE_ALARM));
        // The last option ORs the three type flags into one mask: 1 | 2 | 4 = 7.
        items.add(new MenuItem2(res.getString(R.string.ring_all), RingtoneManager.TYPE_RINGTONE |
                RingtoneManager.TYPE_NOTIFICATION | RingtoneManager.TYPE_ALARM));
        return items;
    }

    public static List<MenuItem2> screenCaptureAudioOptions(Context context) {
        List<MenuItem2> items = new ArrayList<>();
        Resources res = context.getResources();
        items.add(new MenuItem2(res.getString(R.string.screen_capture_audio_no), 1));
        items.add(new MenuItem2(res.getString(R.string.screen_capture_audio_mic), 2));
        return items;
    }

    public static List<MenuItem2> screenCaptureOrientationOptions(Context context) {
        Resources res = context.getResources();
        List<MenuItem2> items = new ArrayList<>();
        items.add(new MenuItem2(res.getString(R.string.screen_capture_orientation_horizontal), 1));
        items.add(new MenuItem2(res.getString(R.string.screen_capture_orientation_vertical), 2));
        return items;
    }

    public static List<MenuItem2> shortVideoOptions(Context context) {
        Resources res = context.getResources();
        List<MenuItem2> items = new ArrayList<>();
        items.add(new MenuItem2(res.getString(R.string.short_video_video_download), 1));
        items.add(new MenuItem2(res.getString(R.string.short_video_audio_download), 2));
        items.add(new MenuItem2(res.getString(R.string.short_video_set_ring), 3));
        return items;
    }

    public static List<MenuItem2> aspectRatioOptions() {
        List<MenuItem2> items = new ArrayList<>();
        items.add(new MenuItem2(AspectRatios.portrait916, 1));
        items.add(new MenuItem2(AspectRatios.portrait34, 2));
        items.add(new MenuItem2(AspectRatios.square, 3));
        items.add(new MenuItem2(AspectRatios.landscape169, 4));
        return items;
    }

    /**
     * One menu row. selected starts false and is changed only through setSelectedValue.
     */
    public static class MenuItem2 {
        public String text;
        public boolean selected;
        public int value;

        public MenuItem2(String text, int value) {
            this.text = text;
            this.value = value;
        }

        /**
         * Maps rotation codes 1 to 4 to 90, 180, 270 and 360; any other code gives 0. Code 4
         * yields 360 rather than 0, even though both describe the same orientation.
         */
        public static int toDegrees(int value) {
            int degrees = 0;
            switch (value) {
                case 1:
                    degrees = Rotations.angle90;
                    break;
                case 2:
                    degrees = Rotations.angle180;
                    break;
                case 3:
                    degrees = Rotations.angle270;
                    break;
                case 4:
                    degrees = Rotations.angle360;
                    break;
            }
            return degrees;
        }
    }

    public static class Rotations {
        public static String angle90Label = "90°";
        public static String angle180Label = "180°";
        public static String angle270Label = "270°";
        public static String angle360Label = "360°";
        public static int angle90 = 90;
        public static int angle180 = 180;
        public static int angle270 = 270;
        public static int angle360 = 360;
    }

    public static class CropRatios {
        public static String origin = "Origin";
        public static String square = "1:1";
        public static String landscape =  "16:9";
        public static String portrait = "9:16";
    }

    public static class AspectRatios {
        public static String portrait916 = "9:16";
        public static String portrait34 = "3:4";
        public static String square = "1:1";
        public static String landscape169 = "16:9";
    }

    /**
     * Returns a base-URL prefix for a site code, or null for any code other than 1 to 4. Codes 1
     * and 4 share a host.
     */
    public static class UrlHosts {

        public static String getHostUrl(int videoSite) {
            String baseUrl = null;
            switch (videoSite) {
                case 1:
                    baseUrl = "https://aweme.snssdk";
                    break;
                case 2:
                    baseUrl = "https://v19.muscdn.com";
                    break;
                case 3:
                    baseUrl = "http://txmov2";
                    break;
                case 4:
                    baseUrl = "https://aweme.snssdk";
                    break;
            }
            return baseUrl;
        }

        /**
         * Matches getHostUrl for every code except 2, which maps to a different host.
         */
        public static String getAltHostUrl(int videoSite) {
            String baseUrl = null;
            switch (videoSite) {
                case 1:
                    baseUrl = "https://aweme.snssdk";
                    break;
                case 2:
                    baseUrl = "https://m-v16.akamaized.net";
                    break;
                case 3:
                    baseUrl = "http://txmov2";
                    break;
                case 4:
                    baseUrl = "https://aweme.snssdk";
                    break;
            }
            return baseUrl;
        }
    }

    /**
     * Every layout that createItemViewHolder may inflate must contain a view with the id
     * text_item, or textView will be null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public MenuItem2 item;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_item);
        }
    }

    /**
     * Called after the adapter has already updated the selection for the tapped item.
     */
    public interface ItemClickListener {
        void onOptionClick(MenuItem2 item);
    }
}
