package com.galratix.app.digital.settings.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_migrate_from_plus, a layout with no views of its own.
 */
public abstract class FragmentMigrateFromPlusBinding extends ViewDataBinding {
  protected FragmentMigrateFromPlusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
