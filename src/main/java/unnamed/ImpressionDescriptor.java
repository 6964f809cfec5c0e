/*
 * Describes one impression by an optional analytics view constant, an impression code and a view
 * code, and turns that description into a TrackerEvent. buildEvent fills a builder with the
 * impression code, a ReferrerModifier that writes the view code and referrer, and any extra
 * modifier given at construction. It also uses the view constant as both category and action.
 * Equality and hashing use the view constant and both codes but not the extra modifier, so two
 * descriptors that differ only in their modifier compare equal.
 */
package unnamed;

import android.content.Intent;

import java.util.Arrays;

/**
 * Wraps an impression code, a view code and an optional analytics view constant.
 */
public class ImpressionDescriptor {
  private int impressionCode;
  public final int viewCode;
  public final String analyticsViewConstant;
  /**
   * Optional extra writer appended after the referrer writer; may be null.
   */
  private DetailsWriter modifier;

  public ImpressionDescriptor(String analyticsViewConstant, int impressionCode, int viewCode,
      DetailsWriter modifier) {
    this.analyticsViewConstant = analyticsViewConstant;
    this.impressionCode = impressionCode;
    this.viewCode = viewCode;
    this.modifier = modifier;
  }

  /**
   * Builds an event for this impression. At most one of the referrer intent and the referrer code
   * may be given.
   */
  public final TrackerEvent buildEvent(Intent referrerIntent,
      Integer referrerCode) {
    // Giving both referrer sources is rejected, since ReferrerModifier would use the intent and
    // drop the code.
    if (referrerIntent != null && referrerCode != null) {
      throw new IllegalArgumentException();
    }
    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
    builder.impressionCode = this.impressionCode;
    // The referrer writer is added first, so in the resulting chain it writes before the extra
    // modifier.
    builder.addModifier(new ReferrerModifier(this, referrerIntent, referrerCode));
    if (modifier != null) {
      builder.addModifier(modifier);
    }
    // Without a view constant, category and action stay null, and AnalyticsTracker.isTracked then
    // reports the event as not tracked.
    if (this.analyticsViewConstant != null) {
      String str = this.analyticsViewConstant;
      String str2 = this.analyticsViewConstant;
      builder.category = str;
      builder.action = str2;
    }
    return builder.build();
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof ImpressionDescriptor)) {
      return false;
    }
    ImpressionDescriptor that = (ImpressionDescriptor) object;
    // The identity test covers two null view constants; a null on only one side fails, because
    // equals is called only when this side is non-null.
    return ((this.analyticsViewConstant == that.analyticsViewConstant) || ((this
        .analyticsViewConstant != null) && this.analyticsViewConstant
        .equals(that.analyticsViewConstant))) && this.impressionCode == that.impressionCode
        && this.viewCode == that.viewCode;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[]{analyticsViewConstant, impressionCode, viewCode});
  }

  @Override
  public String toString() {
    // Appends three name-value holders to the helper's linked list, so the text lists
    // analyticsViewConstant, impressionCode, then viewCode.
    MoreObjects.ToStringHelper dumpNode = new MoreObjects.ToStringHelper(
        ImpressionDescriptor.class.getSimpleName());
    String viewConstant = this.analyticsViewConstant;
    MoreObjects.ToStringHelper.ValueHolder viewConstantHolder =
        new MoreObjects.ToStringHelper.ValueHolder();
    // Each holder is linked after the current tail and then becomes the tail, which keeps
    // insertion order.
    dumpNode.holderTail.next = viewConstantHolder;
    dumpNode.holderTail = viewConstantHolder;
    viewConstantHolder.value = viewConstant;
    viewConstantHolder.name = "analyticsViewConstant";
    String impression = String.valueOf(this.impressionCode);
    MoreObjects.ToStringHelper.ValueHolder impressionHolder = new MoreObjects.ToStringHelper.ValueHolder();
    dumpNode.holderTail.next = impressionHolder;
    dumpNode.holderTail = impressionHolder;
    impressionHolder.value = impression;
    impressionHolder.name = "impressionCode";
    String view = String.valueOf(this.viewCode);
    MoreObjects.ToStringHelper.ValueHolder viewHolder = new MoreObjects.ToStringHelper.ValueHolder();
    dumpNode.holderTail.next = viewHolder;
    dumpNode.holderTail = viewHolder;
    viewHolder.value = view;
    viewHolder.name = "viewCode";
    return dumpNode.toString();

  }
}
