// Stand-in for Play services' people Owner: one account known to the device, as the account switcher shows it.
package unnamed;

/** The values of one account; {@link AccountModel.AccountSnapshot} is a copy that outlives its source. */
public interface AccountInfo3 {
  long getRowId();

  String getAccountId();

  String getAccountName();

  String getEmail();

  boolean hasAvatar();

  boolean isDefault();

  String getAvatarUrl();

  boolean isRecent();

  String getGivenName();

  String getFamilyName();

  String getFullName();

  String getProfileUrl();

  String getCoverUrl();

  boolean isManaged();

  boolean isVerified();

  long getCreatedTime();

  long getLastUsedTime();

  int getSortOrder();

  long getExpiryTime();

  boolean isSignedIn();

  boolean isSyncEnabled();

  boolean isPrimary();

  boolean isHidden();

  int getType();

  String getAuthToken();

  String getSessionId();

  int getColorIndex();

  int getBadgeCount();

  String getLabel();

  boolean isLocked();

  boolean isPending();
}
