/*
 * Builds an identity map over type indexes 0, 1 and 2, appended in ascending key order.
 */
package unnamed;

import android.util.SparseIntArray;

final class ActionTypeIndexSupplier implements Supplier<SparseIntArray> {
	@Override
	public SparseIntArray get() {
		SparseIntArray indexMap = new SparseIntArray(3);
		indexMap.append(0, 0);
		indexMap.append(1, 1);
		indexMap.append(2, 2);
		return indexMap;
	}
}
