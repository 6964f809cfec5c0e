/*
 * Builds two kinds of display strings from string resources. formatRelativeDate returns one fixed
 * string for a time that falls today. For any other time it formats a second string around a
 * suffix, chosen by how many whole local days the date lies ahead of today. formatAclDescription
 * picks a resource by the access option's ordinal and whether the entry is a collection, and
 * inserts the domain when the option's scope is DOMAIN.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.Kind;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class AclDisplayFormatter {

  public static String formatRelativeDate(Context context, long timeMillis) {
    String result;
    if (DateUtils.isToday(timeMillis)) {
      result = context.getString(2131886846);
    } else {
      Object[] args = new Object[1];
      Calendar today = Calendar.getInstance();
      // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; clearing and re-setting them
      // truncates today to local midnight.
      int year = today.get(1);
      int month = today.get(2);
      int day = today.get(5);
      today.clear();
      today.set(year, month, day);
      // The target time is truncated to its local midnight the same way, so the two values compare
      // by calendar day only.
      Calendar date = Calendar.getInstance();
      date.setTimeInMillis(timeMillis);
      year = date.get(1);
      month = date.get(2);
      day = date.get(5);
      date.clear();
      date.set(year, month, day);
      String end;
      // A past date gets an empty suffix, so the outer string is formatted with an empty argument.
      if(date.getTimeInMillis() < today.getTimeInMillis()) {
         end = "";
      } else if(DateUtils.isToday(timeMillis)) {
         end = context.getString(2131887717);
      } else {
         // Whole days ahead, for example two midnights 3 days apart give 3, even across a DST
         // change.
         int numDays = (int) Math.round((double) (date.getTimeInMillis() - today.getTimeInMillis()) / TimeUnit.DAYS.toMillis(1));
         // Times from today were handled at the top, so numDays is at least 1 here; exactly 1
         // (tomorrow) uses a plain string, and a larger count such as 5 is formatted in.
         if(numDays <= 1) {
            end = context.getString(2131887715);
         } else {
            end = context.getString(2131887716, new Object[]{Integer.valueOf(numDays)});
         }
      }
      args[0] = end;
      // The chosen suffix fills the outer string's single format argument.
      result = context.getString(2131886845, args);
    }

    return result;
  }

  /**
   * Get the summary description of the permissions of an account ACL entry.
   *
   * @param context An Android Context
   * @param domain The domain for domain-scope permissions
   * @param globalOption The access option to describe
   * @param kind The kind of the entry
   * @return the ACL description
   */
  public static String formatAclDescription(Context context,
      String domain,
      AclType.GlobalOption globalOption,
      Kind kind) {
    // Only ordinals 1, 2, 7 and 8 have separate strings for collections.
    boolean collection = kind == Kind.COLLECTION;
    int stringId;
    // Switches on the enum ordinal, so reordering the AclType.GlobalOption constants changes which
    // string each option gets. Ordinals above 12 get the default string, and a null option throws
    // NullPointerException.
    switch (globalOption.ordinal()) {
      case 0:
        stringId = 2131887616;
        break;
      case 1:
        stringId = collection ? 2131887599 : 2131887600;
        break;
      case 2:
        stringId = collection ? 2131887613 : 2131887614;
        break;
      case 3:
        stringId = 2131887598;
        break;
      case 4:
        stringId = 2131887612;
        break;
      case 5:
        stringId = 2131887601;
        break;
      case 6:
        stringId = 2131887615;
        break;
      case 7:
        stringId = collection ? 2131887604 : 2131887605;
        break;
      case 8:
        stringId = collection ? 2131887609 : 2131887610;
        break;
      case 9:
        stringId = 2131887603;
        break;
      case 10:
        stringId = 2131887608;
        break;
      case 11:
        stringId = 2131887606;
        break;
      case 12:
        stringId = 2131887611;
        break;
      default:
        stringId = 2131887620;
        break;
    }

    // Domain-scoped descriptions have the domain name inserted into the string.
    final String stringWithDomain;
    // Compared with equals on scope, so an option whose scope is null throws NullPointerException.
    if (globalOption.scope.equals(AclType.Scope.DOMAIN)) {
      String base = context.getString(stringId);
      Object[] args = new Object[1];
      // String.format would print a null argument as the text null, so a missing domain becomes an
      // empty string.
      if(domain == null) {
         domain = "";
      }
      args[0] = domain;
      stringWithDomain = String.format(base, args);
    } else {
      // Scopes other than DOMAIN use the resource as it is, with no formatting.
      stringWithDomain = context.getString(stringId);
    }

    return stringWithDomain;
  }
}
