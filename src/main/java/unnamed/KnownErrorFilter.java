/*
 * Recognizes exception messages that belong to a fixed catalogue of known errors, either by exact
 * string lookup or by a whole-message regular expression match. Static initialization builds the
 * exact-message set and the pattern set once. filterKnownError then checks the exact set before
 * trying each pattern in turn. A separate public set holds fixed flag names and takes no part in
 * the filtering.
 */
package unnamed;

import java.util.Iterator;
import java.util.regex.Pattern;

public final class KnownErrorFilter
{

  /**
   * Fixed set of flag name strings, given as six leading names followed by an array of further
   * names.
   */
  public static final ImmutableSet<String> knownFlagNames = ImmutableSet
      .of("tester", "DogfoodFeaturesEnabled", "KitKART", "OCM", "isBinaryFile", "PunchWearRemote", new String[] {
          "SentFromEditor", "editorEntryPoint", "startType", "GMS Core Version", "hasTeamDrives@DRIVE_BE",
          "canCreateTeamDrives@DRIVE_BE", "isIntegrated", "isActivityFinishing", "isWindowActive",
          "isActivityDestroyed", "isMultiWindowMode", "isUsingDocumentStorage" });

  /**
   * Exact messages checked by set lookup, so a message counts only if it is identical to an entry,
   * including case and punctuation.
   */
  private static ImmutableSet<String> knownErrorMessages;
  /**
   * Each pattern is anchored with ^ and $ and applied with matches(), so it must cover the entire
   * message rather than a substring.
   */
  private static ImmutableSet<Pattern> knownErrorPatterns;

  static
  {
    KnownErrorFilter.knownErrorMessages = ImmutableSet
        .of("An error occured while executing doInBackground()",
            "An error occurred while executing doInBackground()",
            "Attempt to get length of null array", "Can not perform this action after onSaveInstanceState",
            "cannot rollback - no transaction is active (code 1)", "database or disk is full (code 13)",
            new String[] {
                "Detected that the model is invalid: Cannot cold start without a document.",
                "disk I/O error (code 4874): , while compiling: PRAGMA journal_mode", "Document not created.",
                "Error invoking: buildJsvmApplication", "Error invoking: loadPostRowGridData",
                "Error invoking: loadRowData", "Error invoking: loadRows", "Missing stacktrace: check logs",
                "Model revision is ahead of queue revision while cold starting with a non-empty queue",
                "pointerIndex out of range", "stash directory missing for created content",
                "stash directory missing for external content", "stash directory missing for migrated content",
                "Time out waiting for response from: disableCollaboratorEdits",
                "Unable to add window -- token null is not valid; is your activity running?",
                "Unable to get provider com.google.android.apps.docs.editors.shared.images.CameraImageProvider: java.lang.IllegalArgumentException: Failed to resolve canonical path for /storage/emulated/0/docs/images",
                "unknown error (code 14): Could not open database" });

    // Matches finalize timeouts such as "a.b.C.finalize() timed out after 10 seconds"; the class
    // name may contain only letters, digits, dots and dollar signs.
    Pattern localPattern1 = Pattern.compile("^[a-zA-Z0-9\\.\\$]+\\.finalize\\(\\) timed out after [\\d]+ seconds$");
    Pattern localPattern2 = Pattern
        .compile("^Attempt to (read|write) (to|from) field .* on a null object reference$");
    Pattern localPattern3 = Pattern
        .compile("^Attempt to invoke (direct|interface|virtual) method .* on a null object reference$");
    Pattern localPattern4 = Pattern
        .compile("^Couldn\'t load [a-z_0-9]+ from loader dalvik.system.PathClassLoader\\[.* findLibrary returned null$");
    Pattern localPattern5 = Pattern
        .compile("^Failed to allocate a [\\d]+ byte allocation with [\\d]+ free bytes and [0-9]+[A-Z]+ until OOM; failed due to fragmentation \\(required continguous free [\\d]+ bytes for a new buffer where largest contiguous free [\\d]+ bytes\\)$");

    // Same as the previous pattern but without the "for a new buffer" phrase, so both wordings of
    // the fragmentation message are covered.
    Pattern localPattern6 = Pattern.compile(
        "^Failed to allocate a [\\d]+ byte allocation with [\\d]+ free bytes and [0-9]+[A-Z]+ until OOM; failed due to fragmentation \\(required continguous free [\\d]+ bytes where largest contiguous free [\\d]+ bytes\\)$");

    // The remaining patterns go into an array because the set factory takes six separate patterns
    // followed by an array of the rest.
    Pattern[] arrayOfPattern = new Pattern[4];
    // Plain out-of-memory message without a fragmentation clause, e.g. "Failed to allocate a 1024
    // byte allocation with 512 free bytes and 3MB until OOM".
    arrayOfPattern[0] = Pattern
        .compile("^Failed to allocate a [\\d]+ byte allocation with [\\d]+ free bytes and [0-9]+[A-Z]+ until OOM$");
    arrayOfPattern[1] = Pattern.compile("^Fragment already added: .*$");
    // Matches only "Not found" followed by one space and digits, e.g. "Not found 404"; any
    // trailing text fails the match.
    arrayOfPattern[2] = Pattern.compile("^Not found \\d+$");
    arrayOfPattern[3] = Pattern
        .compile("^Unable to add window -- token android.*@[a-z0-9]+ is not valid; is your activity running\\?$");
    KnownErrorFilter.knownErrorPatterns = ImmutableSet.of(localPattern1, localPattern2, localPattern3, localPattern4,
        localPattern5, localPattern6, arrayOfPattern);
  }

  /** Returns the message if it is a known error message or matches a known pattern, otherwise null. */
  public static String filterKnownError(String paramString)
  {
    // Null and empty input return null before any lookup, so callers cannot tell them apart from
    // an unknown message.
    if (Strings.isNullOrEmpty(paramString))
      return null;
    // The exact lookup is a single set check, so it runs first; the pattern loop runs only on a
    // miss.
    if (KnownErrorFilter.knownErrorMessages.contains(paramString))
      return paramString;
    Iterator<Pattern> localIterator = KnownErrorFilter.knownErrorPatterns.iterator();
    while (localIterator.hasNext())
    {
      // The first matching pattern ends the loop, and the whole input string is returned, not just
      // the matched part.
      if (localIterator.next().matcher(paramString).matches())
        return paramString;
    }
    return null;
  }
}
