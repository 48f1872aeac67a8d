/*
 * Wraps a native preview player reached through a long handle, forwarding playback, project,
 * touch, filter and stats calls to native methods and turning the protobuf byte arrays they return
 * into nano messages. Nearly every public call checks the handle first and does nothing, or
 * returns a default, once it is 0, which is its state after release(). Project loading serializes
 * mProject, lets native code probe it, and copies the probed fields back into that same object
 * under mLock. Native callbacks queue PreviewEvent messages in mPendingEvents, and
 * triggerPendingEvents later posts each one to the main thread, where it goes to the preview
 * listener or the enhance-check listener. Frame dumps, perf entries, beauty frames and external
 * filter requests also arrive through @Keep callbacks.
 */
package com.peldevo.video.editsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.peldevo.video.editsdk.logger.EditorSdkLogger;
import com.peldevo.video.editsdk.model.nano.EditorSdk2;
import com.peldevo.video.editsdk.model.nano.EditorSdk2.ColorFilterParam;
import com.peldevo.video.editsdk.model.nano.EditorSdk2.EnhanceFilterParam;
import com.peldevo.video.editsdk.model.nano.EditorSdk2.ExternalFilterRequest;
import com.peldevo.video.editsdk.model.nano.EditorSdk2.FrameBeautyDesc;
import com.peldevo.video.editsdk.model.nano.EditorSdk2.PerfEntry;
import com.peldevo.video.editsdk.model.nano.EditorSdk2.PreviewEvent;
import com.peldevo.video.editsdk.model.nano.EditorSdk2.PreviewPlayerStats;
import com.peldevo.video.editsdk.model.nano.EditorSdk2.PrivateDecoderDetailedStats;
import com.peldevo.video.editsdk.model.nano.EditorSdk2.PrivateRenderDetailedStats;
import com.peldevo.video.editsdk.model.nano.EditorSdk2.PrivateRenderPosDetail;
import com.peldevo.video.editsdk.model.nano.EditorSdk2.TrackAsset;
import com.peldevo.video.editsdk.model.nano.EditorSdk2.VideoEditorProject;
import com.peldevo.video.editsdk.model.nano.EditorSdk2Jni;
import com.peldevo.video.editsdk.model.nano.EditorSdk2Jni.CreateProjectNativeReturnValue;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.protobuf.nano.MessageNano;

/**
 * A player used to do realtime preview rendering of a video project, backed by a native player.
 * Player events are delivered to the listeners on the main thread.
 */
public class PreviewPlayer {
    private static final String TAG = "PreviewPlayer";
    // event listener
    private volatile PreviewEventListener mPreviewEventListener;

    /**
     * Receives external filter requests and releases from the native callback; whether it is null
     * also switches the native request flag, see setExternalFilterRequestListener.
     */
    private volatile ExternalFilterRequestListener mExternalFilterRequestListener;
    /**
     * Written by onDumpedNextFrame, then taken and cleared by dumpNextFrame; volatile so a value
     * written in the callback is visible to the reading thread.
     */
    private volatile Bitmap mDumpedBitmap;

    /**
     * Same handoff as mDumpedBitmap, but between onDumpedFirstRenderedFrame and getFirstFrame.
     */
    private volatile Bitmap mDumpedFirstRenderedBitmap;

    /**
     * Set by checkEnhanceAsync and read on the main thread when a type 12 event is dispatched; it
     * is kept after use, so a later type 12 event reaches the same listener.
     */
    private volatile CheckEnhanceFilterListener mCheckEnhanceFilterListener;

    /**
     * Callback for checkEnhanceAsync; it runs on the main thread with the parameters fetched from
     * native code by getEnhanceFilterParam at dispatch time.
     */
    public interface CheckEnhanceFilterListener {
        void onEnhanceParamChecked(PreviewPlayer player, EditorSdk2.EnhanceFilterParam mEnhanceFilterParam);
    }

    // native player address
    private volatile long mNativePlayerAddress = 0;

    /**
     * Project bound to the player; the load methods serialize it and write probed fields back into
     * this same object, so callers see the results in place. It is public and getDebugInfo reads
     * it without mLock.
     */
    public VideoEditorProject mProject;
    /**
     * Consumers grouped by name; each group is a CopyOnWriteArrayList inside a ConcurrentHashMap,
     * so acceptPerfEntry can iterate without mLock while consumers are added or groups removed.
     */
    private ConcurrentHashMap<String, List<PerfEntryConsumer>> mPerfConsumers = new ConcurrentHashMap<>();

    /**
     * we can only call one of {loadProjectAndMagicData loadProject updateProjectAndMagicData updateProject} at a time
     */
    private final Object mLock = new Object();
    /**
     * Events parsed in onNativeEvent wait here until triggerPendingEvents posts them; it is a
     * plain ArrayList, and both places that touch it hold mLock.
     */
    private List<PreviewEvent> mPendingEvents = new ArrayList<>();
    /**
     * Default correction thresholds and noise variance; the one-argument checkEnhanceAsync passes
     * the same three values as literals.
     */
    private final float CORRECTION_THRESHOLD_LOW;
    private final float CORRECTION_THRESHOLD_HIGH;
    private final float SIGMA_NOISE_VARIANCE;
    /**
     * Bound to the application context's main looper; release() sets it to null, after which
     * triggerPendingEvents posts nothing.
     */
    private Handler mMainHandler;
    private Context mContext;
    /**
     * Thread that last called onAttachedView while a player existed.
     */
    private Thread attached_thread;

    /**
     * Passes 0 as the native initializer context address.
     */
    public PreviewPlayer(Context context) {
        this(context, 0);
    }

    /**
     * Creates the native player before anything else, so the handle exists before any listener or
     * project is set; if native creation yields 0, guarded calls simply return early.
     */
    public PreviewPlayer(Context context, long nativeInitializerContextAddress) {
        CORRECTION_THRESHOLD_LOW = 0.07F;
        CORRECTION_THRESHOLD_HIGH = 0.1875F;
        SIGMA_NOISE_VARIANCE = 0.065F;
        mNativePlayerAddress = newNativePlayer(nativeInitializerContextAddress);
        // The skin smoother wrapper is created only when the beauty filter library is present; the
        // beauty callbacks check it for null.
        if (EditorSdk2Utils.hasBeautyFilterLibrary()) {
            mFCSkinSmootherFilter = new FCSkinSmootherFilterWrap();
        }
        synchronized (mLock) {
            // Only the application context is kept, not the one passed in; the handler posts to
            // that context's main looper.
            mContext = context.getApplicationContext();
            mMainHandler = new Handler(mContext.getMainLooper());
        }
    }

