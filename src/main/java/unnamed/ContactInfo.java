/*
 * Value for a contact: id, display name, optional email list, optional photo URI, timestamp and
 * optional avatar. The constructors turn a null name into an empty one and reject an empty email
 * list. getPreferredName and toString can therefore read the first email whenever the list is
 * non-null. equals and hashCode cover all six fields.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.people.model.AvatarReference;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Contact information.
 */
public final class ContactInfo {

  private Uri photoUri;

  public final String displayName;
  public final List<String> emails;
  public final long id;
  public final long timestamp;

  /** Avatar of the contact; may be null. */
  public final AvatarReference avatar;

  public ContactInfo(long id, String displayName, List<String> emails, Uri photoUri, long timestamp) {
    this(id, displayName, emails, photoUri, timestamp, null);
  }

  private ContactInfo(long id, String displayName, List<String> emails, Uri photoUri, long timestamp, AvatarReference avatarReference) {
    // An empty list is rejected so emails.get(0) in getPreferredName and toString cannot fail;
    // null means no emails.
    boolean okEmails = (emails == null) || (emails.size() > 0);

    if (!okEmails) {
      throw new IllegalArgumentException(String.valueOf("Email list should be either null or non-empty."));
    }

    this.id = id;
    this.displayName = (displayName != null) ? displayName : "";
    // Read-only view of the caller's list, not a copy.
    this.emails = (emails != null) ? Collections.unmodifiableList(emails) : null;
    this.photoUri = photoUri;
    this.timestamp = timestamp;
    this.avatar = avatarReference;
  }

  /**
   * Takes a raw-typed list; contacts built here have a null photo URI and timestamp 0.
   */
  public ContactInfo(long id, String displayName, List emails, AvatarReference avatarReference) {
    this(id, displayName, emails, null, 0L, avatarReference);
  }

  /**
   * Falls back to the first email only when the display name is empty. With '@' at index 3 it
   * returns the first three characters; with '@' at index 0 or absent it returns the whole email.
   */
  public String getPreferredName() {
    String preferredEmail = (emails == null) ? null : emails.get(0);
    if (TextUtils.isEmpty(displayName) && !TextUtils.isEmpty(preferredEmail)) {
      int atLocation = preferredEmail.indexOf('@');
      return (atLocation > 0) ? preferredEmail.substring(0, atLocation) : preferredEmail;
    } else {
      return displayName;
    }
  }

  @Override
  public boolean equals(Object object) {
    boolean isContact = object instanceof ContactInfo;
    boolean result = false;

    if (isContact) {
      ContactInfo other = (ContactInfo) object;
      result = true;

      result = result && (this.id == other.id);
      result = result && this.displayName.equals(other.displayName);
      // Null-safe: equal when both lists are null or the lists are equal.
      boolean emailsEquivalent = (this.emails == other.emails) || (this.emails != null && this.emails.equals(other.emails));
      result = result && emailsEquivalent;
      boolean photoURLsEquivalent = (photoUri == other.photoUri) || (photoUri != null && photoUri.equals(other.photoUri));
      result = result && photoURLsEquivalent;
      result = result && (this.timestamp == other.timestamp);

      if (this.avatar == null) {
        result = result && (other.avatar == null);
      } else if (result && (other.avatar != null)) {
        // Avatars are compared by their toString values, not by AvatarReference.equals.
        String thisAvatarResID = this.avatar.toString();
        String otherAvatarResID = other.avatar.toString();
        result = (thisAvatarResID == otherAvatarResID)
            || (thisAvatarResID != null && thisAvatarResID.equals(otherAvatarResID));
      } else {
        result = false; // other fields differ or the other avatar is null
      }

    }

    return result;
  }

  @Override
  public int hashCode() {
    // id and timestamp are boxed into the array; the avatar contributes its own hashCode.
    int result = Arrays.hashCode(new Object[] {this.id, this.displayName, this.emails, this.photoUri, this.timestamp, this.avatar});
    return result;
  }

  @Override
  public String toString() {
    return String.format("%s[%s, %s]", new Object[] {getClass().getSimpleName(), this.displayName, (this.emails == null) ? null : this.emails.get(0)});
  }
}
