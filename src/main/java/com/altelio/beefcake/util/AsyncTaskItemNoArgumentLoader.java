/*
 * The argument-free form of the AsyncTask loader. load starts a new LoadTask per call; the task
 * calls provide on a background thread, and onPostExecute passes the result to the callback on the
 * main thread.
 */
package com.altelio.beefcake.util;

import android.os.AsyncTask;

import javax.inject.Inject;

public class AsyncTaskItemNoArgumentLoader<TItem> implements ItemNoArgumentLoader<TItem> {
    private final ItemNoArgumentProvider<TItem> provider;

    @Inject
    public AsyncTaskItemNoArgumentLoader(ItemNoArgumentProvider<TItem> provider) {
        this.provider = provider;
    }

    @Override
    public void load(Callback<TItem> callback) {
        // A new task is needed each time because an AsyncTask can be executed only once; call this
        // from the main thread.
        new LoadTask(provider, callback).execute();
    }

    private class LoadTask extends AsyncTask<Void, Void, TItem> {
        private final ItemNoArgumentProvider<TItem> provider;
        private final Callback<TItem> callback;

        public LoadTask(ItemNoArgumentProvider<TItem> provider, Callback<TItem> callback) {
            this.provider = provider;
            this.callback = callback;
        }

        @Override
        protected TItem doInBackground(Void... params) {
            return provider.provide();
        }

        @Override
        protected void onPostExecute(TItem item) {
            super.onPostExecute(item);
            // Called on the main thread, so the callback may update views; a null result is passed
            // on as null.
            callback.onLoaded(item);
        }
    }
}
