package wear;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Wear node client's remote call, not the real library: kind 3, the only one
 * used, asks wear.WatchNetwork for a watch's companion package.
 */
public final class RemoteCall implements Callable<String> {
    private final String node;

    public RemoteCall(NodeClient client, String node, int kind) {
        this.node = node;
    }

    @Override
    public String call() {
        return WatchNetwork.companion(node);
    }
}
