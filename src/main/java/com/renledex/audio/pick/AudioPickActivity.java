/*
 * Hosts a media picker screen. It reads the pick type, count limit and target from the launching
 * Intent into a PickConfig, builds an AudioPickPresenter, and wires up three views: a pager
 * holding two ImageFragment lists, a strip of picked items and a sliding album list. The activity
 * keeps no selection of its own: adapter callbacks and clicks are forwarded to the presenter, and
 * the public show, load and update methods redraw the screen from lists passed in. setupViews must
 * fill the config before it creates the presenter and the pager, and it starts loading only after
 * every adapter exists. When the selection is committed, onPickFinished either hands the first
 * selected item to a QuickConvertTask or closes the screen.
 */
package com.renledex.audio.pick;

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
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.gallery.Media;
import com.renledex.videoeditor.mvpModel.entity.gallery.QAlbum;
import com.renledex.videoeditor.ui.adapter.AlbumsAdapter;
import com.renledex.videoeditor.ui.adapter.PhotoPickRecyclerViewAdapter;
import com.renledex.videoeditor.ui.adapter.PhotoPickedAdapter;
import com.renledex.videoeditor.ui.fragment.ImageFragment;
import com.renledex.videoeditor.widget.customView.viewpager.NoScrollViewPager;

import java.util.List;

import unnamed.AudioPickPresenter;
import unnamed.CallbackManager;
import unnamed.ClickGuard;
import unnamed.TimeFormatter;
import unnamed.Logger;
import unnamed.QuickConvertTask;
import unnamed.ToastHelper;

import zzf.com.common.SimpleItemTouchHelperCallback;

