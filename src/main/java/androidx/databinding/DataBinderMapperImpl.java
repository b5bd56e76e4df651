/*
 * Adds the app package's mapper to the merged mapper, so DataBindingUtil lookups for the app's
 * layouts reach it.
 */
package androidx.databinding;

/**
 * What the data binding compiler would generate: DataBindingUtil finds the app's mapper here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelratra.android.DataBinderMapperImpl());
    }
}
