/*
 * Integer ids for data-binding variables, where 0 stands for all.
 */
package com.velnovel.ltandroid;

public class BR {
  public static final int _all = 0;

  public static final int user = 1;

  public static final int userProfile = 2;
}
