/*
 * Interface fields are implicitly public static final, so both are compile-time constants.
 */
package com.velnovel.ltandroid.param;

/**
 * 公共常量
 */
public interface ConstantValue {

    boolean isDebug = true;
    int QUESTIONS_TITLE_MAX = 40;
}
