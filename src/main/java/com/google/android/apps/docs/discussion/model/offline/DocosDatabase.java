/*
 * Builds a database instance whose ContentNotifier is given the context, feature checker, error
 * reporter, name string and every Table constant. Each Table constant hands out its table object
 * through get().
 */
package com.google.android.apps.docs.discussion.model.offline;

import android.content.Context;

import unnamed.DatabaseInstance;
import unnamed.ContentNotifier;
import unnamed.DocosTableBase;
import unnamed.FeatureChecker;
import unnamed.FlagStore;
import unnamed.ErrorReporter;
import unnamed.Supplier;

public final class DocosDatabase extends DatabaseInstance
{
  public DocosDatabase(Context paramContext, String paramString, FlagStore paramFlagStore, FeatureChecker paramFeatureChecker, ErrorReporter paramErrorReporter)
  {
    super(paramFlagStore, paramFeatureChecker, new ContentNotifier(paramContext, paramFeatureChecker, paramErrorReporter, paramString, DocosDatabase.Table.values()));
  }

  public static enum Table
    implements Supplier
  {
    /**
     * The only constant, so Table.values() passed to the notifier has a single entry; its
     * DiscussionTable is created once, when the enum is loaded.
     */
    DISCUSSION(new DiscussionTable());

    private DocosTableBase table;

    private Table(DocosTableBase paramDocosTableBase) {
      this.table = paramDocosTableBase;
    }

    @Override
    public final Object get()
    {
      return this.table;
    }
  }
}
