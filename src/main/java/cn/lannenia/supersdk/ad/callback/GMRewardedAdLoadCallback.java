/*
 * Receives GroMore rewarded-ad load results and forwards them to IRewardedAdLoadCallback. Each
 * forwarded call carries the ad's load-info list as a string, and a successful load also carries
 * the shown ad's request id. On failure the ad is destroyed once its load info has been captured.
 * After the loaded and cached events, the multi-bidding, best, cache-pool and shown eCPM details
 * are written to the error log.
 */
package cn.lannenia.supersdk.ad.callback;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;

import java.util.List;

public class GMRewardedAdLoadCallback implements com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback {
    private GMRewardAd _rewardAd;
    private IRewardedAdLoadCallback _rewardedAdListener;

    private String TAG="unity_with_android";
    public GMRewardedAdLoadCallback(GMRewardAd rewardAd, IRewardedAdLoadCallback adListener){
        _rewardAd=rewardAd;
        _rewardedAdListener=adListener;
    }
    @Override
    public void onRewardVideoLoadFail(AdError adError) {
        String adLoadInfoList="";
        int errorCode=0;
        String errorMsg="";
        if (_rewardAd!=null){
            // The load info is captured before destroy(), so the listener still receives it even
            // though the ad is released in this method.
            adLoadInfoList= _rewardAd.getAdLoadInfoList().toString();
            _rewardAd.destroy();
        }
        if (adError!=null){
            // Uses AdError's own code and message. The interaction callback instead forwards the
            // third-party SDK fields.
            errorCode=adError.code;
            errorMsg=adError.message;
        }
        _rewardedAdListener.onRewardVideoLoadFail(errorCode,errorMsg,adLoadInfoList);
    }

    @Override
    public void onRewardVideoAdLoad() {
        String adLoadInfoList="";
        // Stays "" when there is no ad or no show eCPM info. Unlike the interaction callback, a
        // null returned by getRequestId() is passed on unchanged.
        String requestId="";
        if (_rewardAd!=null){
            adLoadInfoList= _rewardAd.getAdLoadInfoList().toString();
            if (_rewardAd.getShowEcpm()!=null){
                requestId= _rewardAd.getShowEcpm().getRequestId();
            }
        }
        _rewardedAdListener.onRewardVideoAdLoad(adLoadInfoList,requestId);
        // The logging runs only after the listener has been notified, so the logging's ad lookups
        // happen after the listener call has returned.
        printLoadAdInfo();
        printSHowAdInfo();
    }

    @Override
    public void onRewardVideoCached() {
        _rewardedAdListener.onRewardVideoCached();

        printLoadAdInfo();
        printSHowAdInfo();
    }

    /**
     * 加载广告后, 获取广告加载信息
     */
    public void printLoadAdInfo() {
        if (_rewardAd == null) {
            return;
        }

        // The multi-bidding list, best eCPM and cache list are each null-checked separately, so
        // one missing source skips only its own section.
        List<GMAdEcpmInfo> multiBiddingList = _rewardAd.getMultiBiddingEcpm();
        if (multiBiddingList != null) {
            for (GMAdEcpmInfo ecpm : multiBiddingList) {
                Log.e(TAG, "***多阶+client相关信息*** AdNetworkPlatformId" + ecpm.getAdNetworkPlatformId() + "  AdNetworkRitId:" + ecpm.getAdNetworkRitId() + "  ReqBiddingType:" + ecpm.getReqBiddingType()
                        + "  PreEcpm:" + ecpm.getPreEcpm() + "  LevelTag:" + ecpm.getLevelTag() + "  ErrorMsg:" + ecpm.getErrorMsg()+ "  request_id:" + ecpm.getRequestId());
            }
        }

        GMAdEcpmInfo bestEcpm = _rewardAd.getBestEcpm();
        if (bestEcpm != null) {
            Log.e(TAG, "***实时填充/缓存池中价格最优的代码位信息*** AdNetworkPlatformId" + bestEcpm.getAdNetworkPlatformId() + "  AdNetworkRitId:" + bestEcpm.getAdNetworkRitId() + "  ReqBiddingType:" + bestEcpm.getReqBiddingType()
                    + "  PreEcpm:" + bestEcpm.getPreEcpm() + "  LevelTag:" + bestEcpm.getLevelTag() + "  ErrorMsg:" + bestEcpm.getErrorMsg()+ "  request_id:" + bestEcpm.getRequestId());
        }

        List<GMAdEcpmInfo> cacheList = _rewardAd.getCacheList();
        if (cacheList != null) {
            for (GMAdEcpmInfo ecpm : cacheList) {
                Log.e(TAG, "***缓存池的全部信息*** AdNetworkPlatformId" + ecpm.getAdNetworkPlatformId() + "  AdNetworkRitId:" + ecpm.getAdNetworkRitId() + "  ReqBiddingType:" + ecpm.getReqBiddingType()
                        + "  PreEcpm:" + ecpm.getPreEcpm() + "  LevelTag:" + ecpm.getLevelTag() + "  ErrorMsg:" + ecpm.getErrorMsg()+ "  request_id:" + ecpm.getRequestId());
            }
        }
    }

    /**
     * 打印展示的广告信息
     */
    public void printSHowAdInfo() {
        if (_rewardAd == null) {
            return;
        }

        GMAdEcpmInfo showEcpm = _rewardAd.getShowEcpm();
        // Show eCPM info can be null here, for example when no ad was filled; the method then logs
        // nothing.
        if (showEcpm == null) {
            return;
        }
        Log.e(TAG, "展示的广告信息 ： adNetworkPlatformName: " + showEcpm.getAdNetworkPlatformName() + "   adNetworkRitId：" + showEcpm.getAdNetworkRitId()
                + "   preEcpm: " + showEcpm.getPreEcpm() + "   reqBiddingType: " + showEcpm.getReqBiddingType());
    }
}
