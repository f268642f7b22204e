// Stand-in for the app-level data-binding mapper that the Android Gradle plugin generates.
package androidx.databinding;

/**
 * DataBindingUtil of the served
 * data-binding runtime loads this class; it names the app's committed
 * kz.fenvomex.mgov.DataBinderMapperImpl, which the runtime loads on the first look-up (with the adapters'
 * mapper it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("kz.fenvomex.mgov");
    }
}
