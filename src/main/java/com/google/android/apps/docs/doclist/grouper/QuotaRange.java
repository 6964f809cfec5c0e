/*
 * Labels quota-size groups for section headers. Each constant holds a string resource that
 * getTitle resolves against the given context.
 */
package com.google.android.apps.docs.doclist.grouper;

import android.content.Context;

import com.google.android.apps.docs.R;

import unnamed.GroupItem;

/**
 * An enum representing the quota in terms of ranges.
 */
public enum QuotaRange implements GroupItem {
  LARGEST(R.string.section_header_quota_largest),
  LARGE(R.string.section_header_quota_large),
  LARGER(R.string.section_header_quota_larger),
  MEDIUM(R.string.section_header_quota_medium),
  SMALL(R.string.section_header_quota_small),
  ZERO_QUOTA(R.string.section_header_quota_zero_quota);

  private int titleRes;

  private QuotaRange(int titleRes) {
    this.titleRes = titleRes;
  }


  @Override
  public CharSequence getTitle(Context context) {
    // The title is looked up on each call, so it follows the context's current locale.
    return context.getString(titleRes);
  }

}
