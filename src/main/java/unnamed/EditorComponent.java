/*
 * Base state for editor tools: a time in seconds, a track index and the editor session, plus
 * shared objects looked up from CallbackManager under "dataKey" and "proVideoKey" when each
 * instance is built.
 */
package unnamed;

import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;

public class EditorComponent {
  public double timeSeconds;
  public long trackIndex;
  public VideoProjectEditor editorSession;
  public DataHolder dataHolder = (DataHolder) CallbackManager.getInstance().getCallback("dataKey");
  protected ProVideoTask proVideo = (ProVideoTask) CallbackManager.getInstance().getCallback
      ("proVideoKey");
  protected SegmentEditPresenter timeline;

  public void setTimeline(SegmentEditPresenter timeline) {
    this.timeline = timeline;
  }

  public void pausePlayback(){
    if(editorSession!=null&&editorSession.getController().isPlaying()){
      editorSession.getController().pause();
    }
  }

  /**
   * Needs editorSession set first; returns the session's asset at trackIndex.
   */
  public VideoTrackAsset getTrackAsset() {
    return this.editorSession.getTrackAsset(this.trackIndex);
  }
}
