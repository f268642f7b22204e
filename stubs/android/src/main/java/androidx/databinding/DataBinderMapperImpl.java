// Stand-in for the app-level mapper that the Android Gradle plugin generates: DataBindingUtil of the served
// data-binding runtime loads this class, which joins the app's committed kz.fenvomex.mgov.DataBinderMapperImpl.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new kz.fenvomex.mgov.DataBinderMapperImpl());
    }
}
