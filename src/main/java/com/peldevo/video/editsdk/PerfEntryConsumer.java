package com.peldevo.video.editsdk;

import com.peldevo.video.editsdk.model.nano.EditorSdk2;

/**
 * Receives performance entries one at a time, as nano protobuf messages.
 */
public interface PerfEntryConsumer {
    /**
     * Accept a performance entry.
     *
     *  @param  privateEntry The entry to consume.
     */
    public void accept(final EditorSdk2.PerfEntry privateEntry);
}
