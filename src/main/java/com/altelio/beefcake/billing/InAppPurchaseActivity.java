package com.altelio.beefcake.billing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.billing.util.IabHelper;
import com.altelio.beefcake.billing.util.IabResult;
import com.altelio.beefcake.billing.util.Inventory;
import com.altelio.beefcake.billing.util.Purchase;
import com.altelio.beefcake.common.BeefcakeActivity;
import com.altelio.beefcake.util.Utils;

import javax.inject.Inject;

/**
 * Shows the purchasable Pro tiers and the protein bar, and reflects which tiers the user already
 * owns. All billing callbacks go through iabHelper, which is null after onDestroy.
 */
public class InAppPurchaseActivity extends BeefcakeActivity {

    /**
     * Kept so the listener and click-listener inner classes can show toasts without qualifying the
     * outer this.
     */
    private Context activityContext;

    // Current Pro statuses
    private boolean hasProMonthly = false;
    /**
     * Each flag is set from the inventory query or a successful purchase. It gates both the
     * button's enabled state and its click handler.
     */
    private boolean hasProYearly = false;
    private boolean hasProPlusMonthly = false;
    private boolean hasProPlusYearly = false;

    // UI elements
    private TextView proMonthlyPriceView;
    private TextView proYearlyPriceView;
    private TextView proPlusMonthlyPriceView;
    private TextView proPlusYearlyPriceView;
    private TextView proteinBarPriceView;
    private Button tryBuyProMonthlyButton;
    private Button tryBuyProYearlyButton;
    private Button tryBuyProPlusMonthlyButton;
    private Button tryBuyProPlusYearlyButton;
    private Button tryBuyProteinBarButton;

    // Helper for in-app purchasing
    @Inject BillingHelper billingHelper;
    /**
     * Owned by this activity: created in onCreate and disposed and nulled in onDestroy. The
     * listeners test for null to detect that disposal.
     */
    IabHelper iabHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must run before any purchase callback, because purchaseFinishedListener calls
        // billingHelper.checkProStatus.
        super.onCreate(savedInstanceState);
        setContentView(2130903075);
        BeefcakeApplication application = (BeefcakeApplication) getApplication();
        application.getAppComponent().getUiComponent().injectInAppPurchaseActivity(this);

        // Set up our toolbar
        final Toolbar toolbar = (Toolbar) findViewById(R.id.inapp_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        activityContext = this;

        // create the helper, passing it our context and the public key to verify signatures with
        Log.d(Utils.logTag, "Creating IAB helper.");
        // From here on, any listener may find iabHelper non-null until onDestroy clears it.
        iabHelper = new IabHelper(this, BillingHelper.getPublicKey());

        // enable debug logging
        iabHelper.enableDebugLogging();

        // queryInventoryListener writes to the buttons and price views assigned below.
        BillingHelper.startSetup(iabHelper, queryInventoryListener);

        // Subscription buttons
        tryBuyProMonthlyButton = (Button) findViewById(R.id.button_buy_pro_monthly);
        tryBuyProMonthlyButton.setOnClickListener(new TryBuyProMonthlyClickListener());

        tryBuyProYearlyButton = (Button) findViewById(R.id.button_buy_pro_yearly);
        tryBuyProYearlyButton.setOnClickListener(new TryBuyProYearlyClickListener());

        tryBuyProPlusMonthlyButton = (Button) findViewById(R.id.button_buy_pro_plus_monthly);
        tryBuyProPlusMonthlyButton.setOnClickListener(new TryBuyProPlusMonthlyClickListener());

        tryBuyProPlusYearlyButton = (Button) findViewById(R.id.button_buy_pro_plus_yearly);
        tryBuyProPlusYearlyButton.setOnClickListener(new TryBuyProPlusYearlyClickListener());

        tryBuyProteinBarButton = (Button) findViewById(R.id.button_buy_protein_bar);
        tryBuyProteinBarButton.setOnClickListener(new TryBuyProteinBarClickListener());

        // Pricing views
        proMonthlyPriceView = (TextView) findViewById(R.id.price_pro_monthly);
        proYearlyPriceView = (TextView) findViewById(R.id.price_pro_yearly);
        proPlusMonthlyPriceView = (TextView) findViewById(R.id.price_pro_plus_monthly);
        proPlusYearlyPriceView = (TextView) findViewById(R.id.price_pro_plus_yearly);
        proteinBarPriceView = (TextView) findViewById(R.id.price_protein_bar);
    }

    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener queryInventoryListener
            = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // Runs once per inventory query. It sets the four ownership flags and fills every
            // price view, falling back to the unknown string when a SKU has no details.
            Log.d(Utils.logTag, "Query inventory finished.");

