/*
 * Builds ACTION_SEND text/plain intents for one share text and aims them at a chosen installed
 * activity. getInstance keeps one factory per text and refreshes its PackageManager. loadTargets
 * queries the matching activities and stores them, and getIntentForItem turns a position in that
 * stored list into an explicit intent. loadTargets has to run before getIntentForItem, and
 * readyCheck has to be set, because the lookup consults it first.
 */
package com.mivorio.dev622020.app616693;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One factory per share text. It holds the application's PackageManager, never an Activity.
 */
final class ShareIntentFactory {

	/**
	 * Keyed by the share text, and entries are never removed.
	 */
	private static final Map<String, ShareIntentFactory> instances = new HashMap<String, ShareIntentFactory>();

	final String shareData;
	PackageManager packageManager;
	ShareAvailabilityCheck readyCheck;
	/**
	 * Starts empty, so until loadTargets runs, the range check returns null for every id.
	 */
	private List<ResolveInfo> targets = new ArrayList<ResolveInfo>();

	private ShareIntentFactory(final String shareData) {
		this.shareData = shareData;
	}

	/**
	 * The PackageManager is taken afresh from the caller's application on every call.
	 */
	static ShareIntentFactory getInstance(final Context context, final String shareData) {
		ShareIntentFactory factory = instances.get(shareData);
		if (factory == null) {
			factory = new ShareIntentFactory(shareData);
			instances.put(shareData, factory);
		}
		factory.packageManager = context.getApplicationContext().getPackageManager();
		return factory;
	}

	private Intent newShareIntent() {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, shareData);
		return intent;
	}

	/**
	 * Lists the activities that take ACTION_SEND with text/plain, and keeps them for the choice.
	 */
	List<ResolveInfo> loadTargets() {
		targets = packageManager.queryIntentActivities(newShareIntent(), 0);
		return targets;
	}

	/**
	 * Null when the ready check takes the choice, or when no target has this index.
	 */
	Intent getIntentForItem(final int itemId) {
		if (readyCheck.isShareReady()) {
			return null;
		}
		if (itemId < 0 || itemId >= targets.size()) {
			return null;
		}
		final ResolveInfo target = targets.get(itemId);
		final Intent intent = newShareIntent();
		// Naming both package and class makes the intent explicit, so only that one activity
		// receives it.
		intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
		return intent;
	}
}
