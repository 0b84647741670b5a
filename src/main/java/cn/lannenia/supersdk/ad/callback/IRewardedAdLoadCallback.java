/*
 * Defines how the adapter hands load results on: a failure with a code, a message and the load
 * info, a success with the load info and a request id, or a cache event.
 */
package cn.lannenia.supersdk.ad.callback;

/**
 * Receives rewarded-ad load results. adLoadInfoList is the ad's load-info list as a string, and
 * requestId arrives as "" when there is no show eCPM yet.
 */
public interface IRewardedAdLoadCallback {
    void onRewardVideoLoadFail(int code,String errorMessage,String adLoadInfoList);
    void onRewardVideoAdLoad(String adLoadInfoList,String requestId);
    void onRewardVideoCached();
}
