/*
 * Assigns fixed integer ids to the names of data binding variables used in layouts.
 */
package com.galratix.app.digital.player;

public class BR {
  public static final int _all = 0;

  public static final int bindingModel = 1;

  public static final int isTablet = 2;

  public static final int tvDevice = 3;

  public static final int viewModel = 4;
}
