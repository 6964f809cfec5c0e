/*
 * Lays out a row of sharing avatars that fits the view's measured width. A lone member gets its
 * own layout; otherwise the row shows a first avatar, as many more as fit, an overflow count, and
 * optional icons for the global option and team drive member mode. The view observes the sharing
 * workflow: each AclModel goes to the SharingAvatarAdapter, and one not equal to the current entry
 * rebuilds the views. Once a build has run with a nonzero width, width changes rebuild the row.
 * setAdapter must be called before any workflow callback, since those callbacks use adapter.
 */
package com.google.android.apps.docs.sharing;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import unnamed.AclEntryComparator;
import unnamed.AclModel;
import unnamed.ContactPreDrawListener;
import unnamed.SharingAvatarAdapter;
import unnamed.SharingWorkflowRegistry;

public class DynamicContactListView extends LinearLayout implements SharingWorkflowRegistry.SharingWorkflowObserver {
	private int itemWidth;
	private int itemSpacing;
	private SharingAvatarAdapter adapter;
	/**
	 * Set once updateContactViews runs with a nonzero width; until then onSizeChanged does
	 * nothing.
	 */
	private boolean needsRelayout = false;
	private AclModel entry;
	private boolean manageTdMembers = false;

	public DynamicContactListView(Context context) {
		super(context);
		initDimensions(context);
	}

	public DynamicContactListView(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}

	public DynamicContactListView(Context context, AttributeSet attributeSet,
			int i) {
		super(context, attributeSet, i);
		initDimensions(context);
	}

	private final void initDimensions(Context context) {
		// The cast truncates both dimensions to whole pixels.
		itemWidth = (int) context.getResources().getDimension(2131558814);
		itemSpacing = (int) context.getResources().getDimension(2131558828);
		this.getViewTreeObserver().addOnPreDrawListener(
				new ContactPreDrawListener(this));
	}

