// Stand-in for ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings (img.ly SDK),
// written from the app's callers: how and where an edited video is exported.
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.constant.OutputMode;
import ly.img.android.pesdk.backend.model.constant.VideoExportFormat;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

public class VideoEditorSaveSettings extends StateObservable {
  private int bitRate;
  private OutputMode outputMode = OutputMode.EXPORT_IF_NECESSARY;
  private VideoExportFormat videoExportFormat = VideoExportFormat.MP4;
  private String galleryDirectory;

  public int getBitRate() {
    return bitRate;
  }

  public void setBitRate(int bitRate) {
    this.bitRate = bitRate;
  }

  public OutputMode getOutputMode() {
    return outputMode;
  }

  public void setOutputMode(OutputMode outputMode) {
    this.outputMode = outputMode;
  }

  public VideoExportFormat getVideoExportFormat() {
    return videoExportFormat;
  }

  public void setVideoExportFormat(VideoExportFormat videoExportFormat) {
    this.videoExportFormat = videoExportFormat;
  }

  /** Exports go to this shared media directory (e.g. Environment.DIRECTORY_DCIM). */
  public void setOutputToGallery(String directory) {
    this.galleryDirectory = directory;
  }

  public String getGalleryDirectory() {
    return galleryDirectory;
  }
}
