// Stand-in for Play services' LogEventParcelable: one log event with its context, as handed to the logging service.
package com.google.android.gms.clearcut;

import com.google.android.gms.clearcut.internal.PlayLoggerContext;

/** a the context; then the event bytes and the experiment data sent along. */
public class LogEventParcelable {
  public final PlayLoggerContext a;
  public final byte[] logEventBytes;
  public final Object extras;
  public final int[] testCodes;
  public final String[] mendelPackages;
  public final int[] experimentIds;
  public final byte[][] experimentTokens;
  public final boolean addPhenotypeExperimentTokens;

  public LogEventParcelable(PlayLoggerContext context, byte[] logEventBytes, Object extras,
      int[] testCodes, String[] mendelPackages, int[] experimentIds, byte[][] experimentTokens,
      boolean addPhenotypeExperimentTokens) {
    this.a = context;
    this.logEventBytes = logEventBytes;
    this.extras = extras;
    this.testCodes = testCodes;
    this.mendelPackages = mendelPackages;
    this.experimentIds = experimentIds;
    this.experimentTokens = experimentTokens;
    this.addPhenotypeExperimentTokens = addPhenotypeExperimentTokens;
  }
}
