/*
 * Shows the about screen by reading the raw about resource line by line, turning it into HTML
 * through a small line-prefix markup, and loading the result into a WebView below a toolbar whose
 * up button closes the activity. formatAboutText, setListMode and closeList share the output
 * buffer and listMode. A list therefore stays open across consecutive '*' or '#' lines, and it is
 * closed when any other kind of line or the end of input arrives.
 */
package com.altelio.beefcake.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.util.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AboutActivity extends BeefcakeActivity {
	private enum Listmode {
		NONE,
		ORDERED,
		UNORDERED
	}
	
	private AboutActivity host;
	/**
	 * Records which list tag is open in output; NONE means no <ol> or <ul> is waiting for its
	 * closing tag.
	 */
	private Listmode listMode = Listmode.NONE;
	/**
	 * Created afresh by each formatAboutText call, so the helpers below must only run during that
	 * call.
	 */
	private StringBuffer output = null;
	
	/** {@inheritDoc} */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_about);
		((BeefcakeApplication) getApplication()).getAppComponent().getUiComponent().injectAboutActivity(this);
		
		// Set the toolbar as the action bar and show the back button
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		// This must be set before formatAboutText runs, because formatAboutText reads the raw resource
		// through host.
		host = this;
		
		// Format HTML text
		String content = formatAboutText();
		
		// Show the formatted text in the WebView
		WebView browser = (WebView) findViewById(R.id.webview);
		browser.getSettings().setJavaScriptEnabled(true);
		browser.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
	}

	/** {@inheritDoc} */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Utils.trackMenuItemClick(this, getClass(), item);
		switch (item.getItemId()) {
        	case android.R.id.home:
        		finish();
        		return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Converts the raw about text into HTML. The first character of each line
	 * selects the markup: '%' title, '_' subtitle, '!' free text, '*' unordered
	 * and '#' ordered list item, '$' ignored line.
	 */
	private String formatAboutText() {
		BufferedReader bf = null;
		output = new StringBuffer();
		try {
	        bf = new BufferedReader(new InputStreamReader(host.getResources().openRawResource(R.raw.about)));
	        String line;
	        while ((line = bf.readLine()) != null) {
	        	line = line.trim();
	        	// An empty line gets tag 0, which falls into the default branch, closes any open
	        	// list and appends a bare newline.
	        	char tag = (line.length() > 0) ? line.charAt(0) : 0;
	        	switch (tag) {
	        		case '$': {
	        			closeList();
	        			continue;
	        		}
	        		case '*': {
	        			setListMode(Listmode.UNORDERED);
	        			// Only the leading marker character is dropped, and the rest of the line
	        			// is inserted into the HTML as written.
	        			line = line.substring(1).trim();
	        			output.append("<li>" + line + "</li>\n");
	        			continue;
	        		}
	        		case '#': {
	        			setListMode(Listmode.ORDERED);
	        			line = line.substring(1).trim();
	        			output.append("<li>" + line + "</li>\n");
	        			continue;
	        		}
	        		case '%': {
	        			closeList();
	        			line = line.substring(1).trim();
	        			output.append("<div class='title'>" + line + "</div>\n");
	        			continue;
	        		}
	        		case '_': {
	        			closeList();
	        			line = line.substring(1).trim();
	        			output.append("<div class='subtitle'>" + line + "</div>\n");
	        			continue;
	        		}
	        		case '!': {
	        			closeList();
	        			line = line.substring(1).trim();
	        			output.append("<div class='freetext'>" + line + "</div>\n");
	        			continue;
	        		}
	        		default: {
	        			closeList();
	        			output.append(line + "\n");
	        			continue;
	        		}
	        	}
	        }
	        
	        // Closes a list that runs up to the last line so the tags balance; if reading throws
	        // IOException, the partial buffer is still returned below.
	        closeList();
	        bf.close();
	    } catch (IOException ex) {
	    	ex.printStackTrace();
	    }
		return output.toString();
	}
	
	/**
	 * Opens a new wrapper only when the list kind changes. For example, the lines '* a', '* b', '#
	 * c' give one <ul> holding a and b, then that list is closed and an <ol> holding c is opened.
	 */
	private void setListMode(Listmode mode) {
		if (listMode != mode) {
			closeList();
			if (mode == Listmode.ORDERED) {
				output.append("<div class='list'><ol>\n");
			} else if (mode == Listmode.UNORDERED) {
				output.append("<div class='list'><ul>\n");
			}
			listMode = mode;
		}
	}
	/**
	 * Appends nothing when no list is open, so callers can invoke it before every non-list line
	 * without checking first.
	 */
	private void closeList() {
		if (listMode == Listmode.ORDERED) {
			output.append("</ol></div>\n");
		} else if (listMode == Listmode.UNORDERED) {
			output.append("</ul></div>\n");
		}
		listMode = Listmode.NONE;
	}
}
