// Stand-in for Play services' FeedbackOptions and its builders (Builder, CrashBuilder): what a feedback report carries.
package com.google.android.gms.feedback;

import android.app.ApplicationErrorReport;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of a feedback report: a account in use, b product-specific data, c description,
 * d crash report, e category tag, f screenshot, g package name, h file attachments,
 * i exclude personal data, j theme, k log options.
 */
public class FeedbackOptions {
  public String a;
  public Bundle b;
  public String c;
  public ApplicationErrorReport d;
  public String e;
  public BitmapTeleporter f;
  public String g;
  public List<FileTeleporter> h;
  public boolean i;
  public ThemeSettings j;
  public Parcelable k;

  FeedbackOptions(ApplicationErrorReport errorReport) {
    this.d = errorReport;
  }

  /**
   * Builds options: a screenshot, b product-specific data, c description, d category tag,
   * e attachments, f exclude personal data.
   */
  public static class Builder {
    public Bitmap a;
    public Bundle b = new Bundle();
    public String c;
    public String d;
    public List<FileTeleporter> e = new ArrayList<FileTeleporter>();
    public boolean f;

    public Builder() {
    }

    /** The crash report of the options; none for plain feedback. */
    ApplicationErrorReport errorReport() {
      return null;
    }

    /** The options built from the fields set so far. */
    public FeedbackOptions build() {
      FeedbackOptions options = new FeedbackOptions(errorReport());
      options.f = a == null ? null : new BitmapTeleporter(a);
      options.b = b;
      options.c = c;
      options.e = d;
      options.h = e;
      options.i = f;
      return options;
    }
  }

  /** Builds the options of a crash report; g is the report, its crash info ready to fill. */
  public static class CrashBuilder extends Builder {
    public final ApplicationErrorReport g = new ApplicationErrorReport();

    public CrashBuilder() {
      g.crashInfo = new ApplicationErrorReport.CrashInfo();
      g.type = ApplicationErrorReport.TYPE_CRASH;
    }

    @Override
    ApplicationErrorReport errorReport() {
      return g;
    }

    @Override
    public FeedbackOptions build() {
      if (g.crashInfo.throwFileName == null || g.crashInfo.throwFileName.isEmpty()) {
        g.crashInfo.throwFileName = "unknown";
      }
      if (g.crashInfo.exceptionClassName == null || g.crashInfo.throwClassName == null || g.crashInfo.throwMethodName == null
          || g.crashInfo.stackTrace == null) {
        throw new NullPointerException("A crash report needs its exception class, throw class, method and stack trace");
      }
      return super.build();
    }
  }
}
