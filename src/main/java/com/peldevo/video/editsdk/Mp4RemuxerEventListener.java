package com.peldevo.video.editsdk;

/**
 * The callback for Mp4 remuxing operations
 */
public interface Mp4RemuxerEventListener {
    /**
     * Called periodically with progress updates for the remux operation. This function is called on the UI thread.
     *
     * @param progress progress of the remuxer
     */
    void onProgress(double progress);

    /**
     * Called when the operation has successfully completed. This function is called on the UI thread.
     */
    void onFinished();

    /**
     * Called when the operation has failed. This function is called on the UI thread.
     *
     * @param ex the error that occurred during the operation
     */
    void onError(final Mp4RemuxerException ex);

    /**
     * Called when the operation has been cancelled. This function is called on the UI thread.
     */
    void onCancelled();
}
