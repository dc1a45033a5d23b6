/*
 * Rx observer that, on every emitted value, reloads the chat by chatId from ChatsCacheManager and
 * refills the adapter with that chat's sorted messages; the emitted value itself is never used.
 */
package com.instabug.library.conversation;

import com.instabug.library.internal.storage.cache.ChatsCacheManager;
import com.instabug.library.model.Message;

import java.util.Collections;

import rx.Observer;

class ListObserver implements Observer {
    final ConversationFragment outer;

    ListObserver(ConversationFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public final void onNext(Object value) {
        this.outer.adapter.getItems().clear();
        this.outer.chat = ChatsCacheManager.getChat(this.outer.chatId);
        if(this.outer.chat != null) {
            // Sorts the list returned by getMessages in place, so access$1900 and toListItems both
            // receive the messages in MessageComparator order.
            Collections.sort(this.outer.chat.getMessages(), new Message.MessageComparator());
            ConversationFragment.access$1900(this.outer, this.outer.chat.getMessages());
            this.outer.adapter.getItems().addAll(ConversationFragment.toListItems(this.outer.chat.getMessages()));
            this.outer.adapter.notifyDataSetChanged();
        } else {
            // The chat no longer exists, leave the screen
            this.outer.getActivity().onBackPressed();
        }

    }

    /**
     * Completion and errors are ignored, so a failing stream leaves the list as it was last drawn.
     */
    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable error) {
    }
}
