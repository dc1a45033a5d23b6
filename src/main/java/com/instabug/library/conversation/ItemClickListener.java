/*
 * Click handler for one attachment that hands the attachment's URL to the attachmentClickListener
 * reached through the adapter's this$0; when no listener is set, the click is dropped.
 */
package com.instabug.library.conversation;

import android.view.View;

import com.instabug.library.model.MessageAttachment;

class ItemClickListener implements View.OnClickListener {
    final ConversationFragment.MessagesAdapter outer;
    final MessageAttachment item;

    ItemClickListener(ConversationFragment.MessagesAdapter adapter, MessageAttachment attachment) {
        this.outer = adapter;
        this.item = attachment;
    }

    @Override
    public void onClick(View view) {
        if(this.outer.this$0.attachmentClickListener != null) {
            this.outer.this$0.attachmentClickListener.onAttachmentClicked(this.item.getUrl());
        }

    }
}
