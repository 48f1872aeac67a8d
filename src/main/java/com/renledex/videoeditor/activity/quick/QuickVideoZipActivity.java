/*
 * Zip tool built on the trim screen: it fills a horizontal list with range options derived from
 * the task's current zip mode. A tap selects an option and sets the task's zip mode to its value.
 */
package com.renledex.videoeditor.activity.quick;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.renledex.common.TextRecyclerAdapter;
import com.renledex.videoeditor.R;

public class QuickVideoZipActivity extends QuickVideoCutActivity {
    private RecyclerView zipRecycler;

    @Override
    public void setupOperationLayout() {
        layoutInflater.inflate(R.layout.quick_video_zip_layout, quickOperationLayout);
        zipRecycler = (RecyclerView) quickOperationLayout.findViewById(R.id.video_quick_zip_recycler);

        setupZipRecycler();
    }

    private void setupZipRecycler() {
        // The current zip mode chooses which range options are built below.
        int range = quickVideo.getZipMode();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Items are laid out horizontally with a divider drawable between them.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divide_shape_5));

        zipRecycler.setLayoutManager(manager);
        zipRecycler.addItemDecoration(itemDecoration);

        TextRecyclerAdapter adapter = new TextRecyclerAdapter(this);
        adapter.setItems(TextRecyclerAdapter.rangeOptions(range));
        // The list starts with value 0 selected, whatever the task's zip mode was; a tap moves the
        // selection and updates the task.
        adapter.setSelectedValue(0);
        adapter.setOnItemClickListener(option -> {
            adapter.setSelectedValue(option.value);
            quickVideo.setZipMode(option.value);
        });
        zipRecycler.setAdapter(adapter);
    }

    @Override
    protected void loadBannerAd() {
        adLayout.loadAd("YOUR_ZIP_AD_UNIT_ID");
    }

    @Override
    protected int getTitleResId() {
        return R.string.quick_zip_title;
    }
}
