package unnamed;

import java.util.Comparator;

public final class ProductDescComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        ProductList.ProductDesc productDesc = (ProductList.ProductDesc) obj;
        ProductList.ProductDesc productDesc2 = (ProductList.ProductDesc) obj2;
        // Orders by rank times score from highest to lowest; a rank of 0 gives 0, which ties every
        // such item.
        return Long.compare((-productDesc.rank) * productDesc.score, (-productDesc2.rank) * productDesc2.score);
    }
}
