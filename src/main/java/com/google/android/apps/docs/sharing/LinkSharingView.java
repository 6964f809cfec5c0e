/*
 * Renders an entry's link-sharing state, or hides itself when bindSharingInfo gets no ACL model.
 * Otherwise it sets a description, an icon for standard roles, and a status image and label chosen
 * by whether the global option is restricted. It also picks a background from focusability and
 * membership, then joins label, description and a fixed string into the view's content
 * description. Standard roles are the four in the static roleOptions list; the spinner animation
 * factory does not depend on binding.
 */
package com.google.android.apps.docs.sharing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.sharing.option.SharingVisitorOption;
import com.google.android.apps.docs.view.RoundImageView;

import java.util.ArrayList;

import unnamed.AclMember;
import unnamed.AclModel;
import unnamed.ArrayUtils2;
import unnamed.ContextCompat;
import unnamed.ImmutableList;
import unnamed.Joiner;
import unnamed.RegularImmutableList;

/**
 * View that displays the link sharing status of an entry.
 */
public class LinkSharingView extends LinearLayout {

  /**
   * Built once in the static block as writer, commenter, reader and no access; a role outside it
   * counts as custom and gets no icon.
   */
  private static ImmutableList<AclType.CombinedRole> roleOptions;

  private Context context;
  public RotateAnimation spinnerAnimation;
  private String primaryLabel;
  private String secondaryLabel;

  public LinkSharingView(Context context) {
    super(context);
    this.context = context;
    // Both labels are loaded once per instance; bindSharingInfo uses the primary one for
    // unrestricted options and the secondary one for restricted options.
    primaryLabel = context.getString(2131887746);
    secondaryLabel = context.getString(2131887745);
  }

  public LinkSharingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    primaryLabel = context.getString(2131887746);
    secondaryLabel = context.getString(2131887745);
  }

  public LinkSharingView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    primaryLabel = context.getString(2131887746);
    secondaryLabel = context.getString(2131887745);
  }

  /**
   * Rotates from 0 to 350 degrees about the view's own center (pivots at half width and half
   * height), one second per cycle, with a repeat count of -1 so it repeats without end.
   */
  public static RotateAnimation createRotateAnimation() {
    RotateAnimation rotateAnimation =
        new RotateAnimation(0.0f, 350.0f, 1, 0.5f, 1, 0.5f);
    rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    rotateAnimation.setRepeatCount(-1);
    rotateAnimation.setDuration(1000);
    return rotateAnimation;
  }

  public final void bindSharingInfo(AclModel aclModel, Kind itemKind, boolean focusable) {
    if (aclModel == null) {
      setVisibility(GONE);
    } else {
      setVisibility(VISIBLE);
      String actionDescription;
      // True when the global option is in SharingUtilities.restrictedOptions; it picks between the
      // two status appearances below.
      boolean hasLimits = SharingUtilities.restrictedOptions.contains(aclModel.getGlobalOption());

      String description;
      AclType.CombinedRole role = aclModel.getGlobalOption().combinedRole;
      View sharingObject = findViewById(2131690262);
      ImageView sharingIcon = (ImageView) findViewById(2131690263);
      TextView sharingDescription = (TextView) findViewById(2131690261);
      AclMember top = SharingUtilities.buildAclWrapper(aclModel);

      // A null role or a non-standard one hides the sharing object and skips the icon lookup, so
      // fromRole is only called for the four listed roles.
      boolean customOption = role == null || !roleOptions.contains(role);
      sharingObject.setVisibility(customOption ? GONE : VISIBLE);
      description = SharingUtilities.getAclMemberDisplayText(top, aclModel, itemKind, context);
      sharingDescription.setText(description);
      if (!customOption) {
        sharingIcon.setImageResource(SharingVisitorOption.fromRole(role,
            itemKind).iconResId);
      }
      ArrayList<CharSequence> contentDescriptions = new ArrayList<>();
      if (!hasLimits) {
        RoundImageView roundImageView = (RoundImageView) findViewById(2131690258);
        roundImageView.setBackgroundResource(2131492959);
        roundImageView.setImageResource(2130838109);
        TextView statusLabel = (TextView) findViewById(2131690260);
        statusLabel.setText(primaryLabel);
        contentDescriptions.add(primaryLabel);
      } else {
        RoundImageView globeImage = (RoundImageView) findViewById(2131690258);
        globeImage.setBackgroundResource(2130838167);
        globeImage.setImageResource(2130838108);
        TextView statusLabel = (TextView) findViewById(2131690260);
        statusLabel.setText(secondaryLabel);
        contentDescriptions.add(secondaryLabel);
      }
      View background = findViewById(2131690259);
      // The first background is used only when the view is focusable and the model has at least
      // one member; otherwise the other drawable applies.
      int sharingItemBackground = (focusable && !aclModel.getMembers().isEmpty())
          ? 2130837622 : 2130838260;
      background.setBackground(ContextCompat.getDrawable(context, sharingItemBackground));
      contentDescriptions.add(description);
      contentDescriptions.add(getResources().getString(2131886208));
      // Joined with ", " and nulls skipped; for example, a label A, description B and trailing
      // string C give "A, B, C".
      actionDescription = new Joiner(", ").skipNulls().appendTo(new StringBuilder(),
          contentDescriptions.iterator()).toString();
      setContentDescription(actionDescription);
    }
  }

  static {
    Object[] objArr = {
        AclType.CombinedRole.WRITER, AclType.CombinedRole.COMMENTER, AclType.CombinedRole.READER,
        AclType.CombinedRole.NOACCESS
    };
    // Each element is checked non-null before the array is wrapped directly as an immutable list
    // of four.
    for (int i = 0; i < 4; i++) {
      ArrayUtils2.checkElementNotNull(objArr[i], i);
    }
    roleOptions = new RegularImmutableList(objArr, 4);
  }
}
