/*
 * Global mutable counters plus an ads-disabled switch whose method always returns false.
 */
package com.mivorio.dev622020.app616693;

public final class AdCounters {
	public static int shownCount = 0;
	public static int failedCount = 0;
	public static boolean isAdsDisabled() {
		return false;
	}
}
