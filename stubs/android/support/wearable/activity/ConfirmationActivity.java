// Stand-in for android.support.wearable.activity.ConfirmationActivity (Android Wear support library, not served).
package android.support.wearable.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows the "message" extra for a moment, then closes itself.
 */
public class ConfirmationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView messageView = new TextView(this);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(getIntent().getStringExtra("message"));
        setContentView(messageView);
        messageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }
}
