package androidx.databinding;

/**
 * Stands in for the class the data-binding compiler generates (it is not run for this app).
 * DataBindingUtil creates it and asks it for every binding; it only hands on to the app's own
 * hand-kept mapper, which in turn adds the base adapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenromex.customer.DataBinderMapperImpl());
  }
}
