// Stand-in for ly.img.android.pesdk.backend.model.state.AssetConfig (img.ly SDK), written from the
// app's callers: the assets (filters, crop ratios, ...) known to the editor, one map per asset class.
package ly.img.android.pesdk.backend.model.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import ly.img.android.pesdk.backend.filter.FilterAsset;
import ly.img.android.pesdk.backend.model.config.AbstractAsset;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

public class AssetConfig extends StateObservable {
  private final Map<Class<?>, AssetMap<?>> maps = new HashMap<>();

  public AssetConfig() {
    getAssetMap(FilterAsset.class).add(FilterAsset.createNone());
  }

  @SuppressWarnings("unchecked")
  public synchronized <T extends AbstractAsset> AssetMap<T> getAssetMap(Class<T> type) {
    AssetMap<?> map = maps.get(type);
    if (map == null) {
      map = new AssetMap<T>();
      maps.put(type, map);
    }
    return (AssetMap<T>) map;
  }

  /** Assets of one kind by id, in the order they were added. */
  public static final class AssetMap<T extends AbstractAsset> {
    private final LinkedHashMap<String, T> assets = new LinkedHashMap<>();

    public synchronized AssetMap<T> clear() {
      assets.clear();
      return this;
    }

    @SafeVarargs
    public final synchronized AssetMap<T> add(T... items) {
      for (T item : items) {
        assets.put(item.getId(), item);
      }
      return this;
    }

    public synchronized T get(String id) {
      return assets.get(id);
    }

    public synchronized List<T> values() {
      return new ArrayList<>(assets.values());
    }
  }
}
