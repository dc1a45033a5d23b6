/*
 * Taps each entry on the feedback screen and checks what it starts. One entry only logs, and the
 * email entry depends on whether any app handles mailto. The link entries open a view intent on
 * their URL. Started intents are taken one at a time from Robolectric's queue, so each check sees
 * the intent of the tap just made.
 */
package com.altelio.beefcake.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.altelio.beefcake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void eachFeedbackEntryStartsItsChannel() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

        activity.findViewById(R.id.mInstabug).performClick();
        // The test only checks that something was logged under this tag.
        assertFalse(ShadowLog.getLogsForTag("Instabug").isEmpty());

        // With no email app the tap does nothing; with one it opens a mail to the feedback address.
        activity.findViewById(R.id.mEmail).performClick();
        // No activity resolves SENDTO yet, so the tap starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Registers a compose activity whose filter matches SENDTO, the default category and the
        // mailto scheme, so the second tap finds a handler.
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        packageManager.addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        packageManager.addIntentFilterForActivity(mail, filter);
        activity.findViewById(R.id.mEmail).performClick();
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The data carries only the scheme; the address goes in EXTRA_EMAIL as a one-element
        // array.
        assertEquals(Uri.parse("mailto:"), email.getData());
        assertArrayEquals(new String[]{activity.getString(R.string.app_feedback_email)}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(activity.getString(R.string.feedback_email_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));

        assertView(activity, R.id.mGithub, activity.getString(R.string.url_github));
        assertView(activity, R.id.mGooglePlus, activity.getString(R.string.url_googleplus));
        // The store link is a literal market URI with the app's package, not a string resource.
        assertView(activity, R.id.mGooglePlay, "market://details?id=com.altelio.beefcake");
    }

    /**
     * Clicks the entry, takes the next started intent and expects ACTION_VIEW on exactly that URL.
     */
    private static void assertView(FeedbackActivity activity, int entry, String url) {
        activity.findViewById(entry).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(url), intent.getData());
    }
}
