/*
 * Draws one card for a team drive: a tinted avatar, a name and a member count, with a
 * MemberListToggleClickListener on the card. setEntry stores the entry and, when the member list
 * feature is on and the entry can be shared, starts an asynchronous load through
 * CardEntryLoadCallback, which is handed this adapter, unless a snapshot is already held.
 * bindContent draws from personInfo and needs the context, the snapshot and a bound view, so it
 * does nothing until all three exist. Visibility uses the same feature and share check as
 * setEntry.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.docs.sharing.SharingUtilities;
import com.google.android.apps.docs.view.RoundImageView;

import javax.inject.Inject;

/**
 * Adapter for the card that shows a team drive's name and member count.
 */
public final class PersonCardAdapter extends SectionAdapterBase {
  /**
   * Listener for person card events.
   */
  public interface PersonCardListener {
    void onAction();
  }

  private EntryFetcher imageSource;
  private EntryDatabase avatarLoader;
  public final Context context;
  private TeamDriveFeatures featureChecker;
  private EntryFields entry;
  private AsyncTaskRunner uiScheduler;
  /**
   * Selects which role label ends the accessibility description.
   */
  public boolean isOwner = false;
  public PersonCardListener listener;
  /**
   * Snapshot drawn by bindContent; while null, setEntry may start a load and bindContent draws
   * nothing.
   */
  public TeamDriveSnapshot personInfo;
  public View view;

  @Inject
  public PersonCardAdapter(EntryDatabase avatarLoader, Activity activity, EntryFetcher imageSource,
                           TeamDriveFeatures teamDriveFeatures2, AsyncTaskRunner uiScheduler) {
    this.avatarLoader = avatarLoader;
    this.context = activity;
    this.imageSource = imageSource;
    this.featureChecker = teamDriveFeatures2;
    this.uiScheduler = uiScheduler;

    if (mObservable.hasObservers()) {
      throw new IllegalStateException(
          "Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
    }
    mHasStableIds = true;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new RecyclerView.ViewHolder(LayoutInflater
        .from(this.context).inflate(2130968965, parent, false)) {};
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
    // Keeps the bound view so bindContent can run against it later as well as now.
    this.view = viewHolder.itemView;
    this.view.setOnClickListener(new MemberListToggleClickListener(this));
    bindContent();
  }

  @Override
  public final int getItemViewType(int position) {
    boolean validPosition = true;
    // Only positions from 0 to getItemCount() - 1 are accepted, e.g. with one row only position 0.
    if (!((position >= 0) && (position < getItemCount()))) {
      validPosition = false;
    }
    if (!validPosition) {
      throw new IllegalArgumentException();
    }
    return 0;
  }

  @Override
  public final boolean hasHeaderContent() {
    return true;
  }

  @Override
  public final boolean isVisible() {
    boolean shareStatus = false;
    // canShare is only evaluated when the base class reports the card visible.
    if (super.isVisible()) {
      shareStatus = this.featureChecker.isFeatureEnabled(TeamDriveFeatures.sharingMemberListFeature)
          && SharingUtilities.canShare(this.entry);
    }
    return shareStatus;
  }

  /**
   * Joins the name, the optional count and the role label with the separator, e.g. name,
   * separator, count, separator, role; with a null count it is name, separator, role.
   */
  private String buildDescription(String memberName, String countText) {
    int stringId = this.isOwner ? 2131887705 : 2131887706;
    String roleLabel = this.context.getString(stringId);
    String separatorText = this.context.getString(2131887433);
    StringBuilder sb = new StringBuilder(memberName);
    sb.append(separatorText);
    if (countText != null) {
      sb.append(countText).append(separatorText);
    }
    sb.append(roleLabel);
    return sb.toString();
  }

  public final void setEntry(EntryFields entry) {
    // A null entry is ignored entirely, keeping the previous entry and skipping the notification.
    if (entry != null) {
      this.entry = entry;
      boolean isCardShown = false;
      if (this.featureChecker.isFeatureEnabled(TeamDriveFeatures.sharingMemberListFeature) && SharingUtilities.canShare(this.entry)) {
        isCardShown = true;
      }
      // A load starts only when the card would show, no snapshot is held and the entry has a
      // resource spec; a held snapshot is not reloaded for a new entry.
      if ((isCardShown) && (this.personInfo == null) && (entry.getResourceSpec() != null)) {
        AsyncTaskRunner uiScheduler = this.uiScheduler;
        CardEntryLoadCallback uiTask =
            new CardEntryLoadCallback(this, entry.getResourceSpec(), this.avatarLoader, this.imageSource);
        // The flag passed to execute is true only when touch exploration is disabled.
        boolean shouldUseUiThread =
            !AccessibilityUtils.isTouchExplorationEnabled(uiScheduler.context);
        uiScheduler.execute(uiTask, shouldUseUiThread);
      }
      // Observers are notified for every non-null entry, whether or not a load started.
      mObservable.notifyChanged();
    }
  }

  final void bindContent() {
    Resources res;
    if ((this.context != null) && (this.personInfo != null) && (this.view != null)) {
      int avatarColor = new ColorHolder(this.personInfo.themeColor.rgbColor).argb;
      RoundImageView avatarView = (RoundImageView) Views.findView(this.view, 2131690508);
      avatarView.setBackgroundColor(avatarColor);
      Drawable avatarIcon = ((ImageView) avatarView).getDrawable();
      // mutate gives this view its own drawable state, so the colour filter does not tint other
      // users of the same drawable.
      avatarIcon.mutate();
      int avatarColorLight = ContextCompat.getColor(this.context, 17170443);
      int avatarColorDark = ContextCompat.getColor(this.context, 2131493081);
      // Use whichever icon colour contrasts more with the background.
      int bestAvatarColor = ColorContrast.contrastRatio(avatarColorLight, avatarColor)
          > ColorContrast.contrastRatio(avatarColorDark, avatarColor)
          ? avatarColorLight : avatarColorDark;
      // SRC_IN paints the chosen colour over the icon's opaque pixels only.
      avatarIcon.setColorFilter(new PorterDuffColorFilter(
          bestAvatarColor, PorterDuff.Mode.SRC_IN));
      TextView personName = (TextView) Views.findView(this.view, 2131690510);
      // A fallback snapshot shows a fixed string and no count; the count view is left as it was.
      if (this.personInfo.isFallback) {
        String name = this.context.getString(2131887702);
        personName.setText(name);
        this.view.setContentDescription(buildDescription(name, null));
      } else {
        String name = this.personInfo.name;
        personName.setText(name);
        int memberCount = this.personInfo.memberCount;
        res = this.context.getResources();
        // The plural form is chosen by memberCount and the number is formatted in, e.g. 1 and 5
        // can pick different forms.
        String memberCountStr = res.getQuantityString(
            2131820677, memberCount, new Object[]{Integer.valueOf(memberCount)});
        ((TextView) Views.findView(this.view, 2131690511)).setText(memberCountStr);
        this.view.setContentDescription(buildDescription(name, memberCountStr));
      }
    }
  }
}
