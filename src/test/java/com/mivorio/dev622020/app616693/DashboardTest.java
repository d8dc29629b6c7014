/*
 * Checks the dashboard list, the icon loader behind it, and the name-based launcher. Icons arrive
 * from a loader thread and are delivered through the main looper, so the tests poll with
 * idleUntil. Launches are posted, so the looper is idled before the started intent is read.
 * RunIntentTarget makes the launcher's path for a non-activity class observable through its static
 * field.
 */
package com.mivorio.dev622020.app616693;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class DashboardTest {
	/** Called by ActivityLauncher through the class name "DashboardTest$RunIntentTarget". */
	public static class RunIntentTarget {
		/**
		 * Static, so the test can read it without a reference to the object the launcher called.
		 */
		static Object receivedActivity;

		public void runIntent(android.app.Activity activity) {
			receivedActivity = activity;
		}
	}

	/** Idles the main looper until the condition holds: the icons come from a loader thread. */
	private static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
		// Up to 500 rounds of a 10 ms sleep plus an idle, about 5 s in all, before the final
		// assert fails the test.
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.call());
	}

	private static Bitmap bitmapOf(Drawable drawable) {
		// Assumes a BitmapDrawable; the cast fails for any other kind of drawable.
		return ((BitmapDrawable) drawable).getBitmap();
	}

	@Test
	public void dashboardShowsEveryPageWithTitleAndIcon() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		final ListView list = (ListView) activity.findViewById(R.id.pageList);
		String[] titles = activity.getResources().getStringArray(R.array.activity_000_titles);
		// Eight rows laid out, one per page, which the 800 dp height makes room for.
		assertEquals(8, list.getChildCount());
		// Every row must end up with a drawable; a row whose icon never arrives fails the
		// idleUntil assert.
		idleUntil(new java.util.concurrent.Callable<Boolean>() {
			@Override
			public Boolean call() {
				for (int i = 0; i < list.getChildCount(); i++) {
					if (((ImageView) list.getChildAt(i).findViewById(R.id.icon)).getDrawable() == null)
						return false;
				}
				return true;
			}
		});
		for (int i = 0; i < 8; i++) {
			assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
		}
	}

	@Test
	public void secondRequestIsServedFromCacheAndReusedRowKeepsItsIcon() throws Exception {
		// Built but not set up: the loader is given the uncreated activity as its Context,
		// together with the cache.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
		AsyncIconLoader loader = new AsyncIconLoader(new LruIconCache(activity), activity);
		final Drawable[] delivered = new Drawable[2];
		loader.loadIcon(0, new DrawableCallback() {
			@Override
			public void onLoaded(Drawable drawable) {
				delivered[0] = drawable;
			}
		});
		idleUntil(new java.util.concurrent.Callable<Boolean>() {
			@Override
			public Boolean call() {
				return delivered[0] != null;
			}
		});
		// The second request for icon 0 comes after the first has finished, so it finds the bitmap
		// already in the cache.
		loader.loadIcon(0, new DrawableCallback() {
			@Override
			public void onLoaded(Drawable drawable) {
				delivered[1] = drawable;
			}
		});
		idleUntil(new java.util.concurrent.Callable<Boolean>() {
			@Override
			public Boolean call() {
				return delivered[1] != null;
			}
		});
		// The cache keeps the bitmap and wraps it in a new drawable.
		assertNotSame(delivered[0], delivered[1]);
		assertSame(bitmapOf(delivered[0]), bitmapOf(delivered[1]));

		// A row asked for icon 2, then was reused for icon 3 before icon 2 arrived.
		final ImageView imageView = new ImageView(activity);
		// The tag is the icon the row currently wants, and each TagGuardedImageCallback is given
		// the id it was asked for.
		imageView.setTag(2);
		loader.loadIcon(2, new TagGuardedImageCallback(imageView, 2));
		imageView.setTag(3);
		loader.loadIcon(3, new TagGuardedImageCallback(imageView, 3));
		// A cleared tag marks that a guarded callback has delivered; the extra idle below lets any
		// callback still queued run as well.
		idleUntil(new java.util.concurrent.Callable<Boolean>() {
			@Override
			public Boolean call() {
				return imageView.getTag() == null;
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		// The final drawable holds icon 3's cached bitmap, so the late icon 2 did not overwrite
		// the reused row.
		assertSame(bitmapOf(loader.cache.get(3)), bitmapOf(imageView.getDrawable()));
	}

	@Test
	public void tappingRowOpensItsPageWithClearTop() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.pageList);
		shadowOf(list).performItemClick(4);
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Custompage414944.class.getName(), started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void startActivityByNameHandlesUnknownAndNonActivityClasses() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		try {
			// An unknown class name throws instead of starting anything.
			ActivityLauncher.startActivityByName(activity, "NoSuchPage", "No such page");
			fail();
		} catch (IllegalArgumentException expected) {
			// The caller is told that nothing was started.
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(activity).getNextStartedActivity());

		// A nested class is named by its binary name, with $. Since it is not an Activity, it has
		// runIntent called with the caller instead of being started.
		ActivityLauncher.startActivityByName(activity, "DashboardTest$RunIntentTarget", "Target");
		assertSame(activity, RunIntentTarget.receivedActivity);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
