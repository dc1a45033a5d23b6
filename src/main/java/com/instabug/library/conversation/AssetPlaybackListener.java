/*
 * Download callback that loads a finished asset into the media player reached through the
 * adapter's this$0. It does not start playback: prepareAsync returns before the player is ready,
 * so playing can begin only after MediaPlayer reports that it is prepared.
 */
package com.instabug.library.conversation;

import com.instabug.library.internal.storage.cache.AssetsCacheManager;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.IOException;

class AssetPlaybackListener implements AssetsCacheManager.DownloadCallback {
    final ConversationFragment.MessagesAdapter outer;
    AssetPlaybackListener(ConversationFragment.MessagesAdapter adapter) {
        this.outer = adapter;
    }

    @Override
    public final void onSuccess(AssetEntity asset) {
        InstabugSDKLogger.d(this, "Asset Entity downloaded: " + asset.getFile().getPath());

        // reset comes first because MediaPlayer accepts setDataSource only in its idle state, and
        // it also drops any clip that was loaded before.
        try {
            this.outer.this$0.mediaPlayer.reset();
            this.outer.this$0.mediaPlayer.setDataSource(asset.getFile().getPath());
            this.outer.this$0.mediaPlayer.prepareAsync();
        } catch (IOException e) {
            InstabugSDKLogger.e(this, "Asset Entity downloading got FileNotFoundException error", e);
        }

    }

    @Override
    public final void onFailure(Throwable error) {
        InstabugSDKLogger.e(this, "Asset Entity downloading got error", error);
    }
}
