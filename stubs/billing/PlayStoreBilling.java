package billing;

import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the Play Store's billing service, not the real service: one in-memory store per process.
 * Catalogue: one-time ("inapp") products, id -> price text, read from the system property
 * "billing.products" ("id=price;id2=price2", default "all_features=$4.99") and changed by setPrice.
 * Purchases: none until a test calls addPurchase.
 */
public final class PlayStoreBilling {
    /** The action clients bind to. */
    public static final String BIND = "billing.PlayStoreBilling.BIND";
    private static final PlayStoreBilling SERVICE = new PlayStoreBilling();
    private static final Map<String, String> PRODUCTS = new LinkedHashMap<>();
    private static final Map<String, JSONObject> PURCHASES = new LinkedHashMap<>();
    private static final Set<ServiceConnection> CONNECTIONS = new LinkedHashSet<>();
    private static final Set<Updates> UPDATES = new LinkedHashSet<>();
    private static boolean available;

    static {
        reset();
    }

    private PlayStoreBilling() {
    }

    /** Catalogue from the system property again, no purchases, available, no clients. */
    public static synchronized void reset() {
        PRODUCTS.clear();
        for (String item : System.getProperty("billing.products", "all_features=$4.99").split(";")) {
            int eq = item.indexOf('=');
            if (eq > 0) {
                PRODUCTS.put(item.substring(0, eq).trim(), item.substring(eq + 1).trim());
            }
        }
        PURCHASES.clear();
        CONNECTIONS.clear();
        UPDATES.clear();
        available = true;
    }

    /** Adds or changes a product's price; a null price removes the product. */
    public static synchronized void setPrice(String productId, String priceText) {
        if (priceText == null) {
            PRODUCTS.remove(productId);
        } else {
            PRODUCTS.put(productId, priceText);
        }
    }

    /** While false, new connections fail with billing unavailable (3). */
    public static synchronized void setAvailable(boolean isAvailable) {
        available = isAvailable;
    }

    /** A purchased (state 1) one-time product; returns its purchase token. */
    public static String addPurchase(String productId, boolean acknowledged) {
        return addPurchase(productId, 1, acknowledged);
    }

    /** A purchase in the given state (1 purchased, 4 pending); registered clients get it as an update. */
    public static synchronized String addPurchase(String productId, int purchaseState, boolean acknowledged) {
        String token = UUID.randomUUID().toString();
        JSONObject json;
        try {
            json = new JSONObject().put("productId", productId).put("purchaseToken", token)
                    .put("purchaseState", purchaseState).put("acknowledged", acknowledged);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        PURCHASES.put(token, json);
        Handler main = new Handler(Looper.getMainLooper());
        for (Updates updates : UPDATES) {
            List<Purchase> list = Collections.singletonList(copy(json));
            main.post(() -> updates.listener.onPurchasesUpdated(BillingResults.OK, list));
        }
        return token;
    }

    /** Every connected client gets onServiceDisconnected on the main looper, as when the service dies. */
    public static synchronized void dropConnections() {
        Handler main = new Handler(Looper.getMainLooper());
        for (ServiceConnection connection : CONNECTIONS) {
            main.post(() -> connection.onServiceDisconnected(null));
        }
        CONNECTIONS.clear();
    }

    /** For the client: the service, or null while it is unavailable. */
    public static synchronized PlayStoreBilling connect(ServiceConnection connection) {
        if (!available) {
            return null;
        }
        CONNECTIONS.add(connection);
        return SERVICE;
    }

    public static synchronized void disconnect(ServiceConnection connection) {
        CONNECTIONS.remove(connection);
    }

    /** Details of the asked products that are in the catalogue. */
    public List<ProductInfo> productDetails(List<QueryProductDetailsParams.Product> products) {
        List<ProductInfo> found = new ArrayList<>();
        synchronized (PlayStoreBilling.class) {
            for (QueryProductDetailsParams.Product product : products) {
                String price = PRODUCTS.get(product.productId);
                // Only "inapp" products are ever found; a "subs" query gets nothing here, while
                // the Play Store also sells subscriptions.
                if (price != null && "inapp".equals(product.productType)) {
                    found.add(new ProductInfo(product.productId, price));
                }
            }
        }
        return found;
    }

    /** The purchases of a product type (only "inapp" has any). */
    public List<Purchase> purchases(String productType) {
        List<Purchase> found = new ArrayList<>();
        synchronized (PlayStoreBilling.class) {
            // Subscription purchases never exist here, unlike in Play Billing, where the "subs"
            // type can return purchases.
            if ("inapp".equals(productType)) {
                for (JSONObject json : PURCHASES.values()) {
                    found.add(copy(json));
                }
            }
        }
        return found;
    }

    /** Marks the purchase acknowledged; false for an unknown token. */
    public boolean acknowledge(String purchaseToken) {
        synchronized (PlayStoreBilling.class) {
            JSONObject json = PURCHASES.get(purchaseToken);
            if (json == null) {
                return false;
            }
            try {
                json.put("acknowledged", true);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return true;
        }
    }

    private static Purchase copy(JSONObject json) {
        try {
            return new Purchase(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A client's registration for purchase updates (its field purchaseUpdates). */
    public static final class Updates {
        final PurchasesUpdatedListener listener;

        public Updates(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        public void register() {
            synchronized (PlayStoreBilling.class) {
                UPDATES.add(this);
            }
        }

        /** Ends the registration. */
        public void unregister() {
            synchronized (PlayStoreBilling.class) {
                UPDATES.remove(this);
            }
        }
    }
}
