// Stand-in for com.google.android.gms.wearable.NodeApi (Google Play services wearable, not served).
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The link has one other device, PEER, reachable by every connected client.
 */
public final class NodeApi {
    public static final Node PEER = new Node() {
        @Override
        public String getId() {
            return "peer";
        }

        @Override
        public boolean isNearby() {
            return true;
        }
    };

    NodeApi() {
    }

    public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
        // Gives the fixed PEER node whenever the client is connected, unlike Play services, which
        // reports the devices actually connected.
        final List<Node> nodes = client.isConnected()
                ? Collections.singletonList(PEER) : new ArrayList<Node>();
        return new PendingResult<GetConnectedNodesResult>(new GetConnectedNodesResult() {
            @Override
            public List<Node> getNodes() {
                return nodes;
            }
        });
    }

    public interface GetConnectedNodesResult {
        List<Node> getNodes();
    }
}
