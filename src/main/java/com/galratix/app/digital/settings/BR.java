/*
 * Fixed integer ids for bindable variable names, with _all at 0 and viewModel at 4.
 */
package com.galratix.app.digital.settings;

public class BR {
  public static final int _all = 0;

  public static final int bindingModel = 1;

  public static final int isTablet = 2;

  public static final int tvDevice = 3;

  public static final int viewModel = 4;
}