	public final void updateContactViews() {
		ViewGroup primaryViewGroup = (ViewGroup) this
				.findViewById(2131690500);
		ViewGroup secondaryViewGroup = (ViewGroup) this
				.findViewById(2131690501);
		// Both groups are cleared even when there is no width yet or no entry.
		primaryViewGroup.removeAllViews();
		secondaryViewGroup.removeAllViews();
		if (this.getMeasuredWidth() > 0) {
			this.needsRelayout = true;
			if (this.entry == null) {
				return;
			}
			List members = this.entry.getMembers();
			Collections.sort(members, AclEntryComparator.instance);

			AclModel aclModel = this.entry;
			boolean isRestrictedOption = SharingUtilities.restrictedOptions
					.contains(aclModel.getGlobalOption());
			// isRestricted is true when the global option is not in
			// SharingUtilities.restrictedOptions.
			boolean isRestricted = !isRestrictedOption;

			LinearLayout onlyMemberIconLayout = (LinearLayout) this
					.findViewById(2131690502);
			LinearLayout multipleMemberIconLayout = (LinearLayout) this
					.findViewById(2131690499);
			// The single-member layout is used only for at most one member with isRestricted
			// false. A single member with isRestricted true still gets the multiple layout, with
			// the icon.
			if (members.size() <= 1 && !isRestricted) {
				onlyMemberIconLayout.setVisibility(VISIBLE);
				multipleMemberIconLayout.setVisibility(GONE);
			} else {
				onlyMemberIconLayout.setVisibility(GONE);
				multipleMemberIconLayout.setVisibility(VISIBLE);

				// first view is the first member avatar
				ViewGroup primaryAvatarGroup = (ViewGroup) this
						.findViewById(2131690500);
				if (primaryAvatarGroup.getChildCount() > 0) {
					primaryAvatarGroup.removeAllViews();
				}
				primaryAvatarGroup
						.addView(((Adapter) this.adapter).getView(0, null, primaryAvatarGroup));

				// secondary holds the remaining avatars followed by the
				// optional badges
				ViewGroup secondaryAvatarGroup = (ViewGroup) this
						.findViewById(2131690501);

				SharingAvatarAdapter sharingAvatarAdapter = adapter;

				int secondaryGroupWidth = secondaryAvatarGroup.getMeasuredWidth();
				// Adapter position 0 is already in the primary group, so the count excludes it.
				int membersCount = sharingAvatarAdapter.getCount() - 1;
				int extraButtonsCount = 0;
				if (isRestricted) {
					extraButtonsCount++;
				}
				if (this.manageTdMembers) {
					extraButtonsCount++;
				}
				// Integer division gives how many slots fit after reserving spacing for each extra
				// icon. For example, width 300, spacing 8, item 40 and one extra give (300 - 8) /
				// 48 = 6. With 10 remaining members, only 5 are drawn, which leaves a slot for the
				// overflow box showing +5.
				int possibleRemainingMemberCount = (int) Math.floor((secondaryGroupWidth - itemSpacing * extraButtonsCount)
						/ (itemSpacing + itemWidth));
				if (membersCount > possibleRemainingMemberCount) {
					membersCount = possibleRemainingMemberCount - 1;
				}
				for (int i = 0; i < membersCount; i++) {
					// add remaining members avatars
					secondaryAvatarGroup.addView(((Adapter) this.adapter)
							.getView(i + 1, null, secondaryAvatarGroup));
				}
				if ((sharingAvatarAdapter.getCount() - 1) > membersCount) {
					// add overflow text box if there are more members but we
					// couldn't fit them
					int remainingMembers = (sharingAvatarAdapter.getCount() - 1) - membersCount;
					FrameLayout outerOverflowTextLayout = (FrameLayout) sharingAvatarAdapter.inflater
							.inflate(2130968631, secondaryAvatarGroup,
									false);
					TextView textView = (TextView) outerOverflowTextLayout
							.findViewById(2131689802);
					// The shown count is capped at 99, so 150 hidden members show as +99.
					int overflowCount = Math.min(remainingMembers, 99);
					// On API 17 and later with layout direction 1, the plus sign follows the
					// number, giving 5+ instead of +5.
					boolean isRtl = 17 <= Build.VERSION.SDK_INT
							&& textView.getLayoutDirection() == 1;
					if (isRtl) {
						textView.setText(new StringBuilder(12).append(overflowCount).append("+").toString());
					} else {
						textView.setText(new StringBuilder(12).append("+").append(overflowCount).toString());
					}
					secondaryAvatarGroup.addView(outerOverflowTextLayout);
				}
				// Both icons are inflated from the same layout. The restricted one uses the
				// adapter's primary color and the team drive one its secondary color, in that
				// order after the overflow box.
				if (isRestricted) {
					// add restricted icon
					ImageView restrictedImage = (ImageView) sharingAvatarAdapter.inflater
							.inflate(2130968630, secondaryAvatarGroup, false);
					restrictedImage.setBackgroundColor(sharingAvatarAdapter.primaryColor);
					restrictedImage.setImageResource(2130838109);
					restrictedImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					secondaryAvatarGroup.addView(restrictedImage);
				}
				if (this.manageTdMembers) {
					// add team drive indicator image
					ImageView restrictedImage = (ImageView) sharingAvatarAdapter.inflater
							.inflate(2130968630, secondaryAvatarGroup, false);
					restrictedImage.setBackgroundColor(sharingAvatarAdapter.secondaryColor);
					restrictedImage.setImageResource(2130838113);
					restrictedImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					secondaryAvatarGroup.addView(restrictedImage);
				}
			}
		}
	}

	@Override
	public final void onWorkflowChanged(AclModel paramAclModel) {
		// A null model fails fast before the adapter is touched.
		if (paramAclModel == null) {
			throw new NullPointerException();
		}
		// The adapter's items are always refreshed, but the views rebuild only when the model is
		// not equal to the current entry.
		this.adapter.setItems(paramAclModel);
		if (!paramAclModel.equals(this.entry)) {
			this.entry = paramAclModel;
			updateContactViews();
		}
	}

	@Override
	public final void onError(String paramString) {
		// Clears the adapter's items; entry and the existing views stay as they were.
		this.adapter.setItems(null);
	}

	@Override
	protected void onSizeChanged(int newW, int newH, int oldW, int oldH) {
		// Rebuilds only after a measured build and only when the width changes; a height change
		// alone does nothing.
		if (!(needsRelayout == false)) {
			if (newW != oldW) {
				updateContactViews();
			}
		}
	}

	public void setAdapter(SharingAvatarAdapter paramSharingAvatarAdapter) {
		this.adapter = paramSharingAvatarAdapter;
	}

	/**
	 * Read on the next updateContactViews; setting it does not redraw by itself.
	 */
	public void setManageTDMembersMode(boolean paramBoolean) {
		this.manageTdMembers = paramBoolean;
	}
}
