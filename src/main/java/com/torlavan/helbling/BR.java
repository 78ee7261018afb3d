/*
 * Integer ids for binding variables; setVariable and notifyPropertyChanged compare against these.
 */
package com.torlavan.helbling;

public class BR {
  public static final int _all = 0;

  public static final int bookVm = 1;

  public static final int vm = 2;
}
