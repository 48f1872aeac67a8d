/*
 * Lists recorded .mp4 files from the capture directory. A load scans the folder on an IO thread,
 * builds one SecondaryItemInfo for each file whose duration reads as nonzero, then hands the list
 * to the adapter on the main thread. The same mediaList instance is cleared and refilled on every
 * load. onDestroy disposes the subscription, so a scan that finishes later does not reach the
 * adapter.
 */
package com.renledex.capture;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.renledex.main.production.MediaProductRecyclerAdapter;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.ui.fragment.BaseFragment;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import unnamed.EditorStorage;
import unnamed.MediaDurationReader;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import unnamed.SecondaryItemInfo;
import unnamed.TimeFormatter;

public class ScreenRecordProductionFragment extends BaseFragment {

    private Disposable loadSubscription;

    private MediaProductRecyclerAdapter adapter;
    private List<SecondaryItemInfo> mediaList;
    private String mediaDir;

    @BindView(R.id.media_recycler)
    RecyclerView mediaRecycler;

    public ScreenRecordProductionFragment() {
        this.isLazyLoad = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The capture directory is read once, when the fragment is created.
        this.mediaDir = EditorStorage.getCaptureDir();
        this.adapter = new MediaProductRecyclerAdapter(activity);
        this.adapter.setListener(new MediaProductRecyclerAdapter.MediaActionListener() {
        });
        this.mediaList = new ArrayList<>();
    }

    private void loadMediaFiles() {
        // Emits a single value 1 and never completes; the consumer uses it only as a "scan
        // finished" signal.
        Observable dataObservable = Observable.create((ObservableOnSubscribe<Object>) e -> {
            File folder = new File(mediaDir);
            File[] filteredFiles = folder.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    // The match is case-sensitive, so a file named clip.MP4 is left out.
                    return pathname.getPath().endsWith(".mp4");
                }
            });
            // listFiles returns null when the folder is missing or unreadable; an empty array
            // makes the list end up empty instead of failing.
            if (filteredFiles == null) {
                filteredFiles = new File[0];
            }
            // Clearing first drops the entries from a previous scan, since the same list is
            // reused.
            mediaList.clear();

            for (File file : filteredFiles) {
                SecondaryItemInfo itemInfo = new SecondaryItemInfo();
                itemInfo.setPath(file.getAbsolutePath());
                itemInfo.setName(file.getName());
                itemInfo.setModifyTime(TimeFormatter.formatDate(file.lastModified()));
                long duration = MediaDurationReader.extractDurationMillis(file.getAbsolutePath());
                // files without a readable duration are skipped
                if (duration != 0) {
                    // The duration is stored as raw milliseconds, e.g. 65000 becomes "65000", with
                    // no formatting.
                    itemInfo.setDuration(String.valueOf(duration));
                    itemInfo.setSize(TimeFormatter.formatFileSize(file));
                    mediaList.add(itemInfo);
                }
            }
            e.onNext(1);
        });

        Consumer consumer = (Consumer<Integer>) object -> {
            adapter.setItems(mediaList);
            adapter.notifyDataSetChanged();
        };
        // The scan runs on an IO thread and the adapter update on the main thread; the Disposable
        // is kept for onDestroy, and a later load overwrites it.
        loadSubscription = dataObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // A vertical list with one recording per row.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mediaRecycler.setLayoutManager(layoutManager);
        mediaRecycler.setAdapter(adapter);
    }

    @Override
    protected void lazyLoadData() {
        // Each call starts a fresh scan.
        loadMediaFiles();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadSubscription != null) {
            loadSubscription.dispose();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.screen_record_fragment_production;
    }
}
