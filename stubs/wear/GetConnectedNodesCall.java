package wear;

import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;

import java.util.List;
import java.util.function.Function;

/** Stand-in for the Wear data layer's get-connected-nodes call, not the real library. */
public final class GetConnectedNodesCall implements Function<Context, NodeApi.GetConnectedNodesResult> {
    private record Result(Status getStatus, List<Node> getNodes) implements NodeApi.GetConnectedNodesResult {}

    public GetConnectedNodesCall(GoogleApiClient client) {}

    @Override
    public NodeApi.GetConnectedNodesResult apply(Context phone) {
        return new Result(Status.RESULT_SUCCESS, WatchNetwork.connectedNodes());
    }
}
