package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil creates. It joins the mappers of the
 * modules that have data-binding layouts; each is named and loaded the first time a layout is not
 * found in the mappers loaded so far, together with the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.galratix.app.digital.DataBinderMapperImpl");
    addMapper("com.galratix.app.digital.settings.DataBinderMapperImpl");
    addMapper("com.galratix.app.digital.purchased.DataBinderMapperImpl");
    addMapper("com.galratix.app.digital.player.DataBinderMapperImpl");
    addMapper("com.galratix.app.chromecast.DataBinderMapperImpl");
    addMapper("com.galratix.app.common.DataBinderMapperImpl");
  }
}
