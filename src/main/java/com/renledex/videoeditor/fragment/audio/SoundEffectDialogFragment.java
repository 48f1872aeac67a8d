/*
 * Shows a dialog of sound effects in two vertical lists: categories, and the effects in the chosen
 * category. It lets the user preview one, and on confirm hands a new effect-type VideoAudioAsset
 * to the registered SoundEditorCallback. The SoundEffectModel is built once and cached in the
 * shared DataHolder, so later dialogs reuse its category list. Tapping a category sets
 * categoryIndex and swaps the item adapter's list. Tapping an item sets itemIndex, builds
 * selectedPath and starts playback through the AudioPreviewPlayer singleton. Cancel and confirm
 * both dismiss the dialog and stop that playback, and only a confirm after an item was tapped
 * produces an asset.
 */
package com.renledex.videoeditor.fragment.audio;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.TimeRange;
import com.renledex.videoeditor.mvpModel.entity.VideoAudioAsset;
import com.renledex.videoeditor.mvpModel.manager.asset.SoundEffectModel;

import java.util.List;

import unnamed.AudioPreviewPlayer;
import unnamed.BaseDialog2;
import unnamed.CallbackManager;
import unnamed.DataHolder;
import unnamed.EditorStorage;
import unnamed.SoundEditorCallback;

public class SoundEffectDialogFragment extends BaseDialog2 {
    private DataHolder dataHolder;
    private SoundEffectModel soundEffectModel;
    private RecyclerView categoryRecycler;
    private RecyclerView itemRecycler;
    private Resources resources;
    private String packageName;
    private int normalColor;
    private int selectedColor;
    private CategoryAdapter categoryAdapter;
    /**
     * Index of the highlighted category. It starts at Java's default 0, which matches
     * initItemRecycler showing category 0's items first.
     */
    private int categoryIndex;
    private SoundEffectAdapter itemAdapter;
    /**
     * Position of the highlighted row in the current item list, or -1 when none is highlighted. It
     * is reset on every category change.
     */
    private int itemIndex;
    private String pathPrefix;
    private String selectedPath;
    /**
     * Set together with selectedPath in selectItem and left unchanged by selectCategory, so
     * confirming after switching category still adds the last tapped effect.
     */
    private SoundEffectModel.SoundEffectItem selectedItem;
    private SoundEditorCallback listener;

    {
        // Looked up under the key "dataKey" when the dialog object is created. Its cached
        // SoundEffectModel is shared across dialog instances.
        dataHolder = (DataHolder) CallbackManager.getInstance().getCallback("dataKey");
    }

    @Override
    protected int getTitleResId() {
        return R.string.sound_effect;
    }

    @Override
    protected void onCancel() {
        dismiss();
        AudioPreviewPlayer.getInstance().stop();
    }

    @Override
    protected void onConfirm() {
        dismiss();
        AudioPreviewPlayer.getInstance().stop();
        // Nothing tapped yet, so the dialog closes without calling the listener.
        if (selectedItem == null) {
            return;
        }
        VideoAudioAsset asset = createAudioAsset(selectedItem);
        // listener is not null-checked, so setListener must have been called before a confirm with
        // a selection.
        listener.onSoundSelected(asset);
    }

    /**
     * 构建videoAudioAsset
     *
     * @param audioItem 音频内容
     * @return videoAudioAsset
     */
    private VideoAudioAsset createAudioAsset(SoundEffectModel.SoundEffectItem audioItem) {
        VideoAudioAsset asset = VideoAudioAsset.newInstance();
        asset.setVolume(1.0);
        // getIdentifier returns 0 when no string named soundEffect<id> exists, and getString(0)
        // then throws, so each item id needs such a string resource. For id 7 the lookup is
        // soundEffect7.
        int nameIndex = resources.getIdentifier("soundEffect" + audioItem.id, "string", packageName);
        asset.setName(resources.getString(nameIndex));
        // dur is a numeric string; Double.valueOf throws NumberFormatException otherwise. For dur
        // "3.2" the clip range becomes 0..3.2 and the duration 3.2.
        double duration = Double.valueOf(audioItem.dur);
        asset.setClipRange(new TimeRange(0.0, duration));
        asset.setDuration(duration);
        asset.setPath(selectedPath);
        asset.setType(VideoAudioAsset.EFFECT);
        // Runs after setClipRange, so fixClipRange copies 0..duration while the display range is
        // set to 0..0.
        VideoAudioAsset.initRange(asset);
        return asset;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.operation_dialog_fragment_sound_effect;
    }

