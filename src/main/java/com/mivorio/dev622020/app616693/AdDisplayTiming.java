package com.mivorio.dev622020.app616693;

/**
 * Tells an ad helper when its action runs, relative to the ad being shown, closed or failing.
 */
public enum AdDisplayTiming {
    /**
     * Do something before the Ad is displayed.
     */
    RUN_BEFORE_SHOWING,

    /**
     * Do something after the ad has been displayed.
     */
    RUN_AFTER_SHOWING,

    /**
     * Do something when an Ad has been displayed and then closed.
     */
    RUN_ON_CLOSED,

    /**
     * Do something when an Ad has been displayed and then closed, or if the Ad
     * load failed.
     */
    RUN_ON_CLOSED_OR_FAILED,

    /**
     * The timing is handled by the helper subclass itself.
     */
    HANDLED_BY_SUBCLASS,
}
