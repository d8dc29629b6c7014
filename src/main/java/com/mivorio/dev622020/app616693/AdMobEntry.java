/*
 * Weighted selector entry for AdMob whose helper is an interstitial built with a fixed ad unit id.
 */
package com.mivorio.dev622020.app616693;

final class AdMobEntry extends WeightedNetwork {
	AdMobEntry(final int weight, final String networkName) {
		super(weight, networkName);
	}

	@Override
	final InterstitialHelperBase createHelper() {
		return new AdMobInterstitialHelper("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	}
}