    /**
     * The listener is read when each posted event runs, not when it is posted, so replacing or
     * clearing it also affects events already queued on the main thread.
     */
    public void setPreviewEventListener(PreviewEventListener listener) {
        synchronized (mLock) {
            mPreviewEventListener = listener;
        }

    }

    /**
     * A non-null listener turns the native external filter request flag on and null turns it off;
     * field and flag both change under mLock so they stay in step.
     */
    public void setExternalFilterRequestListener(ExternalFilterRequestListener listener) {
        synchronized (mLock) {
            mExternalFilterRequestListener = listener;
            setExternalFilterRequestFlag(mNativePlayerAddress, listener != null);
        }
    }

    /**
     * Registers a consumer of perf entries under the given name.
     * @param name the key of the consumer list
     * @param perfEntryConsumer the consumer, must not be null
     */
    public void addPerfConsumer(String name, @NonNull PerfEntryConsumer perfEntryConsumer) {
        // @NonNull is only an annotation, so null is rejected here at run time.
        if (perfEntryConsumer == null) {
            throw new IllegalArgumentException("perfEntryConsumer must not be null");
        }
        synchronized (mLock) {
            List<PerfEntryConsumer> list;
            // The first consumer for a name creates its list; later ones with the same name are
            // appended, so adding one consumer twice makes it receive each entry twice.
            if (!mPerfConsumers.containsKey(name)) {
                list = new CopyOnWriteArrayList<>();
                mPerfConsumers.put(name, list);
            } else {
                list = mPerfConsumers.get(name);
            }
            list.add(perfEntryConsumer);
        }
    }

    /**
     * Drops every consumer registered under the name at once; this class has no call that removes
     * a single consumer from a group.
     */
    public void removePerfConsumer(String name) {
        synchronized (mLock) {
            mPerfConsumers.remove(name);
        }
    }

    /**
     * Play
     */
    public void play() {
        // Like the other guarded calls, this returns silently after release() or when native
        // creation gave 0.
        if (mNativePlayerAddress == 0) {
            return;
        }
        playNative(mNativePlayerAddress);
    }

    /**
     * Pause
     */
    public void pause() {
        if (mNativePlayerAddress == 0) {
            return;
        }
        pauseNative(mNativePlayerAddress);
    }

    /**
     * Reports false once the player is released rather than throwing.
     */
    public boolean isPlaying() {
        if (mNativePlayerAddress == 0) {
            return false;
        }
        return isPlayingNative(mNativePlayerAddress);
    }

    /**
     * Also false without a player, so a released player is neither playing nor ended.
     */
    public boolean isEnded() {
        if (mNativePlayerAddress == 0) {
            return false;
        }
        return isEndedNative(mNativePlayerAddress);
    }

    /**
     * Seek the video to the given time
     * 
     * @param time the target time
     */
    public void seek(double time) {
        // The time goes to native code as given; no range check happens on this side.
        if (mNativePlayerAddress == 0) {
            return;
        }
        seekNative(mNativePlayerAddress, time);
    }

    public void setLoop(boolean loop) {
        if (mNativePlayerAddress == 0) {
            return;
        }
        setLoopNative(mNativePlayerAddress, loop);
    }

    /**
     * enable or disable video audio sync
     * @param enabled true to enable AVSync
     */
    public void setAVSync(boolean enabled) {
        if (mNativePlayerAddress == 0) {
            return;
        }
        setAVSyncNative(mNativePlayerAddress, enabled);
    }

    /**
     * Get whether video and audio are synced. Returns true when there is no native player.
     * @return true if AVSyncEnabled
     */
    public boolean getAVSync() {
        if (mNativePlayerAddress == 0) {
            return true;
        }
        return getAVSyncNative(mNativePlayerAddress);
    }

    public boolean getLoop() {
        if (mNativePlayerAddress == 0) {
            return false;
        }
        return getLoopNative(mNativePlayerAddress);

    }

    /**
     * The period in seconds is forwarded as given; zero or negative values are not rejected here.
     */
    public void setRenderLoggerPeriod(double durationSec) {
        if (mNativePlayerAddress == 0) {
            return;
        }
        setRenderLoggerPeriodNative(mNativePlayerAddress, durationSec);
    }

    public void setDecoderLoggerPeriod(double durationSec) {
        if (mNativePlayerAddress == 0) {
            return;
        }
        setDecoderLoggerPeriodNative(mNativePlayerAddress, durationSec);
    }

    /**
     * The player check comes before the null check, so after release() even a null project is
     * ignored silently instead of throwing.
     */
    public void setProject(VideoEditorProject project) {
        synchronized (mLock) {
            if (mNativePlayerAddress == 0) {
                return;
            }
            if (project == null) {
                throw new IllegalArgumentException("player project can not set to be null");
            }
            mProject = project;
            // Unlike loadProjectInternal, nothing is read back here, so no probed fields are
            // copied into mProject.
            setProjectNative(mNativePlayerAddress, MessageNano.toByteArray(mProject));
        }
    }

    /**
     * Passes isNew true and asynProjectLoad false; holding mLock keeps the four load and update
     * calls from running at once and from interleaving with release() or event queuing.
     */
    public void loadProject() throws IOException, EditorSdk2InternalErrorException {
        synchronized (mLock) {
            loadProjectInternal(true, false);
        }
    }

    /**
     * Same path as loadProject with isNew false.
     */
    public void updateProject() throws IOException, EditorSdk2InternalErrorException {
        synchronized (mLock) {
            loadProjectInternal(false, false);
        }
    }

    /**
     * Call this method to load project together with the magic touch data.
     */
    public void loadProjectAndMagicData() throws IOException, EditorSdk2InternalErrorException {
        // Passes isNew true and asynProjectLoad true.
        synchronized (mLock) {
            loadProjectInternal(true, true);
        }
    }

