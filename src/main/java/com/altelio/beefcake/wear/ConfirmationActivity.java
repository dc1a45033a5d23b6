/*
 * Shows a yes/no prompt, with its question text taken from the "confirmationQuestion" intent
 * extra, and returns the answer to the caller. Both buttons finish with RESULT_OK and a boolean
 * "confirmationResult" extra, so callers must read that extra to tell yes from no. Leaving by back
 * navigation finishes without setResult, so the caller gets RESULT_CANCELED and no extra.
 */
package com.altelio.beefcake.wear;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.CircledImageView;
import android.view.View;
import android.widget.TextView;

import com.altelio.beefcake.R;

public class ConfirmationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);

        final Bundle bundle = getIntent().getExtras();
        // When the extra is missing or null, the layout's own default text stays in place.
        if (bundle != null && bundle.getString("confirmationQuestion") != null) {
            TextView tvConfirmationQuestion = (TextView) findViewById(R.id.tvConfirmationQuestion);
            tvConfirmationQuestion.setText(bundle.getString("confirmationQuestion"));
        }

        CircledImageView civ = (CircledImageView) findViewById(R.id.civYes);
        civ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("confirmationResult", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The same variable is reused for the second button; each listener is bound before the
        // reassignment.
        civ = (CircledImageView) findViewById(R.id.civNo);
        civ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("confirmationResult", false);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
