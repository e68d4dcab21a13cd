package n3;

import app.callbacks.BillingUpdateHandler;

import java.util.ArrayList;

/** Stand-in for Play Billing's product details timeout, not the real library. */
public final class c0_2 implements Runnable {
    private final BillingUpdateHandler listener;

    public c0_2(BillingUpdateHandler listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPurchasesUpdated(w_2.TIMEOUT, new ArrayList<>());
    }
}
