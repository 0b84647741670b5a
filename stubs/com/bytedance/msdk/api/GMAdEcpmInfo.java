// Stand-in for the GroMore ad SDK, which no reachable registry serves: only what this project calls.
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    private final String _adNetworkPlatformName;
    private final String _adNetworkPlatformId;
    private final String _adNetworkRitId;
    private final int _reqBiddingType;
    private final String _preEcpm;
    private final String _levelTag;
    private final String _errorMsg;
    private final String _requestId;

    public GMAdEcpmInfo(String adNetworkPlatformName, String adNetworkPlatformId, String adNetworkRitId, int reqBiddingType,
                        String preEcpm, String levelTag, String errorMsg, String requestId) {
        _adNetworkPlatformName = adNetworkPlatformName;
        _adNetworkPlatformId = adNetworkPlatformId;
        _adNetworkRitId = adNetworkRitId;
        _reqBiddingType = reqBiddingType;
        _preEcpm = preEcpm;
        _levelTag = levelTag;
        _errorMsg = errorMsg;
        _requestId = requestId;
    }

    public String getAdNetworkPlatformName() { return _adNetworkPlatformName; }
    public String getAdNetworkPlatformId() { return _adNetworkPlatformId; }
    public String getAdNetworkRitId() { return _adNetworkRitId; }
    public int getReqBiddingType() { return _reqBiddingType; }
    public String getPreEcpm() { return _preEcpm; }
    public String getLevelTag() { return _levelTag; }
    public String getErrorMsg() { return _errorMsg; }
    public String getRequestId() { return _requestId; }
}
