package unnamed;

/**
 * The goods a purchase screen offers.
 */
public final class ProductList {

    /** One product's ordering data: higher rank times score comes first. */
    public static final class ProductDesc {
        /**
         * The order comes from rank multiplied by score, not from either field alone.
         */
        public long rank;
        public long score;
    }
}