    /**
     * Passes isNew false and asynProjectLoad true.
     */
    public void updateProjectAndMagicData() throws IOException, EditorSdk2InternalErrorException {
        synchronized (mLock) {
            loadProjectInternal(false, true);
        }
    }

    public void release() {
        EditorSdkLogger.i(TAG, "EditorSDKLifeCycle release called");
        synchronized (mLock) {
            EditorSdkLogger.i(TAG, "EditorSDKLifeCycle release acquired mLock");
            // The handle is copied and zeroed before deletion, so guarded calls that read the
            // field afterwards see 0 and return, and finalize() skips a second delete.
            if (mNativePlayerAddress > 0) {
                long playerAddr = mNativePlayerAddress;
                mNativePlayerAddress = 0;

                EditorSdkLogger.i(TAG, "EditorSDKLifeCycle deleting native player");
                deleteNativePlayer(playerAddr);
                EditorSdkLogger.i(TAG, "EditorSDKLifeCycle deleted native player");
            }
            // With the handler gone, triggerPendingEvents returns before posting, so events queued
            // after release are not delivered.
            mMainHandler = null;
        }



    }

    //----------------------------------------------------------------------------------|
    //                              magic touch
    //----------------------------------------------------------------------------------|

    /**
     * Load the magic touch data from the native player and store it into the current project.
     */
    public void storeMagicTouchDataToProject() throws IOException, EditorSdk2InternalErrorException {
        synchronized (mLock) {
            // Returns early without a player or a project; no exception signals that nothing was
            // stored.
            if (mNativePlayerAddress == 0 || mProject == null) {
                return;
            }

            // The reply is parsed as a CreateProjectNativeReturnValue; only its project's
            // touchData is taken, and its error code is not read here.
            byte[] bytes = loadMagicTouchNative(mNativePlayerAddress);

            EditorSdk2Jni.CreateProjectNativeReturnValue createProjectNativeReturnValue;
            try {
                createProjectNativeReturnValue = EditorSdk2Jni.CreateProjectNativeReturnValue.parseFrom(bytes);
            } catch (InvalidProtocolBufferNanoException e) {
                // A parse failure becomes EditorSdk2InternalErrorException with the protobuf
                // exception as cause, and mProject is left unchanged.
                throw new EditorSdk2InternalErrorException("Error parsing project from protobuf!", e);
            }
            mProject.touchData = createProjectNativeReturnValue.project.touchData;
        }
    }

    /**
     * Called when the render view is attached, remembers the calling thread.
     */
    void onAttachedView(int viewWidth, int viewHeight) {
        // attached_thread is recorded only when a player exists; the view size is forwarded as
        // given.
        if (mNativePlayerAddress == 0) {
            return;
        }
        attached_thread = Thread.currentThread();
        onAttachedViewNative(mNativePlayerAddress, viewWidth, viewHeight);
    }

    /**
     * Called when the render view is detached.
     */
    void onDetachedView() {
        // Unlike onAttachedView, this takes mLock, so detaching cannot overlap a project load or
        // release().
        synchronized (mLock) {
            if (mNativePlayerAddress == 0) {
                return;
            }
            onDetachedViewNative(mNativePlayerAddress);
        }
    }

    public void onTouch(float x, float y, int action) {
        if (mNativePlayerAddress == 0) {
            return;
        }
        onTouchViewNative(mNativePlayerAddress, x, y, action);
    }

    /**
     * Asks the native player to draw a frame; a no-op after release().
     */
    protected void drawFrame() {
        if (mNativePlayerAddress == 0) {
            return;
        }
        drawFrameNative(mNativePlayerAddress);
    }

    //----------------------------------------------------------------------------------|
    //                                   private
    //----------------------------------------------------------------------------------|
    private void loadProjectInternal(boolean isNew, boolean asynProjectLoad) throws IOException,
            EditorSdk2InternalErrorException {
        // Callers hold mLock. Without a player this returns quietly, but with a player a null
        // mProject throws IllegalArgumentException.
        if (mNativePlayerAddress == 0) {
            return;
        }
        if (mProject == null) {
            throw new IllegalArgumentException("player project is null");
        }

        // The project is serialized as it stands; the reply carries an error code and a copy of
        // the project with probed fields filled in.
        byte[] bytes = loadProjectNative(mNativePlayerAddress, MessageNano.toByteArray(mProject), isNew, asynProjectLoad);

        CreateProjectNativeReturnValue createProjectNativeReturnValue;
        try {
            createProjectNativeReturnValue = CreateProjectNativeReturnValue.parseFrom(bytes);
        } catch (InvalidProtocolBufferNanoException e) {
            throw new EditorSdk2InternalErrorException("Error parsing project from protobuf!", e);
        }

        // A nonzero error code becomes an IOException before mProject is touched, so a failed
        // probe leaves the project as it was; errorCode 3, for example, gives a message ending in
        // "error code 3".
        if (createProjectNativeReturnValue.errorCode != 0) {
            throw new IOException("Probe file failed with error code " + createProjectNativeReturnValue.errorCode);
        }

        // Probed data is copied back by index, which needs the native copy to have the same number
        // of track assets in the same order. Unlike sub and audio assets, a null trackAssets array
        // on either side is not exempt: it throws unless the project's photo-movie flag is set, in
        // which case copying is skipped and loading goes on.
        if (mProject.trackAssets != null
                && createProjectNativeReturnValue.project.trackAssets != null
                && mProject.trackAssets.length == createProjectNativeReturnValue.project.trackAssets.length) {
            for (int i = 0; i < mProject.trackAssets.length; i++) {
                // Only probedAssetFile, probedAssetAudioFile and clippedRange are taken; every
                // other field of the caller's track asset stays as the caller set it.
                mProject.trackAssets[i].probedAssetFile = createProjectNativeReturnValue.project.trackAssets[i].probedAssetFile;
                mProject.trackAssets[i].probedAssetAudioFile = createProjectNativeReturnValue.project.trackAssets[i].probedAssetAudioFile;
                mProject.trackAssets[i].clippedRange = createProjectNativeReturnValue.project.trackAssets[i].clippedRange;
            }
        } else if(!mProject.isKwaiPhotoMovie) {
            throw new IllegalStateException("Project has been modified while loadProject(" + isNew
                    + "): trackAssets changed!");
        }

        // Sub assets take only probedAssetFile, matched by index as for track assets.
        if (mProject.subAssets != null && createProjectNativeReturnValue.project.subAssets != null
                && mProject.subAssets.length == createProjectNativeReturnValue.project.subAssets.length) {
            for (int i = 0; i < mProject.subAssets.length; i++) {
                mProject.subAssets[i].probedAssetFile = createProjectNativeReturnValue.project.subAssets[i].probedAssetFile;
            }
        } else if (mProject.subAssets != null && !mProject.isKwaiPhotoMovie) {
            // Reached after track asset fields were already copied, so mProject is left partly
            // updated when this throws.
            throw new IllegalStateException("Project has been modified while loadProject(" + isNew
                    + "): subAssets changed!");
        }

        if (mProject.audioAssets != null
                && createProjectNativeReturnValue.project.audioAssets != null
                && mProject.audioAssets.length == createProjectNativeReturnValue.project.audioAssets.length) {
            // Audio assets likewise take only probedAssetFile.
            for (int i = 0; i < mProject.audioAssets.length; i++) {
                mProject.audioAssets[i].probedAssetFile = createProjectNativeReturnValue.project.audioAssets[i].probedAssetFile;
            }
        } else if (mProject.audioAssets != null && !mProject.isKwaiPhotoMovie) {
            // As with subAssets, a project with no audioAssets array or a photo movie is exempt.
            // Otherwise a mismatch fails here, after track and sub asset fields have already been
            // copied into mProject.
            throw new IllegalStateException("Project has been modified while loadProject(" + isNew
                    + "): audioAssets changed!");
        }

        // privateData is replaced last, only after all three asset checks have passed.
        mProject.privateData = createProjectNativeReturnValue.project.privateData;
    }

