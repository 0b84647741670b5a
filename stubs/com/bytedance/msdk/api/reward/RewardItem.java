// Stand-in for the GroMore ad SDK, which no reachable registry serves: only what this project calls.
package com.bytedance.msdk.api.reward;

import java.util.Map;

public class RewardItem {
    private final boolean _rewardVerify;
    private final Map<String, Object> _customData;

    public RewardItem(boolean rewardVerify, Map<String, Object> customData) {
        _rewardVerify = rewardVerify;
        _customData = customData;
    }

    public boolean rewardVerify() { return _rewardVerify; }
    public Map<String, Object> getCustomData() { return _customData; }
}