            // Have we been disposed of in the meantime? If so, quit.
            if (iabHelper == null) return;

            // Is it a failure?
            if (result.isFailure()) {
                showError("Failed to query inventory: " + result);
                return;
            }

            Log.d(Utils.logTag, "Query inventory was successful.");

            String price;
            String unknown = getString(2131165750);

            // First find out which subscription is the current one by getting the purchase details
            // for each subscription.
            Purchase proMonthly1 = inventory.getPurchase("subscription.pro.monthly.0");
            Purchase proMonthly2 = inventory.getPurchase("subscription.pro.monthly.1");
            // Either the .0 or the .1 SKU counts as owning Pro Monthly. Only the .1 SKU supplies
            // the displayed price.
            hasProMonthly = BillingHelper.hasPurchase(proMonthly1) || BillingHelper.hasPurchase(proMonthly2);
            Log.d(Utils.logTag, "User " + (hasProMonthly ? "HAS" : "DOES NOT HAVE") + " Pro subscription.");

            // 1. Pro Monthly
            // Update pricing string for Pro Monthly to current version
            price = unknown;
            if (inventory.hasDetails("subscription.pro.monthly.1") && inventory.getSkuDetails("subscription.pro.monthly.1") != null) {
                price = inventory.getSkuDetails("subscription.pro.monthly.1").getPrice(); // we only care about pro1 value
                Log.d(Utils.logTag, "Pro Monthly price: " + price);
            }
            // Update views with appropriate strings and colors based on user's Pro status
            updateProStatus(proMonthlyPriceView, tryBuyProMonthlyButton, hasProMonthly, price,
                    2131165457);

            // 2. Pro Yearly
            Purchase proYearly1 = inventory.getPurchase("subscription.pro.yearly.0");
            Purchase proYearly2 = inventory.getPurchase("subscription.pro.yearly.1");
            hasProYearly = BillingHelper.hasPurchase(proYearly1) || BillingHelper.hasPurchase(proYearly2);
            Log.d(Utils.logTag, "User " + (hasProYearly ? "HAS" : "DOES NOT HAVE") + " Pro subscription.");

            // Update pricing string for Pro Yearly to current version
            price = unknown;
            if (inventory.hasDetails("subscription.pro.yearly.1") && inventory.getSkuDetails("subscription.pro.yearly.1") != null) {
                price = inventory.getSkuDetails("subscription.pro.yearly.1").getPrice(); // we only care about pro1 value
                Log.d(Utils.logTag, "Pro Yearly price: " + price);
            }
            // Update views with appropriate strings and colors based on user's Pro status
            updateProStatus(proYearlyPriceView, tryBuyProYearlyButton, hasProYearly, price,
                    2131165844);

            // 3. Pro Plus Monthly
            Purchase proMonthlyPlus1 = inventory.getPurchase("subscription.proplus.monthly.1");
            // Pro Plus tiers recognise only the .1 SKU, for both ownership and price.
            hasProPlusMonthly = BillingHelper.hasPurchase(proMonthlyPlus1);
            Log.d(Utils.logTag, "User " + (hasProPlusMonthly ? "HAS" : "DOES NOT HAVE")
                    + " Pro Plus subscription.");

