/*
 * Contract through which rewarded-ad interaction events reach the caller. Most event methods share
 * the positional fields: network platform name, network id, pre-eCPM, ecpmLevel and request id.
 */
package cn.lannenia.supersdk.ad.callback;

public interface IRewardedAdInteractionCallback {
    void onRewardedAdShow(String adNetworkPlatformName,String adNetworkRitId,String preEcpm,int ecpmLevel,String requestId);
    void onRewardedAdShowFail(int code,String errorMessage);
    void onRewardedAdClosed();
    void onRewardClick(String adNetworkPlatformName,String adNetworkRitId,String preEcpm,int ecpmLevel,String requestId);
    void onVideoComplete();
    void onVideoError();
    void onSkippedVideo();
    /**
     * isRewardsVerify is 1 when the reward item verified and 0 otherwise, as set by
     * GMRewardedAdInteractionCallback.
     */
    void onRewardVerify(int isRewardsVerify,String adNetworkPlatformName,String adNetworkRitId,String preEcpm,int ecpmLevel,String requestId);
    /**
     * Used when the server-side flag is set. It adds the transId, the reason (0 when absent), and
     * the error code and message (0 and "" when absent).
     */
    void onRewardVerifyGromore(int isRewardsVerify,String adNetworkPlatformName,String adNetworkRitId,String preEcpm,int ecpmLevel,String requestId,String transId,int openSererVerifyReason,int rewardErrorCode,String rewardErrorMsg);
}
