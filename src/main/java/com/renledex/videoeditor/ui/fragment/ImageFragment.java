/*
 * Media picker page that shows a four-column grid of media items, or a no-file message when there
 * are none. The media type from the fragment arguments chooses between the no-photo and no-video
 * text. setMediaList may be called before or after the views exist: the list is stored, initView
 * hands it to the adapter once the grid is built, and later calls update the message and the
 * adapter directly. The host activity receives selection and preview clicks if it implements the
 * adapter's listener interfaces.
 */
package com.renledex.videoeditor.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.gallery.Media;
import com.renledex.videoeditor.ui.adapter.PhotoPickRecyclerViewAdapter;

import java.util.List;

import unnamed.UiUtils;

public class ImageFragment extends BaseNoLazyFragment {

    private int mediaType;
    private List<Media> mediaList;
    private PhotoPickRecyclerViewAdapter adapter;
    @BindView(R.id.no_file_layout)
    View mNoFileLayout;
    @BindView(R.id.no_file_tv)
    TextView mNoFileTV;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    public static ImageFragment newInstance(int type){
        ImageFragment imageFragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        imageFragment.setArguments(bundle);
        return imageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            // Read in onCreate, before initView uses it; type 1 selects the no-photo text and any
            // other value the no-video text.
            mediaType = getArguments().getInt("TYPE");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photo_pick;
    }

    @Override
    public void initView() {
        // four columns with three gaps between them
        int space = getResources().getDimensionPixelSize(R.dimen.photo_item_space_size);
        int screenWidth = UiUtils.getScreenWidth(activity);
        // Example: a 1080 px screen with a 5 px space leaves 1080 - 15 = 1065 px, so 1065 / 4
        // gives a 266 px cell and 1065 % 4 leaves 1 px in remain.
        screenWidth -= space * 3;
        int remain = screenWidth % 4;
        int size = screenWidth / 4;

        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        adapter = new PhotoPickRecyclerViewAdapter(activity, size);
        if(getActivity() instanceof PhotoPickRecyclerViewAdapter.PickListener){
            adapter.setSelectionListener((PhotoPickRecyclerViewAdapter.PickListener)getActivity());
        }
        if(getActivity() instanceof PhotoPickRecyclerViewAdapter.OnPreviewClickListener){
            adapter.setOnItemClickListener((PhotoPickRecyclerViewAdapter.OnPreviewClickListener) getActivity());
        }
        mRecyclerView.setAdapter(adapter);
        if (mediaList != null && !mediaList.isEmpty()) {
            mNoFileLayout.setVisibility(View.GONE);
            adapter.setMedias(mediaList);
        } else {
            if (mediaType == 1) {
                mNoFileTV.setText(R.string.no_photo);
            } else {
                mNoFileTV.setText(R.string.no_video);
            }
        }
    }

    public void setMediaList(List<Media> mediaList) {
        this.mediaList = mediaList;
        // The null checks cover calls made before initView has bound the views and built the
        // adapter; in that case the stored list is applied there.
        if (mediaList == null || mediaList.isEmpty()) {
            if (mNoFileLayout != null) {
                mNoFileLayout.setVisibility(View.VISIBLE);
                if (mediaType == 1) {
                    mNoFileTV.setText(R.string.no_photo);
                } else {
                    mNoFileTV.setText(R.string.no_video);
                }
            }
        } else {
            if (mNoFileLayout != null) {
                mNoFileLayout.setVisibility(View.GONE);
            }
        }
        if (adapter != null) {
            adapter.setMedias(mediaList);
        }
    }

    @Override
    public void lazyLoadData() {}
}
