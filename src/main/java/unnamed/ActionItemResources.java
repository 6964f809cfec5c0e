/*
 * Maps action item type indexes to label string resources and builds a count icon that layers a
 * CountBadgeDrawable over a background drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.google.android.apps.docs.app.CommonFeature;

public final class ActionItemResources {
	public static int actionItemLabelRes(int actionItemType, FeatureChecker featureChecker) {
		switch (actionItemType) {
			case 0:
				return R.string.action_item_label_todos;
			case 1:
				return R.string.action_item_label_suggestions;
			case 2:
				// For mentions (type 2), the label depends on whether CommonFeature.N is enabled
				// in featureChecker.
				return featureChecker.isEnabled(CommonFeature.N)
						? R.string.action_item_label_mentions_n
						: R.string.action_item_label_mentions;
			// Any index other than 0, 1 or 2 throws, so callers may pass only those three.
			default:
				throw new IllegalArgumentException("No label for action item type " + actionItemType);
		}
	}

	public static Drawable actionItemDrawable(
			Context context,
			int count,
			boolean useMaterialIcon,
			boolean dark) {
		int layerDrawableResId;
		float countBadgeSize;
		// The dark variant ignores useMaterialIcon and takes the small badge size. The light
		// variant picks the material or the plain background and takes the regular badge size.
		if (dark) {
			layerDrawableResId = R.drawable.ic_action_item_background_counts_dark;
			countBadgeSize = context.getResources().getDimensionPixelSize(R.dimen.action_item_count_badge_size_small);
		} else {
			int iconResId;
			if (useMaterialIcon) {
				iconResId = R.drawable.material_docs_ic_action_item_3d_rotation;
			} else {
				iconResId = R.drawable.ic_action_item_background_counts;
			}
			layerDrawableResId = iconResId;
			countBadgeSize = context.getResources().getDimensionPixelSize(R.dimen.action_item_count_badge_size);
		}
		// The badge is the second layer, so it is drawn over the background.
		return new LayerDrawable(new Drawable[] {
				ContextCompat.getDrawable(context, layerDrawableResId),
				new CountBadgeDrawable(count, countBadgeSize)
		});
	}
}
