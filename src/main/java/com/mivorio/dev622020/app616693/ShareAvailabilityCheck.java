/*
 * A yes-or-no hook that ShareIntentFactory consults before it builds a share intent.
 */
package com.mivorio.dev622020.app616693;

interface ShareAvailabilityCheck {
	boolean isShareReady();
}
