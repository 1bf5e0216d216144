package androidx.databinding;

/**
 * The mapper that databinding-runtime's DataBindingUtil instantiates by this name. A Gradle build
 * generates it into the app; here it is written by hand. It merges the app's own mapper, which in
 * turn names the base adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new co.uk.dormefen.androidduo.DataBinderMapperImpl());
  }
}
