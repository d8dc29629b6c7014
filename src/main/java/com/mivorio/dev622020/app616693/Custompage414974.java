/*
 * Displays a web page in a WebView and connects it to the app's action bar, ad and session
 * helpers. In onCreate, the action bar is styled, the WebView gets its settings, clients and
 * download listener, and one source of content is picked. That source is an asset page named by
 * the intent extra, or the saved WebView state, or a default URL from a string resource, in that
 * order of precedence. The other lifecycle callbacks forward to AdTaskQueue and pause or resume
 * the WebView and cookie syncing with the activity. The refresh menu item, stored in
 * onCreateOptionsMenu, both reloads the page and holds the progress indicator.
 */
package com.mivorio.dev622020.app616693;

import android.app.Dialog;
import android.content.Intent;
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
import java.lang.reflect.Method;

public class Custompage414974 extends SherlockActivity {
	WebView webView;
	private MenuItem refreshItem;
	/**
	 * Being static, one HomeAsUpState serves all instances of this activity; onCreate uses its
	 * answer for this activity and "list" as the third argument of setupActionBar.
	 */
	private static HomeAsUpState homeAsUpState = new HomeAsUpState();

	/**
	 * Starts at -1 to mean unresolved; onCreate resolves it through ActionBarHelper only in that
	 * case, and onStart reuses the value.
	 */
	int actionBarStyle = -1;
	
	
	// Calls a no-argument WebView method by name, if the device has it
	private void invokeWebViewMethod(String name) {
		// Nothing happens while webView is null. Reflection errors, including an exception thrown
		// by the invoked method itself, are caught and ignored.
		if (webView != null) {
			try {
			    Method method = WebView.class.getMethod(name);
			    method.invoke(webView);
			} catch (NoSuchMethodException e) {
				// fail silently
			} catch (IllegalAccessException e) {
				// fail silently
			} catch (InvocationTargetException e) {
				// fail silently
			}
		}
	}
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.custompage414974);
        if (this.actionBarStyle == -1) {
	        this.actionBarStyle = ActionBarHelper.getActionBarStyle(this);
	    }
  	    ActionBar ab = getSupportActionBar ();
  	    if (ab != null) {
  	 	    ActionBarHelper.setupActionBar(ab, false, homeAsUpState.shouldUseHomeAsUp(this, "list"));
  	 	    ActionBarHelper.applyStyle(this, ab, this.actionBarStyle);
  	    }

        // Must precede onPause and onResume, since CookieSyncManager.getInstance throws
        // IllegalStateException without a prior createInstance.
        CookieSyncManager.createInstance(this);
		
		webView = (WebView) findViewById(R.id.webView1);
		
		// Override the chrome client for webview
		webView.setWebChromeClient(new Custompage414974ChromeClient(this, (byte) 0));
		
		// geolocationEnabled is declared below onCreate but was initialized when the object was
		// constructed, so it is already false here; zoomEnabled is already true for the same
		// reason.
		if (geolocationEnabled) {
			// Enable geolocation
			webView.getSettings().setGeolocationEnabled(true);
		}
		
		// Override the web client
		webView.setWebViewClient(new Custompage414974WebClient(this, (byte) 0));

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// For a package name p this sets the database path "/data/data/p/databases/".
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);

		// ECLAIR_MR1 is API level 7, so this branch runs on API level 8 and above.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
	    	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
	    }
    	
		
		// Enable or disable zooming
	    webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);

		// Tied to the same flag as zooming, so disabling zoomEnabled also turns off overview mode
		// and the wide viewport.
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
	    
		// Set the download listener
		webView.setDownloadListener(new Custompage414974DownloadListener(this));
		
		// If the intent has no such extra, getStringExtra returns null, which the check below
		// treats the same as an empty value.
		String pageToDisplay = "";
		Intent intent = this.getIntent();
		// Check the navigation page for the extra that tells us what to load
		if (intent != null) {
			pageToDisplay = intent.getStringExtra("com.mivorio.dev622020.app616693.NAVIGATION_PAGE");
		}
		
		// Check for something to load
		if (pageToDisplay == null || pageToDisplay.equals("")) {
			// With no page extra, a recreated activity restores the WebView state that
			// onSaveInstanceState stored, and a fresh one loads the default URL. When the extra is
			// present it takes precedence, so saved state is ignored on recreation.
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(this.getString(R.string.Custompage414974_webview_content));
			}
		} else {
			pageToDisplay = "file:///android_asset/Custompage414974" + pageToDisplay;
			webView.loadUrl(pageToDisplay);
		}
		
	    // Placed after setContentView because findViewById must locate the contentLayout view
	    // given to AdTaskQueue.
	    AdTaskQueue.init(this, (LinearLayout)this.findViewById(R.id.contentLayout), AdRequest.NONE);
	    SessionTracker.startSession(this);
	}
	
	boolean cacheEnabled = true;
	boolean showProgressOnCreate = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	
	
	/**
	* Show a progress indicator.
	*/
	protected final void showProgress() {
		// Has no effect before onCreateOptionsMenu stores refreshItem; showProgressOnCreate defers
		// the first indicator to that point.
		if (this.refreshItem != null) {	
			this.refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
	
	/**
	* Hide the progress indicator.
	*/
	protected final void hideProgress() {
		if (this.refreshItem != null) {	
			this.refreshItem.setActionView(null);
		}
	}
	
	
	@Override
	public void onBackPressed() {
		// AdTaskQueue is called before the superclass, whose default back handling finishes the
		// activity.
		AdTaskQueue.onBackPressed(this);
		super.onBackPressed();
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateMenu(inflater, menu);
		
		// If no refresh item was inflated this is null, and showProgress and hideProgress do
		// nothing.
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnCreate) {
			showProgress();
		}
		
		return super.onCreateOptionsMenu(menu);
	}


	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		
    	// Id 0 is built by DialogFactory; any other id returns the superclass's dialog.
    	switch(id) {
	    	case 0:
	    		dialog = DialogFactory.createDialog(this);
	            break;
    		default:
	    		dialog = super.onCreateDialog(id);
    	}
    	return dialog;
	}


	@Override
	protected void onDestroy() {
		AdTaskQueue.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {	
		// Back navigates the WebView's history first and consumes the key; the superclass only
		// sees it once there is no earlier page.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Refresh reloads the page and returns true; other items go to
		// ActionBarHelper.handleMenuItem, and only a false result hands them to the superclass.
		switch (item.getItemId()) {
	        case R.id.refresh:
	        	if (webView != null) {
	        		webView.reload();
	        	}
	        	break;
	        default:
	        	if (!ActionBarHelper.handleMenuItem(this, item)) {	        		
	        		return super.onOptionsItemSelected(item);
	        	}
	        	break;
	    }
		
		return true;
	}


	@Override
	protected void onPause() {
		// AdTaskQueue is told first, then the superclass, WebView and cookie syncing are paused;
		// onResume begins with the superclass and ends with AdTaskQueue.
		AdTaskQueue.onPause(this);
		super.onPause();
		// WebView.onPause is called through reflection
		this.invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	
	@Override
	protected void onPrepareDialog(int id, Dialog d) {
		super.onPrepareDialog(id, d);
	}

	
	@Override
	protected void onResume() {
	  super.onResume();
	  // WebView.onResume is called through reflection
	  this.invokeWebViewMethod("onResume");
	  CookieSyncManager.getInstance().startSync();
	  AdTaskQueue.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Stores the views' state, the ad panel's among it, and the WebView's. onCreate restores the
		// WebView when no page extra is given.
		super.onSaveInstanceState(outState);
		webView.saveState(outState);
	}

	private int savedIndex = -1;
	
	@Override
	protected void onStart() {
		super.onStart();
		AdTaskQueue.onStart(this);
		// Reapplies the style resolved in onCreate whenever the activity starts.
		ActionBarHelper.updateActionBar(this.getSupportActionBar(), this.actionBarStyle);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// The superclass stops first here, while onDestroy calls AdTaskQueue before super.
		AdTaskQueue.onStop(this);
	}	
}
