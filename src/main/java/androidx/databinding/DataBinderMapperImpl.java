package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil creates. It joins the mappers of the
 * modules that have data-binding layouts: each is named by its package and loaded, with the mappers
 * it depends on, the first time a layout is not found in the mappers loaded so far.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.galratix.app.digital");
    addMapper("com.galratix.app.digital.settings");
    addMapper("com.galratix.app.digital.purchased");
    addMapper("com.galratix.app.digital.player");
    addMapper("com.galratix.app.chromecast");
  }
}
