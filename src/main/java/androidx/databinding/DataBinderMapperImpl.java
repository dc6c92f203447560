package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates, which a data-binding compiler generates: it hands DataBindingUtil the
 * app's layouts and those of the binding adapters library.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.nortevik.wms.DataBinderMapperImpl());
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