            // Update pricing string for Pro Plus Monthly to current version
            price = unknown;
            if (inventory.hasDetails("subscription.proplus.monthly.1") && inventory.getSkuDetails("subscription.proplus.monthly.1") != null) {
                price = inventory.getSkuDetails("subscription.proplus.monthly.1").getPrice();
                Log.d(Utils.logTag, "Pro Plus Monthly price: " + price);
            }
            // Update views with appropriate strings and colors based on user's Pro status
            updateProStatus(proPlusMonthlyPriceView, tryBuyProPlusMonthlyButton, hasProPlusMonthly,
                    price, 2131165457);

            // 4. Pro Plus Yearly
            Purchase proPlusYearly1 = inventory.getPurchase("subscription.proplus.yearly.1");
            hasProPlusYearly = BillingHelper.hasPurchase(proPlusYearly1);
            Log.d(Utils.logTag, "User " + (hasProPlusYearly ? "HAS" : "DOES NOT HAVE")
                    + " Pro Plus subscription.");

            // Update pricing string for Pro Plus Yearly to current version
            price = unknown;
            if (inventory.hasDetails("subscription.proplus.yearly.1") && inventory.getSkuDetails("subscription.proplus.yearly.1") != null) {
                price = inventory.getSkuDetails("subscription.proplus.yearly.1").getPrice();
                Log.d(Utils.logTag, "Pro Plus Yearly price: " + price);
            }
            // Update views with appropriate strings and colors based on user's Pro status
            updateProStatus(proPlusYearlyPriceView, tryBuyProPlusYearlyButton, hasProPlusYearly,
                    price, 2131165844);

            // 5. Protein bar
            price = unknown;
            // Check if the purchase for Protein Bar was not consumed, do so if necessary
            if (inventory.hasDetails("product.proteinbar.1")) {
                price = inventory.getSkuDetails("product.proteinbar.1").getPrice();
                Log.d(Utils.logTag, "Protein Bar price: " + price);
                if (inventory.hasPurchase("product.proteinbar.1")) {
                    iabHelper.consumeAsync(inventory.getPurchase("product.proteinbar.1"),
                            consumeFinishedListener);
                }
            }
            // Shows the raw price, or the unknown string, with no suffix and no owned state.
            proteinBarPriceView.setText(price);

