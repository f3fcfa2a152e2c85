// Stand-in for ly.img.android.pesdk.backend.model.state.manager.SettingsList (img.ly SDK), written
// from the app's callers. It holds one instance of each settings model class, created on first
// use. It is Parcelable so it can travel in an Intent: it is written as the IMGLY JSON of its
// settings (see IMGLYFileWriter) and read back into a list of the same class.
package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.serializer._3.IMGLYFileReader
import ly.img.android.serializer._3.IMGLYFileWriter

open class SettingsList : SettingsHolderInterface, Parcelable {
  private val models = LinkedHashMap<Class<*>, StateObservable>()

  @Synchronized
  override fun <T : StateObservable> getSettingsModel(type: Class<T>): T {
    val model = models.getOrPut(type) { type.getDeclaredConstructor().newInstance() }
    return type.cast(model)!!
  }

  /** The model of this class if it was created, without creating it. */
  @Synchronized
  fun <T : StateObservable> peekSettingsModel(type: Class<T>): T? = models[type]?.let { type.cast(it) }

  inline fun <reified T : StateObservable> getSettingsModel(): T = getSettingsModel(T::class.java)

  /** Drops all models; a later getSettingsModel starts from defaults again. */
  @Synchronized
  fun release() {
    models.clear()
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(javaClass.name)
    dest.writeString(IMGLYFileWriter(this).writeJsonAsString())
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SettingsList> = object : Parcelable.Creator<SettingsList> {
      override fun createFromParcel(source: Parcel): SettingsList {
        val className = source.readString()
        val json = source.readString()
        val list = try {
          Class.forName(className!!).getDeclaredConstructor().newInstance() as SettingsList
        } catch (e: ReflectiveOperationException) {
          SettingsList()
        }
        if (!json.isNullOrEmpty()) {
          IMGLYFileReader(list).readJson(json, true)
        }
        return list
      }

      override fun newArray(size: Int): Array<SettingsList?> = arrayOfNulls(size)
    }
  }
}
