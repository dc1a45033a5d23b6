/*
 * Download callback tied to one message view holder: when the asset's file is downloaded it hides
 * that holder's progress bar and shows its play button, so the play control appears only once the
 * file is available. A failed download is only logged and leaves the progress bar and play button
 * as they were.
 */
package com.instabug.library.conversation;

import android.view.View;

import com.instabug.library.internal.storage.cache.AssetsCacheManager;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.InstabugSDKLogger;

class AssetDownloadListener implements AssetsCacheManager.DownloadCallback {
    final ConversationFragment.MessagesAdapter outer;
    final ConversationFragment.MessageViewHolder holder;

    AssetDownloadListener(ConversationFragment.MessagesAdapter adapter, ConversationFragment.MessageViewHolder viewHolder) {
        this.outer = adapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onSuccess(AssetEntity asset) {
        InstabugSDKLogger.d(this, "Asset Entity downloaded: " + asset.getFile().getPath());
        this.holder.progressBar.setVisibility(View.GONE);
        this.holder.playButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailure(Throwable error) {
        InstabugSDKLogger.e(this, "Asset Entity downloading got error", error);
    }
}
