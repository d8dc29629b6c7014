/*
 * Chooses a banner ad network by a percentage-weighted random draw and, when asked, walks a fixed
 * fallback order of network slots, while forwarding activity lifecycle events to every helper
 * built so far. All state is static: the percentages, the cumulative cut-offs, the lazily created
 * helpers and the fallback position, so every AdManager instance shares it. pickNetwork rebuilds
 * the cut-offs, draws a number, returns the helper whose band holds it and resets the fallback
 * position to 0. getNextFallbackNetwork then moves forward from that position one slot per call.
 * Only the AdMob and LeadBolt branches can yield a helper, and LeadBolt's depends on a
 * compile-time flag.
 */
package com.mivorio.dev622020.app616693;

import android.app.Activity;
import android.view.View;

import java.util.Random;

public final class AdManager implements AdFallbackListener {
	/**
	 * Compile-time switch; while it is false, every LeadBolt branch in counting, weighting and
	 * fallback is skipped.
	 */
	private static final boolean leadBoltEnabled = false;
	/**
	 * Master switch; pickNetwork returns null when it is false.
	 */
	private static final boolean enabled = true;
	/**
	 * When true, AdMob is left out of counting, weighting and fallback; resetCutOffs sets it back
	 * to false.
	 */
	private static boolean adMobDisabled;

	/**
	 * Percent share per network, meant to lie in 0..100; -1 means not yet assigned. pickNetwork
	 * replaces the shares of the enabled networks with an even split whenever they don't add up to
	 * 100.
	 */
	private static int adMobPercentage = -1;
	private static int facebookPercentage = -1;
	private static int millennialMediaPercentage = -1;
	private static int mobPartnerPercentage = -1;
	private static int adZerkPercentage = -1;
	private static int javascriptAdPercentage = -1;
	private static int staticAdPercentage = -1;
	private static int leadBoltPercentage = -1;
	private static int adIQuityPercentage = -1;
	private static int amazonPercentage = -1;
	private static int samsungAdHubPercentage = -1;
	private static int appLovinPercentage = -1;
	private static int startAppPercentage = -1;
	private static int airpushPercentage = -1;
	private static int airpush360Percentage = -1;
	/**
	 * Cumulative upper bounds on the 0..99 draw: a network wins when the draw is below its cut-off
	 * and not below the earlier ones; -1 until computed.
	 */
	private static int adMobCutOff = -1;
	private static int facebookCutOff = -1;
	private static int millennialMediaCutOff = -1;
	private static int mobPartnerCutOff = -1;
	private static int adZerkCutOff = -1;
	private static int javascriptAdCutOff = -1;

	private static int leadBoltCutOff = -1;
	private static int adIQuityCutOff = -1;
	private static int amazonCutOff = -1;
	private static int samsungAdHubCutOff = -1;
	private static int appLovinCutOff = -1;
	private static int startAppCutOff = -1;
	private static int airpushCutOff = -1;
	private static int airpush360CutOff = -1;
	private static int staticAdCutOff = -1;
	/**
	 * pickNetwork recomputes the cut-offs while this is false; resetCutOffs clears it.
	 */
	private static boolean cutOffsInitialized = false;

	/**
	 * Helpers are null until a getter below first creates them; the lifecycle fan-out methods skip
	 * null ones.
	 */
	private static AdMobHelper adMobHelper;
	private static FacebookHelper facebookHelper;
	private static MillennialMediaHelper millennialHelper;
	private static MobPartnerHelper mobPartnerHelper;
	private static InactiveFallbackNetwork adZerkHelper;
	private static JavascriptAdHelper javascriptHelper;

	private static LeadBoltHelper leadBoltHelper;
	private static AdIQuityHelper adIQuityHelper;
	private static EmptyFallbackNetwork amazonHelper;
	private static NoOpAdHelperA noOpHelperA;
	private static ZeroFallbackNetwork samsungAdHubHelper;
	private static NoOpAdHelperB noOpHelperB;
	private static NullFallbackNetwork appLovinHelper;
	private static DisabledFallbackNetwork startAppHelper;
	private static NoOpAdHelperC noOpHelperC;

