/*
 * Holds one mutable static city string, shared process-wide, starting as 全国.
 */
package com.velnovel.ltandroid.param;

public class GlobalVariable {

    //城市
    public static String CITY = "全国";
}
