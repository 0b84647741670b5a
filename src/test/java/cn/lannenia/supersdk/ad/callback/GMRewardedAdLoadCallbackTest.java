/*
 * Checks how GMRewardedAdLoadCallback forwards GroMore load events and logs bidding details under
 * the tag unity_with_android. A success hands on the load-info list as text and the show eCPM's
 * request id. A failure hands on the mediation code, the message and the list. Success and cache
 * events then log the ad's eCPM data, and a failed load also destroys the ad once its list has
 * been read.
 */
package cn.lannenia.supersdk.ad.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GMRewardedAdLoadCallbackTest {
    private final List<String> _calls = new ArrayList<>();
    private final IRewardedAdLoadCallback _listener = RecordingListener.of(IRewardedAdLoadCallback.class, _calls);

    private static GMAdEcpmInfo ecpm(String ritId, String requestId) {
        return new GMAdEcpmInfo("pangle", "1", ritId, 2, "150", "L1", "none", requestId);
    }

    private static GMRewardAd fullAd() {
        // Full data gives seven log lines on load or cache: two multi-bidding entries, one best,
        // three cached and one shown.
        return new GMRewardAd(Arrays.asList("info1", "info2"), ecpm("show-rit", "req-1"), ecpm("best-rit", "req-2"),
                Arrays.asList(ecpm("multi-a", "r"), ecpm("multi-b", "r")), Arrays.asList(ecpm("cache-a", "r"), ecpm("cache-b", "r"), ecpm("cache-c", "r")));
    }

    private static List<String> logs() {
        return ShadowLog.getLogsForTag("unity_with_android").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private static long logsContaining(String text) {
        return logs().stream().filter(m -> m.contains(text)).count();
    }

    @Test
    public void adLoadHandsOnLoadInfoAndRequestIdThenLogs() {
        new GMRewardedAdLoadCallback(fullAd(), _listener).onRewardVideoAdLoad();
        assertEquals(Arrays.asList("onRewardVideoAdLoad[[info1, info2], req-1]"), _calls);
        // Traced from fullAd, 2 + 1 + 3 + 1 = 7, so one entry too many or too few changes this
        // count.
        assertEquals(7, logs().size());
        assertEquals(1, logsContaining("adNetworkRitId：show-rit"));
    }

    @Test
    public void adLoadWithoutShowEcpmOrAdSendsEmptyRequestId() {
        new GMRewardedAdLoadCallback(new GMRewardAd(Arrays.asList("info"), null, null, null, null), _listener).onRewardVideoAdLoad();
        // With a null ad the list also goes out as an empty string, not "null", and neither case
        // logs anything.
        new GMRewardedAdLoadCallback(null, _listener).onRewardVideoAdLoad();
        assertEquals(Arrays.asList("onRewardVideoAdLoad[[info], ]", "onRewardVideoAdLoad[, ]"), _calls);
        assertEquals(0, logs().size());
    }

    @Test
    public void loadFailReadsListBeforeDestroyAndSendsMediationError() {
        GMRewardAd ad = fullAd();
        // Unlike a show failure, a load failure forwards the mediation code 40001 and its message,
        // not the third-party code 7.
        new GMRewardedAdLoadCallback(ad, _listener).onRewardVideoLoadFail(new AdError(40001, "no fill", 7, "third"));
        assertEquals(Arrays.asList("onRewardVideoLoadFail[40001, no fill, [info1, info2]]"), _calls);
        // The ad is destroyed after the failure, yet the listener received the list as it was
        // before, so the read has to come before destroy.
        assertNull(ad.getShowEcpm());
        assertEquals("[]", ad.getAdLoadInfoList().toString());
    }

    @Test
    public void loadFailWithNullErrorOrAdSendsZeroAndEmpty() {
        new GMRewardedAdLoadCallback(fullAd(), _listener).onRewardVideoLoadFail(null);
        // With a null ad, the code and message still come from the error and the list is empty
        // text.
        new GMRewardedAdLoadCallback(null, _listener).onRewardVideoLoadFail(new AdError(3, "m", 0, ""));
        assertEquals(Arrays.asList("onRewardVideoLoadFail[0, , [info1, info2]]", "onRewardVideoLoadFail[3, m, ]"), _calls);
    }

    @Test
    public void cachedNotifiesThenLogs() {
        new GMRewardedAdLoadCallback(fullAd(), _listener).onRewardVideoCached();
        assertEquals(Arrays.asList("onRewardVideoCached[]"), _calls);
        assertEquals(7, logs().size());
    }

    @Test
    public void biddingLogHasEachEntryAndSkipsWhatIsNull() {
        GMRewardedAdLoadCallback callback = new GMRewardedAdLoadCallback(fullAd(), _listener);
        callback.printLoadAdInfo();
        assertEquals(2, logsContaining("多阶+client相关信息"));
        // Each log line has this exact field layout, so changing a label or the spacing breaks
        // these substring counts.
        assertEquals(1, logsContaining("价格最优的代码位信息*** AdNetworkPlatformId1  AdNetworkRitId:best-rit  ReqBiddingType:2  PreEcpm:150  LevelTag:L1  ErrorMsg:none  request_id:req-2"));
        assertEquals(3, logsContaining("缓存池的全部信息"));
        callback.printSHowAdInfo();
        assertEquals(1, logsContaining("adNetworkPlatformName: pangle   adNetworkRitId：show-rit   preEcpm: 150   reqBiddingType: 2"));

        ShadowLog.clear();
        // With no eCPM data and an empty list, both printers skip the null parts and log nothing.
        GMRewardedAdLoadCallback empty = new GMRewardedAdLoadCallback(new GMRewardAd(Arrays.asList(), null, null, null, null), _listener);
        empty.printLoadAdInfo();
        empty.printSHowAdInfo();
        assertEquals(0, logs().size());
    }
}
