/*
 * Binds the activity's view fields from a root view by id and wires up the next-step click. The
 * constructor looks up each required view, casting it to the field's type where one is given, and
 * stores it directly on the activity. The next-step view also gets a DebouncingOnClickListener
 * that calls onClickNext, and it is kept so unbind can remove that listener. unbind clears every
 * field and the stored target, so a second call throws IllegalStateException.
 */
package com.renledex.audio.pick;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.widget.customView.viewpager.NoScrollViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AudioPickActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to detect a repeated call.
     */
    private AudioPickActivity target;

    private View nextStepView;

    @UiThread
    public AudioPickActivity_ViewBinding(AudioPickActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type; the quoted string
        // names the field in that failure message.
        target.mToolbar_close = Utils.findRequiredViewAsType(source, R.id.toolbar_close,
                "field 'mToolbar_close'", ImageView.class);
        target.mToolbar_camera = Utils.findRequiredViewAsType(source, R.id.toolbar_camera,
                "field 'mToolbar_camera'", ImageView.class);
        target.mToolbar_select = Utils.findRequiredViewAsType(source, R.id.toolbar_select,
                "field 'mToolbar_select'", TextView.class);
        target.mToolbar_select_icon = Utils.findRequiredViewAsType(source, R.id.toolbar_select_icon,
                "field 'mToolbar_select_icon'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs,
                "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container,
                "field 'mViewPager'", NoScrollViewPager.class);
        target.mAlbumLayout = Utils.findRequiredViewAsType(source, R.id.album_layout,
                "field 'mAlbumLayout'", LinearLayout.class);
        target.mAlbumRecycleview = Utils.findRequiredViewAsType(source, R.id.album_recycleview,
                "field 'mAlbumRecycleview'", RecyclerView.class);
        // mPickedLayout and the next-step view are declared as plain View, so no type is checked
        // for them.
        target.mPickedLayout = Utils.findRequiredView(source, R.id.picked_layout,
                "field 'mPickedLayout'");
        target.mVideoDuration = Utils.findRequiredViewAsType(source, R.id.video_duration,
                "field 'mVideoDuration'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.next_step,
                "field 'mBtnNextStep' and method 'onClickNext'");
        target.mBtnNextStep = view;
        nextStepView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before onClickNext applies its
        // own ClickGuard check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickNext();
            }
        });
        target.mPickedRecycler = Utils.findRequiredViewAsType(source, R.id.picked_recycler,
                "field 'mPickedRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioPickActivity target = this.target;
        // Reading target into a local first lets the fields still be cleared after this.target is
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar_close = null;
        target.mToolbar_camera = null;
        target.mToolbar_select = null;
        target.mToolbar_select_icon = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mAlbumLayout = null;
        target.mAlbumRecycleview = null;
        target.mPickedLayout = null;
        target.mVideoDuration = null;
        target.mBtnNextStep = null;
        target.mPickedRecycler = null;

        // Removing the listener drops its reference back to the activity, which the anonymous
        // class captured.
        nextStepView.setOnClickListener(null);
        nextStepView = null;
    }
}
