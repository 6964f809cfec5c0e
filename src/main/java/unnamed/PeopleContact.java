package unnamed;

import com.google.android.gms.people.model.AvatarReference;

/**
 * What the sharing screens keep of a person the people service found: the contact id, the name
 * shown and the avatar.
 */
final class PeopleContact {
  public final long personId;
  public final String displayName;
  public final AvatarReference avatarReference;

  PeopleContact(PeopleServicePerson person) {
    if (person == null) {
      throw new NullPointerException();
    }
    this.personId = person.getContactId();
    this.displayName = person.getDisplayName();
    this.avatarReference = person.getAvatarReference();
  }
}
