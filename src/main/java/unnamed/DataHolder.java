/*
 * Keeps shared editor objects in one place for as long as the main screen lives. Other code stores
 * the thumbnail manager, bitmap cache, filter catalog, sound models, main activity and picked
 * media lists through setters, and reads some of them back through getters. onFinish clears every
 * reference to null, so any getter called afterwards returns null until a setter runs again.
 */
package unnamed;

import android.app.Activity;

import com.renledex.videoeditor.mvpModel.entity.gallery.Media;
import com.renledex.videoeditor.mvpModel.manager.asset.SoundEffectModel;

import java.util.List;

/**
 * Screen-independent data store, registered under "dataKey" in CallbackManager by FYMainActivity:
 * the thumbnail manager, the bitmap cache, the filter catalog, the sound option models and the
 * media lists found by the pickers. Dropped (onFinish) when the main screen goes away.
 */
public class DataHolder implements CallbackManager.Callback {

    private ThumbnailManager thumbnailManager;
    private BitmapCache bitmapCache;
    private FilterCatalog filterCatalog;
    private SoundEffectModel soundEffectModel;
    private SoundChangeOptions soundChangeOptions;
    /**
     * The media lists are kept by reference as passed in, so later changes to a caller's list show
     * through here.
     */
    private List<Media> videos;
    private List<Media> images;
    private List<Media> audioMedia;
    /**
     * Cleared in onFinish together with the other references.
     */
    private Activity mainActivity;

    public ThumbnailManager getThumbnailManager() {
        return thumbnailManager;
    }

    public void setThumbnailManager(ThumbnailManager thumbnailManager) {
        this.thumbnailManager = thumbnailManager;
    }

    public BitmapCache getBitmapCache() {
        return bitmapCache;
    }

    public void setBitmapCache(BitmapCache bitmapCache) {
        this.bitmapCache = bitmapCache;
    }

    public FilterCatalog getFilterCatalog() {
        return filterCatalog;
    }

    public void setFilterCatalog(FilterCatalog filterCatalog) {
        this.filterCatalog = filterCatalog;
    }

    public SoundEffectModel getSoundEffectModel() {
        return soundEffectModel;
    }

    public void setSoundEffectModel(SoundEffectModel soundEffectModel) {
        this.soundEffectModel = soundEffectModel;
    }

    public SoundChangeOptions getSoundChangeOptions() {
        return soundChangeOptions;
    }

    public void setSoundChangeOptions(SoundChangeOptions soundChangeOptions) {
        this.soundChangeOptions = soundChangeOptions;
    }

    public void setVideos(List<Media> videos) {
        this.videos = videos;
    }

    public void setImages(List<Media> images) {
        this.images = images;
    }

    public void setAudioMedia(List<Media> audioMedia) {
        this.audioMedia = audioMedia;
    }

    public void setMainActivity(Activity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onFinish() {
        thumbnailManager = null;
        bitmapCache = null;
        filterCatalog = null;
        soundEffectModel = null;
        soundChangeOptions = null;
        videos = null;
        images = null;
        audioMedia = null;
        mainActivity = null;
    }
}
