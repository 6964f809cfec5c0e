package unnamed;

import android.content.Context;
import android.text.format.Time;
import android.util.Log;

import com.google.android.apps.docs.acl.AclType;

import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

/**
 * Shared rendering of display names, relative times and sender headings.
 */
public class CommonTextRenderer {
  public final Context context;
  private ContactInfoProvider aclService;
  private Clock clock;

  @Inject
  public CommonTextRenderer(
      Context context, ContactInfoProvider aclService, Clock clock) {
    this.context = context;
    this.aclService = aclService;
    this.clock = clock;
  }

  /**
   * The unused byte only gives this constructor a different signature; it delegates to the main
   * one.
   */
  public CommonTextRenderer(
      Context context, ContactInfoProvider aclService, Clock clock, byte unused) {
    this(context, aclService, clock);
  }

  /**
   * The current time comes from the injected clock, so tests can fix it.
   */
  public final String formatRelativeTime(long time) {
    Time nowTime = new Time();
    nowTime.set(clock.read());
    RelativeDateFormatter relativeDateFormatter =
        new RelativeDateFormatter(context, nowTime);
    return relativeDateFormatter.format(time);
  }

  /**
   * @return display name for the given gaia_id.
   */
  public final String getDisplayName(AccountId accountId, String gaiaId) {
    // A null id maps to the shared fallback string, not to a lookup.
    if (gaiaId == null) {
      return context.getString(2131887204);
    }
    ContactInfo info = aclService.getContactInfo(
        accountId, gaiaId, AclType.Scope.USER);
    // Falls back to the raw gaia id when the contact has no non-empty name.
    return (!Strings.isNullOrEmpty(info.displayName)) ?
        info.displayName : gaiaId;
  }

  final String renderTwoNames(AccountId accountId, String gaiaIdA,
      String gaiaIdB) {
    String displayNameA = getDisplayName(accountId, gaiaIdA);
    String displayNameB = getDisplayName(accountId, gaiaIdB);
    return context.getString(
        2131887207,
        displayNameA, displayNameB);
  }

  /**
   * Renders and returns a String representation of the collection of senders.
   * @param accountId The account used to look up display names.
   * @param senders {@link Set} of gaia_id Strings.
   * @param firstSender The first sender to show.
   * @param omitMyName whether the current user counts as one more sender
   * besides {@code senders}.
   * @return String representation of the collection of senders for an item.
   */
  public final String renderHeading(
      AccountId accountId, Set<String> senders,
      String firstSender, boolean omitMyName) {
    int size = senders.size();
    // No senders with omitMyName set gives the fallback string; without it an empty string is
    // returned and a warning is logged.
    if (size == 0) {
      if (omitMyName) {
        return context.getString(2131887204);
      }
      if (5 >= LogConfig.level) {
        Log.w("CommonTextRenderer", "RenderHeading called for nobody.");
      }
      return "";
    }
    // When omitMyName is set the current user counts as one more sender; e.g. 1 sender in the set
    // gives 2.
    int sendersToShow = size;
    if (omitMyName) {
      sendersToShow = size + 1;
    }
    String firstSenderDn =
        getDisplayName(accountId, firstSender);
    // More than 9 senders shows only the first name.
    if (sendersToShow > 9) {
      return context.getString(
          2131887206,
          firstSenderDn);
    } else if (sendersToShow == 2 && omitMyName) {
      String str = context.getResources().getString(
          2131887208);
      Object[] objArr = new Object[]{
          "FIRST_SENDER_DISPLAY_NAME", firstSenderDn};
      return String.format(Locale.getDefault(), str, objArr);
    } else if (sendersToShow >= 2) {
      SingletonImmutableSet<String> all = new SingletonImmutableSet<>(firstSender);
      if (senders == null) {
        throw new NullPointerException(String.valueOf("set1"));
      }
      // First sender other than firstSender.
      String secondSenderGaia =
          new SetDifference<>(senders, all).iterator().next();
      String secondSenderDn =
          getDisplayName(accountId, secondSenderGaia);
      String str = context.getResources().getString(
          2131887205);
      Object[] objArr = new Object[]{
          "NUM_SENDERS", sendersToShow,
          "FIRST_SENDER_DISPLAY_NAME", firstSenderDn,
          "SECOND_SENDER", secondSenderDn,
          "XXX", sendersToShow - 1};
      return String.format(Locale.getDefault(), str, objArr);
    } else {
      return firstSenderDn;
    }
  }
}
