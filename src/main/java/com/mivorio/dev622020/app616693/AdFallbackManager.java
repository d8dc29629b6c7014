package com.mivorio.dev622020.app616693;

import android.app.Activity;
import android.view.View;

/**
 * Picks the next fallback ad network for a banner view. All state is static, so every instance
 * shares one fallback position and one set of networks.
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
     * Both flags are compile-time false, so no branch guarded by debugEnabled is ever taken.
     */
    private static final boolean debugEnabled = false;
    private static final boolean testMode = false;
    /**
     * A network field stays null until something assigns it. Every dispatcher skips null fields,
     * so a network created later misses any earlier lifecycle events.
     */
    private static AdMobHelper firstNetwork;
    private static FacebookHelper secondNetwork;
    private static MillennialMediaHelper thirdNetwork;
    private static MobPartnerHelper fourthNetwork;
    private static InactiveFallbackNetwork fifthNetwork;
    private static JavascriptAdHelper sixthNetwork;
    private static LeadBoltHelper leadBoltNetwork;
    private static AdIQuityHelper seventhNetwork;
    private static EmptyFallbackNetwork eighthNetwork;
    private static NoOpAdHelperA ninthNetwork;
    private static ZeroFallbackNetwork tenthNetwork;
    private static NoOpAdHelperB eleventhNetwork;
    private static NullFallbackNetwork twelfthNetwork;
    private static DisabledFallbackNetwork thirteenthNetwork;
    private static NoOpAdHelperC fourteenthNetwork;
    /**
     * The position last tried. It is 0 after a reset and grows by one on each
     * getNextFallbackNetwork call that has a non-null view.
     */
    private static int currentFallbackIndex;

    /**
     * This evaluates to max(0, 9) = 9, so after a reset the scan covers positions 1 through 9.
     */
    private static final int fallbackLimit = Math.max(debugEnabled ? 1 : 0, 9);
    private static boolean fallbackStarted = false;

    /**
     * Forwards onCreate to each network created so far, in field declaration order.
     */
    static void dispatchCreate(Activity activity) {
        if (firstNetwork != null) firstNetwork.onActivityCreate(activity);
        if (secondNetwork != null) secondNetwork.onActivityCreate(activity);
        if (thirdNetwork != null) thirdNetwork.onActivityCreate(activity);
        if (fourthNetwork != null) fourthNetwork.onActivityCreate(activity);
        if (fifthNetwork != null) fifthNetwork.onActivityCreate(activity);
        if (sixthNetwork != null) sixthNetwork.onActivityCreate(activity);
        if (leadBoltNetwork != null) leadBoltNetwork.onActivityCreate(activity);
        if (seventhNetwork != null) seventhNetwork.onActivityCreate(activity);
        if (eighthNetwork != null) eighthNetwork.onActivityCreate(activity);
        if (ninthNetwork != null) ninthNetwork.onActivityCreate(activity);
        if (tenthNetwork != null) tenthNetwork.onActivityCreate(activity);
        if (eleventhNetwork != null) eleventhNetwork.onActivityCreate(activity);
        if (twelfthNetwork != null) twelfthNetwork.onActivityCreate(activity);
        if (thirteenthNetwork != null) thirteenthNetwork.onActivityCreate(activity);
        if (fourteenthNetwork != null) fourteenthNetwork.onActivityCreate(activity);
    }

    /**
     * Forwards onResume to each network created so far, in the same order as dispatchCreate.
     */
    static void dispatchResume(Activity activity) {
        if (firstNetwork != null) firstNetwork.onActivityResume(activity);
        if (secondNetwork != null) secondNetwork.onActivityResume(activity);
        if (thirdNetwork != null) thirdNetwork.onActivityResume(activity);
        if (fourthNetwork != null) fourthNetwork.onActivityResume(activity);
        if (fifthNetwork != null) fifthNetwork.onActivityResume(activity);
        if (sixthNetwork != null) sixthNetwork.onActivityResume(activity);
        if (leadBoltNetwork != null) leadBoltNetwork.onActivityResume(activity);
        if (seventhNetwork != null) seventhNetwork.onActivityResume(activity);
        if (eighthNetwork != null) eighthNetwork.onActivityResume(activity);
        if (ninthNetwork != null) ninthNetwork.onActivityResume(activity);
        if (tenthNetwork != null) tenthNetwork.onActivityResume(activity);
        if (eleventhNetwork != null) eleventhNetwork.onActivityResume(activity);
        if (twelfthNetwork != null) twelfthNetwork.onActivityResume(activity);
        if (thirteenthNetwork != null) thirteenthNetwork.onActivityResume(activity);
        if (fourteenthNetwork != null) fourteenthNetwork.onActivityResume(activity);
    }

    /**
     * Forwards onPause to each network created so far, in the same order as dispatchCreate.
     */
    static void dispatchPause(Activity activity) {
        if (firstNetwork != null) firstNetwork.onActivityPause(activity);
        if (secondNetwork != null) secondNetwork.onActivityPause(activity);
        if (thirdNetwork != null) thirdNetwork.onActivityPause(activity);
        if (fourthNetwork != null) fourthNetwork.onActivityPause(activity);
        if (fifthNetwork != null) fifthNetwork.onActivityPause(activity);
        if (sixthNetwork != null) sixthNetwork.onActivityPause(activity);
        if (leadBoltNetwork != null) leadBoltNetwork.onActivityPause(activity);
        if (seventhNetwork != null) seventhNetwork.onActivityPause(activity);
        if (eighthNetwork != null) eighthNetwork.onActivityPause(activity);
        if (ninthNetwork != null) ninthNetwork.onActivityPause(activity);
        if (tenthNetwork != null) tenthNetwork.onActivityPause(activity);
        if (eleventhNetwork != null) eleventhNetwork.onActivityPause(activity);
        if (twelfthNetwork != null) twelfthNetwork.onActivityPause(activity);
        if (thirteenthNetwork != null) thirteenthNetwork.onActivityPause(activity);
        if (fourteenthNetwork != null) fourteenthNetwork.onActivityPause(activity);
    }

    static void releaseNetworks() {
    }

    static void inspectNetworks() {
    }

    static void inspectNetworkStates() {
    }

    @Override
    public final void resetFallbackIndex() {
        currentFallbackIndex = 0;
    }

    @Override
    public final void getNextFallbackNetwork(Activity activity, View adView) {
        // A null view returns before the position moves, so that call uses up no position.
        if (adView == null) return;

        AdHelperBase adHelper = null;
        int startIndex = currentFallbackIndex + 1;
        // the index advances even when no network is chosen
        currentFallbackIndex = startIndex;

        // For example, after a reset the calls scan 1..9, then 2..9, and so on. Once the index
        // reaches 9, the next start is 10 and the loop body never runs. The index keeps growing
        // past the limit until it is reset.
        for (int i = startIndex; i <= fallbackLimit; i++) {
            // A selected network overwrites the position with its own index i.
            if (debugEnabled && i == -1) { currentFallbackIndex = i; if (leadBoltNetwork == null) leadBoltNetwork = new LeadBoltHelper(); adHelper = leadBoltNetwork; break; }
        }

        // These are set before canShow runs, so the helper is already wired to this manager when
        // it tries to show.
        if (adHelper != null) {
            adHelper.listener = this;
            adHelper.enabled = true;
        }

        if (adHelper != null) {
            int priority = adHelper.getPriority();
            // The helper's priority chooses the child of adView that it draws into. If no child
            // matches, canShow is never called, and its boolean result is discarded.
            View bannerView = ViewFinder.findView(adView, priority);
            if (bannerView != null) {
                adHelper.canShow(activity, bannerView);
            }
        }
    }
}
