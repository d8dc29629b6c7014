/*
 * Builds the dashboard from two string arrays, titles and class names, matched by position. Row
 * icons are loaded by the same position through an AsyncIconLoader backed by an LruIconCache, and
 * each icon reaches its row through TagGuardedImageCallback, which is checked against the row's
 * tag. The loader's TypedArray is recycled in onDestroy.
 */
package com.mivorio.dev622020.app616693;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The launcher: a dashboard that lists the app's pages, each row an icon and a title. A tap opens
 * the page by its class name.
 */
public class MainActivity extends SherlockActivity {
	private AsyncIconLoader iconLoader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_000);
		ActionBarHelper.applyStyle(this, getSupportActionBar(), ActionBarHelper.getActionBarStyle(this));

		final String[] titles = getResources().getStringArray(R.array.activity_000_titles);
		// classes must be at least as long as titles, since a tap on row i reads classes[i].
		final String[] classes = getResources().getStringArray(R.array.activity_000_classes);
		iconLoader = new AsyncIconLoader(new LruIconCache(this), this);

		ListView list = (ListView) findViewById(R.id.pageList);
		list.setAdapter(new ArrayAdapter<String>(this, R.layout.activity_000_item, R.id.title, titles) {
			@Override
			public View getView(final int position, final View convertView, final ViewGroup parent) {
				final View row = super.getView(position, convertView, parent);
				// The tag names the icon the row waits for, so a reused row ignores an older icon.
				final ImageView imageView = row.findViewById(R.id.icon);
				// Clearing the image first keeps a reused row from showing the previous row's icon
				// until its own arrives.
				imageView.setImageDrawable(null);
				imageView.setTag(position);
				iconLoader.loadIcon(position, new TagGuardedImageCallback(imageView, position));
				return row;
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
				// The row's title is passed along with the class name, so the opened page can use
				// it as its title.
				ActivityLauncher.startActivityByName(MainActivity.this, classes[position], titles[position]);
			}
		});
	}

	@Override
	protected void onDestroy() {
		iconLoader.recycleTypedArray();
		super.onDestroy();
	}
}
