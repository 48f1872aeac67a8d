/*
 * Blocking helpers for cross-thread work on Android Handlers. await and awaitTimeout wait on a
 * CountDownLatch, absorb interrupts and restore the interrupt flag afterwards. postAndWait runs a
 * Callable on a handler's thread and blocks the caller until it finishes, and runOnHandler is its
 * Runnable form. Failures raised on the handler thread are rethrown to the caller wrapped in
 * RuntimeException.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {

    public interface Interruptible {
        void run() throws InterruptedException;
    }

    /**
     * Retries run until it completes without interruption. It then restores the interrupt flag so
     * callers still see it.
     */
    public static void runUninterruptibly(Interruptible interruptible) {
        boolean interrupted = false;
        while (true) {
            try {
                // Each interruption restarts run from the beginning, so run must tolerate being
                // called again.
                interruptible.run();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public static void await(final CountDownLatch latch) {
        runUninterruptibly(new Interruptible() {
            @Override
            public void run() throws InterruptedException {
                latch.await();
            }
        });
    }

    /**
     * After an interrupt, waits only for what is left of timeoutMs, measured with elapsedRealtime:
     * with 500 ms and an interrupt at 200 ms, the next wait is 300 ms. Returns false if the latch
     * did not reach zero in time, including when the time runs out during an interrupt.
     */
    public static boolean awaitTimeout(CountDownLatch latch, long timeoutMs) {
        long startTime = SystemClock.elapsedRealtime();
        long timeout = timeoutMs;
        boolean interrupted = false;
        boolean result = false;
        while (true) {
            try {
                result = latch.await(timeout, TimeUnit.MILLISECONDS);
                break;
            } catch (InterruptedException e) {
                interrupted = true;
                timeout = timeoutMs - (SystemClock.elapsedRealtime() - startTime);
                if (timeout <= 0) {
                    break;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    public static <V> V postAndWait(Handler handler, final Callable<V> job) {
        // On the handler's own thread the job runs inline, because posting and then waiting would
        // block the very looper that must run it. Any exception, checked or not, is wrapped in
        // RuntimeException.
        if (handler.getLooper().getThread() == Thread.currentThread()) {
            try {
                return job.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        class ResultHolder {
            public V value;
        }
        final ResultHolder resultHolder = new ResultHolder();
        class ExceptionHolder {
            Exception exception;
        }
        final ExceptionHolder exceptionHolder = new ExceptionHolder();
        // countDown happens-before the return from await, so values written into the holders on
        // the handler thread are visible to the caller.
        final CountDownLatch doneLatch = new CountDownLatch(1);
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    resultHolder.value = job.call();
                } catch (Exception e) {
                    exceptionHolder.exception = e;
                }
                doneLatch.countDown();
            }
        });
        await(doneLatch);
        if (exceptionHolder.exception != null) {
            RuntimeException runtimeException = new RuntimeException(
                    exceptionHolder.exception);
            // The combined trace lists the handler-thread frames first, then the caller's, so both
            // sides show in one trace.
            runtimeException.setStackTrace(concatStackTraces(
                    exceptionHolder.exception.getStackTrace(),
                    runtimeException.getStackTrace()));
            throw runtimeException;
        } else {
            return resultHolder.value;
        }
    }

    public static void runOnHandler(Handler handler, final Runnable runnable) {
        postAndWait(handler, new Callable() {
            @Override
            public Object call() throws Exception {
                return runTask();
            }

            public Void runTask() {
                runnable.run();
                return null;
            }
        });
    }

    private static StackTraceElement[] concatStackTraces(
            StackTraceElement[] inner, StackTraceElement[] outer) {
        StackTraceElement[] combined =
                new StackTraceElement[inner.length + outer.length];
        System.arraycopy(inner, 0, combined, 0, inner.length);
        System.arraycopy(outer, 0, combined, inner.length, outer.length);
        return combined;
    }

    /**
     * Produces text like @[name=main, id=1, priority=5].
     */
    public static String describeCurrentThread() {
        return "@[name=" + Thread.currentThread().getName() + ", id="
                + Thread.currentThread().getId() + ", priority="
                + Thread.currentThread().getPriority() + "]";
    }
}