    @Override
    protected String getDialogTag() {
        return "soundEffect";
    }

    @Override
    protected float getDialogHeight() {
        return getResources().getDimension(R.dimen.sound_effect_dialog_fragment_height);
    }

    @Override
    protected void initView(View view) {
        // resources and packageName must be set before the adapters are attached, because binding
        // a row resolves its name through them.
        resources = context.getResources();
        packageName = context.getPackageName();
        pathPrefix = EditorStorage.getMusicPath();
        selectedColor = resources.getColor(R.color.primary_orange);
        normalColor = resources.getColor(R.color.primary_white);
        // -1 so that no item row is highlighted when the dialog opens.
        itemIndex = -1;

        soundEffectModel = dataHolder.getSoundEffectModel();
        // Built only when the DataHolder has none yet, then stored back so the next dialog reuses
        // it.
        if (soundEffectModel == null) {
            soundEffectModel = new SoundEffectModel(context);
            soundEffectModel.getCategories();
            dataHolder.setSoundEffectModel(soundEffectModel);
        }

        categoryRecycler = view.findViewById(R.id.sound_effect_category_recycler);
        initCategoryRecycler();

        itemRecycler = view.findViewById(R.id.sound_effect_items_recycler);
        initItemRecycler();
    }

    public void setListener(SoundEditorCallback listener) {
        this.listener = listener;
    }

    /**
     * 初始化音效类别列表
     */
    private void initCategoryRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        categoryRecycler.setLayoutManager(layoutManager);

