/*
 * Builds the production screen, a two-entry menu above a video list and an audio list, where the
 * menu picks which list is visible. onCreate resolves the two output folders, creates the three
 * adapters and fills the menu. initView wires up the recyclers and the menu listener. lazyLoadData
 * starts a background scan that fills mediaList and audioList and then hands them to the adapters
 * on the main thread. The scan's disposable is disposed in onDestroy.
 */
package com.renledex.main.production;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.ui.fragment.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import unnamed.EditorStorage;
import unnamed.MediaDurationReader;
import unnamed.MenuItem;
import unnamed.PrimaryItemInfo;
import unnamed.SecondaryItemInfo;
import unnamed.TimeFormatter;

public class ProductionFragment extends BaseFragment {
    private String mediaDir;
    private String audioDir;
    /**
     * The scan callback gives this same list instance to mediaAdapter, so that adapter's delete
     * action removes entries from this list.
     */
    private List<SecondaryItemInfo> mediaList;
    private List<PrimaryItemInfo> audioList;
    private List<MenuItem> menuItems;
    private MediaProductRecyclerAdapter mediaAdapter;
    private AudioProductRecyclerAdapter audioAdapter;
    private ProductMenuRecyclerAdapter menuAdapter;
    private Disposable disposable;
    @BindView(R.id.product_menu_recycler)
    RecyclerView menuRecycler;
    @BindView(R.id.media_recycler)
    RecyclerView mediaRecycler;
    @BindView(R.id.audio_recycler)
    RecyclerView audioRecycler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaDir = EditorStorage.getDcimRoot();
        audioDir = EditorStorage.getAudioEditorOutputDir();
        mediaAdapter = new MediaProductRecyclerAdapter(activity);
        audioAdapter = new AudioProductRecyclerAdapter(activity);
        menuAdapter = new ProductMenuRecyclerAdapter(activity);
        mediaList = new ArrayList<>();
        audioList = new ArrayList<>();
        menuItems = new ArrayList<>();
        // Ids 1 and 2 are the values the menu listener in initView switches on to show the video
        // list or the audio list.
        menuItems.add(new MenuItem(1, R.string.media_production));
        menuItems.add(new MenuItem(2, R.string.audio_production));
        menuAdapter.setItems(menuItems);
    }

    // Scans the output folders for .mp4 and .mp3 products in the background,
    // then refreshes both lists on the main thread.
    private void loadFiles() {
        // The scan runs inside this block, so nothing reads the disk until subscribe is called at
        // the end of loadFiles.
        Observable getFilesObsr = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            FileFilter videoFilter = (File file) -> {
                return file.getPath().endsWith(".mp4");
            };
            File mediaRoot = new File(mediaDir);
            File[] videos = mediaRoot.listFiles(videoFilter);
            // listFiles returns null when the folder is missing or cannot be read. Using an empty
            // array skips the loop and leaves the list empty.
            if (videos == null) {
                videos = new File[0];
            }
            mediaList.clear();
            for (File video : videos) {
                SecondaryItemInfo secondaryItemInfo = new SecondaryItemInfo();
                secondaryItemInfo.setPath(video.getAbsolutePath());
                secondaryItemInfo.setName(video.getName());
                secondaryItemInfo.setModifyTime(TimeFormatter.formatDate(video.lastModified()));
                // The duration is stored as the string form of the reader's result, which
                // MediaProductRecyclerAdapter later parses back with Long.valueOf.
                String duration = String.valueOf(MediaDurationReader.extractDurationMillis(video.getAbsolutePath()));
                secondaryItemInfo.setDuration(duration);
                String fileSize  = TimeFormatter.formatFileSize(video);
                secondaryItemInfo.setSize(fileSize);
                mediaList.add(secondaryItemInfo);
            }
            FileFilter audioFilter = (File file) -> {
                return file.getPath().endsWith(".mp3");
            };
            File audioRoot = new File(audioDir);
            File[] audios = audioRoot.listFiles(audioFilter);
            if (audios == null) {
                audios = new File[0];
            }
            audioList.clear();
            for (File audio : audios) {
                PrimaryItemInfo primaryItemInfo = new PrimaryItemInfo();
                primaryItemInfo.setPath(audio.getAbsolutePath());
                primaryItemInfo.setName(audio.getName());
                primaryItemInfo.setModifyTime(TimeFormatter.formatDate(audio.lastModified()));
                String duration = String.valueOf(MediaDurationReader.extractDurationMillis(audio.getAbsolutePath()));
                primaryItemInfo.setDuration(duration);
                audioList.add(primaryItemInfo);
            }
            // One item is emitted and the stream is never completed. The consumer ignores the
            // value and uses it only as a signal that both lists are ready.
            emitter.onNext(1);
        });

        // Runs on the main thread, where adapter changes are allowed. Both adapters get the filled
        // lists and a full refresh.
        Consumer<Integer> callback = sCallBack ->{
            mediaAdapter.setItems(mediaList);
            audioAdapter.setItems(audioList);
            mediaAdapter.notifyDataSetChanged();
            audioAdapter.notifyDataSetChanged();
        };
        // subscribeOn moves the file scan onto the io scheduler, and observeOn delivers the ready
        // signal to the main thread.
        disposable = getFilesObsr.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    @Override
    protected void initView() {
        LinearLayoutManager mediaRLayout = new LinearLayoutManager(activity);
        mediaRLayout.setOrientation(LinearLayoutManager.VERTICAL);
        mediaRecycler.setLayoutManager(mediaRLayout);
        mediaRecycler.setAdapter(mediaAdapter);

        LinearLayoutManager audioRLayout = new LinearLayoutManager(activity);
        audioRLayout.setOrientation(LinearLayoutManager.VERTICAL);
        audioRecycler.setLayoutManager(audioRLayout);
        audioRecycler.setAdapter(audioAdapter);

        menuRecycler.setAdapter(menuAdapter);
        // Both lists are hidden first and then only the one matching the menu id is shown. An id
        // other than 1 or 2 leaves both lists hidden.
        menuAdapter.setListener((MenuItem item)->{
            mediaRecycler.setVisibility(View.GONE);
            audioRecycler.setVisibility(View.GONE);
            switch (item.getId()) {
                case 1:
                    mediaRecycler.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    audioRecycler.setVisibility(View.VISIBLE);
                    break;
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        loadFiles();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_production;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null if the lazy load never ran, and the check skips the dispose call in
        // that case.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