public class AudioPickActivity extends BaseActivity
        implements PhotoPickRecyclerViewAdapter.PickListener, PhotoPickRecyclerViewAdapter.OnPreviewClickListener {

    private static String TAG = "AudioPickActivity";

    // input
    private boolean appendMode;

    /**
     * Filled once in setupViews from Intent extras; setupViewPager branches on its type and
     * onPickFinished on its target.
     */
    private PickConfig config;

    // view
    @BindView(R.id.toolbar_close)
    ImageView mToolbar_close;
    @BindView(R.id.toolbar_camera)
    ImageView mToolbar_camera;
    @BindView(R.id.toolbar_select)
    TextView mToolbar_select;
    @BindView(R.id.toolbar_select_icon)
    ImageView mToolbar_select_icon;

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.container)
    NoScrollViewPager mViewPager;

    @BindView(R.id.album_layout)
    LinearLayout mAlbumLayout;
    @BindView(R.id.album_recycleview)
    RecyclerView mAlbumRecycleview;

    @BindView(R.id.picked_layout)
    View mPickedLayout;
    @BindView(R.id.video_duration)
    TextView mVideoDuration;
    @BindView(R.id.next_step)
    View mBtnNextStep;
    @BindView(R.id.picked_recycler)
    RecyclerView mPickedRecycler;

    // data
    private AudioPickPresenter presenter;
    /**
     * Kept so onDestroy can release loader 0 on the same manager the presenter was given.
     */
    private LoaderManager loaderManager;

    // for picked list
    private PhotoPickedAdapter pickedAdapter;

    // for album list
    private AlbumsAdapter albumsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_pick;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews dereferences the view fields straight away, so they must already be bound
        // when it runs.
        setupViews();
    }

    /**
     * Both picker callbacks delegate to the presenter, which holds the selection; the int results
     * (toggle outcome and position in the selection) come straight from it.
     */
    @Override
    public int pickMedia(Media media) {
        return presenter.toggleSelection(media);
    }

    @Override
    public int getPickNumber(Media media) {
        return presenter.getSelectionIndex(media);
    }

    @Override
    public void onSelectionChanged() {
        presenter.refreshView();
    }

    @Override
    public void onPreviewClick(Media mediaModel) {
        presenter.setCurrentMedia(mediaModel);
    }

    private void setupViews() {

        // Missing extras fall back to type 1, no count limit (Integer.MAX_VALUE) and target 1.
        config = new PickConfig();
        Intent intent = getIntent();
        config.setType(intent.getIntExtra("type", 1));
        config.setMaxCount(intent.getIntExtra("maxCount", Integer.MAX_VALUE));
        config.setTarget(intent.getIntExtra("target", 1));

        loaderManager = getLoaderManager();

        // Must follow the config setup above, since the presenter receives this config instance.
        presenter = new AudioPickPresenter(this, loaderManager, this, this.config);

        // setupViewPager reads config.getType(), so it too has to run after the config is filled.
        setupViewPager();

        appendMode = getIntent().getBooleanExtra("isAppendMode", false);

        mToolbar_close.setOnClickListener((View view) -> finish());

        mToolbar_select.setOnClickListener((View view) -> toggleAlbumList());
        mToolbar_select_icon.setOnClickListener((View view) -> toggleAlbumList());

        // Commits only when ClickGuard.isDoubleClick reports false for this view.
        mBtnNextStep.setOnClickListener((View view) -> {
            if (!ClickGuard.isDoubleClick(view))
                presenter.commitSelection();
        });

        //init dynamic view
        pickedAdapter = new PhotoPickedAdapter(this, 48);
        pickedAdapter.setOnPhotoActionListener(pickedListener);
        mPickedRecycler.setAdapter(pickedAdapter);

        // Attaches ItemTouchHelper gestures to the picked strip, with the callback acting on
        // pickedAdapter.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(pickedAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mPickedRecycler);

        albumsAdapter = new AlbumsAdapter(this, 50);
        albumsAdapter.setOnItemClickListener(albumClickListener);
        mAlbumRecycleview.setAdapter(albumsAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration itemDecoration
                = new DividerItemDecoration(this, manager.getOrientation());

        mAlbumRecycleview.setLayoutManager(manager);
        mAlbumRecycleview.addItemDecoration(itemDecoration);

        // Loading starts last, so both adapters, the touch helper and the pager already exist when
        // results are delivered to this screen.
        presenter.startLoading();
    }

    /**
     * Applies the same ClickGuard-guarded commit as the listener set on mBtnNextStep in
     * setupViews.
     */
    @OnClick(R.id.next_step)
    public void onClickNext() {
        if (!ClickGuard.isDoubleClick(mBtnNextStep))
            presenter.commitSelection();
    }

    private void setupViewPager() {
        MyPhotoPickPagerAdapter adapter = new MyPhotoPickPagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // Type 2 opens on the picture page (index 1) and hides the album toggle icon; only type 3
        // shows the tab strip. For example, type 1 lands on page 0 with the tabs hidden, and type
        // 3 lands on page 0 with the tabs shown.
        if (config.getType() == 2) {
            mViewPager.setCurrentItem(1);
            mToolbar_select_icon.setVisibility(View.GONE);
        }

        if (config.getType() != 3)
            mTabLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the presenter unchanged.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases loader 0 from the manager the presenter was built with.
        loaderManager.destroyLoader(0);
    }

    public void showPickedMedia(List<Media> mediaList) {
        updatePickedLayout(mediaList);
    }

    /**
     * getItem(0) and getItem(1) return the fragments created in the adapter constructor, so the
     * casts to ImageFragment hold. The video list goes to page 0 and the picture list to page 1.
     */
    public void loadFragmentMedia(List<Media> videoList, List<Media> pictureList) {
        MyPhotoPickPagerAdapter adapter = (MyPhotoPickPagerAdapter) mViewPager.getAdapter();
        ((ImageFragment) adapter.getItem(0)).setMediaList(videoList);
        ((ImageFragment) adapter.getItem(1)).setMediaList(pictureList);
    }

    public void showAlbums(List<QAlbum> container, String albumName) {
        // albumName becomes the toolbar title, and the album list is replaced and redrawn in full.
        mToolbar_select.setText(albumName);
        albumsAdapter.setAlbums(container);
        albumsAdapter.notifyDataSetChanged();
    }

    public void onMediaListChanged(List<Media> selection) {
        // Replaces the presenter's selection with the given list.
        presenter.setSelected(selection);
    }

    public void onPickFinished(List<Media> selectedMedia) {

        // For targets 3 and 4, the object stored under "mediaKey" must be a QuickConvertTask and
        // selectedMedia must hold at least one item. When the task's mode is not -1 the first item
        // is handed over; otherwise control falls through to finish(). Targets 5 and 6 read the
        // first item and then finish, so an empty list throws there as well. Every other target
        // just finishes.
        switch (config.getTarget()) {
            case 3:
                QuickConvertTask customVideoOperationTask =
                        (QuickConvertTask) CallbackManager.getInstance().getCallback("mediaKey");
                if (customVideoOperationTask.getMode() != -1) {
                    customVideoOperationTask.setMedia(selectedMedia.get(0));
                    customVideoOperationTask.startQuickConvert(this);
                    // Returning skips finish(), leaving this activity open; the activity itself is
                    // passed to startQuickConvert.
                    return;
                }
                break;
            case 4:
                QuickConvertTask convertTask =
                        (QuickConvertTask) CallbackManager.getInstance().getCallback("mediaKey");
                if (convertTask.getMode() != -1) {
                    convertTask.setMedia(selectedMedia.get(0));
                    convertTask.startQuickConvert(this);
                    return;
                }
                break;

            case 5:
                Media media = selectedMedia.get(0);
                break;
            case 6:
                media = selectedMedia.get(0);
                break;
        }

        finish();
    }

    /**
     * Loaded lazily on first use and shared by showView, hideView and the album list methods, so
     * one Animation instance serves several views.
     */
    private Animation slideInAnimation;
    private Animation slideOutAnimation;

    /**
     * Animates only on a real change: a view that is already visible is left alone, so repeated
     * calls with a non-empty selection do not replay the slide.
     */
    private void showView(View view) {
        Logger.debug(TAG, "xxxx showView()");
        if (slideInAnimation == null) {
            slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_bottom);
        }
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            view.clearAnimation();
            view.startAnimation(slideInAnimation);
        }
    }

    /**
     * Mirror of showView: a view that is already hidden is left alone.
     */
    private void hideView(View view) {
        Logger.debug(TAG, "xxxx hideView()");
        if (slideOutAnimation == null) {
            slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_bottom);
        }
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            view.clearAnimation();
            view.startAnimation(slideOutAnimation);
        }
    }

    /**
     * An empty selection hides the strip. Otherwise the strip is shown, the duration label and
     * list are refreshed, and the list scrolls to the last item; for example, three selections
     * scroll to position 2.
     */
    public void updatePickedLayout(List<Media> selections) {
        if (selections.size() == 0) {
            hideView(mPickedLayout);
        } else {
            showView(mPickedLayout);

            // 500 is added to the total before it is formatted, so the label is offset from
            // getTotalDuration() by that amount; the limit check below uses the raw total.
            mVideoDuration.setText(TimeFormatter.format(presenter.getTotalDuration() + 500));

            pickedAdapter.setMedias(selections);
            pickedAdapter.notifyDataSetChanged();
            mPickedRecycler.scrollToPosition(selections.size() - 1);

            // The toast fires on every refresh while the total stays above 180000, not only when
            // it first crosses that value.
            if (presenter.getTotalDuration() > 180000) {
                ToastHelper.makeText(this, R.string.videos_too_long).show();
            }
        }
    }

    /**
     * The visibility of mAlbumLayout is the only toggle state; the icon rotation follows it.
     */
    private void toggleAlbumList() {
        if (mAlbumLayout.getVisibility() != View.VISIBLE) {
            showAlbumList();
        } else {
            hideAlbumList();
        }
    }

    /**
     * Unlike showView, this always replays the slide-in, even if the list is already visible, and
     * rotates the dropdown icon to -180 degrees.
     */
    public void showAlbumList() {
        Logger.debug(TAG, "xxxx showAlbumList");
        if (slideInAnimation == null) {
            slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_bottom);
        }
        mAlbumLayout.setVisibility(View.VISIBLE);
        mAlbumLayout.clearAnimation();
        mAlbumLayout.startAnimation(slideInAnimation);

        mToolbar_select_icon.animate().rotation(-180).start();
    }

    public void hideAlbumList() {
        Logger.debug(TAG, "xxxx hideAlbumList");
        if (slideOutAnimation == null) {
            slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_bottom);
        }
        // The listener is set on the shared slide-out animation on each call. When the slide ends,
        // the list is forced GONE again and scrolled back to its first album, so the next open
        // starts at the top.
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                mAlbumLayout.setVisibility(View.GONE);
                mAlbumRecycleview.scrollToPosition(0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        // Visibility is set to GONE before the animation starts, so toggleAlbumList sees the list
        // as hidden at once.
        mAlbumLayout.setVisibility(View.GONE);
        mAlbumLayout.clearAnimation();
        mAlbumLayout.startAnimation(slideOutAnimation);

        mToolbar_select_icon.animate().rotation(0).start();
    }

    public void onUnsupportedResolution() {
        ToastHelper.warning(this, R.string.not_support_resolution).show();
    }

    /**
     * Serves three pages. The video and picture ImageFragments are created once in the constructor
     * and reused by getItem, while position 2 gets a new empty Fragment on each call and takes the
     * blank segment title.
     */
    public class MyPhotoPickPagerAdapter extends FragmentPagerAdapter {

        private Context context;

        private ImageFragment videoFragment;
        private ImageFragment pictureFragment;

        public MyPhotoPickPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            this.context = context;
            videoFragment = ImageFragment.newInstance(0);
            pictureFragment = ImageFragment.newInstance(1);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return videoFragment;
                case 1:
                    return pictureFragment;
                default:
                    return new Fragment();
            }
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        @Nullable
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
    }

    /**
     * Handles actions from the picked strip: the flag makes that item the presenter's current
     * media, and delete removes it from the selection.
     */
    private PhotoPickedAdapter.OnPhotoActionListener pickedListener =
            new PhotoPickedAdapter.OnPhotoActionListener() {
                        @Override
                        public void onFlagClick(Media media) {
                            presenter.setCurrentMedia(media);
                        }

                        @Override
                        public void onDeleteClick(Media media) {
                            presenter.removeSelection(media);
                        }
                    };

    private AlbumsAdapter.OnItemClickListener albumClickListener =
            new AlbumsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position, RecyclerView.ViewHolder holder) {
                    // Only the clicked row's position is forwarded to the presenter.
                    presenter.selectAlbum(position);
                }
            };

    /**
     * config item
     */
    public static final class PickConfig {
        /**
         * type selects the pager setup read in setupViewPager (2 and 3 have special handling),
         * maxCount defaults to Integer.MAX_VALUE, and target chooses the onPickFinished branch.
         */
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
    }
}
