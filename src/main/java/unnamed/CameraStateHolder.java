/*
 * Tracks the camera lifecycle state under a lock on this object and reports each real change to a
 * StateListener. Every public transition method funnels into setState. setState checks the move
 * against a table of allowed predecessors and records the new state and time. Then, outside the
 * lock, it notifies the listener and runs any deferred tasks queued for the new state. The query
 * methods synchronize on the same object, so they never see a half-applied change.
 */
package unnamed;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.videoCapture.CameraController.CameraState;
import com.kwai.camerasdk.videoCapture.CameraController.StateListener;
import com.kwai.camerasdk.videoCapture.CameraSession;

import java.util.HashMap;
import java.util.List;

public class CameraStateHolder {
    private final StateListener listener;
    /**
     * Deferred tasks keyed by the state they wait for. The map is guarded by its own monitor,
     * separate from the lock on this object, and each list is drained from the front.
     */
    private HashMap<CameraState, List<DeferredTask>> stateListeners = new HashMap<>();
    private CameraState state = CameraState.IdleState;
    private long stateTime = System.currentTimeMillis();

    public CameraStateHolder(StateListener listener) {
        this.listener = listener;
    }

    public void open() {
        setState(CameraState.OpeningState);
    }

    /**
     * Any failure returns the holder to IdleState, but only FailureType.ERROR reaches the
     * listener's onError.
     */
    public void onFailure(CameraSession.FailureType type, ErrorCode errorCode, Exception e) {
        setState(CameraState.IdleState);
        if (type == CameraSession.FailureType.ERROR && listener != null)
            listener.onError(errorCode, e);
    }

    public void startPreview() {
        setState(CameraState.PreviewState);
    }

    public void close() {
        setState(CameraState.ClosingState);
    }

    public void stop() {
        setState(CameraState.IdleState);
    }

    public void startRecording() {
        setState(CameraState.RecordingState);
    }

    public void resumePreview() {
        setState(CameraState.PreviewState);
    }

    public void stopCapturing() {
        setState(CameraState.PreviewState);
    }

    /**
     * Re-announces the current state with old and new equal, without changing state or running
     * deferred tasks.
     */
    public void notifyStateChanged() {
        if (listener != null)
            listener.onStateChanged(state, state);
    }

    private boolean setState(CameraState newState) {
        CameraState oldState;
        synchronized (this) {
            Log.d("CameraStateHolder", "setState : currentState = " + state + " newState = " + newState);
            // Re-entering the current state is a no-op: no listener call, no timestamp update and
            // no deferred tasks. Every path returns true.
            if (newState == state) {
                return true;
            }
            // Allowed predecessors: Preview after Opening, Recording or Capturing; Recording and
            // Capturing after Preview; Closing after Preview, Recording or Capturing; Opening
            // after Idle; Idle after Opening or Closing. A move outside this table is only logged
            // and is still applied, so onFailure during PreviewState logs an error and then goes
            // to IdleState.
            switch (newState) {
                case PreviewState:
                    assertCurrentState(CameraState.OpeningState, CameraState.RecordingState, CameraState.CapturingState);
                    break;
                case RecordingState:
                    assertCurrentState(CameraState.PreviewState);
                    break;
                case CapturingState:
                    assertCurrentState(CameraState.PreviewState);
                    break;
                case ClosingState:
                    assertCurrentState(CameraState.PreviewState, CameraState.RecordingState, CameraState.CapturingState);
                    break;
                case OpeningState:
                    assertCurrentState(CameraState.IdleState);
                    break;
                case IdleState:
                    assertCurrentState(CameraState.OpeningState, CameraState.ClosingState);
                    break;
            }
            oldState = state;
            state = newState;
            stateTime = System.currentTimeMillis();
        }
        // Callbacks run after the lock is released, so other threads are not held while they
        // execute. oldState is captured inside the lock, which keeps the reported pair consistent.
        if (listener != null)
            listener.onStateChanged(newState, oldState);
        runDeferredTasks(newState);
        return true;
    }

    /**
     * Returns silently when the current state is one of the given states. Otherwise it logs a
     * message such as "OpeningState || ClosingState" as an error, without throwing.
     */
    private void assertCurrentState(CameraState... assertStates) {
        for (int i = 0; i < assertStates.length; i++) {
            CameraState assertState = assertStates[i];
            if (state.equals(assertState)) {
                return;
            }
        }

        StringBuilder stateString = new StringBuilder();
        for (CameraState assertState : assertStates) {
            if (stateString.length() > 0) {
                stateString.append(" || ");
            }
            stateString.append(assertState);
        }

        Log.e("CameraStateHolder", "error assertCurrentState : currentState = " + state + " assertStates = " + stateString.toString());
    }

    public synchronized CameraState getState() {
        return state;
    }

    public synchronized boolean isIdle() {
        return CameraState.IdleState == state;
    }

    public synchronized boolean isRecording() {
        return CameraState.RecordingState == state;
    }

    public synchronized boolean isActive() {
        return CameraState.PreviewState == state || CameraState.RecordingState == state || CameraState.CapturingState == state;
    }

    public synchronized boolean isPreviewing() {
        return CameraState.PreviewState == state;
    }

    public synchronized boolean isNotPreviewing() {
        return !isPreviewing();
    }

    public synchronized boolean isOpening() {
        return CameraState.OpeningState == state;
    }

    public synchronized boolean isClosing() {
        return CameraState.ClosingState == state;
    }

    /**
     * Each task is removed under the stateListeners monitor but run outside it. The loop polls
     * again after every task and stops once that state's list is empty or absent.
     */
    private void runDeferredTasks(CameraState state) {
        while (true) {
            DeferredTask pollDefer = pollDeferredTask(state);
            if (pollDefer == null) {
                break;
            }
            Log.d("CameraStateHolder", "runDeferExecute : state = " + state);
            pollDefer.run();
        }
    }

    private DeferredTask pollDeferredTask(CameraState state) {
        synchronized (stateListeners) {
            List<DeferredTask> list = stateListeners.get(state);
            if (list == null || list.size() == 0) {
                return null;
            }
            return list.remove(0);
        }
    }

    public interface DeferredTask {
        void run();
    }
}
