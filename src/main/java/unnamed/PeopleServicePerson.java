package unnamed;

import com.google.android.gms.people.model.AvatarReference;

/**
 * A person found by the people service: one row of its answer (see {@link ContactRow}).
 */
public interface PeopleServicePerson {
  AvatarReference getAvatarReference();

  long getCertificateExpiration();

  String getCertificateStatus();

  long getContactId();

  long getDataId();

  String getDisplayName();

  String getPersonKey();

  String getValue();
}
