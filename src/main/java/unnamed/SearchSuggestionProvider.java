/*
 * Serves search suggestions as a content provider. The text in the first selection argument
 * becomes a search over entries, limited either by the preset criterionSet or to the first enabled
 * account. Up to ten of the results become rows of a MatrixCursor in the search-suggest column
 * layout. Its collaborators (repository, criterion factory, clock) sit in the base provider's
 * holder, passed in or injected through the application's SearchComponent. Insert, update and
 * delete are refused, and getType accepts only the suggest-query paths.
 */
package unnamed;

import android.accounts.Account;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import com.google.android.apps.docs.app.model.navigation.AccountCriterion;
import com.google.android.apps.docs.app.model.navigation.Criterion;
import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.app.model.navigation.CriterionSetImpl;
import com.google.android.apps.docs.app.model.navigation.SearchCriterion;
import com.google.android.apps.docs.doclist.grouper.sort.SortGrouping;
import com.google.android.apps.docs.doclist.grouper.sort.SortKind;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.apps.drive.xplat.metadata.android.FieldSet;

import dagger.Lazy;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

public class SearchSuggestionProvider extends BaseProvider {
   /**
    * Column names of the suggestion cursor. Each row built in query fills these eight slots in
    * this order.
    */
   private static String[] columns = new String[]{"_id", "suggest_intent_action", "suggest_icon_1", "suggest_text_1", "suggest_text_2", "suggest_intent_data_id", "suggest_intent_extra_data", "suggest_shortcut_id"};
   /**
    * Entry-table column names requested as the field set of each query, computed through
    * SearchColumnsProvider when first needed.
    */
   private static Lazy<String[]> columnsLazy = new Lazies.ThreadSafeLazy<>(new SearchColumnsProvider());
   /**
    * When non-null, its criteria take the place of the default first-account restriction. query
    * reads it afresh on every call.
    */
   public CriterionSet criterionSet;
   private UriMatcher uriMatcher;

   public SearchSuggestionProvider(String authority) {
      // Both registered paths map to code 0. Any other URI gives -1 and falls to the rejecting
      // default branch.
      UriMatcher matcher = new UriMatcher(-1);
      matcher.addURI(authority, "search_suggest_query", 0);
      // The star accepts any single extra path segment, but query ignores it and reads the text
      // from selectionArgs.
      matcher.addURI(authority, "search_suggest_query/*", 0);
      this.uriMatcher = matcher;
   }

   public SearchSuggestionProvider(String authority, Dependencies dependencies) {
      this(authority);
      // A null dependencies object is rejected before it is stored as the holder.
      if(dependencies == null) {
         throw new NullPointerException();
      } else {
         super.setHolder(dependencies);
      }
   }

   public static Bundle accountBundle(AccountId accountId) {
      Bundle bundle = new Bundle();
      // Only the name is carried. A null accountId throws NullPointerException when the field is
      // read.
      bundle.putString("accountName", accountId.name);
      return bundle;
   }

   @Override
   protected final Object createHolder() {
      // Returns a Dependencies whose fields stay null until something injects them, as bindHolder
      // does.
      return new Dependencies();
   }

   @Override
   protected final void bindHolder(Object dependencies) {
      Dependencies target = (Dependencies)dependencies;
      // The application context must implement SubcomponentProvider, and its subcomponent must be a
      // SearchComponent.ComponentProvider; otherwise the casts throw.
      SubcomponentProvider application = (SubcomponentProvider)this.getContext().getApplicationContext();
      SearchComponent.ComponentProvider componentProvider = (SearchComponent.ComponentProvider)application.getSubcomponent();
      // A new component is created on each bind and is used only to inject target.
      SearchComponent component = componentProvider.createComponent();
      component.injectCrossAppProvider(target);
   }

   public int delete(Uri uri, String selection, String[] selectionArgs) {
      throw new UnsupportedOperationException("command not implemented.");
   }