	/**
	 * Forwards activity creation to each helper that exists, in a fixed order; helpers never
	 * created receive nothing.
	 */
	static void notifyCreate(final Activity activity) {
		if (adMobHelper != null) {
			adMobHelper.onActivityCreate(activity);
		}
		if (facebookHelper != null) {
			facebookHelper.onActivityCreate(activity);
		}
		if (millennialHelper != null) {
			millennialHelper.onActivityCreate(activity);
		}
		if (mobPartnerHelper != null) {
			mobPartnerHelper.onActivityCreate(activity);
		}
		if (adZerkHelper != null) {
			adZerkHelper.onActivityCreate(activity);
		}
		if (javascriptHelper != null) {
			javascriptHelper.onActivityCreate(activity);
		}
		if (leadBoltHelper != null) {
			leadBoltHelper.onActivityCreate(activity);
		}
		if (adIQuityHelper != null) {
			adIQuityHelper.onActivityCreate(activity);
		}
		if (amazonHelper != null) {
			amazonHelper.onActivityCreate(activity);
		}
		if (noOpHelperA != null) {
			noOpHelperA.onActivityCreate(activity);
		}
		if (samsungAdHubHelper != null) {
			samsungAdHubHelper.onActivityCreate(activity);
		}
		if (noOpHelperB != null) {
			noOpHelperB.onActivityCreate(activity);
		}
		if (appLovinHelper != null) {
			appLovinHelper.onActivityCreate(activity);
		}
		if (startAppHelper != null) {
			startAppHelper.onActivityCreate(activity);
		}
		if (noOpHelperC != null) {
			noOpHelperC.onActivityCreate(activity);
		}
	}

	/**
	 * Clears the cut-offs only when AdMob had been disabled, so the next pickNetwork rebuilds the
	 * bands with AdMob counted again.
	 */
	static void resetCutOffs() {
		if (adMobDisabled) {
			cutOffsInitialized = false;
			adMobCutOff = -1;
			facebookCutOff = -1;
			millennialMediaCutOff = -1;
			mobPartnerCutOff = -1;
			adZerkCutOff = -1;
			javascriptAdCutOff = -1;
			leadBoltCutOff = -1;
			adIQuityCutOff = -1;
			amazonCutOff = -1;
			samsungAdHubCutOff = -1;
			appLovinCutOff = -1;
			startAppCutOff = -1;
			airpushCutOff = -1;
			airpush360CutOff = -1;
			staticAdCutOff = -1;
		}
		// Runs on every call, so AdMob is enabled afterwards whatever its earlier state.
		adMobDisabled = false;
	}

	/**
	 * Same null-checked fan-out as notifyCreate, for resume.
	 */
	static void notifyResume(final Activity activity) {
		if (adMobHelper != null) {
			adMobHelper.onActivityResume(activity);
		}
		if (facebookHelper != null) {
			facebookHelper.onActivityResume(activity);
		}
		if (millennialHelper != null) {
			millennialHelper.onActivityResume(activity);
		}
		if (mobPartnerHelper != null) {
			mobPartnerHelper.onActivityResume(activity);
		}
		if (adZerkHelper != null) {
			adZerkHelper.onActivityResume(activity);
		}
		if (javascriptHelper != null) {
			javascriptHelper.onActivityResume(activity);
		}
		if (leadBoltHelper != null) {
			leadBoltHelper.onActivityResume(activity);
		}
		if (adIQuityHelper != null) {
			adIQuityHelper.onActivityResume(activity);
		}
		if (amazonHelper != null) {
			amazonHelper.onActivityResume(activity);
		}
		if (noOpHelperA != null) {
			noOpHelperA.onActivityResume(activity);
		}
		if (samsungAdHubHelper != null) {
			samsungAdHubHelper.onActivityResume(activity);
		}
		if (noOpHelperB != null) {
			noOpHelperB.onActivityResume(activity);
		}
		if (appLovinHelper != null) {
			appLovinHelper.onActivityResume(activity);
		}
		if (startAppHelper != null) {
			startAppHelper.onActivityResume(activity);
		}
		if (noOpHelperC != null) {
			noOpHelperC.onActivityResume(activity);
		}
	}

