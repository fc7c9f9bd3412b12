/*
 * Declares an empty public class with no fields or methods.
 */
package com.velnovel.ltandroid.param;

public class APIHelper {
}
