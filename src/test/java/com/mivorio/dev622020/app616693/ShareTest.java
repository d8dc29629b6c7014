/*
 * Checks that every page's options menu offers Share through a ShareActionProvider that ABS wraps,
 * and that the Share submenu lists the send targets and routes clicks. addTarget registers fake
 * targets with Robolectric's package manager. menuOf lets a page fill a platform MenuBuilder.
 * openShare makes the provider rebuild its submenu from the targets known at that moment, and
 * click runs an item's listener the way the menu would. The provider's availability field decides
 * whether a chosen target is started or taken over by the ready check.
 */
package com.mivorio.dev622020.app616693;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.ActionProvider;
import android.view.MenuItem;
import android.view.SubMenu;

import com.android.internal.view.menu.MenuBuilder;
import com.android.internal.view.menu.MenuItemImpl;
import com.actionbarsherlock.internal.view.ActionProviderWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	private static Intent sendIntent() {
		return new Intent(Intent.ACTION_SEND).setType("text/plain");
	}

	/** Registers an activity that takes ACTION_SEND with text/plain. */
	private static void addTarget(String label, String pkg) {
		// The label goes in nonLocalizedLabel so the submenu title is read without any resources.
		// The activity name pkg + ".Send" is the component the second test expects to receive the
		// share. The tests expect submenu items in the order the targets were registered.
		ResolveInfo info = new ResolveInfo();
		info.nonLocalizedLabel = label;
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = pkg;
		info.activityInfo.name = pkg + ".Send";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(sendIntent(), info);
	}

	/** Creates the page's options menu through the page, in the platform's own menu (ABS wraps it). */
	private static MenuBuilder menuOf(Activity page) {
		MenuBuilder menu = new MenuBuilder(page);
		page.onCreateOptionsMenu(menu);
		return menu;
	}

	/** Chooses Share as the platform does: it prepares the submenu through ABS's wrapper of our provider. */
	private static SubMenu openShare(MenuBuilder menu) {
		// Each call asks the provider to prepare the submenu again, so targets added or removed
		// since the last call show up; the second test relies on this.
		menu.performIdentifierAction(R.id.share, 0);
		return menu.findItem(R.id.share).getSubMenu();
	}

	private static ShareActionProvider providerOf(MenuBuilder menu) {
		// Casting to ActionProviderWrapper and then to ShareActionProvider throws
		// ClassCastException if Share carries any other provider.
		return (ShareActionProvider) ((ActionProviderWrapper) menu.findItem(R.id.share).getActionProvider()).unwrap();
	}

	/** Runs the item's click listener (ABS's wrapper of the provider's); true when the click was handled. */
	private static boolean click(MenuItem item) {
		// invoke() returns true when some click listener consumed the click, not when an activity
		// was started.
		return ((MenuItemImpl) item).invoke();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void everyPageMenuHasShareListingSendTargetsByLabel() throws Exception {
		addTarget("Mail", "com.example.mail");
		addTarget("Chat", "com.example.chat");
		// Page names are resolved relative to this test's package, so Class.forName throws if an
		// entry in the array has no matching class there.
		String[] pages = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.activity_000_classes);
		for (String name : pages) {
			Class<Activity> pageClass = (Class<Activity>) Class.forName(getClass().getPackage().getName() + "." + name);
			MenuBuilder menu = menuOf(Robolectric.buildActivity(pageClass).setup().get());
			MenuItem share = menu.findItem(R.id.share);
			assertNotNull(name, share);
			assertEquals("Share", share.getTitle().toString());
			ActionProvider provider = share.getActionProvider();
			assertTrue(((ActionProviderWrapper) provider).unwrap() instanceof ShareActionProvider);
			assertTrue(provider.hasSubMenu());
			SubMenu subMenu = openShare(menu);
			assertEquals(2, subMenu.size());
			assertEquals("Mail", subMenu.getItem(0).getTitle().toString());
			assertEquals("Chat", subMenu.getItem(1).getTitle().toString());
			for (int i = 0; i < 2; i++) {
				// Reflection goes from the platform item's mClickListener, which is ABS's listener
				// wrapper, to its mMenuItemClickListener. This breaks if either library renames
				// these fields.
				Object absItem = ReflectionHelpers.getField(subMenu.getItem(i), "mClickListener");
				assertTrue(ReflectionHelpers.getField(absItem, "mMenuItemClickListener") instanceof ShareItemClickListener);
			}
		}
	}

	@Test
	public void choosingTargetSendsShareTextToItAndItemWithoutTargetStartsNothing() {
		addTarget("Mail", "com.example.mail");
		addTarget("Chat", "com.example.chat");
		Custompage414944 page = Robolectric.buildActivity(Custompage414944.class).setup().get();
		MenuBuilder menu = menuOf(page);
		// Index 1 is Chat because Chat was registered second. The item is kept after the menu is
		// reopened below.
		MenuItem chat = openShare(menu).getItem(1);
		assertTrue(click(chat));
		Intent sent = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		assertEquals(page.getString(R.string.share_text), sent.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(new ComponentName("com.example.chat", "com.example.chat.Send"), sent.getComponent());

		// Chat is gone when Share is chosen again: the old item 1 has no target left.
		shadowOf(page.getPackageManager()).removeResolveInfosForIntent(sendIntent(), "com.example.chat");
		assertEquals(1, openShare(menu).size());
		// The stale item still reports the click as handled even though no activity follows.
		assertTrue(click(chat));
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void readyCheckIsAskedAtEachChoiceAndTrueTakesIt() {
		addTarget("Mail", "com.example.mail");
		Custompage412156 page = Robolectric.buildActivity(Custompage412156.class).setup().get();
		MenuBuilder menu = menuOf(page);
		MenuItem mail = openShare(menu).getItem(0);
		// No availability set: the share goes ahead.
		assertTrue(click(mail));
		// With availability left null, the click starts the send activity straight away.
		assertNotNull(shadowOf(page).getNextStartedActivity());

		final int[] asked = {0};
		// The counter sits in an array because the anonymous class can only capture effectively
		// final locals.
		providerOf(menu).availability = new AdAvailability() {
			@Override
			public boolean isAvailable() {
				asked[0]++;
				return true;
			}
		};
		assertTrue(click(mail));
		assertTrue(click(mail));
		// The check runs again on every click rather than being cached, so two clicks count 2.
		assertEquals(2, asked[0]);
		// Because the check returned true, it takes over the choice, and neither of the two clicks
		// started an activity.
		assertNull(shadowOf(page).getNextStartedActivity());
	}
}
