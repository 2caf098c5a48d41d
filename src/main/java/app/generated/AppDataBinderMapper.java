/*
 * Maps layouts to bindings for data binding. LAYOUT_IDS and LayoutIds.IDS are never filled, so
 * every lookup gives 0. Because of that, the tag check never throws, and both getDataBinder
 * overloads return null. The only binding work reachable through this mapper is the
 * DataBinderMapperImpl that collectDependencies returns. BrNames maps binding id 0 to "_all".
 */
package app.generated;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper is used by DataBinding to map different layouts to the underlying
 * ViewDataBinding that should be created.
 */
@SuppressWarnings("unchecked")
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Empty, so SparseIntArray.get returns its default of 0 for every layout id.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

  public static class BrNames {
    public static final SparseArray<String> NAMES = new SparseArray<String>(1);

    static {
      NAMES.put(0, "_all");
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> IDS = new HashMap<>(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper is the only dependency returned.
    result.add(new DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Stays false while LAYOUT_IDS is empty, so execution falls straight through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before views[0] is touched.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag or a tag missing from the map both give 0.
    Integer tmpVal = LayoutIds.IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present; any other id gives SparseArray's null default.
    return BrNames.NAMES.get(localId);
  }
}
