/*
 * Checks how GMRewardedAdInteractionCallback turns GroMore playback events into listener calls,
 * each recorded as a method name with its arguments. Show and click carry the shown eCPM's
 * platform name, rit id and preEcpm, then -1 and the request id. A show failure carries the
 * third-party error. Reward verification goes one of two ways, chosen by the
 * isGroMoreServerSideVerify flag in the reward's custom data.
 */
package cn.lannenia.supersdk.ad.callback;

import static org.junit.Assert.assertEquals;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GMRewardedAdInteractionCallbackTest {
    private final List<String> _calls = new ArrayList<>();
    /**
     * JUnit builds a new instance for each test, so _calls starts empty every time and holds the
     * calls in the order the adapter made them.
     */
    private final IRewardedAdInteractionCallback _listener = RecordingListener.of(IRewardedAdInteractionCallback.class, _calls);

    private GMRewardedAdInteractionCallback callback(String requestId) {
        // Only the show eCPM varies between tests, and only in its request id, so a test can check
        // how a null id reaches the listener.
        GMAdEcpmInfo shown = new GMAdEcpmInfo("pangle", "1", "rit-9", 1, "88.5", "L2", null, requestId);
        // The load-info list is empty and there is no best, multi-bidding or cache data, so the
        // asserted calls can have read nothing but the show eCPM.
        return new GMRewardedAdInteractionCallback(new GMRewardAd(Arrays.asList(), shown, null, null, null), _listener);
    }

    @Test
    public void showAndClickCarryShownAdDetails() {
        GMRewardedAdInteractionCallback callback = callback("req-1");
        callback.onRewardedAdShow();
        callback.onRewardClick();
        assertEquals(Arrays.asList("onRewardedAdShow[pangle, rit-9, 88.5, -1, req-1]", "onRewardClick[pangle, rit-9, 88.5, -1, req-1]"), _calls);
    }

    @Test
    public void nullRequestIdIsSentAsEmpty() {
        GMRewardedAdInteractionCallback callback = callback(null);
        callback.onRewardedAdShow();
        callback.onRewardClick();
        assertEquals(Arrays.asList("onRewardedAdShow[pangle, rit-9, 88.5, -1, ]", "onRewardClick[pangle, rit-9, 88.5, -1, ]"), _calls);
    }

    @Test
    public void showFailSendsThirdSdkErrorAndZeroForNull() {
        GMRewardedAdInteractionCallback callback = callback("r");
        // The mediation code 40001 and its message are not forwarded: only 5002 and "third" reach
        // the listener. A null error becomes 0 and an empty string.
        callback.onRewardedAdShowFail(new AdError(40001, "mediation", 5002, "third"));
        callback.onRewardedAdShowFail(null);
        assertEquals(Arrays.asList("onRewardedAdShowFail[5002, third]", "onRewardedAdShowFail[0, ]"), _calls);
    }

    @Test
    public void playbackEventsAreForwarded() {
        GMRewardedAdInteractionCallback callback = callback("r");
        callback.onRewardedAdClosed();
        callback.onVideoComplete();
        callback.onVideoError();
        callback.onSkippedVideo();
        assertEquals(Arrays.asList("onRewardedAdClosed[]", "onVideoComplete[]", "onVideoError[]", "onSkippedVideo[]"), _calls);
    }

    @Test
    public void serverSideVerifySendsTransIdReasonAndError() {
        Map<String, Object> data = new HashMap<>();
        data.put("isGroMoreServerSideVerify", true);
        data.put("transId", "t-1");
        data.put("reason", 3);
        data.put("errorCode", 20000);
        data.put("errorMsg", "ok");
        GMRewardedAdInteractionCallback callback = callback("req-1");
        callback.onRewardVerify(new RewardItem(true, data));
        // The first call's arguments were turned into a string when it was made. Cutting the map
        // down to the flag alone therefore changes only the second call, which reads transId null,
        // reason 0, errorCode 0 and errorMsg as an empty string.
        data.keySet().retainAll(Arrays.asList("isGroMoreServerSideVerify"));
        callback.onRewardVerify(new RewardItem(false, data));
        assertEquals(Arrays.asList("onRewardVerifyGromore[1, pangle, rit-9, 88.5, -1, req-1, t-1, 3, 20000, ok]",
                "onRewardVerifyGromore[0, pangle, rit-9, 88.5, -1, req-1, null, 0, 0, ]"), _calls);
        // Exactly one log line matches, so only the first verification's log carries errorCode
        // 20000 with its message.
        assertEquals(1, ShadowLog.getLogsForTag("unity_with_android").stream().filter(l -> l.msg.contains("errorCode:20000, errMsg: ok")).count());
    }

    @Test
    public void clientSideVerifyWhenFlagFalseOrAbsentAndNothingWithoutCustomData() {
        Map<String, Object> data = new HashMap<>();
        data.put("isGroMoreServerSideVerify", false);
        GMRewardedAdInteractionCallback callback = callback(null);
        callback.onRewardVerify(new RewardItem(true, data));
        // A map without the flag counts as client-side, the same as a false flag.
        callback.onRewardVerify(new RewardItem(false, new HashMap<>()));
        // Null custom data sends nothing at all: three verify calls are made and only two are
        // recorded.
        callback.onRewardVerify(new RewardItem(true, null));
        assertEquals(Arrays.asList("onRewardVerify[1, pangle, rit-9, 88.5, -1, ]", "onRewardVerify[0, pangle, rit-9, 88.5, -1, ]"), _calls);
    }
}
