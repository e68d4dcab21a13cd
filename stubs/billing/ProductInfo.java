package billing;

/** Stand-in for Play Billing's ProductDetails, not the real library. */
public final class ProductInfo {
    private final String productId;
    private final PriceDetails priceDetails;

    public ProductInfo(String productId, String priceText) {
        this.productId = productId;
        this.priceDetails = new PriceDetails(priceText);
    }

    public String getProductId() {
        return productId;
    }

    public PriceDetails getPriceDetails() {
        return priceDetails;
    }

    /** The one-time purchase offer's price. */
    public static final class PriceDetails {
        public final String priceText;

        PriceDetails(String priceText) {
            this.priceText = priceText;
        }
    }
}