   public String getType(Uri uri) {
      // Each entry point turns on TrackingState but sets the tracking id only when none exists, so
      // an id set earlier elsewhere is kept.
      TrackingState.enabled = true;
      if(TrackingState.trackingId == null) {
         TrackingState.trackingId = "BaseSearchSuggestionProvider";
      }

      int match = this.uriMatcher.match(uri);
      switch(match) {
      case 0:
         // Both registered paths share code 0 and report the search-suggest directory MIME type.
         return "vnd.android.cursor.dir/vnd.android.search.suggest";
      default:
         // Unknown URIs are rejected. The extra capacity of 12 is the length of the "Unknown URL "
         // prefix.
         String uriText = String.valueOf(uri);
         StringBuilder message = new StringBuilder(12 + String.valueOf(uriText).length());
         String prefix = "Unknown URL ";
         message.append(prefix);
         message.append(uriText);
         throw new IllegalArgumentException(message.toString());
      }
   }

   public Uri insert(Uri uri, ContentValues values) {
      TrackingState.enabled = true;
      if(TrackingState.trackingId == null) {
         TrackingState.trackingId = "BaseSearchSuggestionProvider";
      }

      // Tracking setup still runs before the insert is refused, unlike update and delete, which
      // throw at once.
      throw new UnsupportedOperationException("command not implemented.");
   }

   public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      TrackingState.enabled = true;
      if(TrackingState.trackingId == null) {
         TrackingState.trackingId = "BaseSearchSuggestionProvider";
      }

