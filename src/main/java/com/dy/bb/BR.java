/*
 * Integer ids for binding variables, which the mapper turns back into names.
 */
package com.dy.bb;

public class BR {
  public static final int _all = 0;

  public static final int fragment = 1;
}
