/*
 * Builds the About screen and checks the HTML it loads into its WebView: the title and subtitle
 * first, a free-text line, a dropped heading, and one bulleted list closed before the next
 * subtitle.
 */
package com.altelio.beefcake.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.altelio.beefcake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutRendersRawTextAsHtml() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        // Reads the data last passed to loadDataWithBaseURL, which is the markup built from the
        // raw text.
        String html = shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.startsWith("<div class='title'>Beefcake</div>\n<div class='subtitle'>Your workout log</div>\n"));
        assertTrue(html, html.contains("<div class='freetext'>Plan routines, log every set and follow your progress.</div>\n"));
        // '$' lines are dropped; '*' lines make one list, closed before the next heading.
        assertFalse(html, html.contains("Features"));
        assertTrue(html, html.contains("<div class='list'><ul>\n<li>Categories, exercises and routines</li>\n"));
        // The closing tags must sit directly before the next subtitle, which proves the list ends
        // at the heading.
        assertTrue(html, html.contains("<li>Companion app for Android Wear watches</li>\n</ul></div>\n<div class='subtitle'>Pro</div>"));
    }
}