        List<SoundEffectModel.SoundEffectCategory> categories = soundEffectModel.getCategories();
        categoryAdapter = new CategoryAdapter(context, categories);
        categoryRecycler.setAdapter(categoryAdapter);
    }

    /**
     * 初始化循环器
     *
     * @param recycler 循环器
     */
    private void setupRecycler(RecyclerView recycler) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                context, layoutManager.getOrientation());

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divide_shape_sound_effect);
        dividerItemDecoration.setDrawable(drawable);

        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(dividerItemDecoration);
    }

    /**
     * 初始化音效项列表
     */
    private void initItemRecycler() {
        // Unlike the category list, the item list gets a divider decoration drawn with
        // divide_shape_sound_effect.
        setupRecycler(itemRecycler);

        List<SoundEffectModel.SoundEffectCategory> categories = soundEffectModel.getCategories();
        // Shows the first category's items at start. This needs at least one category, or get(0)
        // throws.
        List<SoundEffectModel.SoundEffectItem> items = categories.get(0).listItem;
        itemAdapter = new SoundEffectAdapter(context);
        itemAdapter.setItems(items);
        itemRecycler.setAdapter(itemAdapter);
    }

    /**
     * 选择类别
     *
     * @param category      类型
     * @param categoryIndex 类别下标
     */
    private void selectCategory(
            SoundEffectModel.SoundEffectCategory category, int categoryIndex) {
        // Clears the item highlight, because positions in the new list are unrelated to the old
        // one.
        itemIndex = -1;
        this.categoryIndex = categoryIndex;
        // Rebinds every category row so the old row loses, and the new row gains, the selected
        // colours.
        categoryAdapter.notifyDataSetChanged();

        List<SoundEffectModel.SoundEffectCategory> categories = soundEffectModel.getCategories();
        List<SoundEffectModel.SoundEffectItem> items = categories.get(categoryIndex).listItem;
        itemAdapter.setItems(items);
        // A full rebind also refreshes the position that each row's click listener captured.
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * 选择音效
     *
     * @param item 音效内容
     */
    private void selectItem(SoundEffectModel.SoundEffectItem item) {
        selectedItem = item;
        // For id 12 the path is pathPrefix followed by 12.mp3. The same path is stored in the
        // asset on confirm.
        selectedPath = pathPrefix + item.id + ".mp3";
        // Each tap starts a preview of the new path. Within this class, stop is called only from
        // onCancel and onConfirm.
        AudioPreviewPlayer.getInstance().play(selectedPath);
    }

    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
        private List<SoundEffectModel.SoundEffectCategory> categories;

        public CategoryAdapter(Context context, List<SoundEffectModel.SoundEffectCategory> categories) {
            SoundEffectDialogFragment.this.context = context;
            this.categories = categories;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return inflateCategoryHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            bindCategory(holder, position);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so no rows are drawn.
            return categories == null ? 0 : categories.size();
        }

        public ViewHolder inflateCategoryHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sound_effect_category_layout, parent, false);
            return new ViewHolder(view);
        }

        public void bindCategory(ViewHolder holder, int position) {
            int adapterPosition = holder.getAdapterPosition();
            final SoundEffectModel.SoundEffectCategory category =
                    categories.get(adapterPosition);
            holder.category = category;
            // soundTypeName is the name of a string resource, resolved here to its id for setText.
            int nameIndex = resources.getIdentifier(category.soundTypeName, "string", packageName);
            holder.nameText.setText(nameIndex);
            // The selected row gets a black background with selectedColor text and mask. Other
            // rows get a gray background, a black mask and white text.
            if (categoryIndex == adapterPosition) {
                holder.rootView.setBackgroundColor(resources.getColor(R.color.primary_black));
                holder.nameText.setTextColor(selectedColor);
                holder.selectMask.setBackgroundColor(selectedColor);
            } else {
                holder.rootView.setBackgroundColor(resources.getColor(R.color.primary_gray));
                holder.selectMask.setBackgroundColor(resources.getColor(R.color.primary_black));
                holder.nameText.setTextColor(resources.getColor(R.color.primary_white));
            }

            holder.rootView.setOnClickListener(view -> {
                // Tapping the category that is already selected does nothing, so its item
                // highlight and list stay as they are.
                if (categoryIndex != adapterPosition) {
                    selectCategory(category, adapterPosition);
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView nameText;
            public ImageView selectMask;
            public SoundEffectModel.SoundEffectCategory category;

            public ViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                nameText = itemView.findViewById(R.id.sound_effect_category_name);
                selectMask = itemView.findViewById(R.id.sound_effect_category_select_mask);
            }
        }
    }

    public class SoundEffectAdapter extends RecyclerView.Adapter<SoundEffectAdapter.ViewHolder> {
        private List<SoundEffectModel.SoundEffectItem> items;

        public SoundEffectAdapter(Context context) {
            SoundEffectDialogFragment.this.context = context;
        }

        public void setItems(List<SoundEffectModel.SoundEffectItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return inflateItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        public ViewHolder inflateItemHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sound_effect_item_layout, parent, false);
            return new ViewHolder(view);
        }

        public void bindItem(ViewHolder holder, int position) {
            // This position is captured by the click listener below. The full rebinds after each
            // selection keep it current.
            int adapterPosition = holder.getAdapterPosition();
            final SoundEffectModel.SoundEffectItem item = items.get(adapterPosition);
            holder.item = item;
            int nameId = resources.getIdentifier("soundEffect" + item.id, "string", packageName);
            holder.nameText.setText(nameId);
            // Shows the duration rounded up to whole seconds: dur "2.3" gives 3s, and "4" gives
            // 4s.
            String durationText = String.valueOf((int) Math.ceil(Double.parseDouble(item.dur))) + "s";
            holder.durationText.setText(durationText);
            if (adapterPosition == itemIndex) {
                holder.nameText.setTextColor(selectedColor);
                holder.durationText.setTextColor(selectedColor);
                // SRC_IN paints the icon in the given colour while keeping the icon's own shape.
                holder.imageView.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
            } else {
                holder.nameText.setTextColor(normalColor);
                holder.durationText.setTextColor(normalColor);
                holder.imageView.setColorFilter(normalColor, PorterDuff.Mode.SRC_IN);
            }

            holder.rootView.setOnClickListener(view -> {
                // The highlight is set and all rows rebound before the preview starts, so only the
                // tapped row is tinted.
                itemIndex = adapterPosition;
                itemAdapter.notifyDataSetChanged();
                selectItem(item);
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView nameText;
            public TextView durationText;
            public ImageView imageView;
            public SoundEffectModel.SoundEffectItem item;

            public ViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                imageView = itemView.findViewById(R.id.sound_effect_image);
                nameText = itemView.findViewById(R.id.sound_effect_item_name);
                durationText = itemView.findViewById(R.id.sound_effect_item_dur);
            }
        }
    }

}
