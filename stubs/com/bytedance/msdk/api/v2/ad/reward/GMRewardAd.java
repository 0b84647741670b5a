// Stand-in for the GroMore ad SDK, which no reachable registry serves: only what this project calls.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.ArrayList;
import java.util.List;

public class GMRewardAd {
    private List<String> _adLoadInfoList;
    private GMAdEcpmInfo _showEcpm;
    private GMAdEcpmInfo _bestEcpm;
    private List<GMAdEcpmInfo> _multiBiddingEcpm;
    private List<GMAdEcpmInfo> _cacheList;

    public GMRewardAd(List<String> adLoadInfoList, GMAdEcpmInfo showEcpm, GMAdEcpmInfo bestEcpm,
                      List<GMAdEcpmInfo> multiBiddingEcpm, List<GMAdEcpmInfo> cacheList) {
        _adLoadInfoList = adLoadInfoList;
        _showEcpm = showEcpm;
        _bestEcpm = bestEcpm;
        _multiBiddingEcpm = multiBiddingEcpm;
        _cacheList = cacheList;
    }

    public List<String> getAdLoadInfoList() { return _adLoadInfoList; }
    public GMAdEcpmInfo getShowEcpm() { return _showEcpm; }
    public GMAdEcpmInfo getBestEcpm() { return _bestEcpm; }
    public List<GMAdEcpmInfo> getMultiBiddingEcpm() { return _multiBiddingEcpm; }
    public List<GMAdEcpmInfo> getCacheList() { return _cacheList; }

    /** Releases the ad: it then holds no load info and no eCPM. */
    public void destroy() {
        _adLoadInfoList = new ArrayList<>();
        _showEcpm = null;
        _bestEcpm = null;
        _multiBiddingEcpm = null;
        _cacheList = null;
    }
}
