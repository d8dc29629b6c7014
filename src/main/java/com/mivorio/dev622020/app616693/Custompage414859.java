/*
 * Displays one page in a WebView, with a refresh item in the action bar and AdTaskQueue attached
 * to the content layout. onCreate styles the bar, configures the web view, and then picks a page.
 * A page named in the launching intent loads from this activity's asset folder. Otherwise the
 * saved web state is restored, or the default content resource is loaded. The lifecycle methods
 * forward each event to AdTaskQueue and pause or resume the web view and cookie syncing alongside
 * it, while the back key walks the web view's history before the activity's own back handling
 * applies.
 */
package com.mivorio.dev622020.app616693;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

/** Template for simplified web page activity. */

public class Custompage414859 extends SherlockActivity {

    // Member variables
    WebView webView;
    /**
     * Style id for the action bar, where -1 means not read yet, so onCreate fetches it only once
     * and onStart reapplies it.
     */
    int actionBarStyle = -1;
    private int savedIndex = -1;
    boolean loadEnabled = true;
    boolean showProgress = false;
    boolean geolocationEnabled = false;
    private MenuItem refreshItem;
    /**
     * One flag drives four settings in onCreate: built-in zoom controls, zoom support, overview
     * mode and wide viewport.
     */
    private boolean zoomEnabled = true;

    /**
     * Static, so a single instance is shared by every instance of this activity.
     */
    private static HomeAsUpState homeAsUpState = new HomeAsUpState();

    /** Calls a no-argument WebView method by name, if this platform has it. */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                // Looked up by reflection so a caller can name a method the running platform may
                // lack; a missing method, an access failure or an exception thrown inside it are
                // all ignored, leaving the call a no-op.
                WebView.class.getMethod(methodName).invoke(webView);
            }
            catch (NoSuchMethodException e){}
            catch (IllegalAccessException e){}
            catch (InvocationTargetException e){}
        }
    }

    /** Whether the given page path stays within this page's asset folder. */
    private static boolean staysInAssetFolder(String page) {
        // Percent-decoding first means an encoded "%2E%2E" is caught too, and splitting on both
        // slash and backslash covers either separator; "/sub/../x.html" yields "", "sub", "..",
        // "x.html" and returns false, while "/sub/x.html" returns true.
        for (String segment : Uri.decode(page).split("[/\\\\]")) {
            if (segment.equals(".."))
                return false;
        }
        return true;
    }

    /** Show progress indicator. */
    protected final void showProgressIndicator() {
        // refreshItem stays null until onCreateOptionsMenu runs, so before then both progress
        // methods do nothing.
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    /** Hide progress indicator. */
    protected final void hideProgressIndicator() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        // AdTaskQueue is notified before the default back handling runs.
        AdTaskQueue.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage414859);

        // Get theme
        if (actionBarStyle==-1)
            actionBarStyle = ActionBarHelper.getActionBarStyle(this);

        // Set theme for action bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.setupActionBar(actionBar, false, homeAsUpState.shouldUseHomeAsUp(this, "list"));
            ActionBarHelper.applyStyle(this, actionBar, actionBarStyle);
        }

        // Create web view
        CookieSyncManager.createInstance(this);
        // CookieSyncManager.createInstance just above is what lets onPause and onResume call
        // getInstance without an IllegalStateException.
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new Custompage414859ChromeClient(this));
        if (geolocationEnabled)
            webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new Custompage414859WebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The database path is built from the package name, so it sits under this app's own data
        // directory.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // setPluginState was added in API level 8, so it is called only above ECLAIR_MR1 (7).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new Custompage414859DownloadListener(this));

        // Load default page or page from intent space
        String page = "";
        Intent intent = this.getIntent();
        if (intent!=null) {
        	// getStringExtra returns null when the extra is absent, and the check below treats
        	// that like an empty page.
        	page = intent.getStringExtra("com.mivorio.dev622020.app616693.NAVIGATION_PAGE");
        }
        if (page != null && !page.equals("") && staysInAssetFolder(page)) {
            webView.loadUrl("file:///android_asset/Custompage414859" +page);
        } else {
            // The bundle holds what onSaveInstanceState stored; with no bundle, the URL comes from
            // the string resource.
            if (savedInstanceState != null)
                webView.restoreState(savedInstanceState);
            else
                webView.loadUrl(getString(R.string.Custompage414859_webview_content));
        }

        // Called after the web view is fully set up, handing AdTaskQueue the contentLayout view.
        AdTaskQueue.init(this, (LinearLayout) findViewById(R.id.contentLayout), AdRequest.NONE);

        SessionTracker.startSession(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
    	Dialog dlg;
    	switch (id) {
        case 0:
       		// Id 0 is built by DialogFactory, and every other id goes to the superclass.
       		dlg = DialogFactory.createDialog(this);
       		break;

    	default:
    		dlg = super.onCreateDialog(id);
    	    break;
    	}
        return dlg;
    }

    /** Create options menu. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.inflateMenu(inflater, menu);

        // Kept so the progress methods can swap this item's action view; if showProgress is
        // already set when the menu is built, the spinner appears at once.
        refreshItem = menu.findItem(R.id.refresh);
        if (showProgress)
            showProgressIndicator();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // AdTaskQueue is torn down before the superclass destroys the activity.
        AdTaskQueue.onDestroy(this);
        super.onDestroy();
    }

    /** Revert to previous page. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean handled = false;
        // With history, the key goes back one page and returns true, consuming it so the activity
        // stays open; without history, the superclass decides.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            handled = true;
        } else {
        	handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    /** Menu option selected. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean result = true;
    	switch (item.getItemId()) {
    	// Refresh reloads the current page and reports the item as handled.
    	case R.id.refresh:
    		if (webView != null)
    			webView.reload();
    		break;

    	default:
            // Other items go to ActionBarHelper first, and the superclass is asked only when that
            // returns false.
            if (!ActionBarHelper.handleMenuItem(this, item))
            	result = super.onOptionsItemSelected(item);
    		break;
    	}

    	return result;
    }

    /** Make web view inactive. */
    @Override
    protected void onPause() {
        // AdTaskQueue pauses before the superclass, and the web view and cookie sync stop after
        // it, mirroring onResume's order.
        AdTaskQueue.onPause(this);

        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    /** Prepare dialog. */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    /** Make web view active. */
    @Override
    protected void onResume() {
        super.onResume();
        // Resumed after the superclass, and AdTaskQueue resumes last, the reverse of onPause.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();

        AdTaskQueue.onResume(this);
    }

    /** Store current state of the views, the ad panel's among them, and of the web view. */
    @Override
    protected void onSaveInstanceState(Bundle saveState) {
        super.onSaveInstanceState(saveState);
        // The web view's history goes into the same bundle that onCreate passes to restoreState
        // when no page extra is given.
        webView.saveState(saveState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        AdTaskQueue.onStart(this);
        // Reapplies the style read in onCreate each time the activity becomes visible.
        ActionBarHelper.updateActionBar(getSupportActionBar(), actionBarStyle);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // As in onStart, the superclass runs before AdTaskQueue is notified.
        AdTaskQueue.onStop(this);
    }
}
