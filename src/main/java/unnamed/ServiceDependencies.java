/*
 * Holds a Context, an ActivityContext, a DocListFilterProvider and a CriterionFactory, all set
 * once through the injectable constructor and exposed as public final fields.
 */
package unnamed;

import android.content.Context;

import javax.inject.Inject;

public final class ServiceDependencies {
   public final ActivityContext accountService;
   public final Context context;
   public final DocListFilterProvider dataService;
   public final CriterionFactory helper;

   @Inject
   ServiceDependencies(Context context, ActivityContext accountService, DocListFilterProvider dataService, CriterionFactory helper) {
      this.context = context;
      this.accountService = accountService;
      this.dataService = dataService;
      this.helper = helper;
   }
}
