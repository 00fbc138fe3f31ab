/*
 * Turns views inflated from this settings module's layouts into their binding classes, and answers
 * the reverse lookups the data-binding runtime asks of a mapper. A layout resource id is first
 * mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small local id, and the switch picks the layout.
 * The view's tag string then picks the concrete binding, which is how the default and sw600dp
 * variants of one layout get different classes. getLayoutId goes the other way, from a tag to a
 * resource id, and convertBrIdToString names a binding variable id. collectDependencies lists
 * further mappers for packages outside this one.
 */
package com.galratix.app.digital.settings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galratix.app.digital.settings.databinding.DialogLogoutConfirmBindingImpl;
import com.galratix.app.digital.settings.databinding.DialogLogoutConfirmBindingSw600dpImpl;
import com.galratix.app.digital.settings.databinding.FragmentDecoderBindingImpl;
import com.galratix.app.digital.settings.databinding.FragmentFaqBindingImpl;
import com.galratix.app.digital.settings.databinding.FragmentLicenseBindingImpl;
import com.galratix.app.digital.settings.databinding.FragmentMigrateFromPlusBindingImpl;
import com.galratix.app.digital.settings.databinding.FragmentNoticeBindingImpl;
import com.galratix.app.digital.settings.databinding.FragmentOtherBindingImpl;
import com.galratix.app.digital.settings.databinding.FragmentOtherBindingSw600dpImpl;
import com.galratix.app.digital.settings.databinding.FragmentPurchasedCacheBindingImpl;
import com.galratix.app.digital.settings.databinding.FragmentTermsDetailBindingImpl;
import com.galratix.app.digital.settings.databinding.FragmentTermsListBindingImpl;
import com.galratix.app.digital.settings.databinding.ViewOtherItemBindingImpl;
import com.galratix.app.digital.settings.databinding.ViewTermsChildItemBindingImpl;
import com.galratix.app.digital.settings.databinding.ViewTermsItemBindingImpl;
import com.galratix.app.digital.settings.databinding.ViewVersionItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 14 with no gaps. 0 must never be assigned, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder reads 0 as an unknown layout.
   */
  private static final int LAYOUT_DIALOGLOGOUTCONFIRM = 1;

  private static final int LAYOUT_FRAGMENTDECODER = 2;

  private static final int LAYOUT_FRAGMENTFAQ = 3;

  private static final int LAYOUT_FRAGMENTLICENSE = 4;

  private static final int LAYOUT_FRAGMENTMIGRATEFROMPLUS = 5;

  private static final int LAYOUT_FRAGMENTNOTICE = 6;

  private static final int LAYOUT_FRAGMENTOTHER = 7;

  private static final int LAYOUT_FRAGMENTPURCHASEDCACHE = 8;

  private static final int LAYOUT_FRAGMENTTERMSDETAIL = 9;

  private static final int LAYOUT_FRAGMENTTERMSLIST = 10;

  private static final int LAYOUT_VIEWOTHERITEM = 11;

  private static final int LAYOUT_VIEWTERMSCHILDITEM = 12;

  private static final int LAYOUT_VIEWTERMSITEM = 13;

  private static final int LAYOUT_VIEWVERSIONITEM = 14;

  /**
   * Sized for the 14 layouts registered in the static block; keys are R.layout resource ids,
   * values the local ids above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Adding a layout needs a new local constant, an entry here, a case in getDataBinder and its
    // tag strings in InnerLayoutIdLookup. An entry here without a matching case makes
    // getDataBinder fall through to null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout_confirm, LAYOUT_DIALOGLOGOUTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_decoder, LAYOUT_FRAGMENTDECODER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_license, LAYOUT_FRAGMENTLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_migrate_from_plus, LAYOUT_FRAGMENTMIGRATEFROMPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other, LAYOUT_FRAGMENTOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchased_cache, LAYOUT_FRAGMENTPURCHASEDCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_detail, LAYOUT_FRAGMENTTERMSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_list, LAYOUT_FRAGMENTTERMSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_other_item, LAYOUT_VIEWOTHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_terms_child_item, LAYOUT_VIEWTERMSCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_terms_item, LAYOUT_VIEWTERMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_version_item, LAYOUT_VIEWVERSIONITEM);
  }

  /**
   * Example: R.layout.fragment_faq maps to 3, and a view tagged layout/fragment_faq_0 yields a
   * FragmentFaqBindingImpl. The same id with any other tag throws, while a layout id not in the
   * lookup returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag cannot be matched to a variant, so it fails here
      // instead of reaching the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // dialog_logout_confirm has two tag variants, one from the plain layout folder and one
        // from layout-sw600dp (the smallest-width 600dp qualifier), and each has its own binding
        // class.
        case  LAYOUT_DIALOGLOGOUTCONFIRM: {
          if("layout/dialog_logout_confirm_0".equals(tag)) {
            return new DialogLogoutConfirmBindingImpl(component, view);
          }
          if("layout-sw600dp/dialog_logout_confirm_0".equals(tag)) {
            return new DialogLogoutConfirmBindingSw600dpImpl(component, view);
          }
          // Reached for a tag that names neither variant. Tags are compared with String.equals, so
          // a tag that is not a String never matches and also ends here.
          throw new IllegalArgumentException("The tag for dialog_logout_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDECODER: {
          if("layout/fragment_decoder_0".equals(tag)) {
            return new FragmentDecoderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_decoder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQ: {
          if("layout/fragment_faq_0".equals(tag)) {
            return new FragmentFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLICENSE: {
          if("layout/fragment_license_0".equals(tag)) {
            return new FragmentLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_license is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMIGRATEFROMPLUS: {
          if("layout/fragment_migrate_from_plus_0".equals(tag)) {
            return new FragmentMigrateFromPlusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_migrate_from_plus is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICE: {
          if("layout/fragment_notice_0".equals(tag)) {
            return new FragmentNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
        }
        // The sw600dp tag is checked first here but second for dialog_logout_confirm. The two
        // strings can never both match, so the order changes nothing.
        case  LAYOUT_FRAGMENTOTHER: {
          if("layout-sw600dp/fragment_other_0".equals(tag)) {
            return new FragmentOtherBindingSw600dpImpl(component, view);
          }
          if("layout/fragment_other_0".equals(tag)) {
            return new FragmentOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEDCACHE: {
          if("layout/fragment_purchased_cache_0".equals(tag)) {
            return new FragmentPurchasedCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchased_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMSDETAIL: {
          if("layout/fragment_terms_detail_0".equals(tag)) {
            return new FragmentTermsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMSLIST: {
          if("layout/fragment_terms_list_0".equals(tag)) {
            return new FragmentTermsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOTHERITEM: {
          if("layout/view_other_item_0".equals(tag)) {
            return new ViewOtherItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_other_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTERMSCHILDITEM: {
          if("layout/view_terms_child_item_0".equals(tag)) {
            return new ViewTermsChildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_terms_child_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTERMSITEM: {
          if("layout/view_terms_item_0".equals(tag)) {
            return new ViewTermsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_terms_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVERSIONITEM: {
          if("layout/view_version_item_0".equals(tag)) {
            return new ViewVersionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_version_item is invalid. Received: " + tag);
        }
      }
    }
    // Only layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP reach this line, since each of the 14
    // cases either returns or throws.
    return null;
  }

  /**
   * Variant for layouts bound over several root views; the tag is read from views[0].
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a tagged view of a known layout still falls through to the
      // null return; only a missing tag changes the outcome.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder. Both tags of a two-variant layout map to one
   * resource id: layout-sw600dp/fragment_other_0 and layout/fragment_other_0 both give
   * R.layout.fragment_other.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same result an unknown tag gets from the map miss below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing the Integer, which would otherwise throw a
    // NullPointerException on a miss.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null on a miss, so any id without an entry returns null; for example,
    // 1 gives bindingModel.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new two-element list on every call: the data-binding library's base-adapter mapper
    // and the mapper in com.galratix.app.common.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galratix.app.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose map is filled when the class is first used. That happens on the first
   * convertBrIdToString call, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its four entries; keys are variable ids, values their names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bindingModel");
      sKeys.put(2, "isTablet");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Filled lazily by the same holder-class rule, on the first getLayoutId call with a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Keys are the exact view tag strings matched in getDataBinder, and each value is the shared
      // R.layout id, so the 16 keys cover 14 layouts.
      sKeys.put("layout/dialog_logout_confirm_0", R.layout.dialog_logout_confirm);
      sKeys.put("layout-sw600dp/dialog_logout_confirm_0", R.layout.dialog_logout_confirm);
      sKeys.put("layout/fragment_decoder_0", R.layout.fragment_decoder);
      sKeys.put("layout/fragment_faq_0", R.layout.fragment_faq);
      sKeys.put("layout/fragment_license_0", R.layout.fragment_license);
      sKeys.put("layout/fragment_migrate_from_plus_0", R.layout.fragment_migrate_from_plus);
      sKeys.put("layout/fragment_notice_0", R.layout.fragment_notice);
      sKeys.put("layout-sw600dp/fragment_other_0", R.layout.fragment_other);
      sKeys.put("layout/fragment_other_0", R.layout.fragment_other);
      sKeys.put("layout/fragment_purchased_cache_0", R.layout.fragment_purchased_cache);
      sKeys.put("layout/fragment_terms_detail_0", R.layout.fragment_terms_detail);
      sKeys.put("layout/fragment_terms_list_0", R.layout.fragment_terms_list);
      sKeys.put("layout/view_other_item_0", R.layout.view_other_item);
      sKeys.put("layout/view_terms_child_item_0", R.layout.view_terms_child_item);
      sKeys.put("layout/view_terms_item_0", R.layout.view_terms_item);
      sKeys.put("layout/view_version_item_0", R.layout.view_version_item);
    }
  }
}
