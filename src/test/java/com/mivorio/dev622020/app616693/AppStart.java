/*
 * Builds the dashboard and reads each row's title from the list's child views. It then clicks the
 * first row and follows the started intent by hand, because Robolectric records a launch without
 * creating the target. The target is built from the class name in that intent and is given the
 * intent itself, so the intent's extras reach the page before its WebView's last URL is read.
 */
package com.mivorio.dev622020.app616693;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app under Robolectric, its host here: `mvn -B test -Dtest=AppStart` (not part of the
 * default test run). Prints the dashboard's rows, taps the first, and prints the page that opened.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class AppStart {
	@Test
	public void start() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ListView list = (ListView) main.findViewById(R.id.pageList);
		System.out.println("Dashboard: " + main.getTitle());
		// The h800dp qualifier on the class gives the list room to lay out the rows this loop
		// prints, since child views exist only for rows that are laid out.
		for (int i = 0; i < list.getChildCount(); i++) {
			System.out.println("  row " + i + ": " + ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText());
		}

		shadowOf(list).performItemClick(0);
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(main).getNextStartedActivity();
		// asSubclass throws ClassCastException if the named class is not an Activity.
		Activity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		WebView webView = (WebView) page.findViewById(R.id.webView1);
		System.out.println("Tapped row 0, opened " + page.getClass().getSimpleName() + " (" + page.getTitle() + ")");
		System.out.println("  WebView loaded " + shadowOf(webView).getLastLoadedUrl());
	}
}
