/*
 * Quick screen for choosing a ringtone type for the audio, on top of the inherited trim controls.
 * Its list comes from TextRecyclerAdapter.ringtoneOptions. The first option is selected and sent
 * to the manager at once, so a ring type is set even if the user never taps. Each tap moves the
 * highlight and passes the tapped item to the manager.
 */
package com.renledex.audio.quick;

import android.support.v7.widget.RecyclerView;

import com.renledex.common.TextRecyclerAdapter;
import com.renledex.videoeditor.R;

import java.util.List;

public class QuickAudioRingActivity extends QuickAudioCutActivity {
    RecyclerView ringRecycler;

    @Override
    public void initViews() {
        inflater.inflate(R.layout.quick_audio_ring_layout, quickOperationLayout);
        ringRecycler = quickOperationLayout.findViewById(R.id.audio_quick_ring_recycler);
        initRingList();
    }

    private void initRingList() {
        TextRecyclerAdapter adapter = new TextRecyclerAdapter(this);
        adapter.setSmallLayout(true);
        List<TextRecyclerAdapter.MenuItem2> list = TextRecyclerAdapter.ringtoneOptions(this);
        adapter.setItems(list);
        // The first option is selected by default
        TextRecyclerAdapter.MenuItem2 firstItem = list.get(0);
        audioManager.setRingType(firstItem);
        adapter.setSelectedValue(firstItem.value);
        adapter.setOnItemClickListener((item) -> {
            // The highlight and the manager are updated together, so the shown selection always
            // matches the last ring type sent.
            adapter.setSelectedValue(item.value);
            audioManager.setRingType(item);
        });
        ringRecycler.setAdapter(adapter);
    }

    @Override
    protected void loadBannerAd() {
        adLayout.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    @Override
    protected int bindViews() {
        return R.string.quick_audio_ring_title;
    }
}
