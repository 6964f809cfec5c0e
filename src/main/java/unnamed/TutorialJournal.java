package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.apps.docs.tutorial.impl.identifier.TutorialIdentifier;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Persists tutorial data (impression counts and dates). Underneath, uses
 * {@link android.content.SharedPreferences} as a key-value persistence system.
 *
 */
public final class TutorialJournal {

  public final SharedPreferences prefs;

  private SimpleDateFormat dateFormat;

  @Inject
  public TutorialJournal(Context context) {
    // The same preferences file is read directly by TutorialNotViewedCondition, so that file name
    // must stay in step with it.
    prefs = context.getSharedPreferences("tutorial_journal", Context.MODE_PRIVATE);
    // The pattern must match between setDate and getDate; Locale.US keeps it the same on every
    // device.
    dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale.US);
  }

  /**
   * Gets the date associated with a key.
   * <p>
   * A stored value that cannot be parsed is removed.
   *
   * @param key the key to lookup
   * @return the {@code Date} associated with the given {@code key}, or {@code
   * null} if no date exists
   */
  public final Date getDate(String key) {
    String dateString = prefs.getString(key, null);

    Date result = null;
    if (dateString != null) {
      try {
        // SimpleDateFormat is not thread-safe, and this instance is shared by every call.
        result = dateFormat.parse(dateString);
      } catch (ParseException ex) {
        if (5 >= LogConfig.level) {
          Log.w("TutorialJournal", String.format(Locale.US, "Could not parse date: %s", dateString));
        }
        // Unparseable values are dropped, so the next read returns null without logging again.
        prefs.edit().remove(key).apply();
      }
    }
    return result;
  }

  /**
   * Increments the impression counter for a given
   * {@link TutorialIdentifier identifier}.
   *
   * @param identifier the {@link TutorialIdentifier identifier} for the
   * corresponding tutorial card to increment the count for
   */
  public final void incrementImpressionCount(TutorialIdentifier identifier) {
    // Keys are "<identifier>:impression_count"; a missing key counts as 0.
    int impressions = prefs.getInt(
        String.valueOf((identifier.toString())).concat(":impression_count"), 0);
    // The read and the write are separate steps, so concurrent increments can overlap; apply()
    // writes asynchronously.
    prefs.edit().putInt(
        String.valueOf((identifier.toString())).concat(":impression_count"),
        impressions + 1
        ).apply();
  }

  /**
   * Sets the given {@code key} to be the given {@code date}.
   * <p>
   * If {@code date} is {@code null}, the key and its value are removed from the
   * underlying {@link SharedPreferences}.
   *
   * @param key the key
   * @param date the {@code Date} to store
   */
  public final void setDate(String key, Date date) {
    SharedPreferences.Editor editor = prefs.edit();
    if (date == null) {
      editor.remove(key);
    } else {
      editor.putString(key, dateFormat.format(date));
    }
    editor.apply();
  }
}
