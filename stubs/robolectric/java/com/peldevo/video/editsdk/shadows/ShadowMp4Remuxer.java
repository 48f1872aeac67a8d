// Stand-in for the native editing engine under the Robolectric host: supplies exactly the native
// methods of com.peldevo.video.editsdk.Mp4Remuxer. A remux copies the input file to the output
// file (the container is already MP4), then reports progress 1 and its end.
package com.peldevo.video.editsdk.shadows;

import android.os.Handler;
import android.os.Looper;

import com.peldevo.video.editsdk.Mp4Remuxer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shadow of {@link Mp4Remuxer}'s native methods.
 */
@Implements(Mp4Remuxer.class)
public class ShadowMp4Remuxer {

    @RealObject
    private Mp4Remuxer realRemuxer;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean cancelled;

    @Implementation
    protected static long newNativeMp4Remuxer() {
        return EngineStandIn.newAddress();
    }

    @Implementation
    protected void startRemuxNative(long nativeAddress, final String inFile, final String outFile,
            int flags) {
        cancelled = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cancelled) {
                    finish(true);
                    return;
                }
                try {
                    copy(new File(inFile), new File(outFile));
                } catch (IOException e) {
                    ReflectionHelpers.callInstanceMethod(realRemuxer, "onError",
                            ClassParameter.from(int.class, -1),
                            ClassParameter.from(String.class, String.valueOf(e.getMessage())));
                    return;
                }
                ReflectionHelpers.callInstanceMethod(realRemuxer, "onProgress",
                        ClassParameter.from(double.class, 1.0));
                finish(false);
            }
        });
    }

    private void finish(boolean isCancelled) {
        ReflectionHelpers.callInstanceMethod(realRemuxer, "onFinished",
                ClassParameter.from(boolean.class, isCancelled));
    }

    private static void copy(File source, File target) throws IOException {
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) >= 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    @Implementation
    protected void cancelRemuxNative(long nativeAddress) {
        cancelled = true;
    }

    @Implementation
    protected void deleteNativeMp4Remuxer(long nativeAddress) {
        // nothing is held natively
    }
}