	/**
	 * Same null-checked fan-out as notifyCreate, for pause.
	 */
	static void notifyPause(final Activity activity) {
		if (adMobHelper != null) {
			adMobHelper.onActivityPause(activity);
		}
		if (facebookHelper != null) {
			facebookHelper.onActivityPause(activity);
		}
		if (millennialHelper != null) {
			millennialHelper.onActivityPause(activity);
		}
		if (mobPartnerHelper != null) {
			mobPartnerHelper.onActivityPause(activity);
		}
		if (adZerkHelper != null) {
			adZerkHelper.onActivityPause(activity);
		}
		if (javascriptHelper != null) {
			javascriptHelper.onActivityPause(activity);
		}
		if (leadBoltHelper != null) {
			leadBoltHelper.onActivityPause(activity);
		}
		if (adIQuityHelper != null) {
			adIQuityHelper.onActivityPause(activity);
		}
		if (amazonHelper != null) {
			amazonHelper.onActivityPause(activity);
		}
		if (noOpHelperA != null) {
			noOpHelperA.onActivityPause(activity);
		}
		if (samsungAdHubHelper != null) {
			samsungAdHubHelper.onActivityPause(activity);
		}
		if (noOpHelperB != null) {
			noOpHelperB.onActivityPause(activity);
		}
		if (appLovinHelper != null) {
			appLovinHelper.onActivityPause(activity);
		}
		if (startAppHelper != null) {
			startAppHelper.onActivityPause(activity);
		}
		if (noOpHelperC != null) {
			noOpHelperC.onActivityPause(activity);
		}
	}

	static void checkHelpersA() {
	}

	static void checkHelpersB() {
	}

	static void init() {
	}

	/**
	 * Counts the networks that can be picked: AdMob unless it is disabled, plus LeadBolt if its
	 * flag is set, so the result is 0, 1 or 2.
	 */
	private static int countEnabledNetworks() {
		int networks = 0;
		if (!adMobDisabled) {
			networks++;
		}
		if (leadBoltEnabled) {
			networks++;
		}
		return networks;
	}

	/**
	 * Creates the AdMob helper once and caches it in the shared static field, so later lifecycle
	 * events reach it too.
	 */
	private static AdHelperBase getAdMobHelper() {
		if (adMobHelper == null) {
			adMobHelper = new AdMobHelper();
		}
		return adMobHelper;
	}

	private static AdHelperBase getLeadBoltHelper() {
		if (leadBoltHelper == null) {
			leadBoltHelper = new LeadBoltHelper();
		}
		return leadBoltHelper;
	}

	/**
	 * Highest slot the fallback loop scans. Slots are fixed positions, with 1 for AdMob and 5 for
	 * LeadBolt. At class load countEnabledNetworks returns at most 2, so this is always 9.
	 */
	private static final int maxFallbackIndex;

	static {
		maxFallbackIndex = Math.max(countEnabledNetworks(), 9);
	}

	/**
	 * Instance method writing a static field, so it resets the position for every AdManager.
	 */
	@Override
	public void resetFallbackIndex() {
		fallbackIndex = 0;
	}

	/**
	 * Last fallback slot tried; 0 means none yet, so the next fallback call starts at slot 1.
	 */
	private static int fallbackIndex = 0;

