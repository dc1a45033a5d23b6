// Stand-in for com.google.android.gms.wearable.MessageApi (Google Play services wearable, not served).
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

/**
 * In-process message link. Every message sent to the peer node is kept in an outbox; whoever
 * plays the other device takes it with drainOutbox() and hands it to that side's
 * WearableListenerService.onMessageReceived or to deliver(), which calls the added listeners.
 * A message heard from the peer carries the peer's node id as its source.
 */
public final class MessageApi {
    private static final List<MessageEvent> outbox = new ArrayList<>();
    private static final List<MessageListener> listeners = new ArrayList<>();

    MessageApi() {
    }

    /** Succeeds when the client is connected and the node is the peer. */
    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId,
            final String path, final byte[] data) {
        final Status status = new Status(client.isConnected() && NodeApi.PEER.getId().equals(nodeId));
        if (status.isSuccess()) {
            synchronized (outbox) {
                outbox.add(new MessageEvent() {
                    @Override
                    public String getPath() {
                        return path;
                    }

                    @Override
                    public byte[] getData() {
                        return data;
                    }

                    @Override
                    public String getSourceNodeId() {
                        return NodeApi.PEER.getId();
                    }
                });
            }
        }
        return new PendingResult<SendMessageResult>(new SendMessageResult() {
            @Override
            public Status getStatus() {
                return status;
            }
        });
    }

    public void addListener(GoogleApiClient client, MessageListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(GoogleApiClient client, MessageListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /** Takes out the messages sent so far, oldest first. */
    public static List<MessageEvent> drainOutbox() {
        synchronized (outbox) {
            List<MessageEvent> sent = new ArrayList<>(outbox);
            outbox.clear();
            return sent;
        }
    }

    /** Hands a message from the peer to every listener added. */
    public static void deliver(MessageEvent messageEvent) {
        List<MessageListener> current;
        synchronized (listeners) {
            current = new ArrayList<>(listeners);
        }
        for (MessageListener listener : current) {
            listener.onMessageReceived(messageEvent);
        }
    }

    public interface MessageListener {
        void onMessageReceived(MessageEvent messageEvent);
    }

    public interface SendMessageResult {
        Status getStatus();
    }
}
