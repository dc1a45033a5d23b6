/*
 * Runs an ItemProvider away from the main thread with AsyncTask and hands its result back through
 * a callback. Each load call builds one LoadTask that captures the provider, argument and
 * callback. doInBackground calls provide on a background thread, and onPostExecute then passes the
 * item to the callback on the main thread.
 */
package com.altelio.beefcake.util;

import android.os.AsyncTask;

import javax.inject.Inject;

public class AsyncTaskItemLoader<TArgument, TItem> implements ItemLoader<TArgument, TItem> {
    private final ItemProvider<TItem, TArgument> provider;

    @Inject
    public AsyncTaskItemLoader(ItemProvider<TItem, TArgument> provider) {
        this.provider = provider;
    }

    @Override
    public void load(TArgument argument, Callback<TItem> callback) {
        // A new task is built per call because an AsyncTask instance can be executed only once;
        // execute must be called from the main thread.
        new LoadTask(provider, argument, callback).execute();
    }

    private class LoadTask extends AsyncTask<Void, Void, TItem> {
        private final ItemProvider<TItem, TArgument> provider;
        private final TArgument argument;
        private final Callback<TItem> callback;

        public LoadTask(ItemProvider<TItem, TArgument> provider, TArgument argument, Callback<TItem> callback) {
            this.provider = provider;
            this.argument = argument;
            this.callback = callback;
        }

        @Override
        protected TItem doInBackground(Void... params) {
            return provider.provide(argument);
        }

        @Override
        protected void onPostExecute(TItem item) {
            super.onPostExecute(item);
            // Runs on the main thread, so the callback may update views; a null item from the
            // provider reaches the callback unchanged.
            callback.onLoaded(item);
        }
    }
}
