/*
 * Drives a RecyclerView of the people an entry is shared with. Each row shows a member's avatar,
 * name, first email and expiration badge, plus either an owner label, a role picker or a progress
 * bar. setMembers compares a new member list with the current one, keeps each person's position
 * when only their entry changed, and notifies observers. bindMemberRow reads the mode,
 * editability, loading and kind fields that owning cards set, builds a SharingOptionAdapter per
 * row and attaches click listeners that read this adapter's fields. Row ids come from the
 * principal id, with stable ids switched on.
 */
package unnamed;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.acl.TeamDriveMemberAcl;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.sharing.SharingUtilities;
import com.google.android.apps.docs.sharing.option.SharingOptionAdapter;
import com.google.android.apps.docs.sharing.option.SharingOptionView;
import com.google.android.apps.docs.sharing.theming.SharingMode;
import com.google.android.apps.docs.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public final class SharingMemberListAdapter extends RecyclerView.Adapter {
  public final LayoutInflater inflater;
  public final HostActivity context;
  /**
   * The list is owned by this adapter; setMembers clears and refills it in place rather than
   * replacing it.
   */
  public List<AclMember> members;
  /**
   * Role choices are computed from sharingMode at construction and again on each non-empty
   * setMembers call.
   */
  public ImmutableList<RoleOptions> availableRoles;
  private ContactPhotoLoader imageLoader;
  private FlagStore stringResolver;
  /**
   * This separator goes between the role description and the expiration date in a row's content
   * description.
   */
  private String separator;
  private Provider<AccountId> accountProvider;
  public final FeedbackReporter linkOpener;
  public final PopupController toaster;
  public final ConfirmDialogController memberData;
  public final UiEventTracker entryOptions;
  public final SyncAccountTracker entryProvider;
  public final ListenerRegistry optionProvider;
  /**
   * The entry kind is set by the owning cards and used when building team drive options and a
   * member's default role.
   */
  public Kind kind;
  public SharingActionListener listener;
  /**
   * When isEditable is false, visitor mode hides the role picker and row taps show a message
   * instead of the popup; while isLoading is true, the popup is blocked until setMembers finishes.
   */
  public boolean isEditable = true;
  public boolean isLoading = false;
  public SharingMode sharingMode = SharingMode.MANAGE_VISITORS;

  @Inject
  public SharingMemberListAdapter(
      HostActivity context,
      PopupController toaster,
      ConfirmDialogController memberData,
      ListenerRegistry optionProvider,
      UnusedStubOne caretView,
      SyncAccountTracker entryProvider,
      UiEventTracker entryOptions,
      FeedbackReporter linkOpener,
      Provider<AccountId> accountProvider,
      FlagStore stringResolver,
      ContactPhotoLoader imageLoader) {
    // Only entryProvider, optionProvider, toaster, context, entryOptions and caretView are
    // checked; a null in any of them fails construction.
    if (entryProvider == null) {
      throw new NullPointerException();
    }
    this.entryProvider = entryProvider;
    this.memberData = memberData;
    if (optionProvider == null) {
      throw new NullPointerException();
    }
    this.optionProvider = optionProvider;
    if (toaster == null) {
      throw new NullPointerException();
    }
    this.toaster = toaster;
    if (context == null) {
      throw new NullPointerException();
    }
    this.context = context;
    if (entryOptions == null) {
      throw new NullPointerException();
    }
    this.entryOptions = entryOptions;
    this.linkOpener = linkOpener;
    this.accountProvider = accountProvider;
    this.stringResolver = stringResolver;
    this.imageLoader = imageLoader;
    if (optionProvider == null) {
      throw new NullPointerException();
    }
    if (caretView == null) {
      throw new NullPointerException();
    }
    // Roles are first loaded for the default MANAGE_VISITORS mode.
    this.availableRoles = optionProvider.getRoleOptions(this.sharingMode);
    this.inflater = LayoutInflater.from(context);
    this.separator = context.getString(R.string.sharing_dept_time_separator);
    this.members = new ArrayList();
    // Stable ids can only be switched on before any observer registers, which is the case inside
    // the constructor; they depend on getItemId returning the principal id.
    if (this.mObservable.hasObservers()) {
      throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
    }
    this.mHasStableIds = true;
  }

  private static String getDisplayName(ContactInfo contact) {
    String name = contact.displayName;
    String email = contact.emails == null ? null : contact.emails.get(0);
    if (TextUtils.isEmpty(name) && TextUtils.isEmpty(email)) {
      return "";
    } else if (!TextUtils.isEmpty(name) && !name.equals(email)) {
      return name;
    }
    int index = email.indexOf('@');
    // An '@' at index 0, or no '@' at all, keeps the whole email.
    return index > 0 ? email.substring(0, index) : email;
  }

  @Override
  public final int getItemCount() {
    return this.members.size();
  }

  @Override
  public final int getItemViewType(int position) {
    // There is a single view type, so every row uses the sharing_member_row layout.
    return 0;
  }

  @Override
  public final long getItemId(int position) {
    // The principal id is the stable id, so the same person keeps one id across list changes.
    return this.members.get(position).principal.id;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = this.inflater.inflate(R.layout.sharing_member_row, parent, false);
    return new MemberViewHolder(view);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindMemberRow((MemberViewHolder) holder, position);
  }

  public final void bindMemberRow(MemberViewHolder vh, int position) {
    AclMember aclMember = this.members.get(position);
    ContactInfo contact = aclMember.principal;
    AclEntryState aclEntry = aclMember.permission;
    // The identity parts (name, email, avatar, photo and profile click) are rebound only when the
    // holder shows a different contact; the badge and role parts below are refreshed on every
    // bind.
    if (!contact.equals(vh.boundMember)) {
      vh.boundMember = contact;
      Resources resources = vh.itemView.getContext().getResources();
      boolean isGroup = aclEntry.aclType.scope == AclType.Scope.GROUP;
      vh.nameView.setText(getDisplayName(contact));
      vh.emailView.setText(contact.emails == null ? null : contact.emails.get(0));
      // Groups get an avatar with no display name, scale 0.6 and type 4; people get their name,
      // full scale and type 1.
      AvatarDrawable avatar = new AvatarDrawable(resources);
      if (isGroup) {
        String name = getDisplayName(contact);
        avatar.displayName = null;
        avatar.identifier = name;
        avatar.scale = 0.6f;
        avatar.contactType = 4;
      } else {
        String name = getDisplayName(contact);
        String identifier = getDisplayName(contact);
        avatar.displayName = name;
        avatar.identifier = identifier;
        avatar.contactType = 1;
        avatar.scale = 1.0f;
      }
      vh.avatarView.setImageDrawable(avatar);
      // The callback compares its contact with the holder's boundMember before drawing, so a photo
      // that arrives after the row was rebound is ignored.
      this.imageLoader.requestPhoto(contact, contact, new SharingMemberPhotoCallback(contact, vh, avatar));
      String string = this.context.getString(R.string.profile_photo_content_description, getDisplayName(contact));
      vh.avatarView.setContentDescription(string);
      vh.avatarView.setOnClickListener(new SmartProfileClickListener(this, contact));
    }
    // A positive expiration time shows the badge; zero or a negative time hides it.
    vh.badgeView.setVisibility(aclEntry.aclType.expiration.expirationTime > 0L ? View.VISIBLE : View.GONE);
    // Owners show only the label; any other role shows the role picker, which later steps may hide
    // or replace with the progress bar.
    if (aclEntry.aclType.combinedRole.role == AclType.Role.OWNER) {
      vh.ownerLabel.setVisibility(View.VISIBLE);
      vh.roleView.setVisibility(View.GONE);
      vh.progressView.setVisibility(View.GONE);
    } else {
      vh.ownerLabel.setVisibility(View.GONE);
      vh.roleView.setVisibility(View.VISIBLE);
      vh.progressView.setVisibility(View.GONE);
      SharingOptionView viewHolder = vh.roleView;
      // With no role choices, or in visitor mode without edit rights, the picker is hidden
      // entirely.
      if (availableRoles.isEmpty() || (sharingMode.isVisitorMode() && !isEditable)) {
        viewHolder.setVisibility(View.GONE);
      } else {
        viewHolder.setVisibility(View.VISIBLE);
        View spinner;
        // Compact and full modes use different child views as the clickable control.
        if (sharingMode.isCompact()) {
          spinner = viewHolder.findViewById(R.id.sharing_option);
        } else {
          spinner = viewHolder.findViewById(R.id.share_option_spinner);
        }
        TeamDriveMemberAcl teamDriveAclType = aclMember.permission.aclType.teamDriveMemberAcl;
        // In team drive mode, a member with a team drive ACL gets options derived from that ACL,
        // their current role and the kind; everyone else gets the adapter-wide roles.
        ImmutableList<RoleOptions> available = this.sharingMode.isTeamDriveMode() && teamDriveAclType != null
            ? SharingUtilities.getTeamDriveOptions(teamDriveAclType, aclEntry.aclType.combinedRole, this.kind)
            : this.availableRoles;
        String emailAddress = aclMember.principal.emails == null ? null : aclMember.principal.emails.get(0);
        // Without an email, the row's role cannot be changed, so click handlers are removed and
        // the control is disabled.
        if (TextUtils.isEmpty(emailAddress)) {
          vh.container.setOnClickListener(null);
          spinner.setEnabled(false);
        } else {
          vh.container.setOnClickListener(new SharingOptionClickListener(this, viewHolder));
          spinner.setOnClickListener(new SharingOptionClickListener(this, viewHolder));
          spinner.setEnabled(true);
        }
        AclType.CombinedRole role = aclEntry.aclType.combinedRole;
        // The default option is the first available option adjusted to the member's current role,
        // or null when there are no options.
        RoleOptions defaultOption = available.isEmpty() ? null : available.get(0).withRole(role, this.kind);
        SharingOptionAdapter optionAdapter = new SharingOptionAdapter(
            this.context,
            available,
            aclEntry.aclType.expiration,
            this.sharingMode.isVisitorMode());
        Button btn = optionAdapter.button;
        AccountId account = this.accountProvider.get();
        // The learn more button appears only when the option adapter has a button and both flag
        // values exist for the current account.
        String urlKey = this.stringResolver.getFlagValue(TeamDriveFeatures.memberPermissionUrlFlag, account);
        String memberPermissionString = this.stringResolver.getFlagValue(TeamDriveFeatures.memberPermissionContextFlag, account);
        if (btn != null && urlKey != null && memberPermissionString != null) {
          btn.setVisibility(View.VISIBLE);
          btn.setOnClickListener(new LearnMoreClickListener(this, urlKey, account, memberPermissionString));
        }
        // A negative position means the default was not found among the adapter's rows, so the
        // adapter's first option index is selected instead.
        int i = optionAdapter.positionOf(defaultOption);
        if (i < 0) {
          i = optionAdapter.firstOptionIndex;
        }
        viewHolder.setAdapter(optionAdapter, i);
        String name = this.context.getString(optionAdapter.rows.get(i).option.getDefaultRank());
        String name2 = getDisplayName(aclMember.principal);
        // The content description reads as role plus member name; when an expiration is set, the
        // separator and a relative date are appended.
        StringBuilder sb = new StringBuilder(this.context.getString(R.string.share_with_content_desc_format, name, name2));
        if (aclEntry.aclType.expiration.expirationTime > 0L) {
          sb.append(this.separator);
          sb.append(AclDisplayFormatter.formatRelativeDate(this.context, aclEntry.aclType.expiration.expirationTime));
        }
        viewHolder.setContentDescription(sb.toString());
        // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip the inner
        // control and read the picker's own description.
        ViewCompat.IMPL.setImportantForAccessibility(spinner, 2);
        viewHolder.setOptionClickListener(new SharingOptionView.OptionSelectionListener(this, defaultOption, vh, aclMember));
      }
      String emailAddress = contact.emails == null ? null : contact.emails.get(0);
      // A pending role change for this email replaces both the label and the picker with the
      // progress bar.
      if (emailAddress != null && this.optionProvider.hasRoleChanged(emailAddress)) {
        vh.ownerLabel.setVisibility(View.GONE);
        vh.roleView.setVisibility(View.GONE);
        vh.progressView.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Returns true only while loading or in visitor mode, and only when some member's first email
   * equals the default account name and that member's permission is pending.
   */
  public final boolean isCurrentUserListed() {
    if (this.isLoading || this.sharingMode.isVisitorMode()) {
      String userEmail = this.entryProvider.getDefaultAccount().name;
      for (AclMember member : this.members) {
        String email = member.principal.emails == null ? null : member.principal.emails.get(0);
        if (userEmail.equals(email) && member.permission.pending) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Replaces the member list, and an empty input simply clears it. Otherwise additions and
   * removals are computed as sets. When their counts match and every removed entry has an added
   * entry for the same principal, the new entries take the old slots: for example, one person
   * whose role changed stays at index 3. Any other change adopts the new list's order. Every path
   * clears isLoading and notifies observers.
   */
  public final void setMembers(List<AclMember> list) {
    if (list.isEmpty()) {
      this.members.clear();
    } else {
      this.availableRoles = this.optionProvider.getRoleOptions(this.sharingMode);
      List<AclMember> old = new ArrayList(this.members);
      Set<AclMember> additions = new HashSet(list);
      additions.removeAll(old);
      Set<AclMember> removals = new HashSet(old);
      removals.removeAll(list);
      if (!additions.isEmpty() || !removals.isEmpty()) {
        boolean positions = false;
        // Pairing needs equal counts; if any addition remains unmatched afterwards, the new list's
        // order is used instead.
        if (!removals.isEmpty() && additions.size() == removals.size()) {
          // Put updated entries of the same person in their old places.
          for (AclMember removed : removals) {
            // The index is looked up before the swap, so the replacement lands in the removed
            // entry's slot.
            int position = old.indexOf(removed);
            for (AclMember added : additions) {
              if (added.principal.equals(removed.principal)) {
                old.remove(position);
                old.add(position, added);
                // The break right after removing from additions means the inner loop never
                // continues over the changed set.
                additions.remove(added);
                positions = true;
                break;
              }
            }
          }
        }
        this.members.clear();
        if (positions && additions.isEmpty()) {
          this.members.addAll(old);
        } else {
          this.members.addAll(list);
        }
      } else {
        // Same results
        this.isLoading = false;
        // Observers are notified even when membership is unchanged, so rows rebind and pick up
        // changed flags.
        this.mObservable.notifyChanged();
        return;
      }
    }
    this.mObservable.notifyChanged();
    this.isLoading = false;
  }

  /**
   * Callbacks to the list's owner, for a role chosen in a row and for reloading.
   */
  public interface SharingActionListener {
    void onShareOptionChosen(
        AclType.CombinedRole role,
        ImmutableList<String> emails,
        PageToken messages,
        boolean shareSnackbar,
        boolean showAppError,
        boolean useGroupedSnackbar);

    /** Reloads the ACL and redraws the member list. */
    void refreshAcl();
  }

  /**
   * Holds a row's child views and the contact it last bound; bindMemberRow and the photo callback
   * both compare against that contact.
   */
  public static final class MemberViewHolder extends RecyclerView.ViewHolder {
    public ContactInfo boundMember;
    public LinearLayout container;
    public RoundImageView avatarView;
    public RoundImageView badgeView;
    public TextView nameView;
    public TextView emailView;
    public SharingOptionView roleView;
    public TextView ownerLabel;
    public ProgressBar progressView;

    public MemberViewHolder(View view) {
      super(view);
      this.container = (LinearLayout) view.findViewById(R.id.member_container);
      this.avatarView = (RoundImageView) view.findViewById(R.id.avatar);
      this.badgeView = (RoundImageView) view.findViewById(R.id.badge);
      this.nameView = (TextView) view.findViewById(R.id.name);
      this.emailView = (TextView) view.findViewById(R.id.email);
      this.roleView = (SharingOptionView) view.findViewById(R.id.share_option);
      this.ownerLabel = (TextView) view.findViewById(R.id.share_as_owner);
      this.progressView = (ProgressBar) view.findViewById(R.id.share_with_progress);
    }
  }
}
