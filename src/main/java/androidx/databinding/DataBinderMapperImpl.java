/*
 * Its constructor adds one mapper, from the app package, to the merged set that this class
 * extends.
 */
package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil creates: the app's mapper, which adds its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torlavan.helbling.DataBinderMapperImpl());
  }
}
