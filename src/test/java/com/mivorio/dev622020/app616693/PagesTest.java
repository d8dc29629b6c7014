/*
 * Opens each WebView page under Robolectric and checks what it loads and how its action bar looks.
 * It also covers back, the menu, links, downloads, the up button, session dialogs and recreation.
 * Tests named for group A or group B exercise behaviour on the pages chosen for that group.
 * Helpers build a page from an intent and pull out its WebView, and they idle the main looper
 * before reading a started intent, because launches are posted.
 */
package com.mivorio.dev622020.app616693;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
	/**
	 * The intent extra that carries a path inside the page's own asset folder.
	 */
	private static final String EXTRA = "com.mivorio.dev622020.app616693.NAVIGATION_PAGE";
	/**
	 * The eight page activities, each of which loads from an asset folder named after its class.
	 */
	private static final List<Class<? extends SherlockActivity>> PAGES = Arrays.<Class<? extends SherlockActivity>>asList(
			Custompage412156.class, Custompage412163.class, Custompage414857.class, Custompage414859.class,
			Custompage414944.class, Custompage414955.class, Custompage414974.class, Custompage415039.class);

	@Before
	public void newProcess() {
		// SessionTracker's flag is static, so clearing it makes each test begin the way a fresh
		// process would.
		SessionTracker.sessionStarted = false;
	}

	private static <T extends Activity> T open(Class<T> page, String navigationPage) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), page);
		// Left out when null, so the page sees no extra at all rather than a null one.
		if (navigationPage != null)
			intent.putExtra(EXTRA, navigationPage);
		return Robolectric.buildActivity(page, intent).setup().get();
	}

	private static WebView webView(Activity activity) {
		return (WebView) activity.findViewById(R.id.webView1);
	}

	private static String loaded(Class<? extends Activity> page, String navigationPage) {
		return shadowOf(webView(open(page, navigationPage))).getLastLoadedUrl();
	}

	/** The colour the platform action bar paints: its container's background drawn into a bitmap. */
	private static int barColour(Activity activity) {
		// The platform id is looked up by name in the android package, because the test reaches
		// the native action bar container rather than an app view.
		View container = activity.getWindow().getDecorView().findViewById(
				activity.getResources().getIdentifier("action_bar_container", "id", "android"));
		// Draws the background into a bitmap of the container's size and samples the centre pixel;
		// a container with zero width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
		container.getBackground().draw(new Canvas(bitmap));
		return bitmap.getPixel(container.getWidth() / 2, container.getHeight() / 2);
	}

	private static Intent nextStarted(Activity activity) {
		// Launches are posted, so the looper runs before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void pressBack(Activity activity) {
		// Both down and up are sent, as a real key press would deliver them.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** A platform menu (RoboMenu has no sub-menu items, which the Share item needs), filled through ABS. */
	private static Menu createMenu(Activity activity) {
		Menu menu = new PopupMenu(activity, webView(activity)).getMenu();
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	@Test
	public void everyPageLoadsItsOwnAssetPageUnderTitledColouredBarWithUp() throws Exception {
		for (Class<? extends SherlockActivity> page : PAGES) {
			SherlockActivity activity = open(page, null);
			String name = page.getSimpleName();
			String content = activity.getString(activity.getResources().getIdentifier(
					name + "_webview_content", "string", activity.getPackageName()));
			// Each page's content string points at index.html inside a folder named after the
			// class.
			assertEquals("file:///android_asset/" + name + "/index.html", content);
			// Opening and closing the asset throws if the file is missing from the build.
			activity.getAssets().open(name + "/index.html").close();
			assertEquals(content, shadowOf(webView(activity)).getLastLoadedUrl());

			ActionBar bar = activity.getSupportActionBar();
			// The title resource is the lower-cased class name followed by _title.
			assertEquals(activity.getString(activity.getResources().getIdentifier(
					name.toLowerCase() + "_title", "string", activity.getPackageName())), bar.getTitle().toString());
			assertTrue(name, (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
			// The assertion message names the page, so a failure inside the loop shows which page
			// it was.
			assertEquals(name, activity.getResources().getColor(R.color.actionbar_background), barColour(activity));
		}
	}

	@Test
	public void groupAPageLoadsNavigationPageButRefusesClimbingOut() {
		String folder = "file:///android_asset/Custompage412163/";
		// A relative path is appended to the page's own folder.
		assertEquals(folder + "page2.html", loaded(Custompage412163.class, "/page2.html"));
		// A path that climbs out with .. falls back to the index page, whether it is written
		// plainly or percent-encoded.
		assertEquals(folder + "index.html", loaded(Custompage412163.class, "/../Custompage414944/index.html"));
		assertEquals(folder + "index.html", loaded(Custompage412163.class, "/%2E%2E/Custompage414944/index.html"));
	}

	@Test
	public void groupBPageLoadsNavigationPage() {
		assertEquals("file:///android_asset/Custompage414955/page2.html", loaded(Custompage414955.class, "/page2.html"));
	}

	@Test
	public void backGoesBackInHistoryThenLeavesThePage() {
		Custompage414857 activity = open(Custompage414857.class, null);
		WebView webView = webView(activity);
		// With history, Back steps back once and the page stays open.
		shadowOf(webView).setCanGoBack(true);
		pressBack(activity);
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertFalse(activity.isFinishing());

		shadowOf(webView).setCanGoBack(false);
		// Without history, Back finishes the page, and goBack is not called a second time.
		pressBack(activity);
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void groupAProgressShowsAtOnceInMenuCreatedWhileLoadingAndRefreshReloads() {
		Custompage414859 activity = open(Custompage414859.class, null);
		WebView webView = webView(activity);
		WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
		// Progress is reported before the menu exists, and the refresh item must still show a
		// ProgressBar once the menu is created.
		chrome.onProgressChanged(webView, 30);
		MenuItem refresh = createMenu(activity).findItem(R.id.refresh);
		assertTrue(refresh.getActionView() instanceof ProgressBar);
		chrome.onProgressChanged(webView, 100);
		// At 100 the progress view is removed, and a later partial load brings it back.
		assertNull(refresh.getActionView());
		chrome.onProgressChanged(webView, 60);
		assertTrue(refresh.getActionView() instanceof ProgressBar);

		// Selecting refresh is consumed and reloads the WebView exactly once.
		assertTrue(activity.onOptionsItemSelected(refresh));
		assertEquals(1, shadowOf(webView).getReloadInvocations());
	}

	@Test
	public void groupBProgressShowsWhileLoadingAndRefreshReloads() {
		Custompage414974 activity = open(Custompage414974.class, null);
		WebView webView = webView(activity);
		WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
		MenuItem refresh = createMenu(activity).findItem(R.id.refresh);
		// Here the menu exists before loading starts, so the item begins with no action view.
		assertNull(refresh.getActionView());
		chrome.onProgressChanged(webView, 30);
		assertTrue(refresh.getActionView() instanceof ProgressBar);
		chrome.onProgressChanged(webView, 100);
		assertNull(refresh.getActionView());

		assertTrue(activity.onOptionsItemSelected(refresh));
		assertEquals(1, shadowOf(webView).getReloadInvocations());
	}

	/** Web links stay in the WebView; another scheme and a download go out as ACTION_VIEW. */
	private static void checkLinksAndDownload(Class<? extends Activity> page, String outsideLink) {
		Activity activity = open(page, null);
		WebView webView = webView(activity);
		WebViewClient client = shadowOf(webView).getWebViewClient();
		// Plain web and asset URLs are not overridden, so they load in the WebView and start
		// nothing.
		for (String url : new String[] { "http://example.com/", "https://example.com/", "file:///android_asset/x.html" })
			assertFalse(url, client.shouldOverrideUrlLoading(webView, url));
		assertNull(nextStarted(activity));

		// Any other scheme is overridden and handed off in an ACTION_VIEW intent that carries the
		// exact URL.
		assertTrue(client.shouldOverrideUrlLoading(webView, outsideLink));
		Intent view = nextStarted(activity);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(outsideLink, view.getDataString());

		// A download start opens its URL the same way; only the action and the URL of the
		// resulting intent are checked.
		shadowOf(webView).getDownloadListener().onDownloadStart("http://example.com/file.zip", "agent", "", "application/zip", 10);
		view = nextStarted(activity);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://example.com/file.zip", view.getDataString());
	}

	@Test
	public void groupALinksAndDownloads() {
		checkLinksAndDownload(Custompage412156.class, "mailto:info@example.com");
	}

	@Test
	public void groupBLinksAndDownloads() {
		checkLinksAndDownload(Custompage414944.class, "tel:123456");
	}

	@Test
	public void homeGoesUpToDashboardWithClearTop() {
		Custompage415039 activity = open(Custompage415039.class, null);
		assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
		Intent up = nextStarted(activity);
		assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
		assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void firstSessionShowsWelcomeDialogLaterSessionsDoNot() {
		Custompage412156 first = open(Custompage412156.class, null);
		// Dialog 0 is the one SessionTracker requests on the first session, and its title is the
		// app name.
		assertEquals(Integer.valueOf(0), shadowOf(first).getLastShownDialogId());
		AlertDialog dialog = (AlertDialog) shadowOf(first).getDialogById(0);
		assertTrue(dialog.isShowing());
		assertEquals(first.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());

		// Another page in the same process is the same session; then a new process starts the second.
		assertNull(shadowOf(open(Custompage414944.class, null)).getLastShownDialogId());
		assertEquals(1, sessionCount(first));
		// Clearing the flag acts as a new process: the stored count then rises to 2, and no dialog
		// appears.
		SessionTracker.sessionStarted = false;
		assertNull(shadowOf(open(Custompage414944.class, null)).getLastShownDialogId());
		assertEquals(2, sessionCount(first));
	}

	private static int sessionCount(Activity activity) {
		// Reads the same preferences file and key that SessionTracker writes.
		return activity.getSharedPreferences("session_tracker", Activity.MODE_PRIVATE).getInt("session_count", 0);
	}

	@Test
	public void recreatedPageRestoresItsWebViewState() {
		ActivityController<Custompage412163> controller = Robolectric.buildActivity(Custompage412163.class).setup();
		String page2 = "file:///android_asset/Custompage412163/page2.html";
		// The user followed the link from the index page to page2.
		shadowOf(webView(controller.get())).pushEntryToHistory(shadowOf(webView(controller.get())).getLastLoadedUrl());
		// Two history entries give the restored WebView both a current page and a page to go back
		// to.
		shadowOf(webView(controller.get())).pushEntryToHistory(page2);
		// recreate saves the state, destroys the page and builds a new one from that state.
		controller.recreate();
		WebView restored = webView(controller.get());
		assertEquals(page2, restored.getUrl());
		assertTrue(restored.canGoBack());
	}
}
