/*
 * Plain holder for an audio file's path and name and two time ranges, a fixed range and a clip
 * range, each kept as a start and end double. toVideoAudioAsset copies these values into a new
 * VideoAudioAsset.
 */
package unnamed;

import com.renledex.videoeditor.mvpModel.entity.VideoAudioAsset;

public class AudioClipInfo {
  private String path;
  private String name;
  private double fixStart;
  private double fixEnd;
  private double clipStart;
  private double clipEnd;
 
  public double getFixStart() {
    return fixStart;
  }
 
  public void setFixStart(double fixStart) {
    this.fixStart = fixStart;
  }
 
  public double getFixEnd() {
    return fixEnd;
  }
 
  public void setFixEnd(double fixEnd) {
    this.fixEnd = fixEnd;
  }
 
  public double getClipStart() {
    return clipStart;
  }
 
  public void setClipStart(double clipStart) {
    this.clipStart = clipStart;
  }
 
  public double getClipEnd() {
    return clipEnd;
  }
 
  public void setClipEnd(double clipEnd) {
    this.clipEnd = clipEnd;
  }
 
  public String getPath() {
    return path;
  }
 
  public void setPath(String path) {
    this.path = path;
  }
 
  public String getName() {
    return name;
  }
 
  public void setName(String name) {
    this.name = name;
  }
 
  /**
   * Builds a new asset on each call, with initRange called before any range is written. The fix
   * fields go to the fixed clip range and the clip fields to the clip range, and type is taken as
   * given. A null clipInfo fails on the first getter.
   */
  public static VideoAudioAsset toVideoAudioAsset(AudioClipInfo clipInfo, int type) {
    String path = clipInfo.getPath();
    String name = clipInfo.getName();
    VideoAudioAsset audioAsset =  VideoAudioAsset.newInstance(); // 音乐信息
    VideoAudioAsset.initRange(audioAsset); // 初始化 sequence range 字段
    audioAsset.setPath(path);
    audioAsset.setName(name);
    audioAsset.setType(type);
    audioAsset.setVolume(1); // 默认音乐音量为100%
    audioAsset.getClipRange().setStartTime(clipInfo.getClipStart());
    audioAsset.getClipRange().setEndTime(clipInfo.getClipEnd());
    audioAsset.getFixClipRange().setStartTime(clipInfo.getFixStart());
    audioAsset.getFixClipRange().setEndTime(clipInfo.getFixEnd());
    return audioAsset;
  }
}
