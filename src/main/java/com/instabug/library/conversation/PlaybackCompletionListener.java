/*
 * MediaPlayer completion hook tied to one attachment row: when the clip ends, it sets the row's
 * button back to the play icon and clears the attachment's playing flag, so the attachment's state
 * and its button agree once playback stops.
 */
package com.instabug.library.conversation;

import android.media.MediaPlayer;

import com.instabug.library.R;
import com.instabug.library.model.MessageAttachment;

class PlaybackCompletionListener implements android.media.MediaPlayer.OnCompletionListener {
     final ConversationFragment.MessagesAdapter outer;
    final ConversationFragment.MessageViewHolder holder;
     final MessageAttachment item;

    PlaybackCompletionListener(ConversationFragment.MessagesAdapter adapter, ConversationFragment.MessageViewHolder viewHolder, MessageAttachment attachment) {
        this.outer = adapter;
        this.holder = viewHolder;
        this.item = attachment;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        this.holder.playButton.setImageResource(R.drawable.ic_play);
        this.item.setPlaying(false);
    }
}
