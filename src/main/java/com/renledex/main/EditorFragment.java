/*
 * Editor tab that fills four menu lists with items from MenuProvider and turns each tap into a
 * task. A tap creates a task object, stores it in the shared CallbackManager under a string key,
 * configures it with the item id where needed, and then starts it with the host activity. onCreate
 * fetches the manager before the lazy load builds the menus, so every click handler finds it set.
 * Each handler registers its task before starting it, so the task is already in the manager when
 * it begins.
 */
package com.renledex.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.renledex.common.AdLayout;
import com.renledex.common.manager.QuickAudioManager;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.ui.fragment.BaseFragment;

import unnamed.CallbackManager;
import unnamed.NavigationHelper;
import unnamed.AudioEditTask;
import unnamed.ProVideoTask;
import unnamed.QuickConvertTask;
import unnamed.QuickVideoTask;
import unnamed.ShortVideoTask;
import unnamed.MenuProvider;
import unnamed.ProMenuItem;

public class EditorFragment extends BaseFragment {
    @BindView(R.id.pro_recycler)
    RecyclerView proRecyclerView;

    @BindView(R.id.quick_audio_recycler)
    RecyclerView quickAudioRecyclerView;

    @BindView(R.id.quick_video_recycler)
    RecyclerView quickVideoRecyclerView;

    @BindView(R.id.media_editor_recycler)
    RecyclerView quickMediaRecyclerView;

    @BindView(R.id.ad)
    AdLayout adLayout;

    /**
     * The CallbackManager singleton, taken in onCreate; FYMainActivity uses the same instance and
     * clears it in its onDestroy.
     */
    private CallbackManager dataStore;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataStore = CallbackManager.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit;
    }

    @Override
    protected void initView() {
        // The ad is requested in initView, while the menus are built only later in lazyLoadData.
        adLayout.loadAd("ca-app-pub-0000000000000000/0000000000");
    }

    @Override
    protected void lazyLoadData() {
        setupMenus();
    }

    private void setupProMenu(){
        MainProMenuRecyclerAdapter proMenuRecyclerAdapter = new MainProMenuRecyclerAdapter(activity);
        proMenuRecyclerAdapter.setItems(MenuProvider.getProItems());
        proMenuRecyclerAdapter.setListener(this::onProClick);
        proRecyclerView.setAdapter(proMenuRecyclerAdapter);
    }

    /**
     * Each setup call builds a fresh adapter and sets it on its list, so calling this again
     * replaces the adapters rather than adding to them.
     */
    private void setupMenus() {
        setupProMenu();
        setupAudioMenu();
        setupVideoMenu();
        setupMediaMenu();
    }

    private void setupVideoMenu() {
        MainMenuRecyclerAdapter mainMenuRecyclerAdapter = new MainMenuRecyclerAdapter(activity);
        mainMenuRecyclerAdapter.setItems(MenuProvider.getQuickVideoItems());
        mainMenuRecyclerAdapter.setListener(this::onQuickVideoClick);
        quickVideoRecyclerView.setAdapter(mainMenuRecyclerAdapter);
    }

    private void setupAudioMenu() {
        MainMenuRecyclerAdapter mainMenuRecyclerAdapter = new MainMenuRecyclerAdapter(activity);
        mainMenuRecyclerAdapter.setItems(MenuProvider.getQuickAudioItems());
        mainMenuRecyclerAdapter.setListener(this::onQuickAudioClick);
        quickAudioRecyclerView.setAdapter(mainMenuRecyclerAdapter);
    }

    private void setupMediaMenu() {
        MediaMenuRecyclerAdapter mediaMenuRecyclerAdapter = new MediaMenuRecyclerAdapter(activity);
        mediaMenuRecyclerAdapter.setItems(MenuProvider.getMediaItems());
        mediaMenuRecyclerAdapter.setListener(this::onMediaClick);
        quickMediaRecyclerView.setAdapter(mediaMenuRecyclerAdapter);
    }

    /**
     * The item id becomes the mode; setMode runs after registration and before startQuickConvert,
     * so the task knows its mode when it starts.
     */
    private void onQuickVideoClick(ProMenuItem item) {
        int id = item.getId();
        QuickVideoTask quickVideoTask = new QuickVideoTask();
        dataStore.registerCallback("quickVideoKey",quickVideoTask);
        quickVideoTask.setMode(id);
        quickVideoTask.startQuickConvert(activity);
    }

    /**
     * Ids 1, 2 and 3 each start a different flow under their own key ("proVideoKey",
     * "proAudioKey", "camera"); any other id does nothing.
     */
    private void onProClick(ProMenuItem item) {
        int menuId = item.getId();
        switch (menuId){
            case 1:
                ProVideoTask proVideoTask = new ProVideoTask();
                dataStore.registerCallback("proVideoKey",proVideoTask);
                proVideoTask.pickPhotosForClip(activity);
                break;
            case 2:
                AudioEditTask audioEditTask = new AudioEditTask();
                dataStore.registerCallback("proAudioKey",audioEditTask);
                audioEditTask.startAudioEdit(activity);
                break;
            case 3:
                NavigationHelper navigationHelper = new NavigationHelper();
                dataStore.registerCallback("camera",navigationHelper);
                navigationHelper.openCamera(activity);
                break;
        }
    }

    /**
     * Same pattern as the video menu: the item id is set as the operation type before openList is
     * called.
     */
    private void onQuickAudioClick(ProMenuItem item) {
        int menuId = item.getId();
        QuickAudioManager audioCallback = new QuickAudioManager();
        dataStore.registerCallback("quickAudioKey",audioCallback);
        audioCallback.setOperationType(menuId);
        audioCallback.openList(activity);
    }

    /**
     * Id 5 starts the short-video flow with a fixed argument of 2 under "shortVideo"; every other
     * id goes to QuickConvertTask with the id as its mode, under "mediaKey".
     */
    private void onMediaClick(ProMenuItem item) {
        int menuId = item.getId();
        if(menuId == 5) {
            ShortVideoTask shortVideoTask = new ShortVideoTask();
            dataStore.registerCallback("shortVideo",shortVideoTask);
            shortVideoTask.startShortVideo(activity,2);
        }else {
            QuickConvertTask convertMode = new QuickConvertTask();
            dataStore.registerCallback("mediaKey",convertMode);
            convertMode.setMode(menuId);
            convertMode.startSelectedMode(activity);
        }
    }


}
