/*
 * Drives both adapters from end to end with a printing proxy as the Unity side, so their forwarded
 * calls and android log lines appear together on standard output. It runs a failed load, then a
 * successful load and cache on a fresh ad. It then shows that same ad, with a server-side and a
 * client-side reward check.
 */
package cn.lannenia.supersdk.example;

import cn.lannenia.supersdk.ad.callback.GMRewardedAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.GMRewardedAdLoadCallback;
import cn.lannenia.supersdk.ad.callback.IRewardedAdInteractionCallback;
import cn.lannenia.supersdk.ad.callback.IRewardedAdLoadCallback;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Example, not a test: plays the Unity side, whose listeners print each call with its arguments, and the SDK,
 * which fires its events on the adapters. Run with: mvn -q test -Dtest=RewardedAdExample
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdExample {
    /**
     * One proxy implements both listener interfaces, so it can be cast to whichever one an adapter
     * needs.
     */
    private final Object _unity = Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{IRewardedAdLoadCallback.class, IRewardedAdInteractionCallback.class}, (proxy, method, args) -> {
                System.out.println("Unity <- " + method.getName() + (args == null ? "()" : Arrays.toString(args)));
                return null;
            });

    private static GMRewardAd newAd() {
        // The same pangle entry serves as the shown, the best, the first multi-bidding and the
        // first cached entry, so its request id req-7f3a is what load and show hand on.
        GMAdEcpmInfo pangle = new GMAdEcpmInfo("pangle", "1", "948001", 1, "320.5", "L1", null, "req-7f3a");
        return new GMRewardAd(Arrays.asList("pangle:ok", "gdt:timeout"), pangle, pangle,
                Arrays.asList(pangle, new GMAdEcpmInfo("gdt", "3", "772002", 0, "210", "L2", "timeout", "req-7f3b")),
                Arrays.asList(pangle, new GMAdEcpmInfo("ks", "7", "550003", 2, "180", "L3", null, "req-7f3c")));
    }

    @Test
    public void run() {
        // Robolectric writes android Log output to this stream, which places the adapters' log
        // lines between the Unity lines.
        ShadowLog.stream = System.out;
        IRewardedAdLoadCallback loadListener = (IRewardedAdLoadCallback) _unity;

        System.out.println("== a load that fails ==");
        // A failed load destroys its ad, so the next step builds a new ad rather than reusing this
        // one.
        new GMRewardedAdLoadCallback(newAd(), loadListener).onRewardVideoLoadFail(new AdError(40020, "no ad fill", 102006, "pangle: no fill"));

        System.out.println("== a load, then the cache ==");
        GMRewardAd ad = newAd();
        GMRewardedAdLoadCallback load = new GMRewardedAdLoadCallback(ad, loadListener);
        load.onRewardVideoAdLoad();
        load.onRewardVideoCached();

        System.out.println("== the show ==");
        // The show adapter reads the same ad that loaded, so show and click carry pangle, 948001
        // and 320.5.
        GMRewardedAdInteractionCallback show = new GMRewardedAdInteractionCallback(ad, (IRewardedAdInteractionCallback) _unity);
        show.onRewardedAdShow();
        show.onRewardClick();
        Map<String, Object> serverSide = new HashMap<>();
        serverSide.put("isGroMoreServerSideVerify", true);
        serverSide.put("transId", "trans-0091");
        serverSide.put("reason", 1);
        serverSide.put("errorCode", 20000);
        serverSide.put("errorMsg", "verified");
        // The flag is true, so this goes out as onRewardVerifyGromore with trans-0091, reason 1
        // and errorCode 20000.
        show.onRewardVerify(new RewardItem(true, serverSide));
        Map<String, Object> clientSide = new HashMap<>();
        clientSide.put("adnName", "pangle");
        // This map has no flag, so it goes out as the client-side onRewardVerify.
        show.onRewardVerify(new RewardItem(true, clientSide));
        show.onVideoComplete();
        show.onSkippedVideo();
        show.onVideoError();
        // As the interaction tests show, only the third-party code 5001 and its message reach
        // Unity.
        show.onRewardedAdShowFail(new AdError(40043, "show failed", 5001, "pangle: player error"));
        show.onRewardedAdClosed();
    }
}
