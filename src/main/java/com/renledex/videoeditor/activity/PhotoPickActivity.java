/*
 * Lets the user pick videos and pictures and hands the result to an editing task. start and
 * startAppend pack PickParams and an append flag into an intent. initViews reads them back, wires
 * the toolbar, the picked-media strip, the album list and the tabbed pager, then starts
 * MediaPickPresenter loading. The presenter owns the selection: grid adapters call pickMedia,
 * getPickNumber and onSelectionChanged, and the presenter answers through setFragmentMedia,
 * updateAlbums, onPickedChanged and onPickFinished. The slide animations are loaded lazily and
 * shared by the picked strip and the album list.
 */
package com.renledex.videoeditor.activity;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renledex.common.BaseActivity;
import com.renledex.common.crop.CropImageActivity;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.gallery.Media;
import com.renledex.videoeditor.mvpModel.entity.gallery.QAlbum;
import com.renledex.videoeditor.refactor.blank.BlankSegmentFragment;
import com.renledex.videoeditor.ui.adapter.AlbumsAdapter;
import com.renledex.videoeditor.ui.adapter.PhotoPickRecyclerViewAdapter;
import com.renledex.videoeditor.ui.adapter.PhotoPickedAdapter;
import com.renledex.videoeditor.ui.fragment.ImageFragment;
import com.renledex.videoeditor.widget.customView.viewpager.NoScrollViewPager;

import java.util.List;

import unnamed.CallbackManager;
import unnamed.ClickGuard;
import unnamed.TimeFormatter;
import unnamed.Logger;
import unnamed.MediaPickPresenter;
import unnamed.ProVideoTask;
import unnamed.QuickConvertTask;
import unnamed.QuickVideoTask;
import unnamed.ToastHelper;

import zzf.com.common.SimpleItemTouchHelperCallback;

