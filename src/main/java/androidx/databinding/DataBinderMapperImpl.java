package androidx.databinding;

/** What the data binding compiler would generate: the app-level mapper that DataBindingUtil loads. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dy.bb.DataBinderMapperImpl());
    }
}
