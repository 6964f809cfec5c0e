// Stand-in for Play services' people OwnerRef: one row of an owners DataHolder, read as an account.
package unnamed;

import android.database.CursorWindow;

import com.google.android.gms.common.data.DataHolder;

/**
 * One account of an {@link AccountBuffer}: each value is read from its own column of the row
 * (booleans are stored as 1 or 0). The row's window is found once, when the ref is made; windows
 * are addressed by the absolute row, as their start positions are set by the holder.
 */
public final class OwnerRef implements AccountInfo3 {
  public static final String COLUMN_ID = "_id";
  public static final String COLUMN_GAIA_ID = "gaia_id";
  public static final String COLUMN_ACCOUNT_NAME = "account_name";
  public static final String COLUMN_EMAIL = "email";
  public static final String COLUMN_HAS_AVATAR = "has_avatar";
  public static final String COLUMN_IS_DEFAULT = "is_default";
  public static final String COLUMN_AVATAR = "avatar";
  public static final String COLUMN_IS_RECENT = "is_recent";
  public static final String COLUMN_GIVEN_NAME = "given_name";
  public static final String COLUMN_FAMILY_NAME = "family_name";
  public static final String COLUMN_DISPLAY_NAME = "display_name";
  public static final String COLUMN_PROFILE_URL = "profile_url";
  public static final String COLUMN_COVER_PHOTO_URL = "cover_photo_url";
  public static final String COLUMN_IS_DASHER = "is_dasher";
  public static final String COLUMN_IS_VERIFIED = "is_verified";
  public static final String COLUMN_CREATED_TIME = "created_time";
  public static final String COLUMN_LAST_USED_TIME = "last_used_time";
  public static final String COLUMN_SORT_ORDER = "sort_order";
  public static final String COLUMN_EXPIRY_TIME = "expiry_time";
  public static final String COLUMN_IS_SIGNED_IN = "is_signed_in";
  public static final String COLUMN_SYNC_ENABLED = "sync_enabled";
  public static final String COLUMN_IS_PRIMARY = "is_primary";
  public static final String COLUMN_IS_HIDDEN = "is_hidden";
  public static final String COLUMN_ACCOUNT_TYPE = "account_type";
  public static final String COLUMN_AUTH_TOKEN = "auth_token";
  public static final String COLUMN_SESSION_ID = "session_id";
  public static final String COLUMN_COLOR_INDEX = "color_index";
  public static final String COLUMN_BADGE_COUNT = "badge_count";
  public static final String COLUMN_LABEL = "label";
  public static final String COLUMN_IS_LOCKED = "is_locked";
  public static final String COLUMN_IS_PENDING = "is_pending";

  public final DataHolder dataHolder;
  private final int row;
  private final int windowIndex;

  public OwnerRef(DataHolder dataHolder, int row) {
    if (dataHolder == null) {
      throw new NullPointerException("null reference");
    }
    this.dataHolder = dataHolder;
    this.row = row;
    this.windowIndex = dataHolder.getWindowIndex(row);
  }

  private CursorWindow window(String column) {
    dataHolder.checkColumnAndRow(column, row);
    return dataHolder.windows[windowIndex];
  }

  private String getString(String column) {
    return window(column).getString(row, dataHolder.columnIndices.getInt(column));
  }

  private long getLong(String column) {
    return window(column).getLong(row, dataHolder.columnIndices.getInt(column));
  }

  private int getInt(String column) {
    return window(column).getInt(row, dataHolder.columnIndices.getInt(column));
  }

  private boolean getBoolean(String column) {
    return getLong(column) == 1L;
  }

  @Override
  public long getRowId() {
    return getLong(COLUMN_ID);
  }

  /** The account the owner is, by its name (the app keys accounts by name). */
  @Override
  public String getAccountId() {
    return getString(COLUMN_ACCOUNT_NAME);
  }

  @Override
  public String getAccountName() {
    return getString(COLUMN_ACCOUNT_NAME);
  }

  @Override
  public String getEmail() {
    return getString(COLUMN_EMAIL);
  }

  @Override
  public boolean hasAvatar() {
    return getBoolean(COLUMN_HAS_AVATAR);
  }

  @Override
  public boolean isDefault() {
    return getBoolean(COLUMN_IS_DEFAULT);
  }

  @Override
  public String getAvatarUrl() {
    return getString(COLUMN_AVATAR);
  }

  @Override
  public boolean isRecent() {
    return getBoolean(COLUMN_IS_RECENT);
  }

  @Override
  public String getGivenName() {
    return getString(COLUMN_GIVEN_NAME);
  }

  @Override
  public String getFamilyName() {
    return getString(COLUMN_FAMILY_NAME);
  }

  @Override
  public String getFullName() {
    return getString(COLUMN_DISPLAY_NAME);
  }

  @Override
  public String getProfileUrl() {
    return getString(COLUMN_PROFILE_URL);
  }

  @Override
  public String getCoverUrl() {
    return getString(COLUMN_COVER_PHOTO_URL);
  }

  @Override
  public boolean isManaged() {
    return getBoolean(COLUMN_IS_DASHER);
  }

  @Override
  public boolean isVerified() {
    return getBoolean(COLUMN_IS_VERIFIED);
  }

  @Override
  public long getCreatedTime() {
    return getLong(COLUMN_CREATED_TIME);
  }

  @Override
  public long getLastUsedTime() {
    return getLong(COLUMN_LAST_USED_TIME);
  }

  @Override
  public int getSortOrder() {
    return getInt(COLUMN_SORT_ORDER);
  }

  @Override
  public long getExpiryTime() {
    return getLong(COLUMN_EXPIRY_TIME);
  }

  @Override
  public boolean isSignedIn() {
    return getBoolean(COLUMN_IS_SIGNED_IN);
  }

  @Override
  public boolean isSyncEnabled() {
    return getBoolean(COLUMN_SYNC_ENABLED);
  }

  @Override
  public boolean isPrimary() {
    return getBoolean(COLUMN_IS_PRIMARY);
  }

  @Override
  public boolean isHidden() {
    return getBoolean(COLUMN_IS_HIDDEN);
  }

  @Override
  public int getType() {
    return getInt(COLUMN_ACCOUNT_TYPE);
  }

  @Override
  public String getAuthToken() {
    return getString(COLUMN_AUTH_TOKEN);
  }

  @Override
  public String getSessionId() {
    return getString(COLUMN_SESSION_ID);
  }

  @Override
  public int getColorIndex() {
    return getInt(COLUMN_COLOR_INDEX);
  }

  @Override
  public int getBadgeCount() {
    return getInt(COLUMN_BADGE_COUNT);
  }

  @Override
  public String getLabel() {
    return getString(COLUMN_LABEL);
  }

  @Override
  public boolean isLocked() {
    return getBoolean(COLUMN_IS_LOCKED);
  }

  @Override
  public boolean isPending() {
    return getBoolean(COLUMN_IS_PENDING);
  }
}
