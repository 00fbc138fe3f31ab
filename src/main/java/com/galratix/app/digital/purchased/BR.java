/*
 * Integer ids for the data-binding variable names used by this module's layouts.
 */
package com.galratix.app.digital.purchased;

public class BR {
  public static final int _all = 0;

  public static final int bindingModel = 1;

  public static final int isTablet = 2;

  public static final int tvDevice = 3;

  public static final int viewModel = 4;
}