      int match = this.uriMatcher.match(uri);
      switch(match) {
      case 0:
         // The search text comes from the first selection argument, not from the URI. A null
         // selectionArgs throws NullPointerException, and a null or empty text is rejected as an
         // unknown URL.
         String queryText = selectionArgs[0];
         if(TextUtils.isEmpty(queryText)) {
            String uriText = String.valueOf(uri);
            StringBuilder message = new StringBuilder(12 + String.valueOf(uriText).length());
            String prefix = "Unknown URL ";
            message.append(prefix);
            message.append(uriText);
            throw new IllegalArgumentException(message.toString());
         }

         CriterionList criteria = new CriterionList();
         this.getHolder();
         ImmutableSet includedKinds = (ImmutableSet)EmptyImmutableSet.INSTANCE;
         ImmutableSet excludedKinds = (ImmutableSet)EmptyImmutableSet.INSTANCE;
         SearchTerm searchTerm = new SearchTerm(queryText, includedKinds, excludedKinds);
         CachedSearchTerm cachedSearchTerm = new CachedSearchTerm(searchTerm, -1L);
         SearchCriterion searchCriterion = new SearchCriterion(cachedSearchTerm);
         // The search criterion goes in first. Each later add is guarded by contains, so an equal
         // criterion is added only once.
         if(!criteria.criteria.contains(searchCriterion)) {
            criteria.criteria.add(searchCriterion);
         }

         // A preset criterionSet supplies every remaining criterion and no account criterion is
         // added. Without one, the search is limited to the first enabled account.
         if(this.criterionSet != null) {
            for(Criterion criterion : this.criterionSet) {
               if(!criteria.criteria.contains(criterion)) {
                  criteria.criteria.add(criterion);
               }
            }
         } else {
            Account[] accounts = AccountsCentral.getEnabledAccounts(this.getContext());
            // With no enabled account there is nothing to search, and null is returned instead of
            // a cursor.
            if(accounts.length == 0) {
               return null;
            }

            String accountName = accounts[0].name;
            AccountId accountId;
            // A null account name yields a null AccountId, which is still wrapped in an
            // AccountCriterion.
            if(accountName == null) {
               accountId = null;
            } else {
               accountId = new AccountId(accountName);
            }

            AccountCriterion accountCriterion = new AccountCriterion(accountId);
            if(!criteria.criteria.contains(accountCriterion)) {
               criteria.criteria.add(accountCriterion);
            }
         }

         // Declared outside the try so that the finally block can close it on both the cursor and
         // the catch path.
         EntryFutureSource entries = null;
         try {
            EntryRepository<EntrySpec> repository = ((Dependencies)this.getHolder()).entrySpecs;
            CriterionSetImpl criterionSetImpl = new CriterionSetImpl(criteria.criteria);
            // Results are sorted by last-modified time in that sort kind's own direction, with
            // folders grouped first.
            SortKind sortKind = SortKind.LAST_MODIFIED;
            SortGrouping[] groupings = new SortGrouping[]{SortGrouping.FOLDERS_FIRST};
            EnumSet<SortGrouping> groupingSet = EnumSet.noneOf(SortGrouping.class);
            Collections.addAll(groupingSet, groupings);
            SortKindGroup sortKindGroup = new SortKindGroup(sortKind, ImmutableSet.copyOf(groupingSet));
            SortSelection sortSelection = new SortSelection(sortKindGroup, sortKindGroup.sortKind.direction);
            // Only the columns from SearchColumnsProvider are requested for each entry.
            FieldSet fieldSet = new FieldSet(columnsLazy.get());
            entries = repository.queryEntryFutures(criterionSetImpl, sortSelection, fieldSet, null);

            MatrixCursor cursor = new MatrixCursor(columns);
            // Now comes from the injected clock, so relative dates are measured against it rather
            // than the system time directly.
            Time time = new Time();
            Clock clock = ((Dependencies)this.getHolder()).sessionHolder;
            long now = clock.read();
            time.set(now);
            RelativeDateFormatter formatter = new RelativeDateFormatter(this.getContext(), time);
            // count grows for every entry read, including skipped ones. At most ten entries are
            // examined, so fewer than ten rows may result.
            int count = 0;

            // at most ten suggestions; entries without a resource spec are skipped
            while(count < 10 && entries.hasNext()) {
               // get blocks on each entry's future. An interruption or failure goes to the catch
               // below and discards the whole cursor.
               EntryAttributes entry = entries.next().get();
               Kind kind = entry.getKind();
               String mimeType = entry.getMimeType();
               String fileName = entry.getFileName();
               boolean shortcut = entry.isShortcut();
               ResourceSpec spec = entry.getSpec();
               if(spec != null) {
                  String dateText = formatter.format(entry.getDownloadSize());
                  // The formatted text is inserted into a string resource to form the second
                  // suggestion line.
                  String subtitle = this.getContext().getString(2131886263, new Object[]{dateText});
                  Object[] row = new Object[8];
                  // Row ids start at 1 and follow count, so a skipped entry leaves a gap. If the
                  // second entry has no spec, the ids go 1, 3, 4.
                  row[0] = Integer.valueOf(1 + count);
                  row[1] = "android.intent.action.VIEW";
                  row[2] = IconResolver.resolveIconVariant(kind, mimeType, shortcut);
                  row[3] = fileName;
                  row[4] = subtitle;
                  // The resource id fills suggest_intent_data_id and the account name fills
                  // suggest_intent_extra_data.
                  row[5] = spec.resourceId;
                  row[6] = spec.accountId.name;
                  row[7] = "_-1";
                  cursor.addRow(row);
               }

               ++count;
            }

            return cursor;
         } catch (InterruptedException | ExecutionException e) {
            Object[] formatArgs = new Object[0];
            // Warns only when LogConfig.level is at most 5, the Android warning level. The message
            // has no format arguments, so it is fixed.
            if(5 >= LogConfig.level) {
               Log.w("BaseSearchSuggestionProvider", String.format(Locale.US, "Failed to load entries.", formatArgs), e);
            }

            return null;
         } finally {
            // An IOException from close is only logged, so it does not replace the cursor or null
            // already being returned.
            if(entries != null) {
               try {
                  entries.close();
               } catch (IOException closeError) {
                  if(6 >= LogConfig.level) {
                     Log.e("EntryIterator", "Failed to close.", closeError);
                  }
               }
            }
         }
      // Any URI that did not match a registered path is rejected.
      default:
         String unknownUri = String.valueOf(uri);
         StringBuilder unknownMessage = new StringBuilder(12 + String.valueOf(unknownUri).length());
         String unknownPrefix = "Unknown URL ";
         unknownMessage.append(unknownPrefix);
         unknownMessage.append(unknownUri);
         throw new IllegalArgumentException(unknownMessage.toString());
      }
   }

   /**
    * Updates, like deletes, are refused with no tracking setup.
    */
   public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      throw new UnsupportedOperationException("command not implemented.");
   }

   /**
    * Holder of the injected collaborators. Its fields are public so SearchProviderMembersInjector
    * can assign them directly, and query reads entrySpecs and sessionHolder from it.
    */
   public static final class Dependencies {
      @Inject
      public EntryRepository<EntrySpec> entrySpecs;
      @Inject
      public CriterionFactory helper;
      @Inject
      public Clock sessionHolder;
   }
}
