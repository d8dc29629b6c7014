/*
 * Picks one interstitial network by a weighted random draw over a list rebuilt on each call.
 * Entries with a negative weight count as an even share of 100. The list holds only the AdMob
 * entry, so the single-entry branch returns its helper without drawing.
 */
package com.mivorio.dev622020.app616693;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class AdSelector {

	/**
	 * Per-network weights; -1 means the entry falls back to the even default share.
	 */
	private static int mobPartnerWeight = -1;
	private static int facebookWeight = -1;
	private static int millennialWeight = -1;
	private static int adMobWeight = -1;
	private static int adZerkWeight = -1;
	private static int javascriptWeight = -1;
	private static int staticAdWeight = -1;
	private static int leadBoltWeight = -1;
	private static int adIQuityWeight = -1;
	private static int amazonWeight = -1;
	private static int samsungAdHubWeight = -1;
	private static int appLovinWeight = -1;
	/**
	 * One generator shared by all calls.
	 */
	private static Random random = new Random();

	/**
	 * Sums the weights, using defaultWeight in place of any negative weight; a null list gives 0.
	 * Example: weights -1 and 30 with a default of 50 give 80.
	 */
	private static int totalWeight(final List<WeightedNetwork> networks, final int defaultWeight) {
		int totalWeight = 0;
		if (networks != null) {
			for (final WeightedNetwork weightedNetwork : networks) {
				if (weightedNetwork.weight < 0) {
					totalWeight += defaultWeight;
				} else {
					totalWeight += weightedNetwork.weight;
				}
			}
		}
		return totalWeight;
	}

	public static InterstitialHelperBase pickInterstitial() {
		final List<WeightedNetwork> networks = new ArrayList<WeightedNetwork>();

		networks.add(new AdMobEntry(adMobWeight, "AdMob"));

		InterstitialHelperBase interstitialHelper = null;
		if (networks.size() > 1) {
			//Multiple ad networks enabled
			final int defaultWeight = 100 / networks.size();
			final int maxWeight = totalWeight(networks, defaultWeight);
			// Draws in [0, total) and walks running boundaries; the first entry whose boundary
			// exceeds the draw wins. Example: weights 50 and 30 give boundaries 50 and 80, so a
			// draw of 62 picks the second entry.
			final int randomValue = random.nextInt(maxWeight);
			int currentWeightBoundary = 0;
			final Iterator<WeightedNetwork> iterator = networks.iterator();
			while (iterator.hasNext()) {
				final WeightedNetwork weightedNetwork = iterator.next();
				if (weightedNetwork.weight < 0) {
					currentWeightBoundary += defaultWeight;
				} else {
					currentWeightBoundary += weightedNetwork.weight;
				}
				if (randomValue < currentWeightBoundary) {
					interstitialHelper = weightedNetwork.createHelper();
					break;
				}
			}
		} else if (networks.size() == 1) {
			//Only one network enabled
			final WeightedNetwork weightedNetwork = networks.get(0);
			interstitialHelper = weightedNetwork.createHelper();
		}

		if (interstitialHelper != null) {
			// Flags the result as a weighted pick, matching AdManager.pickNetwork.
			interstitialHelper.selectedByWeight = true;
		}
		return interstitialHelper;
	}

	static void reset() {
	}

}
