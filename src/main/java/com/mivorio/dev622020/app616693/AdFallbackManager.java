/*
 * Coordinates ad helper objects held in static fields. The three dispatch methods forward an
 * activity's create, resume and pause events to every helper created so far, always in the same
 * order. getNextFallbackNetwork moves a shared fallback index forward and may pick one helper to
 * wire up and give a view. Every field is static, so all instances share the index and the
 * helpers, and resetFallbackIndex on any instance restarts the walk for all of them.
 */
package com.mivorio.dev622020.app616693;

import android.app.Activity;
import android.view.View;

/**
 * Implementing AdFallbackListener lets a helper picked here be given this object as its listener.
 */
public final class AdFallbackManager implements AdFallbackListener {

    // fallback indices
    private static int firstSlotIndex = -1;
    private static int secondSlotIndex = -1;
    private static int thirdSlotIndex = -1;
    private static int fourthSlotIndex = -1;
    private static int fifthSlotIndex = -1;
    private static int sixthSlotIndex = -1;
    private static int seventhSlotIndex = 0;
    private static int eighthSlotIndex = -1;
    private static int ninthSlotIndex = -1;
    private static int tenthSlotIndex = -1;
    private static int eleventhSlotIndex = -1;
    private static int twelfthSlotIndex = -1;
    private static int thirteenthSlotIndex = -1;
    private static int fourteenthSlotIndex = -1;
    private static int fifteenthSlotIndex = -1;
    private static int sixteenthSlotIndex = -1;
    private static int seventeenthSlotIndex = -1;
    private static int eighteenthSlotIndex = -1;
    private static int nineteenthSlotIndex = -1;
    private static int twentiethSlotIndex = -1;
    private static int twentyFirstSlotIndex = -1;
    private static int twentySecondSlotIndex = -1;
    private static int twentyThirdSlotIndex = -1;
    private static int twentyFourthSlotIndex = -1;
    private static int twentyFifthSlotIndex = -1;
    private static int twentySixthSlotIndex = -1;
    private static int twentySeventhSlotIndex = -1;
    private static int twentyEighthSlotIndex = -1;
    private static int twentyNinthSlotIndex = -1;
    private static int thirtiethSlotIndex = -1;

    /**
     * debugEnabled and testMode are compile-time constants, so the code they guard is fixed when
     * the class is built.
     */
    private static final boolean debugEnabled = false;
    private static final boolean testMode = false;
    private static AdMobHelper adMobNetwork;
    private static FacebookHelper facebookNetwork;
    private static MillennialMediaHelper millennialMediaNetwork;
    private static MobPartnerHelper mobPartnerNetwork;
    private static InactiveFallbackNetwork adZerkNetwork;
    private static JavascriptAdHelper javascriptAdNetwork;
    private static LeadBoltHelper leadBoltNetwork;
    private static AdIQuityHelper adIQuityNetwork;
    private static EmptyFallbackNetwork amazonNetwork;
    private static NoOpAdHelperA noOpNetworkA;
    private static ZeroFallbackNetwork samsungAdHubNetwork;
    private static NoOpAdHelperB noOpNetworkB;
    private static NullFallbackNetwork appLovinNetwork;
    private static DisabledFallbackNetwork startAppNetwork;
    private static NoOpAdHelperC noOpNetworkC;
    /**
     * Holds the last index reached. It starts at 0, so the first call to getNextFallbackNetwork
     * scans from 1.
     */
    private static int currentFallbackIndex;

    /**
     * The value is 9 whichever way debugEnabled is set, since max(1, 9) and max(0, 9) are both 9.
     * It is the highest index the scan reaches.
     */
    private static final int fallbackLimit = Math.max(debugEnabled ? 1 : 0, 9);
    private static boolean fallbackStarted = false;

    /**
     * Helpers stay null until one is created lazily, so each call is null-guarded and a helper
     * that was never created gets no events.
     */
    static void dispatchCreate(Activity activity) {
        if (adMobNetwork != null) adMobNetwork.onActivityCreate(activity);
        if (facebookNetwork != null) facebookNetwork.onActivityCreate(activity);
        if (millennialMediaNetwork != null) millennialMediaNetwork.onActivityCreate(activity);
        if (mobPartnerNetwork != null) mobPartnerNetwork.onActivityCreate(activity);
        if (adZerkNetwork != null) adZerkNetwork.onActivityCreate(activity);
        if (javascriptAdNetwork != null) javascriptAdNetwork.onActivityCreate(activity);
        if (leadBoltNetwork != null) leadBoltNetwork.onActivityCreate(activity);
        if (adIQuityNetwork != null) adIQuityNetwork.onActivityCreate(activity);
        if (amazonNetwork != null) amazonNetwork.onActivityCreate(activity);
        if (noOpNetworkA != null) noOpNetworkA.onActivityCreate(activity);
        if (samsungAdHubNetwork != null) samsungAdHubNetwork.onActivityCreate(activity);
        if (noOpNetworkB != null) noOpNetworkB.onActivityCreate(activity);
        if (appLovinNetwork != null) appLovinNetwork.onActivityCreate(activity);
        if (startAppNetwork != null) startAppNetwork.onActivityCreate(activity);
        if (noOpNetworkC != null) noOpNetworkC.onActivityCreate(activity);
    }

