/*
 * Defines ten distinct int ids that callers pass as netWorkNum to HttpHelper.loadData, which hands
 * the same id back to onDataLoaded.
 */
package com.velnovel.ltandroid.network;

public interface HttpNumber {

    int NET_WORK_ONE = 0x1001;
    int NET_WORK_TWO = 0x1002;
    int NET_WORK_THREE = 0x1003;
    int NET_WORK_FOURE = 0x1004;
    int NET_WORK_FIVE = 0x1005;
    int NET_WORK_SIX = 0x1006;
    int NET_WORK_SEVEN = 0x1007;
    int NET_WORK_EIGHT = 0x1008;
    int NET_WORK_NINE = 0x1009;
    int NET_WORK_TEN = 0x1010;

}
