package a4;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Wear node client's remote call, not the real library: kind 3, the only one
 * used, asks b7.WatchNetwork for a watch's companion package.
 */
public final class b_2 implements Callable<String> {
    private final String node;

    public b_2(c7.e2_2 client, String node, int kind) {
        this.node = node;
    }

    @Override
    public String call() {
        return b7.WatchNetwork.companion(node);
    }
}
