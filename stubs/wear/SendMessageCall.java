package wear;

import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.WearableStatusCodes;

import java.util.function.Function;

/**
 * Stand-in for the Wear data layer's send-message call, not the real library: a send to a watch
 * that is not connected fails with TARGET_NODE_NOT_CONNECTED.
 */
public final class SendMessageCall implements Function<Context, MessageApi.SendMessageResult> {
    private record Result(Status getStatus, int getRequestId) implements MessageApi.SendMessageResult {}

    private final String node;
    private final String path;
    private final byte[] data;

    public SendMessageCall(GoogleApiClient client, String node, String path, byte[] data) {
        this.node = node;
        this.path = path;
        this.data = data;
    }

    @Override
    public MessageApi.SendMessageResult apply(Context phone) {
        return WatchNetwork.send(phone, node, path, data)
                ? new Result(Status.RESULT_SUCCESS, 0)
                : new Result(new Status(WearableStatusCodes.TARGET_NODE_NOT_CONNECTED), MessageApi.UNKNOWN_REQUEST_ID);
    }
}