    /**
     * Uses the same order and null guards as dispatchCreate, forwarding resume events instead.
     */
    static void dispatchResume(Activity activity) {
        if (adMobNetwork != null) adMobNetwork.onActivityResume(activity);
        if (facebookNetwork != null) facebookNetwork.onActivityResume(activity);
        if (millennialMediaNetwork != null) millennialMediaNetwork.onActivityResume(activity);
        if (mobPartnerNetwork != null) mobPartnerNetwork.onActivityResume(activity);
        if (adZerkNetwork != null) adZerkNetwork.onActivityResume(activity);
        if (javascriptAdNetwork != null) javascriptAdNetwork.onActivityResume(activity);
        if (leadBoltNetwork != null) leadBoltNetwork.onActivityResume(activity);
        if (adIQuityNetwork != null) adIQuityNetwork.onActivityResume(activity);
        if (amazonNetwork != null) amazonNetwork.onActivityResume(activity);
        if (noOpNetworkA != null) noOpNetworkA.onActivityResume(activity);
        if (samsungAdHubNetwork != null) samsungAdHubNetwork.onActivityResume(activity);
        if (noOpNetworkB != null) noOpNetworkB.onActivityResume(activity);
        if (appLovinNetwork != null) appLovinNetwork.onActivityResume(activity);
        if (startAppNetwork != null) startAppNetwork.onActivityResume(activity);
        if (noOpNetworkC != null) noOpNetworkC.onActivityResume(activity);
    }

    /**
     * Uses the same order and null guards as dispatchCreate, forwarding pause events.
     */
    static void dispatchPause(Activity activity) {
        if (adMobNetwork != null) adMobNetwork.onActivityPause(activity);
        if (facebookNetwork != null) facebookNetwork.onActivityPause(activity);
        if (millennialMediaNetwork != null) millennialMediaNetwork.onActivityPause(activity);
        if (mobPartnerNetwork != null) mobPartnerNetwork.onActivityPause(activity);
        if (adZerkNetwork != null) adZerkNetwork.onActivityPause(activity);
        if (javascriptAdNetwork != null) javascriptAdNetwork.onActivityPause(activity);
        if (leadBoltNetwork != null) leadBoltNetwork.onActivityPause(activity);
        if (adIQuityNetwork != null) adIQuityNetwork.onActivityPause(activity);
        if (amazonNetwork != null) amazonNetwork.onActivityPause(activity);
        if (noOpNetworkA != null) noOpNetworkA.onActivityPause(activity);
        if (samsungAdHubNetwork != null) samsungAdHubNetwork.onActivityPause(activity);
        if (noOpNetworkB != null) noOpNetworkB.onActivityPause(activity);
        if (appLovinNetwork != null) appLovinNetwork.onActivityPause(activity);
        if (startAppNetwork != null) startAppNetwork.onActivityPause(activity);
        if (noOpNetworkC != null) noOpNetworkC.onActivityPause(activity);
    }

    static void releaseNetworks() {
    }

    static void inspectNetworks() {
    }

    static void inspectNetworkStates() {
    }

    @Override
    public final void resetFallbackIndex() {
        // With the index at 0, the next getNextFallbackNetwork call scans from index 1 again.
        currentFallbackIndex = 0;
    }

    @Override
    public final void getNextFallbackNetwork(Activity activity, View adView) {
        // Without an ad view there is nowhere to show anything, so the call returns before the
        // shared index moves.
        if (adView == null) return;

        AdHelperBase adHelper = null;
        // For example, an index of 0 gives a start of 1. An index of 9 gives 10, which is above
        // fallbackLimit, so the loop runs zero times and no helper is chosen, yet the index still
        // becomes 10.
        int startIndex = currentFallbackIndex + 1;
        // the index advances even when no network is chosen
        currentFallbackIndex = startIndex;

        // Scans each index from startIndex up to fallbackLimit and stops at the first index whose
        // case picks a helper.
        for (int i = startIndex; i <= fallbackLimit; i++) {
            // A match records the index it stopped at and creates the LeadBoltHelper once, then
            // reuses it on later calls. The match only happens while debugEnabled is true.
            if (debugEnabled && i == -1) { currentFallbackIndex = i; if (leadBoltNetwork == null) leadBoltNetwork = new LeadBoltHelper(); adHelper = leadBoltNetwork; break; }
        }

        // Gives the chosen helper this object as its listener and enables it before it is shown
        // anything.
        if (adHelper != null) {
            adHelper.listener = this;
            adHelper.enabled = true;
        }

        if (adHelper != null) {
            // The helper's priority decides which view ViewFinder returns from inside adView.
            // canShow runs only when that lookup finds a view.
            int priority = adHelper.getPriority();
            View bannerView = ViewFinder.findView(adView, priority);
            if (bannerView != null) {
                adHelper.canShow(activity, bannerView);
            }
        }
    }
}
