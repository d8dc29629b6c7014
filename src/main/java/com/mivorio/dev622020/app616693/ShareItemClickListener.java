/*
 * Menu click handler that asks ShareIntentFactory for the intent tied to the clicked item's id and
 * starts it from the provider's context.
 */
package com.mivorio.dev622020.app616693;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener implements MenuItem.OnMenuItemClickListener {

	final ShareActionProvider provider;

	private ShareItemClickListener(final ShareActionProvider provider) {
		this.provider = provider;
	}

	/**
	 * The byte parameter only selects this package-visible constructor; its value is never read.
	 */
	ShareItemClickListener(final ShareActionProvider provider, final byte ignored) {
		this(provider);
	}

	@Override
	public final boolean onMenuItemClick(final MenuItem item) {
		final Intent intent = ShareIntentFactory.getInstance(provider.context, provider.shareData).getIntentForItem(item.getItemId());
		if (intent != null) {
			provider.context.startActivity(intent);
		}
		// Reports the click as handled even when no intent matched.
		return true;
	}
}
