/*
 * Rotation tool built on the trim screen: it inflates a layout with two lists into the operation
 * area, one of rotation options and one of crop ratio options. Each list starts with value 0
 * selected. A tap both marks the chosen option and passes its value to the task, through
 * setRotation or setSize.
 */
package com.renledex.videoeditor.activity.quick;

import android.support.v7.widget.RecyclerView;

import com.renledex.common.TextRecyclerAdapter;
import com.renledex.videoeditor.R;

public class QuickVideoRotationActivity extends QuickVideoCutActivity {
    RecyclerView rotateRecycler, sizeRecycler;

    @Override
    public void setupOperationLayout() {
        layoutInflater.inflate(R.layout.quick_video_rotate_layout, quickOperationLayout);
        rotateRecycler = (RecyclerView) quickOperationLayout.findViewById(R.id.video_quick_rotate_recycler);
        sizeRecycler = (RecyclerView) quickOperationLayout.findViewById(R.id.video_quick_wh_recycler);

        setupRotateRecycler();
        setupSizeRecycler();
    }

    private void setupRotateRecycler() {
        // Compact list of rotation options; each tap moves the selection and sets the task's
        // rotation to that option's value.
        TextRecyclerAdapter adapter = new TextRecyclerAdapter(this);
        adapter.setSmallLayout(true);
        adapter.setItems(TextRecyclerAdapter.rotationOptions());
        adapter.setSelectedValue(0);
        adapter.setOnItemClickListener(option -> {
            adapter.setSelectedValue(option.value);
            quickVideo.setRotation(option.value);
        });
        rotateRecycler.setAdapter(adapter);
    }

    private void setupSizeRecycler() {
        // Same pattern for crop ratios, with each tap feeding setSize.
        TextRecyclerAdapter adapter = new TextRecyclerAdapter(this);
        adapter.setSmallLayout(true);
        adapter.setItems(TextRecyclerAdapter.cropRatioOptions());
        adapter.setSelectedValue(0);
        adapter.setOnItemClickListener(option -> {
            adapter.setSelectedValue(option.value);
            quickVideo.setSize(option.value);
        });
        sizeRecycler.setAdapter(adapter);
    }

    @Override
    protected void loadBannerAd() {
        adLayout.loadAd("YOUR_ROTATE_AD_UNIT_ID");
    }

    @Override
    protected int getTitleResId() {
        return R.string.quick_rotate_title;
    }
}
