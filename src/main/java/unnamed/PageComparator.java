/*
 * Orders ViewPager items by ascending position.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import java.util.Comparator;

public final class PageComparator implements Comparator {

	@Override
	public final int compare(Object first, Object second) {
		ViewPager.ItemInfo firstItem = (ViewPager.ItemInfo)first;
		ViewPager.ItemInfo secondItem = (ViewPager.ItemInfo)second;
		// Subtraction gives the sign; for example, positions 2 and 5 give -3, so 2 sorts first.
		return firstItem.position - secondItem.position;
	}
}
