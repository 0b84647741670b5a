/*
 * Adapts GroMore rewarded-ad interaction events to the IRewardedAdInteractionCallback interface.
 * The ad and the listener are fixed in the constructor. Show, click and reward events are enriched
 * with the shown ad's network platform name, network id, pre-eCPM and request id, all read from
 * getShowEcpm() at the moment the event fires. Reward verification branches on a server-side flag
 * in the reward's custom data and goes to either onRewardVerifyGromore or onRewardVerify.
 */
package cn.lannenia.supersdk.ad.callback;

import android.util.Log;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;

import java.util.Map;

public class GMRewardedAdInteractionCallback implements GMRewardedAdListener {
    /**
     * Read through getShowEcpm() by the show, click and both reward-verify paths, none of which
     * null-check it.
     */
    private GMRewardAd _rewardAd;
    private IRewardedAdInteractionCallback _rewardedAdListener;
    private String TAG = "unity_with_android";
    public GMRewardedAdInteractionCallback(GMRewardAd rewardAd, IRewardedAdInteractionCallback rewardedListener){
        _rewardAd=rewardAd;
        _rewardedAdListener=rewardedListener;
    }
    @Override
    public void onRewardedAdShow() {

        Log.e(TAG,_rewardAd.getShowEcpm().getAdNetworkPlatformName()+"   "+_rewardAd.getShowEcpm().getAdNetworkRitId()+"   pre: "+_rewardAd.getShowEcpm().getPreEcpm());
        // A null request id becomes "", so the listener gets a non-null string; the click and
        // reward paths do the same.
        String requestId= _rewardAd.getShowEcpm().getRequestId();
        if (requestId==null){
            requestId="";
        }
        // The ecpmLevel argument is the constant -1 here and in every other forwarded call that
        // takes it.
        _rewardedAdListener.onRewardedAdShow(_rewardAd.getShowEcpm().getAdNetworkPlatformName(),_rewardAd.getShowEcpm().getAdNetworkRitId(),_rewardAd.getShowEcpm().getPreEcpm(),-1,requestId);

    }

    @Override
    public void onRewardedAdShowFail(AdError adError) {
        // When adError is null, code 0 and message "" are forwarded. Otherwise the third-party
        // SDK's code and message are used, not AdError's own code and message.
        int code=0;
        String message="";
        if (adError!=null){
            code=adError.thirdSdkErrorCode;
            message=adError.thirdSdkErrorMessage;
        }
        if (_rewardedAdListener!=null){
            _rewardedAdListener.onRewardedAdShowFail(code,message);
        }
    }

    @Override
    public void onRewardClick() {
        String requestId= _rewardAd.getShowEcpm().getRequestId();
        if (requestId==null){
            requestId="";
        }
        if (_rewardedAdListener!=null){
            _rewardedAdListener.onRewardClick(_rewardAd.getShowEcpm().getAdNetworkPlatformName(),_rewardAd.getShowEcpm().getAdNetworkRitId(),_rewardAd.getShowEcpm().getPreEcpm(),-1,requestId);
        }
    }

    @Override
    public void onRewardedAdClosed() {
        if (_rewardedAdListener!=null){
            _rewardedAdListener.onRewardedAdClosed();
        }
    }

    @Override
    public void onVideoComplete() {
        if (_rewardedAdListener!=null){
            _rewardedAdListener.onVideoComplete();
        }
    }

    @Override
    public void onVideoError() {
        if (_rewardedAdListener!=null){
            _rewardedAdListener.onVideoError();
        }
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {
        // When custom data is null, no listener call is made and only the final debug log runs.
        Map<String, Object> customData = rewardItem.getCustomData();
        if (customData != null) {
            // The flag counts as true only when it is present and is Boolean true; any other
            // non-null type makes the cast throw ClassCastException.
            boolean isGromoreVerify = customData.get("isGroMoreServerSideVerify") != null && (boolean) customData.get("isGroMoreServerSideVerify");
            if (isGromoreVerify) {//gromore服务端验证
                rewardItem.rewardVerify();
                // A missing reason stays 0. A missing errorCode leaves the code at 0 and the
                // message at "". The casts require the stored values to be Integer and String.
                int openSererVerifyReason = 0;
                if (customData.get("reason") != null) {
                    openSererVerifyReason = (int) customData.get("reason");
                    Logger.d(TAG,"rewardItem，开发者服务器回传的reason，开发者不传时为空");
                }
                int rewardErrorCode = 0;
                String rewardErrorMsg = "";
                if (customData.get("errorCode") != null) {
                    rewardErrorCode = (int) customData.get("errorCode");
                    rewardErrorMsg = (String) customData.get("errorMsg");
                    Logger.d(TAG,"rewardItem, gromore服务端验证异常时的错误信息，未发生异常时为0或20000：errorCode:" + rewardErrorCode + ", errMsg: " + rewardErrorMsg);
                }
                // The extra value is only logged, while transId is also forwarded to the listener.
                String extra = (String) customData.get("gromoreExtra");
                Logger.d(TAG,"rewardItem, 开发者通过AdSlot传入的extra信息，会透传给媒体的服务器。开发者不传时为空，extra:" + extra);
                String transId = (String) customData.get("transId");
                Logger.d(TAG,"rewardItem, gromore服务端验证产生的transId，一次广告播放会产生的唯一的transid: " + transId);
                // The boolean from rewardVerify() is converted to 1 or 0, because the listener
                // interface takes an int.
                int isRewardValid=0;
                if (rewardItem.rewardVerify()){
                    isRewardValid=1;
                }
                String requestId= _rewardAd.getShowEcpm().getRequestId();
                if (requestId==null){
                    requestId="";
                }
                if (_rewardedAdListener!=null){
                    _rewardedAdListener.onRewardVerifyGromore(isRewardValid,_rewardAd.getShowEcpm().getAdNetworkPlatformName(),_rewardAd.getShowEcpm().getAdNetworkRitId(),_rewardAd.getShowEcpm().getPreEcpm(),-1,requestId,transId,openSererVerifyReason,rewardErrorCode,rewardErrorMsg);
                }
            }else {//非gromore服务端验证
                String rewardAdnName = (String) customData.get("adnName");
                // This branch forwards only the 1/0 result and the show info, with no transId,
                // reason or error fields.
                int isRewardValid=0;
                if (rewardItem.rewardVerify()){
                    isRewardValid=1;
                }
                String requestId= _rewardAd.getShowEcpm().getRequestId();
                if (requestId==null){
                    requestId="";
                }
                if (_rewardedAdListener!=null){
                    _rewardedAdListener.onRewardVerify(isRewardValid,_rewardAd.getShowEcpm().getAdNetworkPlatformName(),_rewardAd.getShowEcpm().getAdNetworkRitId(),_rewardAd.getShowEcpm().getPreEcpm(),-1,requestId);
                }
            }
        }
        // Logged after either branch, and also when custom data was null.
        Log.d(TAG, "onRewardVerify");
    }

    @Override
    public void onSkippedVideo() {
        if (_rewardedAdListener!=null){
            _rewardedAdListener.onSkippedVideo();
        }
    }
}
