// Stand-in for ly.img.android.pesdk.backend.model.EditorSDKResult (img.ly SDK), written from the
// app's callers: the editor's result as carried in the result Intent (status, source and result
// Uri, product and the settings used).
package ly.img.android.pesdk.backend.model;

import android.content.Intent;
import android.net.Uri;
import ly.img.android.IMGLYProduct;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.activity.ImgLyIntent;

/**
 * Wraps an editor result Intent: the Builder writes status and product as enum names, plus the
 * source Uri, result Uri and settings list only when they are set. The getters read these extras
 * back, taking a missing status as CANCELED and a missing settings list as a new empty one.
 */
public class EditorSDKResult {
  public enum Status {
    CANCELED,
    DONE_WITHOUT_EXPORT,
    EXPORT_DONE
  }

  private final Intent intent;

  public EditorSDKResult(Intent intent) {
    this.intent = intent != null ? intent : new Intent();
  }

  public Status getResultStatus() {
    String name = intent.getStringExtra(ImgLyIntent.RESULT_STATUS);
    return name != null ? Status.valueOf(name) : Status.CANCELED;
  }

  public Uri getResultUri() {
    return intent.getParcelableExtra(ImgLyIntent.RESULT_IMAGE_URI);
  }

  public Uri getSourceUri() {
    return intent.getParcelableExtra(ImgLyIntent.SOURCE_IMAGE_URI);
  }

  /** The settings the editor ended with; an empty list when the result carries none. */
  public SettingsList getSettingsList() {
    SettingsList list = intent.getParcelableExtra(ImgLyIntent.SETTINGS_LIST);
    return list != null ? list : new SettingsList();
  }

  public static class Builder {
    private final Status status;
    private Uri sourceUri;
    private Uri resultUri;
    private IMGLYProduct product = IMGLYProduct.PESDK;
    private SettingsList settingsList;

    public Builder(Status status) {
      this.status = status;
    }

    public Uri getSourceUri() {
      return sourceUri;
    }

    public void setSourceUri(Uri sourceUri) {
      this.sourceUri = sourceUri;
    }

    public Uri getResultUri() {
      return resultUri;
    }

    public void setResultUri(Uri resultUri) {
      this.resultUri = resultUri;
    }

    public IMGLYProduct getProduct() {
      return product;
    }

    public void setProduct(IMGLYProduct product) {
      this.product = product;
    }

    public SettingsList getSettingsList() {
      return settingsList;
    }

    public void setSettingsList(SettingsList settingsList) {
      this.settingsList = settingsList;
    }

    public Intent getIntent() {
      Intent intent = new Intent();
      intent.putExtra(ImgLyIntent.RESULT_STATUS, status.name());
      intent.putExtra(ImgLyIntent.PRODUCT, product.name());
      if (sourceUri != null) {
        intent.putExtra(ImgLyIntent.SOURCE_IMAGE_URI, sourceUri);
      }
      if (resultUri != null) {
        intent.putExtra(ImgLyIntent.RESULT_IMAGE_URI, resultUri);
      }
      if (settingsList != null) {
        intent.putExtra(ImgLyIntent.SETTINGS_LIST, settingsList);
      }
      return intent;
    }
  }
}