public class PhotoPickActivity extends BaseActivity implements PhotoPickRecyclerViewAdapter.PickListener,
        PhotoPickRecyclerViewAdapter.OnPreviewClickListener {

    private static String TAG = "PhotoPickActivity";
    /**
     * Settings for one picking session: a media type code read by setupPager, a selection cap, and
     * a target code read by onPickFinished. createDefault leaves target at 0, which onPickFinished
     * sends to its default branch, so the picker just closes.
     */
    public static final class PickParams {
        private int type;
        private int maxCount;
        private int target;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public int getTarget() {
            return target;
        }

        public void setTarget(int target) {
            this.target = target;
        }

        public static PickParams createDefault() {
            PickParams params = new PickParams();
            params.setType(1);
            params.setMaxCount(1);
            return params;
        }
    }

    /**
     * Plain launch: isAppendMode is false, so a target 1 pick opens VideoSegmentEditActivity.
     * setFlags replaces any other flags, and FLAG_ACTIVITY_SINGLE_TOP reuses a picker already on
     * top instead of stacking a new one.
     */
    public static void start(Activity activity, int totalSpaceMillSec, PickParams params) {
        Intent intent = buildIntent(activity, false, totalSpaceMillSec, params);
        if(activity != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
    }

    /**
     * Append launch: with target 1, onPickFinished adds the clips and then only closes, returning
     * to the caller.
     */
    public static void startAppend(Activity activity, int totalSpaceMillSec, PickParams params) {
        Intent intent = buildIntent(activity, true, totalSpaceMillSec, params);
        if(activity != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
    }

    /**
     * params must be non-null. Each key written here must match the key and type that initViews
     * reads, or the defaults there take over.
     */
    private static Intent buildIntent(Activity activity, boolean isAppend, int totalSpaceMillSec, PickParams params) {
        Intent intent = new Intent(activity, PhotoPickActivity.class);
        intent.putExtra("isAppendMode", isAppend);
        intent.putExtra("currentDuration", totalSpaceMillSec);
        intent.putExtra("type", params.getType());
        intent.putExtra("maxCount", params.getMaxCount());
        intent.putExtra("target", params.getTarget());
        return intent;
    }

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.container)
    NoScrollViewPager mViewPager;
    @BindView(R.id.album_layout)
    LinearLayout mAlbumLayout;
    @BindView(R.id.album_recycleview)
    RecyclerView mAlbumRecycleview;
    @BindView(R.id.toolbar_close)
    ImageView mToolbar_close;
    @BindView(R.id.toolbar_select)
    TextView mToolbar_select;
    @BindView(R.id.toolbar_select_icon)
    ImageView mToolbar_select_icon;
    @BindView(R.id.toolbar_camera)
    ImageView mToolbar_camera;

    @BindView(R.id.video_duration)
    TextView mVideoDuration;
    @BindView(R.id.picked_recycler)
    RecyclerView mPickedRecycler;
    @BindView(R.id.picked_layout)
    View mPickedLayout;
    @BindView(R.id.next_step)
    View mBtnNextStep;


    private PickParams params;
    private MediaPickPresenter presenter;
    private LoaderManager loaderManager;
    private PhotoPickedAdapter pickedAdapter;
    private AlbumsAdapter albumsAdapter;
    private Animation showAnimation;
    private Animation hideAnimation;
    private boolean isAppendMode;

    /**
     * These PickListener calls from the grid delegate to the presenter, which holds the only
     * selection state; the int it returns goes back to the adapter unchanged.
     */
    @Override
    public int pickMedia(Media media) {
        return presenter.toggleSelection(media);
    }

    @Override
    public int getPickNumber(Media media) {
        return presenter.getSelectionOrder(media);
    }

    @Override
    public void onSelectionChanged() {
        presenter.notifyMediaChanged();
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_photo_pick;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * Missing extras fall back to type 1, a cap of Integer.MAX_VALUE and target 1. This differs
     * from createDefault's cap of one and target 0. An intent from buildIntent carries all three
     * extras.
     */
    private void initViews() {
        params = new PickParams();
        Intent intent = getIntent();
        params.setType(intent.getIntExtra("type", 1));
        params.setMaxCount(intent.getIntExtra("maxCount", Integer.MAX_VALUE));
        params.setTarget(intent.getIntExtra("target", 1));

        loaderManager = getLoaderManager();

        // Created before setupPager and the click listeners so that every handler installed below
        // finds a presenter; it gets the same PickParams instance the activity reads.
        presenter = new MediaPickPresenter(this, loaderManager, this, params);

        setupPager();

        isAppendMode = getIntent().getBooleanExtra("isAppendMode", false);
        mToolbar_close.setOnClickListener(v -> finish());
        mToolbar_select.setOnClickListener(v -> toggleAlbumList());
        mToolbar_select_icon.setOnClickListener(v -> toggleAlbumList());
        // ClickGuard.isDoubleClick filters a fast repeat tap on the next button so that
        // confirmSelection is not sent twice; onClickNext applies the same guard.
        mBtnNextStep.setOnClickListener(v -> {
            if (!ClickGuard.isDoubleClick(v)) {
                presenter.confirmSelection();
            }
        });

        pickedAdapter = new PhotoPickedAdapter(this, 48);
        pickedAdapter.setOnPhotoActionListener(pickedListener);
        mPickedRecycler.setAdapter(pickedAdapter);

        // Drag and swipe gestures on the picked strip are passed to pickedAdapter through
        // SimpleItemTouchHelperCallback.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(pickedAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mPickedRecycler);

        albumsAdapter = new AlbumsAdapter(this, 50);
        albumsAdapter.setOnItemClickListener(albumListener);
        mAlbumRecycleview.setAdapter(albumsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration divider = new DividerItemDecoration(this, layoutManager.getOrientation());
        mAlbumRecycleview.setLayoutManager(layoutManager);
        mAlbumRecycleview.addItemDecoration(divider);

        // Loading starts last because its results come back through updateAlbums, setFragmentMedia
        // and updatePickedList, which use the adapters and the pager set up above.
        presenter.startLoading();

    }

    @OnClick(R.id.next_step)
    public void onClickNext() {
        if (!ClickGuard.isDoubleClick(mBtnNextStep)) {
            presenter.confirmSelection();
        }
    }

    /**
     * Pages are video (0), picture (1) and blank segment (2). Type 2 opens on the picture page and
     * hides the album dropdown icon. Every type other than 3 hides the tab strip.
     */
    private void setupPager()
    {
        MyPhotoPickPagerAdapter pagerAdapter = new MyPhotoPickPagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);

        // type 2: pictures only, type 3: videos and pictures
        if (params.type == 2) {
            mViewPager.setCurrentItem(1);
            mToolbar_select_icon.setVisibility(View.GONE);
        }
        if (params.type != 3) {
            mTabLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, is forwarded to the presenter.
        presenter.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys loader 0 on the same LoaderManager that was handed to the presenter in
        // initViews.
        loaderManager.destroyLoader(0);
    }

    public void onPickedChanged(List<Media> list) {
        updatePickedList(list);
    }

    /**
     * Takes the fragments by position from the pager adapter, 0 for videos and 1 for pictures.
     * getItem returns the adapter's stored instances, so the lists reach the fragments the pager
     * actually shows.
     */
    public void setFragmentMedia(List<Media> videoList, List<Media> picList) {
        MyPhotoPickPagerAdapter adapter = (MyPhotoPickPagerAdapter) mViewPager.getAdapter();
        ImageFragment videoFragment = (ImageFragment) adapter.getItem(0);
        ImageFragment pictureFragment = (ImageFragment) adapter.getItem(1);
        videoFragment.setMediaList(videoList);
        pictureFragment.setMediaList(picList);
    }

    public void updateAlbums(List<QAlbum> list, String title) {
        mToolbar_select.setText(title);
        albumsAdapter.setAlbums(list);
        albumsAdapter.notifyDataSetChanged();
    }

    private AlbumsAdapter.OnItemClickListener albumListener = new AlbumsAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int pos, RecyclerView.ViewHolder hold) {
            presenter.selectAlbum(pos);
        }
    };

    /**
     * Tapping a picked item's flag opens the same preview as onPreviewClick; a delete tap asks the
     * presenter to drop that media from the selection.
     */
    private PhotoPickedAdapter.OnPhotoActionListener pickedListener = new PhotoPickedAdapter.OnPhotoActionListener() {
        @Override
        public void onFlagClick(Media media) {
            presenter.openPreview(media);
        }

        @Override
        public void onDeleteClick(Media media) {
            presenter.removeSelection(media);
        }
    };

    @Override
    public void onPreviewClick(Media mItem) {
        presenter.openPreview(mItem);
    }

    public void loadMedia(List<Media> mediaList) {
        presenter.setSelectedMedia(mediaList);
    }

    /**
     * Holds one fragment per page for the adapter's lifetime. When the activity is recreated, the
     * FragmentManager still holds the video and picture fragments under FragmentPagerAdapter's
     * tags, so the constructor reuses them instead of creating detached copies. The blank fragment
     * is always created anew.
     */
    public class MyPhotoPickPagerAdapter extends FragmentPagerAdapter {

        private Context context;
        private ImageFragment videoFragment;
        private ImageFragment pictureFragment;
        private BlankSegmentFragment blankFragment;

        public MyPhotoPickPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            this.context = context;
            Fragment restoredVideo = fm.findFragmentByTag(pageTag(0));
            Fragment restoredPicture = fm.findFragmentByTag(pageTag(1));
            videoFragment = restoredVideo != null ? (ImageFragment) restoredVideo : ImageFragment.newInstance(0);
            pictureFragment = restoredPicture != null ? (ImageFragment) restoredPicture : ImageFragment.newInstance(1);
            blankFragment = BlankSegmentFragment.newInstance();
        }

        /**
         * Rebuilds FragmentPagerAdapter's tag from the default item id, which equals the position;
         * a pager with id 42 gives android:switcher:42:1 for the picture page. It reads
         * mViewPager, so the views must already be bound.
         */
        private String pageTag(int position) {
            return "android:switcher:" + mViewPager.getId() + ":" + position;
        }

        /**
         * Positions outside 0–2 fall back to the video fragment; a getCount of 3 keeps the pager
         * from asking for them.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return videoFragment;
                case 1:
                    return pictureFragment;
                case 2:
                    return blankFragment;
                default:
                    return videoFragment;
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return context.getString(R.string.tabtitle_video);
                case 1:
                    return context.getString(R.string.tabtitle_picture);
                case 2:
                    return context.getString(R.string.blank_segment_name);
                default:
                    return "";
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    /**
     * Target 1 adds every picked clip to the ProVideoTask, then either closes (append mode) or
     * opens VideoSegmentEditActivity. Targets 2 to 4 pass only the first media to a quick task and
     * return without finishing when that task's mode is not -1. Targets 5 and 6 store the first
     * media in the ProVideoTask's pick item and open CropImageActivity with 1 or 2. Every other
     * path ends in finish().
     */
    public void onPickFinished(List<Media> medias) {
        switch (params.getTarget()) {
            case 1:
                // A task must already be registered under proVideoKey; a missing entry, or one of
                // another type, fails here.
                ProVideoTask videoTask = (ProVideoTask) CallbackManager.getInstance()
                        .getCallback("proVideoKey");
                videoTask.addClips(medias);
                videoTask.addClipsToData(medias);
                if (isAppendMode) {
                    finish();
                }
                 else {
                    VideoSegmentEditActivity.start(this);
                }
                break;
            case 2:
                QuickVideoTask speedTask = (QuickVideoTask) CallbackManager.getInstance()
                        .getCallback("quickVideoKey");
                // Mode -1 skips the quick flow and falls through to finish(); medias must hold at
                // least one item for get(0).
                if(speedTask.getMode() != -1){
                    speedTask.setMedia(medias.get(0));
                    speedTask.startQuickVideo(this);
                    return;
                }
                break;
            case 3:
                QuickConvertTask convertTask = (QuickConvertTask) CallbackManager.getInstance()
                        .getCallback("mediaKey");
                if(convertTask.getMode() != -1){
                    convertTask.setMedia(medias.get(0));
                    convertTask.startQuickConvert(this);
                    return;
                }
                break;
            case 4:
                // Target 4 runs the same steps as target 3 on the task stored under mediaKey.
                QuickConvertTask gifTask = (QuickConvertTask) CallbackManager.getInstance()
                        .getCallback("mediaKey");
                if(gifTask.getMode() != -1){
                    gifTask.setMedia(medias.get(0));
                    gifTask.startQuickConvert(this);
                    return;
                }
                break;
            case 5:
                Media picture = medias.get(0);
                ProVideoTask vTask = (ProVideoTask) CallbackManager.getInstance()
                        .getCallback("proVideoKey");
                vTask.getPickItem().setMedia(picture);
                CropImageActivity.start(this, 1);
                break;
            case 6:
                Media mic = medias.get(0);
                ProVideoTask pTask = (ProVideoTask) CallbackManager.getInstance()
                        .getCallback("proVideoKey");
                pTask.getPickItem().setMedia(mic);
                CropImageActivity.start(this, 2);
                break;
            default:
                break;
        }
        finish();
    }

    /**
     * Animates only when the view was not visible, so repeated calls while it is shown do nothing;
     * the slide-in animation object is shared with showAlbumList.
     */
    private void showView(View view){
        Logger.error(TAG, "xxxx showView()");
        if (showAnimation == null) {
            showAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_bottom);
        }
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            view.clearAnimation();
            view.startAnimation(showAnimation);
        }
    }

    /**
     * Animates only when the view was visible, and it plays the same hideAnimation object that
     * hideAlbumList configures.
     */
    private void hideView(View view){
        Logger.error(TAG, "xxxx hideView()");
        if (hideAnimation == null) {
            hideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_bottom);
        }
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            view.clearAnimation();
            view.startAnimation(hideAnimation);
        }
    }

    /**
     * An empty list only hides the strip and leaves the adapter's old items in place. Otherwise
     * 500 is added to the presenter's total before formatting, e.g. a total of 12,600 is formatted
     * as 13,100. The strip scrolls to its last entry, and a warning toast appears on every update
     * while the total exceeds 180000.
     */
    public void updatePickedList(List<Media> medias) {
        if (medias.size() == 0) {
            hideView(mPickedLayout);
        } else {
            showView(mPickedLayout);
            mVideoDuration.setText(TimeFormatter.format(presenter.getTotalDuration() + 500L));
            pickedAdapter.setMedias(medias);
            pickedAdapter.notifyDataSetChanged();
            mPickedRecycler.scrollToPosition(medias.size() - 1);
            if(presenter.getTotalDuration() > 180000L){
                ToastHelper.warning(this, R.string.videos_too_long).show();
            }
        }
    }

    private void toggleAlbumList() {
        if (mAlbumLayout.getVisibility() != View.VISIBLE) {
            showAlbumList();
        } else {
            hideAlbumList();
        }
    }

    /**
     * Unlike showView, it replays the slide-in even if the list is already open. The dropdown icon
     * turns to -180 degrees here and back to 0 in hideAlbumList.
     */
    public void showAlbumList() {
        Logger.error(TAG, "xxxx showAlbumList");
        if (showAnimation == null) {
            showAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_bottom);
        }
        mAlbumLayout.setVisibility(View.VISIBLE);
        mAlbumLayout.clearAnimation();
        mAlbumLayout.startAnimation(showAnimation);
        mToolbar_select_icon.animate().rotation(-180).start();
    }

    /**
     * Each call replaces the listener on the shared slide-out animation. The layout is set GONE at
     * once and again when the animation ends. At that point the list also scrolls back to its
     * first album, so it reopens at the top.
     */
    public void hideAlbumList() {
        Logger.error(TAG, "xxxx hideAlbumList");
        if (hideAnimation == null) {
            hideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_bottom);
        }
        // The listener stays on the shared animation, so it also runs when hideView plays it.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) { }

            @Override
            public void onAnimationEnd(Animation a) {
                mAlbumLayout.setVisibility(View.GONE);
                mAlbumRecycleview.scrollToPosition(0);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        mAlbumLayout.setVisibility(View.GONE);
        mAlbumLayout.clearAnimation();
        mAlbumLayout.startAnimation(hideAnimation);
        mToolbar_select_icon.animate().rotation(0).start();
    }

    public void showUnsupportedResolution() {
        ToastHelper.error(this, R.string.not_support_resolution).show();
    }

}
