/*
 * Sorts product descriptions by rank times score, largest first: rank 2 with score 5 gives -10,
 * which comes before rank 1 with score 3 at -3.
 */
package unnamed;

import java.util.Comparator;

public final class ProductDescComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        ProductList.ProductDesc first = (ProductList.ProductDesc) o1;
        ProductList.ProductDesc second = (ProductList.ProductDesc) o2;
        return Long.compare((-first.rank) * first.score, (-second.rank) * second.score);
    }
}
