/*
 * Four distinct int constants naming the states a load can be in.
 */
package com.velnovel.load_layout;

public interface LoadMode {
    int NO_DATA = 0x00000010;         //没有数据
    int ERROR = 0b000000000010101;    //加载错误
    int LOADING = 0x00000020;         //加载中
    int SUCCESS = 0b000000000100101;  //加载成功
}
