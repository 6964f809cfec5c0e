/*
 * Search term for one team drive, built from a required id and name. The full expression is
 * teamdriveid: followed by the id, the short expression is teamdrive: followed by the name after
 * ellipsizeMiddle with a limit of 64, and the label is the bare name. Equality and hashing use
 * only the id, so two terms with the same id and different names are equal.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Arrays;
import java.util.Date;

public final class TeamDriveShortcutTerm implements Term {
	private String teamDriveId;
	public final String teamDriveName;
	
 public TeamDriveShortcutTerm(String teamDriveId, String teamDriveName) {
	 // Both fields are checked here, so the rest of the class can rely on non-null values.
	 if (teamDriveId == null) {
		 throw new NullPointerException();
	 }
	 this.teamDriveId = teamDriveId;
	 if (teamDriveName == null) {
		 throw new NullPointerException();
	 }
	 this.teamDriveName = teamDriveName;
 }
 
 @Override
 public final boolean isValid() {
	 return false;
 }
 @Override
 public final String getLabel(Resources resources) {
	 return this.teamDriveName;
 }
 @Override
 public final String getExpression(Date date) {
	 String idText = String.valueOf(this.teamDriveId);
	 String searchTerm;
	 // The id is never null, so valueOf returns it unchanged. For example, the id abc gives
	 // teamdriveid:abc, and an empty id gives just the prefix.
	 if (idText.length() != 0) {
		 searchTerm = "teamdriveid:".concat(idText);
	} else {
		 searchTerm = new String("teamdriveid:");
	}
	 return searchTerm;
 }
 @Override
 public final String getShortExpression(Date date) {
	 // The name is passed through EllipsizeUtils.ellipsizeMiddle with a limit of 64 before the
	 // teamdrive: prefix is added.
	 String nameText = String.valueOf(EllipsizeUtils.ellipsizeMiddle(this.teamDriveName, 64).toString());
	 String searchTerm;
	 if (nameText.length() != 0) {
		 searchTerm = "teamdrive:".concat(nameText);
	} else {
		 searchTerm = new String("teamdrive:");
	}
	 return searchTerm;
 }
 @Override
 public final boolean equals(Object obj) {
	 if (this == obj) {
		 return true;
	 } else {
		 boolean result;
		if (!(obj instanceof TeamDriveShortcutTerm)) {
			 result = false;
		} else {
			 TeamDriveShortcutTerm other = (TeamDriveShortcutTerm)obj;
			 String id = this.teamDriveId;
			 String otherId = other.teamDriveId;
			 // The constructor rejects a null id, so in practice this reduces to plain string
			 // equality on the ids.
			 if (id == otherId || id != null && id.equals(otherId)) {
				 result = true;
			} else {
				 result = false;
			}
		}
		return result;
	 }
 }
 @Override
 public final int hashCode() {
	 Object[] args = new Object[1];
	 String id = this.teamDriveId;
	 args[0] = id;
	 // Hashes a one-element array holding the id, matching equals, which also looks only at the
	 // id.
	 return Arrays.hashCode(args);
 }
 @Override
 public final String toString() {
	 Object[] args = new Object[2];
	 String id = this.teamDriveId;
	 args[0] = id;
	 String name = this.teamDriveName;
	 args[1] = name;
	 return String.format("TeamDriveShortcutTerm[Id:%s, Name:%s]", args);
 }
}
