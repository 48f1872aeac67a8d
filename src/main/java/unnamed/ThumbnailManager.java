/*
 * Loads timeline thumbnails for the registered clips and caches them in memory and, when opened,
 * on disk. reload merges every clip's per-second requests and resolves each one on an IO thread,
 * from the disk cache or by decoding. It keeps only requests that have a bitmap, stores them in
 * the memory LRU cache under a key built from path and timestamp, then notifies listeners on the
 * main thread. Clips are read when reload starts; release stops loading and frees the decoder and
 * disk cache.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.renledex.videoeditor.mvpModel.entity.gallery.Media;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import org.reactivestreams.Publisher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ThumbnailManager {
    /**
     * LruCache counts one unit per entry unless sizeOf is overridden, so the memory cache holds at
     * most this many thumbnails.
     */
    private static final int cacheSize = EditorDimens.maxTimelineMs;
    private final Context context;
    private final LruCache<Integer, Bitmap> memoryCache;
    private final ThumbnailCache.Processor decoder;
    private ThumbnailCache.Cache diskCache;
    private boolean diskCacheOpen;
    private CompositeDisposable disposables = new CompositeDisposable();
    private List<ThumbnailClip> clips;
    private List<ThumbnailListener> listeners;

    public LruCache getCache() {
        return memoryCache;
    }

    public ThumbnailManager() {
        context = CallbackManager.getInstance().getContext();
        memoryCache = new LruCache<>(cacheSize);
        decoder = new FrameThumbnailer();
        clips = new ArrayList<>();
        listeners = new ArrayList<>();
    }

    public static ThumbnailClip fromMedia(Media media) {
        int width = EditorDimens.pixelsPerUnit;
        int height = EditorDimens.thumbnailHeight;
        // The duration is divided by 1000 in integer arithmetic, so 4500 becomes 4 and the clip
        // yields frames for seconds 0 to 3.
        return new ThumbnailClip(media.getPath(), 0L, (double) (media.getDuration() / 1000L), width, height);
    }

    public void addClip(ThumbnailClip clip) {
        clips.add(clip);
    }

    public void addListener(ThumbnailListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ThumbnailListener listener) {
        listeners.remove(listener);
    }

    public ThumbnailClip findClip(String path) {
        for (ThumbnailClip clip : clips) {
            // The first clip with an equal path wins; the argument must be non-null, and null is
            // returned when nothing matches.
            if (path.equals(clip.getPath())) {
                return clip;
            }
        }
        return null;
    }

    public void openDiskCache() {
        try {
            this.diskCache = new ThumbnailDiskCache();
            this.diskCache.open(context);
            diskCacheOpen = true;
        } catch (Throwable error) {
            Logger.error("Failed to open disk cache: " + error);
            this.diskCache = null;
        }
    }

    public boolean isDiskCacheOpen() {
        return diskCacheOpen;
    }

    public void release() {
        disposables.clear();
        decoder.release();
        if (diskCache != null) {
            try {
                diskCache.close();
            } catch (IOException e) {
            }
        }
    }

    private void loadThumbnails() {
        // Clearing first cancels any earlier run, so a reload replaces it rather than adding to
        // it.
        disposables.clear();
        // Take a thumbnail from the disk cache if present, otherwise decode it and store it there
        final Function loader = (Function<ThumbnailRequest, Publisher>) cache -> {
            if (diskCache == null) {
                return Flowable.just(cache).map(decoder::process);
            }
            Bitmap bitmap = diskCache.get(cache.getKey());
            // A disk hit is used as is; a miss is decoded, and only a non-null result is written
            // back to disk.
            if (bitmap != null) {
                cache.setBitmap(bitmap);
                return Flowable.just(cache);
            }
            return Flowable.just(cache)
                    .map(decoder::process)
                    .filter((Predicate<ThumbnailRequest>) loaded -> {
                        return loaded.getBitmap() != null;
                    })
                    .doOnNext(loaded -> {
                        try {
                            diskCache.put(loaded.getKey(), loaded.getBitmap());
                        } catch (IllegalStateException e) {
                            // A disk cache closed by release during loading throws here, and the
                            // thumbnail still goes on to the memory cache.
                            Logger.error("ignore 'cache is closed' exception: " + e);
                        }
                    });
        };
        disposables.add(
                createLoaders()
                        .observeOn(Schedulers.io())
                        .flatMap((Function<ThumbnailRequest, Publisher<ThumbnailRequest>>) request ->
                                Flowable.defer(() -> (Publisher<ThumbnailRequest>) loader.apply(request))
                                        .onErrorResumeNext((Function<Throwable, Publisher<ThumbnailRequest>>) error -> {
                                            Logger.error("Failed to load thumbnail: " + error);
                                            return Flowable.empty();
                                        }))
                        .filter((Predicate<ThumbnailRequest>) entry -> {
                            Bitmap bitmap = entry.getBitmap();
                            return bitmap != null;
                        })
                        .doOnNext((Consumer<ThumbnailRequest>) entry -> {
                            // The memory cache is filled before the hop to the main thread, so a
                            // listener can read the bitmap from the cache when it is notified.
                            Bitmap bitmap = memoryCache.put(
                                    CacheKeys.hashOf(entry.getPath(),
                                    entry.getTimestampMs()), entry.getBitmap());
                        }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<ThumbnailRequest>) entry -> {
                            notifyListeners(entry);
                        }, throwable -> {
                            Logger.error("Thumbnail loading stopped: " + throwable);
                        }));
    }

    private void notifyListeners(ThumbnailRequest cache) {
        for (ThumbnailListener listener : listeners) {
            listener.onThumbnailReady(cache);
        }
    }

    private Flowable<ThumbnailRequest> createLoaders() {
        List<Flowable<ThumbnailRequest>> loaders = new ArrayList<>(clips.size());
        for (ThumbnailClip clip : clips) {
            loaders.add(clip.loadFrames());
        }
        // Frame generation is subscribed on the main thread, and the requests move to IO
        // afterwards.
        return Flowable.merge(loaders).subscribeOn(AndroidSchedulers.mainThread());
    }

    public void reload() {
        loadThumbnails();
    }
}
