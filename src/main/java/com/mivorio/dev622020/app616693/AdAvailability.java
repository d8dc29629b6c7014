/*
 * Single-method contract for a readiness source; ShareReadyCheck asks it whether sharing is ready.
 */
package com.mivorio.dev622020.app616693;

public interface AdAvailability {
	public boolean isAvailable();
}