	/**
	 * Tries the next slot after the current one. Example: after pickNetwork sets the index to 0, a
	 * call moves to slot 1 and takes AdMob if it is enabled. A second call starts at slot 2 and,
	 * with LeadBolt off, finds nothing up to 9, so nothing is shown and the index stays at 2.
	 */
	@Override
	public void getNextFallbackNetwork(final Activity activity, final View activityView) {
		// Without a root view there is no container to search, so the position is left unchanged.
		if (activityView == null) {
			return;
		}

		AdHelperBase networkHelper = null;

		// Increment first so that the slot already tried is skipped.
		fallbackIndex++;
		for (int i = fallbackIndex; i <= maxFallbackIndex; i++) {
			if (!adMobDisabled && i == 1) {
				// Record the chosen slot so that the following call starts after it.
				fallbackIndex = i;
				networkHelper = getAdMobHelper();
				break;
			} else if (leadBoltEnabled && i == 5) {
				fallbackIndex = i;
				networkHelper = getLeadBoltHelper();
				break;
			}
		}

		if (networkHelper != null) {
			// Points the helper back at this manager and flags it as a fallback choice, not a
			// weighted one.
			networkHelper.listener = this;
			networkHelper.selectedByWeight = false;
		}

		if (networkHelper != null) {
			// Looks up the container matching the helper's priority under the root view; if none
			// is found, the helper is not asked to show.
			final View adContainer = ViewFinder.findView(activityView, networkHelper.getPriority());
			if (adContainer != null) {
				networkHelper.canShow(activity, adContainer);
			}
		}
	}

	/**
	 * Draws 0..99 and returns the helper whose cut-off band contains the draw, or null when the
	 * manager is disabled or no band matches. With only AdMob enabled, its share becomes 100 and
	 * its cut-off 100, so every draw picks AdMob.
	 */
	public AdHelperBase pickNetwork() {
		AdHelperBase networkHelper = null;
		if (enabled) {
			final Random random = new Random();
			final int randomInt = random.nextInt(100);

			int adNetworks = countEnabledNetworks();

			int totalPercentage = 0;
			if (!adMobDisabled) {
				totalPercentage = totalPercentage + adMobPercentage;
			}

			if (leadBoltEnabled) {
				totalPercentage = totalPercentage + leadBoltPercentage;
			}

			// Shares that don't total 100, including the initial -1 values, are replaced by an
			// even split. Example with three networks: 100 / 3 = 33 and 100 % 3 = 1, giving 34, 33
			// and 33.
			if (totalPercentage != 100 && adNetworks > 0) {

				int remainingPercentage = 100 % adNetworks;
				int defaultPercentage;
				// A single network takes the whole 100.
				if (adNetworks == 1) {
					defaultPercentage = 100;
				} else {
					defaultPercentage = 100 / adNetworks;
				}

				if (!adMobDisabled) {
					adMobPercentage = defaultPercentage + remainingPercentage;
					// only the first enabled network gets the remainder
					remainingPercentage = 0;
				}

				if (leadBoltEnabled) {
					leadBoltPercentage = defaultPercentage + remainingPercentage;
				}
			}

			// Cut-offs add up the shares in the same order the draw is tested. Example: shares 60
			// and 40 give cut-offs 60 and 100, so AdMob covers draws 0..59 and LeadBolt covers
			// 60..99.
			if (!cutOffsInitialized) {
				int cutOff = 0;
				if (!adMobDisabled) {
					adMobCutOff = cutOff + adMobPercentage;
					cutOff = cutOff + adMobPercentage;
				}

				if (leadBoltEnabled) {
					leadBoltCutOff = cutOff + leadBoltPercentage;
					cutOff = cutOff + leadBoltPercentage;
				}
			}

			// The else-if order matters: a draw below AdMob's cut-off never reaches LeadBolt, so
			// LeadBolt wins only the draws in its own band.
			if (!adMobDisabled && (randomInt < adMobCutOff)) {
				networkHelper = getAdMobHelper();
			} else if (leadBoltEnabled && (randomInt < leadBoltCutOff)) {
				networkHelper = getLeadBoltHelper();
			}

			if (networkHelper != null) {
				networkHelper.listener = this;
				networkHelper.selectedByWeight = true;
				// A weighted pick restarts the fallback chain from the beginning.
				fallbackIndex = 0;
			}
		}
		return networkHelper;
	}
}
