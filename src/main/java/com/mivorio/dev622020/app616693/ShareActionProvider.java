/*
 * Supplies the action bar's share sub-menu in place of an action view. Each preparation clears the
 * sub-menu and fetches the factory for the share text read once in the constructor. It then
 * installs a new ShareReadyCheck on that factory, reloads the share targets, and adds one item per
 * target with a ShareItemClickListener, so item ids line up with the target list the factory has
 * just stored.
 */
package com.mivorio.dev622020.app616693;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * Built by ActionBarSherlock's MenuInflater from the menu's android:actionProviderClass.
 */
public final class ShareActionProvider extends ActionProvider {

	final Context context;
	final String shareData;
	AdAvailability availability;

	public ShareActionProvider(final Context context) {
		super(context);
		this.context = context;
		this.shareData = context.getString(R.string.share_text);
	}

	@Override
	public final View onCreateActionView() {
		// No custom view here; the provider works only through its sub-menu.
		return null;
	}

	@Override
	public final boolean hasSubMenu() {
		return true;
	}

	/**
	 * One item per share target: its id is the target's index, its title the target's label.
	 */
	@Override
	public final void onPrepareSubMenu(final SubMenu subMenu) {
		// Clearing first keeps items from an earlier preparation from piling up, since each id is
		// a position in the list loaded just below.
		subMenu.clear();
		final ShareIntentFactory factory = ShareIntentFactory.getInstance(context, shareData);
		factory.readyCheck = new ShareReadyCheck(this, (byte) 0);
		final PackageManager packageManager = context.getPackageManager();
		final List<ResolveInfo> targets = factory.loadTargets();
		for (int i = 0; i < targets.size(); i++) {
			subMenu.add(Menu.NONE, i, i, targets.get(i).loadLabel(packageManager))
					.setOnMenuItemClickListener(new ShareItemClickListener(this, (byte) 0));
		}
	}
}