    //----------------------------------------------------------------------------------|
    //                                  callbacks
    //----------------------------------------------------------------------------------|
    @Keep
    private void acceptPerfEntry(byte[] bytes) {
        // Receives a serialized PerfEntry and hands the same parsed object to every consumer in
        // every group; it runs on the calling thread without mLock.
        try {
            PerfEntry perfEntry = PerfEntry.parseFrom(bytes);
            for (Map.Entry<String, List<PerfEntryConsumer>> entry : mPerfConsumers.entrySet()) {
                for (PerfEntryConsumer consumer : entry.getValue()) {
                    consumer.accept(perfEntry);
                }
            }
        } catch (InvalidProtocolBufferNanoException ignored) {
        }
    }

    /**
     * Null when the beauty filter library was absent at construction.
     */
    private FCSkinSmootherFilterWrap mFCSkinSmootherFilter;

    @Keep
    private void onTextureToRenderBeauty(int width, int height, byte[] frameBeautyDescBytes) {
        try {
            FrameBeautyDesc frameBeautyDesc = FrameBeautyDesc.parseFrom(frameBeautyDescBytes);
            // Wrapper and library are rechecked for each frame; when either is missing the parsed
            // frame description is ignored.
            if (mFCSkinSmootherFilter != null && EditorSdk2Utils.hasBeautyFilterLibrary()) {
                mFCSkinSmootherFilter.decorate(width, height, frameBeautyDesc);
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    @Keep
    private void onReleaseBeauty() {
        // Releases the smoother through uninit; the wrapper itself stays in the field.
        if (mFCSkinSmootherFilter != null) {
            EditorSdkLogger.d(TAG, "release smoother filter");
            mFCSkinSmootherFilter.uninit();
        }
    }

    @Keep
    private void onNativeEvent(byte[] byteEvent) {
        // Events are only queued here; nothing reaches a listener until triggerPendingEvents runs.
        // Unparsable bytes are dropped without a log.
        synchronized (mLock) {
            PreviewEvent event;
            try {
                event = PreviewEvent.parseFrom(byteEvent);
            } catch (InvalidProtocolBufferNanoException e) {
                return;
            }

            mPendingEvents.add(event);
        }
    }

    /**
     * Posts all pending events to the main thread and clears them.
     * @param frameRendererToView whether a new frame has been rendered to the view
     */
    void triggerPendingEvents(final boolean frameRendererToView) {
        // Each queued event gets its own Runnable, so they run on the main thread in queue order;
        // the list is cleared only after all are posted. If release() has nulled the handler, the
        // method returns before clearing and the events stay queued.
        synchronized (mLock) {
            if (mMainHandler == null) {
                return;
            }
            for (final PreviewEvent previewEvent : mPendingEvents) {
                // Captured so the anonymous Runnable can pass the player itself to listeners.
                final PreviewPlayer thisObject = this;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Read once per event, on the main thread when the Runnable runs.
                        final PreviewEventListener previewEventListener = mPreviewEventListener;
                        // 12: enhance filter check finished
                        if (12 == previewEvent.eventType) {
                            // This type is handled before the null check on the preview listener,
                            // so it is delivered even with no preview listener set;
                            // getEnhanceFilterParam runs here on the main thread and takes mLock.
                            if (mCheckEnhanceFilterListener != null) {
                                mCheckEnhanceFilterListener.onEnhanceParamChecked(thisObject, thisObject.getEnhanceFilterParam());
                            } else {
                                EditorSdkLogger.e(TAG, "CheckEnhance filter done, but not has listener!");
                            }

                            return;
                        }

                        if (previewEventListener == null) {
                            return;
                        }
                        // Each event type maps to one listener callback; unknown types reach
                        // default and are ignored.
                        switch (previewEvent.eventType) {
                        case 1:
                            previewEventListener.onSeeking(thisObject);
                            break;
                        case 2:
                            // The time passed is read from the player when this Runnable runs, not
                            // when the event was queued, so it can be later than the moment the
                            // update was raised.
                            previewEventListener.onTimeUpdate(thisObject, getCurrentTime());
                            break;
                        case 3:
                            previewEventListener.onSeeked(thisObject);
                            break;
                        case 0:
                            previewEventListener.onPlaying(thisObject);
                            break;
                        case 6:
                            previewEventListener.onPause(thisObject);
                            break;
                        case 5:
                            previewEventListener.onPlay(thisObject);
                            break;
                        case 7:
                            previewEventListener.onWaiting(thisObject);
                            break;
                        case 8:
                            previewEventListener.onError(thisObject);
                            break;
                        case 9:
                            previewEventListener.onLoadedData(thisObject);
                            break;
                        case 10:
                            previewEventListener.onEnd(thisObject);
                            break;
                        case 11:
                            previewEventListener.onSlideShowReady(thisObject);
                            break;
                        case 4:
                            // Frame render events are delivered only when the trigger reports a
                            // frame drawn to the view; otherwise they are discarded, since the
                            // queue is cleared either way.
                            if (frameRendererToView) {
                                previewEventListener.onFrameRender(thisObject, previewEvent.playSec, previewEvent.assetIds);
                            }
                            break;
                        default:
                            break;
                        }


                    }
                });
            }
            mPendingEvents.clear();
        }
    }

