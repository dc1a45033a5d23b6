/*
 * Carries an updated chat and, when run, logs and then calls ConversationFragment.access$2100 on
 * the fragment, but only when the update's id matches the fragment's current chat id; updates for
 * any other chat do nothing.
 */
package com.instabug.library.conversation;

import com.instabug.library.model.Chat;
import com.instabug.library.util.InstabugSDKLogger;

class ActivityRunnable implements Runnable {
    final ConversationFragment outer;
    final Chat entity;
    ActivityRunnable(ConversationFragment fragment, Chat updatedChat) {
        this.outer = fragment;
        this.entity = updatedChat;
    }

    @Override
    public void run() {
        InstabugSDKLogger.d(this, "getPreservedActivity().runOnUiThread");
        // Only refresh when the update concerns the chat currently shown
        if(this.entity.getId().equals(this.outer.chat.getId())) {
            ConversationFragment.access$2100(this.outer);
        }
    }
}
