package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * Orders SKUs as the configured SKU list does; SKUs not in the list come last, by name.
 */
public final class SkuComparator implements Comparator<String> {
  private final List<String> skuList;

  public SkuComparator(List<String> skuList) {
    this.skuList = skuList;
  }

  @Override
  public final int compare(String a, String b) {
    int ia = skuList.indexOf(a);
    int ib = skuList.indexOf(b);
    if (ia < 0) {
      ia = Integer.MAX_VALUE;
    }
    if (ib < 0) {
      ib = Integer.MAX_VALUE;
    }
    return ia != ib ? Integer.compare(ia, ib) : a.compareTo(b);
  }
}