    @Keep
    private void onNativeExternalFilterRequest(byte[] rawExternalFilterRequest, boolean release) {
        // For a release the bytes are not parsed; the listener is told the request type is the
        // preview player.
        if (release) {
            if (mExternalFilterRequestListener != null) {
                mExternalFilterRequestListener.onExternalFilterRelease(ExternalFilterRequestType.EXTERNAL_REQUEST_TYPE_PREVIEW_PLAYER);
            }
            return;
        }

        ExternalFilterRequest request;
        try {
            request = ExternalFilterRequest.parseFrom(rawExternalFilterRequest);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return;
        }

        // Requests are passed on in the thread that invoked this callback, not posted to the main
        // thread as preview events are.
        if (mExternalFilterRequestListener != null) {
            mExternalFilterRequestListener.onExternalFilterRequest(request);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Deletes only when the handle is still set, which means release() was not called, and
        // logs a warning about the missed release.
        if (mNativePlayerAddress > 0) {
            EditorSdkLogger.w(TAG, "Delete native player in finalize, release() was not called!");
            deleteNativePlayer(mNativePlayerAddress);
        }
    }

    //----------------------------------------------------------------------------------|
    //                                  native calls
    //----------------------------------------------------------------------------------|
    public double getCurrentTime() {
        // Returns 0 without a player, which getDebugInfo and onTimeUpdate then report as the
        // current time.
        if (mNativePlayerAddress == 0) {
            return 0;
        }
        return getCurrentTimeNative(mNativePlayerAddress);
    }

    public void setOverlayFilter(ColorFilterParam param, float intensity, boolean remainIntensity) {
        if (mNativePlayerAddress == 0) {
            return;
        }
        // The color filter is serialized and intensity and remainIntensity go to native code
        // unchanged.
        setOverlayParamNative(mNativePlayerAddress, MessageNano.toByteArray(param), intensity, remainIntensity);
    }

    /**
     * pause automatically when play to the end of time effect.
     * @param enabled enable or disable
     */
    public void setAutoPauseAfterTimeEffect(boolean enabled) {
        if (mNativePlayerAddress == 0) {
            return;
        }

        // Forwarded as given; without a player the setting is dropped and the getter reports
        // false.
        setAutoPauseAfterTimeEffectNative(mNativePlayerAddress, enabled);
    }

    /**
     * Whether or not auto pause after time effect
     * @return true if pause automatically when play to the end of time effect
     */
    public boolean getAutoPauseAfterTimeEffect() {
        if (mNativePlayerAddress == 0) {
            return false;
        }
        return getAutoPauseAfterTimeEffectNative(mNativePlayerAddress);
    }

    /**
     * clear overlay filter
     */
    public void clearOverlayFilter() {
        if (mNativePlayerAddress == 0) {
            return;
        }

        // Clears by sending a color filter built from (0, 0.0) with intensity 0 and
        // remainIntensity true, through the same native call that setOverlayFilter uses.
        ColorFilterParam param = EditorSdk2Utils.createColorFilterParam(0, 0.0);
        setOverlayParamNative(mNativePlayerAddress, MessageNano.toByteArray(param), 0, true);
    }

    public void undoMagicTouch(int magicIdx) {
        if (mNativePlayerAddress == 0) {
            return;
        }

        // magicIdx goes to native code unchecked; it is not compared with getTouchDataSize here.
        undoTouchNativePlayer(mNativePlayerAddress, magicIdx);
    }

    public boolean isTouchResourceReady(int idx) {
        if (mNativePlayerAddress == 0) {
            return false;
        }

        // Without a player a resource always reports as not ready.
        return isTouchResourceReadyNative(mNativePlayerAddress, idx);
    }

    public boolean isSlideShowResourceReady(int idx) {
        if (mNativePlayerAddress == 0) {
            return false;
        }

        // Same fallback as isTouchResourceReady: false without a player.
        return isSlideShowResourceReadyNative(mNativePlayerAddress, idx);
    }

    /**
     * set touch scale in preview
     * @param scale the scale
     */
    public void setTouchScale(float scale) {
        if (mNativePlayerAddress == 0) {
            return;
        }

        // The scale is forwarded without validation.
        setTouchScaleNative(mNativePlayerAddress, scale);
    }

    /**
     * get touch data size
     * @return the touch data size, 0 when there is no native player
     */
    public int getTouchDataSize() {
        if (mNativePlayerAddress == 0) {
            return 0;
        }

        return getTouchDataSizeNative(mNativePlayerAddress);
    }

    /**
     * set the touch color weights
     */
    public void setTouchColorWeight(float b, float h, float n, float na) {
        if (mNativePlayerAddress == 0) {
            return;
        }

        // The four weights are forwarded in the given order without validation.
        setTouchColorWeightNative(mNativePlayerAddress, b, h, n, na);
    }

    /**
     * 异步检测增强参数并回调到主线程
     * @param checkEnhanceFilterListener the listener
     */
    public void checkEnhanceAsync(CheckEnhanceFilterListener checkEnhanceFilterListener) {
        // The listener is stored before the player check, so it is replaced even when the call
        // then throws for lack of a player.
        synchronized (mLock) {
            mCheckEnhanceFilterListener = checkEnhanceFilterListener;
        }

        if (mNativePlayerAddress == 0) {
            // Unlike most calls here, a missing player is an error rather than a no-op.
            throw new RuntimeException("Do not have native player, error!");
        }

        // The result comes back later as a type 12 event, delivered through triggerPendingEvents
        // to the stored listener.
        checkEnhanceNative(mNativePlayerAddress, 0.07F, 0.1875F, 0.065F);
    }

    /**
     * 异步检测增强参数并回调到主线程
     * @param config the config
     * @param checkEnhanceFilterListener the listener
     */
    public void checkEnhanceAsync(EditorSdk2.CorrectionConfig config, CheckEnhanceFilterListener checkEnhanceFilterListener) {
        synchronized (mLock) {
            mCheckEnhanceFilterListener = checkEnhanceFilterListener;
        }

        if (mNativePlayerAddress == 0) {
            throw new RuntimeException("Do not have native player, error!");
        }

        // config is dereferenced, so it must be non-null; its three fields take the places of the
        // fixed defaults.
        checkEnhanceNative(mNativePlayerAddress, config.correctionThresholdLow, config.correctionThresholdHigh, config.sigmaNoiseVariance);
    }

    /**
     * Never returns null: an empty EnhanceFilterParam stands for both a missing player and
     * unparsable native bytes, and callers cannot tell either from a real all-default result.
     */
    private EditorSdk2.EnhanceFilterParam getEnhanceFilterParam() {
        synchronized (mLock) {
            if (mNativePlayerAddress == 0) {
                return new EditorSdk2.EnhanceFilterParam();
            }

            final byte[] bytes = getEnhanceFilterParamNative(mNativePlayerAddress);

            try {
                return EnhanceFilterParam.parseFrom(bytes);
            } catch (InvalidProtocolBufferNanoException e) {
                return new EnhanceFilterParam();
            }
        }
    }

    //-----------------------------------------|
    //             stats interface
    //-----------------------------------------|
    public PerfEntry getFpsStats() {
        // Failures are logged and replaced by an empty PerfEntry, so callers always get a non-null
        // message; the broad catch also covers any other exception from the native call or the
        // parse.
        if (mNativePlayerAddress != 0) {
            try {
                PerfEntry perfEntry = PerfEntry.parseFrom(getFpsStatsNative(mNativePlayerAddress));
                return perfEntry;
            } catch (InvalidProtocolBufferNanoException ignored) {
                EditorSdkLogger.e("previewPlayer", "Invalid protobuf format, check your code!");
            } catch (Exception ignored) {
                EditorSdkLogger.e("previewPlayer", "Native error occurred, maybe out of memory");
            }
        }
        return new PerfEntry();
    }

    /**
     * Same fallback pattern as getFpsStats, returning an empty PreviewPlayerStats.
     */
    public PreviewPlayerStats getPreviewPlayerStats() {
        if (mNativePlayerAddress != 0) {
            try {
                return PreviewPlayerStats.parseFrom(getPreviewPlayerStatsNative(mNativePlayerAddress));
            } catch (InvalidProtocolBufferNanoException ignored) {
                EditorSdkLogger.e("previewPlayer", "Invalid protobuf format, check your code!");
            } catch (Exception ignored) {
                EditorSdkLogger.e("previewPlayer", "Native error occurred, maybe out of memory");
            }
        }
        return new PreviewPlayerStats();
    }

    /**
     * clear is passed straight to native code; the consume variants below set it to true and the
     * get variants to false.
     */
    private PrivateDecoderDetailedStats getDecoderDetailedStats(boolean clear) {
        if (mNativePlayerAddress != 0) {
            try {
                return PrivateDecoderDetailedStats.parseFrom(getDecoderDetailedStatsNative(mNativePlayerAddress, clear));
            } catch (InvalidProtocolBufferNanoException ignored) {
                EditorSdkLogger.e("previewPlayer", "Invalid protobuf format, check your code!");
            } catch (Exception ignored) {
                EditorSdkLogger.e("previewPlayer", "Native error occurred, maybe out of memory");
            }
        }
        return new PrivateDecoderDetailedStats();
    }

    private PrivateRenderDetailedStats getRenderDetailedStats(boolean clear) {
        if (mNativePlayerAddress != 0) {
            try {
                return PrivateRenderDetailedStats.parseFrom(getRenderDetailedStatsNative(mNativePlayerAddress, clear));
            } catch (InvalidProtocolBufferNanoException ignored) {
                EditorSdkLogger.e("previewPlayer", "Invalid protobuf format, check your code!");
            } catch (Exception ignored) {
                EditorSdkLogger.e("previewPlayer", "Native error occurred, maybe out of memory");
            }
        }
        return new PrivateRenderDetailedStats();
    }

    /**
     * Wraps each decoder entry in its own PreviewPlayerDecoderStatsImpl in array order; a null
     * argument gives an empty list, though the stats getters above never return null.
     */
    private List<PreviewPlayerDecoderStats> getDecoderStatsTest(PrivateDecoderDetailedStats privateDecoderDetailedStats) {
        List<PreviewPlayerDecoderStats> previewPlayerDecoderStats = new ArrayList<>();
        if (privateDecoderDetailedStats == null) {
            return previewPlayerDecoderStats;
        }
        int count = privateDecoderDetailedStats.decoderStats.length;
        for (int i = 0; i < count; ++ i) {
            previewPlayerDecoderStats.add(new PreviewPlayerDecoderStatsImpl(privateDecoderDetailedStats.decoderStats[i]));
        }
        return previewPlayerDecoderStats;
    }

    /**
     * Same wrapping for render entries, one PreviewPlayerRenderStatsImpl each.
     */
    private List<PreviewPlayerRenderStats> getRenderStatsTest(PrivateRenderDetailedStats privateRenderDetailedStats) {
        List<PreviewPlayerRenderStats> previewPlayerRenderStats = new ArrayList<>();
        if (privateRenderDetailedStats == null) {
            return previewPlayerRenderStats;
        }
        int count = privateRenderDetailedStats.renderStats.length;
        for (int i = 0; i < count; ++ i) {
            previewPlayerRenderStats.add(new PreviewPlayerRenderStatsImpl(privateRenderDetailedStats.renderStats[i]));
        }
        return previewPlayerRenderStats;
    }

    private List<PreviewPlayerDecoderStats> getPreviewPlayerDecoderStats() {
        return getDecoderStatsTest(getDecoderDetailedStats(false));
    }

    private List<PreviewPlayerDecoderStats> consumePreviewPlayerDecoderStats() {
        return getDecoderStatsTest(getDecoderDetailedStats(true));
    }

    private List<PreviewPlayerRenderStats> getPreviewPlayerRenderStats() {
        return getRenderStatsTest(getRenderDetailedStats(false));
    }

    private List<PreviewPlayerRenderStats> consumePreviewPlayerRenderStats() {
        return getRenderStatsTest(getRenderDetailedStats(true));
    }

    /**
     * Decoder and render stats come from two separate native calls, so they are not one snapshot.
     */
    public PreviewPlayerDetailedStats getDetailedStats() {
        return new PreviewPlayerDetailedStatsImpl(getPreviewPlayerDecoderStats(), getPreviewPlayerRenderStats());
    }

    /**
     * Same as getDetailedStats, with clear set to true for both queries.
     */
    public PreviewPlayerDetailedStats consumeDetailedStats() {
        return new PreviewPlayerDetailedStatsImpl(consumePreviewPlayerDecoderStats(), consumePreviewPlayerRenderStats());
    }

    /**
     * Three outcomes: null when native code reports type 0, the parsed error otherwise, and an
     * empty error object when there is no player, so callers must handle both null and a non-null
     * empty error.
     */
    public EditorSdk2.EditorSdkError getError() {
        synchronized (mLock) {
            if (mNativePlayerAddress == 0) {
                return new EditorSdk2.EditorSdkError();
            }

            final EditorSdk2.EditorSdkError editorSdkError;
            try {
                editorSdkError = EditorSdk2.EditorSdkError.parseFrom(getErrorNative(mNativePlayerAddress));
                // type 0 means no error
                return (editorSdkError.type == 0 ? null : editorSdkError);
            } catch (InvalidProtocolBufferNanoException e) {
                // A parse failure becomes a built error with type 4 and code -1 whose message
                // carries the parser's message.
                final EditorSdk2.EditorSdkError error = new EditorSdk2.EditorSdkError();
                error.type = 4;
                error.code = -1;
                error.message = "Unable to parse protobuf bytes. " + e.getMessage();
                return error;
            }
        }
    }

    @Keep
    public void onDumpedNextFrame(ByteBuffer nioByteBuffer, int width, int height) {
        // Overwrites any earlier dump that dumpNextFrame has not yet taken.
        mDumpedBitmap = getBitmapFromByteBuffer(nioByteBuffer, width, height);
    }

    @Keep
    public void onDumpedFirstRenderedFrame(ByteBuffer nioByteBuffer, int width, int height) {
        mDumpedFirstRenderedBitmap = getBitmapFromByteBuffer(nioByteBuffer, width, height);
    }

    /**
     * Returns null for a zero or negative size or when allocation runs out of memory; a null
     * buffer gives a blank bitmap of the right size. ARGB_8888 uses 4 bytes per pixel, so a 4x2
     * frame needs 32 bytes remaining in the buffer for copyPixelsFromBuffer.
     */
    private static Bitmap getBitmapFromByteBuffer(ByteBuffer nioByteBuffer, int width, int height) {
        Bitmap bitmap = null;
        if (width > 0 && height > 0) {
            try {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError error) {
                return null;
            }
            if (nioByteBuffer != null) {
                bitmap.copyPixelsFromBuffer(nioByteBuffer);
            }
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * dump next frame that render to view to bitmap
     * @return the next frame bitmap, or null when there is no native player
     */
    public Bitmap dumpNextFrame() {
        // Returns whatever bitmap is stored when the native call comes back, then clears the field
        // so the same bitmap is not returned twice; the result is fresh only if onDumpedNextFrame
        // has run by then, and null if it stored nothing.
        synchronized (mLock) {
            if (mNativePlayerAddress > 0) {
                dumpNextFrameNative(mNativePlayerAddress);
                Bitmap result = mDumpedBitmap;
                mDumpedBitmap = null;
                return result;
            }
            return null;
        }
    }

    /**
     * Same handoff as dumpNextFrame, using the first-rendered-frame callback and field.
     */
    public Bitmap getFirstFrame() {
        synchronized (mLock) {
            if (mNativePlayerAddress > 0) {
                getFirstRenderedFrameNative(mNativePlayerAddress);
                Bitmap result = mDumpedFirstRenderedBitmap;
                mDumpedFirstRenderedBitmap = null;
                return result;
            }
            return null;
        }
    }

    /**
     * @return the native ready state, 0 when there is no native player
     */
    public int getReadyState() {
        if (mNativePlayerAddress == 0) {
            return 0;
        }

        return getReadyStateNative(mNativePlayerAddress);
    }

    /**
     * Returns 0 without a player; otherwise the address the native overload gives back.
     */
    long newNativeContextAndMakeCurrent() {
        if (mNativePlayerAddress == 0) {
            return 0;
        }

        return newNativeContextAndMakeCurrent(mNativePlayerAddress);
    }

    /**
     * this method can be called on any thread.
     * @param time calling time, in seconds
     */
    public RenderPosDetail getRenderPosDetail(final double time) {
        // Both a missing player and a parse failure give a wrapper around an empty
        // PrivateRenderPosDetail, never null; only the parse failure is logged.
        synchronized (mLock) {
            if (mNativePlayerAddress == 0) {
                return new RenderPosDetailImpl(new PrivateRenderPosDetail());
            }
            try {
                return new RenderPosDetailImpl(PrivateRenderPosDetail.parseFrom(getRenderPosDetailNative(mNativePlayerAddress, time)));
            } catch (InvalidProtocolBufferNanoException e) {
                EditorSdkLogger.e(TAG, "BUG Exception", e);
                return new RenderPosDetailImpl(new PrivateRenderPosDetail());
            }
        }
    }

    /**
     * this method can be called on any thread
     * @param time calling time, in seconds
     */
    public RenderPosDetail getPlaybackPtsDetail(final double time) {
        // Same fallbacks as getRenderPosDetail, using the playback pts query.
        synchronized (mLock) {
            if (mNativePlayerAddress == 0) {
                return new RenderPosDetailImpl(new PrivateRenderPosDetail());
            }
            try {
                return new RenderPosDetailImpl(PrivateRenderPosDetail.parseFrom(getPlaybackPtsDetailNative(mNativePlayerAddress, time)));
            } catch (InvalidProtocolBufferNanoException e) {
                EditorSdkLogger.e(TAG, "BUG Exception", e);
                return new RenderPosDetailImpl(new PrivateRenderPosDetail());
            }

        }
    }

    /**
     * With no project every value stays 0; otherwise they come from the track asset at the current
     * time, and stay 0 if none is found. bitRate is divided by 1000 for the kbps field, so
     * 2,500,000 prints as 2500.00; times print with three decimals, 12.5 as 12.500, and Locale.US
     * keeps the decimal point a period.
     */
    public String getDebugInfo() {
        double videoTimeUs = 0;
        double playerCurrentTime = 0;
        int frameWidth = 0;
        int frameHeight = 0;
        double frameRate = 0;
        double bitRate = 0;
        if (mProject != null) {
            playerCurrentTime = getCurrentTime();
            videoTimeUs = EditorSdk2Utils.getDisplayDuration(mProject);
            TrackAsset currentTrackAsset = EditorSdk2Utils.getCurrentTrackAsset(mProject, playerCurrentTime);
            if (currentTrackAsset != null) {
                frameWidth = EditorSdk2Utils.getTrackAssetWidth(currentTrackAsset);
                frameHeight = EditorSdk2Utils.getTrackAssetHeight(currentTrackAsset);
                frameRate = EditorSdk2Utils.getTrackAssetFps(currentTrackAsset);
                bitRate = EditorSdk2Utils.getTrackAssetBitrate(currentTrackAsset);
            }
        }

        return String.format(
                Locale.US,
                "[%dx%d][fps: %.1f][kbps：%.2f]\nvideo duration: %.3fs\ncurrent time: %.3fs",
                frameWidth, frameHeight, frameRate, bitRate/1000, videoTimeUs, playerCurrentTime);
    }

    //------------------------------native method------------------------------//
    private native long newNativePlayer(long nativeInitializerContextAddress);
    /**
     * Called from release() after the field is zeroed and from finalize() while it is still
     * nonzero.
     */
    private native void deleteNativePlayer(long nativePlayer);

    private native void setProjectNative(long nativePlayer, byte[] projectPb);
    /**
     * Returns the bytes that loadProjectInternal parses as a CreateProjectNativeReturnValue.
     */
    private native byte[] loadProjectNative(long nativePlayer, byte[] projectPb, boolean isNew, boolean asynProjectLoad);
    /**
     * Returns bytes parsed the same way, of which only touchData is used.
     */
    private native byte[] loadMagicTouchNative(long nativePlayer);
    private native void onAttachedViewNative(long nativePlayer, int width, int height);
    private native void onDetachedViewNative(long nativeLong);
    private native void onTouchViewNative(long nativePlayer, float x, float y, int type);
    private native void drawFrameNative(long nativePlayer);
    private native void playNative(long nativePlayer);
    private native void pauseNative(long nativePlayer);
    private native boolean isPlayingNative(long nativePlayer);
    private native boolean isEndedNative(long nativePlayer);
    private native void seekNative(long nativePlayer, double time);
    private native void setLoopNative(long nativePlayer, boolean loop);

    private native void setAVSyncNative(long nativePlayer, boolean enabled);
    private native boolean getAVSyncNative(long nativePlayer);
    private native boolean getLoopNative(long nativePlayer);
    private native void setRenderLoggerPeriodNative(long nativePlayer, double durationSec);
    private native void setDecoderLoggerPeriodNative(long nativePlayer, double durationSec);

    private native double getCurrentTimeNative(long nativePlayer);
    private native void setOverlayParamNative(long nativePlayer, byte[] overlayParamPb, float intensity, boolean remainIntensity);
    private native void setAutoPauseAfterTimeEffectNative(long nativePlayer, boolean enabled);
    private native boolean getAutoPauseAfterTimeEffectNative(long nativePlayer);

    /**
     * Set by setExternalFilterRequestListener whenever the listener changes.
     */
    private native void setExternalFilterRequestFlag(long nativePlayer, boolean externalFilterFlag);

    private native void undoTouchNativePlayer(long player, int maTouchIdx);
    private native boolean isTouchResourceReadyNative(long player, int magicIdx);
    private native boolean isSlideShowResourceReadyNative(long player, int idx);
    private native void setTouchScaleNative(long player, float scale);
    private native int getTouchDataSizeNative(long player);
    private native void setTouchColorWeightNative(long player, float b, float h, float n, float na);

    /**
     * Receives, in order, the low correction threshold, the high threshold and the noise variance
     * given by checkEnhanceAsync.
     */
    private native void checkEnhanceNative(long player, float r, float g, float b);
    private native byte[] getEnhanceFilterParamNative(long player);

    private native byte[] getFpsStatsNative(long player);
    private native byte[] getPreviewPlayerStatsNative(long player);
    private native byte[] getDecoderDetailedStatsNative(long player, boolean clear);
    private native byte[] getRenderDetailedStatsNative(long player, boolean clear);
    private native byte[] getErrorNative(long player);

    /**
     * Paired with onDumpedNextFrame, which stores the bitmap that dumpNextFrame then reads.
     */
    private native void dumpNextFrameNative(long player);

    /**
     * Paired with onDumpedFirstRenderedFrame, read by getFirstFrame.
     */
    private native void getFirstRenderedFrameNative(long player);

    private native int getReadyStateNative(long player);

    /**
     * Native overload of the Java method of the same name, which adds the zero-handle check.
     */
    private native long newNativeContextAndMakeCurrent(long nativePlayer);

    private native byte[] getRenderPosDetailNative(long nativePlayer, double time);

    private native byte[] getPlaybackPtsDetailNative(long nativePlayer, double time);

}
