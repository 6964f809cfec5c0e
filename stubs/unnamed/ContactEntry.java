// Stand-in for the chips library's RecipientEntry: one row of a contact suggestion list, either a
// person (name and address) or the row that asks for the contacts permission.
package unnamed;

/** A suggested recipient, or the permission-request row. */
public class ContactEntry {
  /** A person with an address. */
  public static final int ENTRY_TYPE_PERSON = 0;
  /** The row that asks for permission to read the contacts. */
  public static final int ENTRY_TYPE_PERMISSION_REQUEST = 1;

  public final int entryType;
  public final String displayName;
  public final String destination;

  public ContactEntry(int entryType, String displayName, String destination) {
    this.entryType = entryType;
    this.displayName = displayName;
    this.destination = destination;
  }

  /** A person row. */
  public static ContactEntry forPerson(String displayName, String destination) {
    if (destination == null) {
      throw new NullPointerException();
    }
    return new ContactEntry(ENTRY_TYPE_PERSON, displayName, destination);
  }

  /** The permission-request row. */
  public static ContactEntry forPermissionRequest() {
    return new ContactEntry(ENTRY_TYPE_PERMISSION_REQUEST, null, "");
  }

  @Override
  public String toString() {
    return displayName == null ? destination : displayName + " <" + destination + ">";
  }
}
