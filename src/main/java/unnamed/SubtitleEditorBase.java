package unnamed;

import com.renledex.videoeditor.mvpModel.entity.VideoSubtitleAsset;

import java.util.ArrayList;

public abstract class SubtitleEditorBase extends EditorComponent {
  /**
   * Sets the preview-hidden flag on every subtitle of the given type. The whole list is then
   * handed back through the session so the change takes effect.
   */
  protected void applyHiddenToType(boolean isHideInPreview, int subtitleType) {
    ArrayList<VideoSubtitleAsset> subtitles = editorSession.getVideoProject().getSubtitleAssets();
    for (VideoSubtitleAsset subtitle : subtitles) {
      if (subtitleType == subtitle.getType()) {
        subtitle.setHideInPreview(isHideInPreview);
      }
    }
    editorSession.replaceSubtitleAssets(subtitles);
  }
}
