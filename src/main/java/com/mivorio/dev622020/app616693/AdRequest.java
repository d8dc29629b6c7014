/*
 * Passed through AdTaskQueue.init to tryShowInView, where AdMobHelper never reads it.
 */
package com.mivorio.dev622020.app616693;

/**
 * What a page asks of its banner. NONE is the only request the pages make.
 */
public enum AdRequest {
	NONE
}
