/*
 * Base for selector entries that pair a weight, where a negative value means the default share,
 * with a factory for an interstitial helper.
 */
package com.mivorio.dev622020.app616693;

abstract class WeightedNetwork {
	final int weight;
	final String networkName;

	public WeightedNetwork(final int weight, final String networkName) {
		this.weight = weight;
		this.networkName = networkName;
	}

	abstract InterstitialHelperBase createHelper();
}