            Log.d(Utils.logTag, "Initial inventory query finished.");
        }
    };

    // Listener that's called when we finish a purchase
    IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener
            = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            // Purchase failures are logged only. The screen keeps its previous state.
            Log.d(Utils.logTag, "Purchase finished: " + result + ", purchase: " + purchase);

            // If we were disposed of in the meantime, quit.
            if (iabHelper == null) return;

            // Check if it's an error
            if (result.isFailure()) {
                // Errors are only logged, not shown to the user
                Log.d(Utils.logTag, "Error purchasing: " + result);
                return;
            }

            BillingHelper.isBillingAvailable();

            Log.d(Utils.logTag, "Purchase successful.");

            // Depending on the purchase type perform different actions
            if (purchase.getSku().equals("subscription.pro.monthly.1")) {
                // Pro subscription purchased

                String price = "";

                Log.d(Utils.logTag, "Pro Monthly subscription purchased.");
                Utils.showShortToast(activityContext, getString(2131165436));

                // Update screen display with local price data
                hasProMonthly = true;
                updateProStatus(proMonthlyPriceView, tryBuyProMonthlyButton, hasProMonthly, price,
                        2131165457);
                // Runs after the local flag and views are updated, so the screen changes even
                // before the Pro status check finishes.
                billingHelper.checkProStatus(true);
            } else if (purchase.getSku().equals("subscription.pro.yearly.1")) {
                // Pro subscription purchased

                String price = "";

                Log.d(Utils.logTag, "Pro Yearly subscription purchased.");
                Utils.showShortToast(activityContext, getString(2131165436));

                // Update screen display with local price data
                hasProYearly = true;
                updateProStatus(proYearlyPriceView, tryBuyProYearlyButton, hasProYearly, price,
                        2131165844);
                billingHelper.checkProStatus(true);
            } else if (purchase.getSku().equals("subscription.proplus.monthly.1")) {
                // Pro Plus subscription purchased

                String price = "";

                Log.d(Utils.logTag, "Pro Plus Monthly subscription purchased.");
                Utils.showShortToast(activityContext, getString(2131165437));

                // Update screen display with local price data
                hasProPlusMonthly = true;
                updateProStatus(proPlusMonthlyPriceView, tryBuyProPlusMonthlyButton, hasProPlusMonthly,
                        price, 2131165457);
                billingHelper.checkProStatus(true);
            } else if (purchase.getSku().equals("subscription.proplus.yearly.1")) {
                // Pro Plus subscription purchased

                String price = "";

                Log.d(Utils.logTag, "Pro Plus Yearly subscription purchased.");
                Utils.showShortToast(activityContext, getString(2131165437));

                // Update screen display with local price data
                hasProPlusYearly = true;
                updateProStatus(proPlusYearlyPriceView, tryBuyProPlusYearlyButton, hasProPlusYearly,
                        price, 2131165844);
                billingHelper.checkProStatus(true);
            } else if (purchase.getSku().equals("product.proteinbar.1")) {
                // Protein Bar purchased
                Log.d(Utils.logTag, "Protein Bar purchased (not yet consumed)");
                // Consumed immediately so the protein bar can be bought again. The result toast
                // comes from consumeFinishedListener.
                iabHelper.consumeAsync(purchase, consumeFinishedListener);
            }
        }
    };

    // Listener that's called when we finish consuming a purchase
    IabHelper.OnConsumeFinishedListener consumeFinishedListener
            = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(IabResult result) {

            // Consume was successful
            if (result.isSuccess()) {
                Log.d(Utils.logTag, "Protein Bar consumed.");

                Utils.showShortToast(activityContext, getString(2131165435));
            }

            // Consume unsuccessful
            else {
                Log.d(Utils.logTag, "Protein Bar could not be consumed.");
                showError("onConsumeFinished: Could not consume purchase!");
            }
        }
    };

    // User selects option from ActionBar menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        super.onOptionsItemSelected(item);

        int itemId = item.getItemId();
        // Only the toolbar's up arrow is handled here; it closes the screen.
        switch(itemId) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * With state true, the view shows the owned text in bold dark green and the button is
     * disabled. Otherwise it shows the price followed by resId's string, for example "$2.99 " plus
     * that string, in normal black.
     */
    private void updateProStatus(TextView textView, Button button, boolean state, String price,
                                 int resId) {
        if (state) {
            textView.setText(2131165433);
            textView.setTextColor(Color.parseColor("#005000"));// set to dark green
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            // show price
            textView.setText(price + " " + getString(resId));
            textView.setTextColor(Color.BLACK);
            textView.setTypeface(null, Typeface.NORMAL);
        }
        // Disable when user has matching version of Pro
        button.setEnabled(!state);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code is offered to iabHelper. Results it does not handle go to the
        // superclass.
        switch (requestCode) {
            // Pass on the activity result to the helper for handling
            case 10001:
                Log.d(Utils.logTag, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
                // Skipped once the helper has been disposed.
                if (iabHelper != null) {
                    if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
                        super.onActivityResult(requestCode, resultCode, data);
                    } else {
                        Log.d(Utils.logTag, "onActivityResult handled by IABUtil.");
                    }
                }
        }
    }

    final void showError(String message) {
        Log.e(Utils.logTag, "**** Beefcake Purchase Error: " + message);
        Utils.showShortToast(this, "Error: " + message);
    }

    @Override
    public void onDestroy() {
        // The helper is disposed after the superclass teardown. Nulling it afterwards is what
        // tells pending listeners to quit.
        super.onDestroy();
        Log.d(Utils.logTag, "Destroying helper.");
        if (iabHelper != null) {
            iabHelper.dispose();
            iabHelper = null;
        }
    }

    private final class TryBuyProMonthlyClickListener implements View.OnClickListener {
        // Purchase listener for Pro Monthly subscription
        @Override
        public void onClick(View view) {
            // The button is already disabled for owned tiers. This guard also covers clicks made
            // before the inventory query has set the flag.
            if (hasProMonthly) {
                // user already has this version of Pro so no action is taken
                Utils.showShortToast(activityContext, getString(2131165438));
            } else {
                Utils.trackButtonClick(activityContext, "buyProMonthly");
                launchPurchaseFlow("subscription.pro.monthly.1");
            }
        }
    }

    private final class TryBuyProYearlyClickListener implements View.OnClickListener {
        // Purchase listener for Pro Yearly subscription
        @Override
        public void onClick(View view) {
            if (hasProYearly) {
                // user already has this version of Pro so no action is taken
                Utils.showShortToast(activityContext, getString(2131165438));
            } else {
                Utils.trackButtonClick(activityContext, "buyProYearly");                launchPurchaseFlow("subscription.pro.yearly.1");
            }
        }
    }

    private final class TryBuyProPlusMonthlyClickListener implements View.OnClickListener {
        // Purchase listener for Pro Plus Monthly subscription
        @Override
        public void onClick(View view) {
            if (hasProPlusMonthly) {
                // user already has this version of Pro so no action is taken
                Utils.showShortToast(activityContext, getString(2131165438));
            } else {
                Utils.trackButtonClick(activityContext, "buyProPlusMonthly");
                launchPurchaseFlow("subscription.proplus.monthly.1");
            }
        }
    }

    private final class TryBuyProPlusYearlyClickListener implements View.OnClickListener {
        // Purchase listener for Pro Plus Yearly subscription
        @Override
        public void onClick(View view) {
            if (hasProPlusYearly) {
                // user already has this version of Pro so no action is taken
                Utils.showShortToast(activityContext, getString(2131165438));
            } else {
                Utils.trackButtonClick(activityContext, "buyProPlusYearly");
                launchPurchaseFlow("subscription.proplus.yearly.1");
            }
        }
    }

    /**
     * No ownership check, because the protein bar is consumable and can be bought repeatedly.
     */
    private final class TryBuyProteinBarClickListener implements View.OnClickListener{
        // Purchase listener for Protein Bar consumable
        @Override
        public void onClick(View view) {
            Utils.trackButtonClick(activityContext, "buyProteinBar");
            launchPurchaseFlow("product.proteinbar.1");
        }
    }

    /**
     * Subscriptions launch with item type "subs" and the protein bar with "inapp". Any other SKU
     * does nothing.
     */
    private void launchPurchaseFlow(final String sku) {
        // This check runs first for every SKU, including the protein bar.
        if (!iabHelper.subscriptionsSupported()) {
            showError("Subscriptions not supported on your device yet. Sorry!");
        } else if (sku.equals("subscription.pro.monthly.1")
                || sku.equals("subscription.pro.yearly.1")
                || sku.equals("subscription.proplus.monthly.1")
                || sku.equals("subscription.proplus.yearly.1")) {
            // For Pro subscriptions
            Log.d(Utils.logTag, "Launching purchase flow for Pro subscription.");
            // Any exception is logged as a flow already in progress. The user sees nothing, and
            // the flag stays unchanged.
            try {
                iabHelper.launchPurchaseFlow(this, sku, "subs",
                        purchaseFinishedListener, ""); // add developer payload here as 5th param
            } catch (Exception e) {
                Log.e(Utils.logTag, "Async task already running...");
            }
        } else if (sku.equals("product.proteinbar.1")) {
            // For other purchases
            Log.d(Utils.logTag, "Launching purchase flow for Protein Bar.");
            try {
                iabHelper.launchPurchaseFlow(this, "product.proteinbar.1", "inapp",
                        purchaseFinishedListener, ""); // add developer payload here as 5th param
            } catch (Exception e) {
                Log.e(Utils.logTag, "Async task already running...");
            }
        }
    }

}
