/*
 * Share readiness check that defers to the provider's availability source.
 */
package com.mivorio.dev622020.app616693;

final class ShareReadyCheck implements ShareAvailabilityCheck {

	final ShareActionProvider provider;

	private ShareReadyCheck(final ShareActionProvider provider) {
		this.provider = provider;
	}

	ShareReadyCheck(final ShareActionProvider provider, final byte ignored) {
		this(provider);
	}

	@Override
	public final boolean isShareReady() {
		boolean isAdReady = false;
		// No availability source means not ready.
		if (provider.availability != null) {
			isAdReady = provider.availability.isAvailable();
		}
		return isAdReady;
	}
}
