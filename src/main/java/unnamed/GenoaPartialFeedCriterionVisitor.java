/*
 * Turns an entry filter into a Drive files query. As an EntryFilterVisitor, each visit method adds
 * clauses to queryClauses or adjusts the shared corpus, listType, orderBy, collectionName and
 * flags, and getResult packs them into a FeedConfig. Later visits overwrite single-valued settings
 * such as corpus and listType, while clauses accumulate and are ANDed together with duplicates
 * dropped. Any visit that sets unsupported makes getResult return null, whatever else was visited.
 * FeedConfig.toFeedUri then builds the request URI through FilesFeedRequest, adding a
 * modified-date bound for the subscribed corpus.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.doclist.entryfilters.DocumentTypeFilter;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.sync.SyncCorpus;
import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;
import unnamed.Iterators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.Messages.Settings;
import unnamed.SearchQueryBuilder.SearchQuery;

public final class GenoaPartialFeedCriterionVisitor
    implements EntryFilterVisitor<GenoaPartialFeedCriterionVisitor.FeedConfig> {
  /**
   * Read by visitEntrySpec to turn a folder spec into a resource id and a corpus.
   */
  private EntryRepository entryStore;
  private boolean isSharedWithMe;
  /**
   * Clauses gathered from every visit; getResult joins them with " and ".
   */
  private ArrayList<String> queryClauses;
  private String orderBy;
  /**
   * Once true it is never reset, and getResult then returns null.
   */
  private boolean unsupported;
  private int maxResults;
  private boolean teamDriveOnly;
  private boolean recencyOrdered;
  private boolean noFolders;
  /**
   * The kinds that kindsToQuery requires to be requested together or not at all.
   */
  private static Set<Kind> defaultKinds = EnumSet.of(Kind.UNKNOWN, Kind.FILE);
  private SyncCorpus corpus;
  private String collectionName;
  private int listType;

  public GenoaPartialFeedCriterionVisitor(
      EntryRepository entryStore, boolean isSharedWithMe, int maxResults, String collectionName) {
    this.queryClauses = new ArrayList();
    this.orderBy = null;
    this.unsupported = false;
    this.recencyOrdered = false;
    this.noFolders = false;
    this.corpus = SyncCorpus.subscribedCorpus;
    // Starts at 119; most sort categories and the folder and trash visits replace it.
    this.listType = 119;
    // entryStore must be non-null; the other arguments are stored unchecked.
    if (entryStore == null) {
      throw new NullPointerException();
    } else {
      this.entryStore = entryStore;
      this.isSharedWithMe = isSharedWithMe;
      this.maxResults = maxResults;
      this.collectionName = collectionName;
    }
  }

  /**
   * Example: ["b", "a", "a"] with " or " gives "(a or b)". A single clause comes back bare and an
   * empty list gives the empty string. The parentheses depend on the distinct count including
   * empty strings, so ["", "a"] gives "(a)".
   */
  private static final String joinClauses(List<String> clauseList, String sep) {
    // Duplicate clauses are dropped and the rest sorted before joining.
    HashSet<String> uniqueClauses;
    if (clauseList instanceof Collection) {
      uniqueClauses = new HashSet<>(clauseList);
    } else {
      Iterator<String> iterator = clauseList.iterator();
      uniqueClauses = new HashSet<>();
      Iterators.addAll(uniqueClauses, iterator);
    }
    List<String> clauses = Lists.newArrayList(uniqueClauses);
    // Sorting makes the output independent of visit order, so equal filters produce equal query
    // strings.
    Collections.sort(clauses);
    StringBuilder combo = new StringBuilder();
    String prefix = "";

    String joined;
    for (Iterator clauseIterator = clauses.iterator(); clauseIterator.hasNext(); ) {
      String clause = (String) clauseIterator.next();
      // Empty clauses are skipped without emitting a separator.
      if (clause.length() != 0) {
        combo.append(prefix).append(clause);
        prefix = sep;
      }
    }

    joined = combo.toString();
    if (clauses.size() > 1) {
      joined = new StringBuilder(2 + String.valueOf(joined).length())
          .append("(")
          .append(joined)
          .append(")")
          .toString();
    }

    return joined;
  }

  /**
   * Varargs form used by FeedConfig.toFeedUri to add the date bound. It dedupes, sorts and
   * parenthesises like joinClauses.
   */
  public static String joinAnd(String... clauses) {
    return joinClauses(Arrays.asList(clauses), " and ");
  }

  /**
   * ORs exact and prefix MIME type matches into one clause, optionally adding the folder type,
   * then updates the flags from the kinds of types seen.
   */
  private final void addMimeTypeClauses(
      Collection<String> mimeTypes, Collection<String> mimeTypesPrefix, boolean includeFolders) {
    boolean hasFolder = false;
    boolean hasNonFolder = false;
    ArrayList mimeTypeClauses = new ArrayList();

    String part;
    for (Iterator mimeTypeIterator = mimeTypes.iterator(); mimeTypeIterator.hasNext(); ) {
      part = (String) mimeTypeIterator.next();
      // Only the exact folder MIME type counts as a folder; every other exact type and every
      // prefix marks a non-folder.
      if (part.equals("application/vnd.google-apps.folder")) {
        hasFolder = true;
      } else {
        hasNonFolder = true;
      }

      mimeTypeClauses.add(String.format("mimeType = '%s'", part));
    }

    for (Iterator prefixIterator = mimeTypesPrefix.iterator(); prefixIterator.hasNext(); ) {
      String mimeType = (String) prefixIterator.next();
      mimeTypeClauses.add(String.format("mimeType contains '%s'", mimeType));
      hasNonFolder = true;
    }

    if (includeFolders) {
      mimeTypeClauses.add("mimeType = 'application/vnd.google-apps.folder'");
      hasFolder = true;
    }

    this.queryClauses.add(joinClauses(mimeTypeClauses, " or "));
    // ^ binds tighter than |, so this reads noFolders |= !hasNonFolder. It becomes true when every
    // clause names the folder type, or when there are no clauses at all. Neither flag is ever
    // cleared here.
    this.noFolders = this.noFolders | hasNonFolder ^ true;
    // Likewise recencyOrdered is set when no folder clause was added, as with a list of document
    // types without includeFolders.
    this.recencyOrdered = this.recencyOrdered | hasFolder ^ true;
  }

  /**
   * Returns null when every Kind is requested, meaning no restriction. Otherwise UNKNOWN and FILE
   * must both be in kinds or both be absent, or IllegalArgumentException is thrown. With both
   * present, the result ORs the MIME types of the requested kinds. With both absent, it ORs the
   * MIME types of every kind not requested and wraps them in (not ...). Example: kinds holding
   * only FILE leaves UNKNOWN in the difference, which is non-empty yet lacks FILE, so the method
   * throws.
   */
  private static String kindsToQuery(ImmutableSet<Kind> kinds) {
    String query;
    if (kinds.containsAll(EnumSet.allOf(Kind.class))) {
      query = null;
    } else {
      Set baseKinds = defaultKinds;
      Set kindSet = (Set) kinds;
      if (baseKinds == null) {
        throw new NullPointerException(String.valueOf("set1"));
      }

      if (kindSet == null) {
        throw new NullPointerException(String.valueOf("set2"));
      }

      SetDifference difference = new SetDifference(baseKinds, kindSet);
      boolean valid;
      if (!difference.isEmpty() && !difference.containsAll(defaultKinds)) {
        valid = false;
      } else {
        valid = true;
      }

      if (!valid) {
        throw new IllegalArgumentException(String.valueOf(kinds));
      }

      // When some default kinds are missing, the query lists the excluded kinds instead.
      boolean negate = !difference.isEmpty();
      Object selectedKinds = kinds;
      if (negate) {
        selectedKinds = EnumSet.complementOf(EnumSet.copyOf((Set) kinds));
      }

      ArrayList kindClauses = new ArrayList();
      Iterator kindIterator = ((Set) selectedKinds).iterator();

      while (kindIterator.hasNext()) {
        Kind kind = (Kind) kindIterator.next();
        kindClauses.add(String.format("mimeType = '%s'", kind.toMimeType()));
      }

      String joined = joinClauses(kindClauses, " or ");
      query = joined;
      if (negate) {
        query = String.format("(not %s)", joined);
      }
    }

    return query;
  }

  @Override
  public final void visitAccount(AccountId account) {}

  /**
   * Chooses clauses and settings by the ordinal of the filter's category, so reordering that enum
   * changes the query. Most cases add "trashed = false"; ordinals 6, 7 and 12 do not.
   */
  @Override
  public final void visitSort(EntriesFilter entriesFilter, boolean reversed) {
    switch (entriesFilter.getCategory().ordinal()) {
      case 0:
        this.listType = 101;
        this.queryClauses.add("'root' in parents");
        this.queryClauses.add("trashed = false");
        break;
      case 1:
        this.queryClauses.add("trashed = false");
        break;
      // Ordinal 2 adds the document type filter's exact types and prefixes, without folders,
      // through addMimeTypeClauses.
      case 2:
        DocumentTypeFilter f = entriesFilter.getDocumentTypeFilter();
        this.addMimeTypeClauses(
            f.getMimeTypes(), f.mimeTypePrefixes, false);
        this.queryClauses.add("trashed = false");
        break;
      case 3:
        this.listType = 106;
        this.orderBy = "recency desc";
        this.recencyOrdered = true;
        this.queryClauses.add("trashed = false");
        break;
      case 4:
        this.listType = 103;
        this.queryClauses.add("not 'me' in owners and sharedWithMe");
        this.queryClauses.add("trashed = false");
        break;
      case 5:
        this.listType = 104;
        this.queryClauses.add("starred");
        this.queryClauses.add("trashed = false");
        break;
      case 6:
        this.unsupported = true;
        break;
      case 7:
        this.listType = 105;
        this.queryClauses.add("trashed");
        break;
      // Ordinal 8 also overrides the collectionName given to the constructor, which later becomes
      // the request's spaces value.
      case 8:
        this.listType = 108;
        this.queryClauses.add("'me' in owners");
        this.collectionName = "photos";
        this.queryClauses.add("trashed = false");
        this.recencyOrdered = true;
        break;
      case 9:
        this.queryClauses.add("'machineRoot' in folderFeatures");
        this.queryClauses.add("trashed = false");
        break;
      case 10:
        this.queryClauses.add("trashed = false");
        break;
      case 11:
        this.listType = 111;
        this.queryClauses.add("trashed = false");
        break;
      // Ordinal 12 adds no clause and clears recencyOrdered, undoing any earlier setting of it.
      case 12:
        this.listType = 117;
        this.teamDriveOnly = true;
        this.noFolders = true;
        this.recencyOrdered = false;
        break;
      // Ordinals outside 0 to 12 throw instead of yielding a feed.
      default:
        String str = String.valueOf(entriesFilter);
        throw new UnsupportedOperationException(
            new StringBuilder(17 + String.valueOf(str).length())
                .append("not implemented: ")
                .append(str)
                .toString());
    }
  }

  /**
   * Limits the listing to children of the folder's resource id. The corpus follows the entry: a
   * shortcut target becomes a team drive corpus with that target as id, a public entry keeps the
   * subscribed corpus, and anything else gets the unknown corpus. An entry missing from the store,
   * or one with no resource id, marks the whole filter unsupported.
   */
  @Override
  public final void visitEntrySpec(EntrySpec entrySpec) {
    EntryFields entry = this.entryStore.getEntry(entrySpec);
    if (entry != null && entry.getResourceId() != null) {
      if (entry.getShortcutTarget() != null) {
        this.corpus =
            new SyncCorpus(
                SyncCorpus.CorpusType.TEAM_DRIVE, entry.getShortcutTarget());
      } else if (entry.isPublic()) {
        this.corpus = SyncCorpus.subscribedCorpus;
      } else {
        this.corpus = SyncCorpus.unknownCorpus;
      }

      this.queryClauses.add(String.format("'%s' in parents", entry.getResourceId()));
      this.listType = 102;
    } else {
      if (6 >= LogConfig.level) {
        Log.e(
            "GenoaPartialFeedCriterionVisitor",
            "Trying to fetch genoa query url for invalid/local folder");
      }

      this.unsupported = true;
    }
  }

  /**
   * Builds the query and order from the search term using the current date. A parentId in the
   * parsed query switches the corpus to that team drive.
   */
  @Override
  public final void visitSearch(CachedSearchTerm cachedSearchTerm) {
    SearchQuery searchQuery = SearchQueryBuilder.buildQuery(cachedSearchTerm.term, new Date());
    // Backslashes are doubled before quotes are escaped, so the escape backslashes added for
    // quotes are not doubled again: it's becomes it\'s and a\b becomes a\\b.
    String escapedQuery = searchQuery.query.replace("\\", "\\\\").replace("'", "\\'");
    this.queryClauses.add(String.format("fullText contains '%s'", escapedQuery));
    this.orderBy = searchQuery.orderBy;
    if (searchQuery.parentId != null) {
      this.corpus =
          new SyncCorpus(
              SyncCorpus.CorpusType.TEAM_DRIVE, searchQuery.parentId);
    }
  }

  /**
   * Only replaces the corpus; no clause is added.
   */
  @Override
  public final void visitQuery(String teamDriveId) {
    this.corpus = new SyncCorpus(SyncCorpus.CorpusType.TEAM_DRIVE, teamDriveId);
  }

  /**
   * A null result, meaning all kinds, adds no clause.
   */
  @Override
  public final void visitKinds(ImmutableSet<Kind> kinds) {
    String q = kindsToQuery(kinds);
    if (q != null) {
      this.queryClauses.add(q);
    }
  }

  /**
   * Builds one clause: the exact MIME types, plus the folder type when asked, ORed together and
   * then ORed with the kinds clause if kindsToQuery gives one. Unlike visitMimeTypes, it leaves
   * noFolders and recencyOrdered alone. An empty MIME set without folders yields an empty clause,
   * which the final join does not print.
   */
  @Override
  public final void visitKindsAndMimeTypes(
      ImmutableSet<Kind> kinds, ImmutableSet<String> mimeTypes, boolean includeFolders) {
    ArrayList mimeTypeClauses = new ArrayList();

    for (Iterator mimeTypeIterator = mimeTypes.iterator(); mimeTypeIterator.hasNext(); ) {
      String mimeType = (String) mimeTypeIterator.next();
      mimeTypeClauses.add(String.format("mimeType = '%s'", mimeType));
    }

    String clause;
    if (includeFolders) {
      clause = "mimeType = 'application/vnd.google-apps.folder'";
      mimeTypeClauses.add(clause);
    }

    clause = joinClauses(mimeTypeClauses, " or ");
    String kindsClause = kindsToQuery(kinds);
    if (kindsClause != null) {
      clause = joinClauses(Arrays.asList(new String[] {clause, kindsClause}), " or ");
    }

    this.queryClauses.add(clause);
  }

  /**
   * Exact types only, with no prefixes.
   */
  @Override
  public final void visitMimeTypes(ImmutableSet<String> mimeTypes, boolean includeFolders) {
    this.addMimeTypeClauses(mimeTypes, EmptyImmutableSet.INSTANCE, includeFolders);
  }

  /**
   * The argument order passes recencyOrdered as ownedOnly, isSharedWithMe as includeTeamDriveItems
   * and teamDriveOnly as trashedOnly.
   */
  @Override
  public final FeedConfig getResult() {
    return this.unsupported
        ? null
        : new GenoaPartialFeedCriterionVisitor.FeedConfig(
            joinClauses(this.queryClauses, " and "),
            this.orderBy,
            this.collectionName,
            this.noFolders,
            this.recencyOrdered,
            this.isSharedWithMe,
            this.teamDriveOnly,
            this.maxResults,
            this.corpus,
            this.listType);
  }

  /**
   * Logs only when LogConfig.level is at most 7, the android.util.Log.ASSERT level, then marks the
   * filter unsupported.
   */
  @Override
  public final void visitTitle(String title) {
    if (7 >= LogConfig.level) {
      Log.wtf(
          "GenoaPartialFeedCriterionVisitor",
          "Does not support local property");
    }

    this.unsupported = true;
  }

  @Override
  public final void visitNotTrashed() {
    this.queryClauses.add("trashed = false");
  }

  /**
   * Adds the same "trashed" clause and list type as sort ordinal 7; it adds no starred clause.
   */
  @Override
  public final void visitStarred() {
    this.queryClauses.add("trashed");
    this.listType = 105;
  }

  /**
   * Adds no clause; it only sets recencyOrdered.
   */
  @Override
  public final void visitNotPlaceholder() {
    this.recencyOrdered = true;
  }

  @Override
  public final void visitOwned() {}

  @Override
  public final void visitShared() {
    this.unsupported = true;
  }

  /**
   * Immutable result of a visit, holding the joined query plus request settings; toFeedUri turns
   * it into a request URI.
   */
  public static final class FeedConfig {
    public final boolean ownedOnly;
    public final boolean trashedOnly;
    private String orderBy;
    private String collectionName;
    private int listType;
    public final boolean foldersExcluded;
    public final String query;
    public final boolean includeTeamDriveItems;
    public final SyncCorpus corpus;
    public final int maxResults;

    public FeedConfig(
        String query,
        String orderBy,
        String collectionName,
        boolean foldersExcluded,
        boolean ownedOnly,
        boolean includeTeamDriveItems,
        boolean trashedOnly,
        int maxResults,
        SyncCorpus corpus,
        int listType) {
      this.query = query;
      this.orderBy = orderBy;
      this.collectionName = collectionName;
      this.foldersExcluded = foldersExcluded;
      this.ownedOnly = ownedOnly;
      this.includeTeamDriveItems = includeTeamDriveItems;
      this.trashedOnly = trashedOnly;
      this.maxResults = maxResults;
      this.corpus = corpus;
      this.listType = listType;
    }

    /**
     * Builds the URI from baseQuery rather than the stored query, passing collectionName as the
     * request's spaces. A latestDate of Long.MAX_VALUE means no upper bound; any other date adds a
     * modifiedDate bound two hours after it.
     */
    public final ImmutableSyncUriString toFeedUri(
        String baseQuery, Date latestDate) {
      // Corpora other than subscribed always get the unbounded query, whatever date was passed.
      if (!SyncCorpus.CorpusType.SUBSCRIBED.equals(this.corpus.type)) {
        latestDate = new Date(Long.MAX_VALUE);
      }

      ImmutableSyncUriString feedUri;
      // Reachable only for the subscribed corpus; no date gives no URI.
      if (latestDate == null) {
        feedUri = null;
      } else if (latestDate.getTime() == Long.MAX_VALUE) {
        String orderBy = this.orderBy;
        GenoaRequestUriBuilder request =
            (new FilesFeedRequest(this, baseQuery, this.collectionName, orderBy, this.corpus));
        ImmutableSyncUriString.FeedType feedType = ImmutableSyncUriString.FeedType.LIST;
        int listType = this.listType;
        // Both branches fill Settings identically except for type, which comes from listType.
        Settings settings = new Settings();
        settings.type = listType;
        settings.num = 1;
        settings.enabled = false;
        settings.width = 2;
        settings.locked = false;
        settings.depth = 2;
        settings.visible = false;
        settings.height = 2;
        Settings requestSettings = settings;
        feedUri = request.buildUri(feedType, requestSettings);
      } else {
        boolean inRange;
        // 9223372036847575807 is Long.MAX_VALUE minus 7200000, so adding the two-hour offset below
        // cannot overflow.
        if (latestDate.getTime() <= 9223372036847575807L) {
          inRange = true;
        } else {
          inRange = false;
        }

        if (!inRange) {
          throw new IllegalArgumentException();
        }

        // Example: a latestDate of 10:00 bounds the query to modifiedDate before 12:00, written in
        // DocEntryConverterImpl's date format.
        Date modifiedBefore = new Date(7200000L + latestDate.getTime());
        baseQuery =
            joinAnd(
                new String[] {
                  baseQuery,
                  String.format(
                      "modifiedDate < '%s'", new Object[] {DocEntryConverterImpl.formatDate(modifiedBefore)
                      })
                });
        String orderBy = this.orderBy;
        GenoaRequestUriBuilder request =
            (new FilesFeedRequest(this, baseQuery, this.collectionName, orderBy, this.corpus));
        ImmutableSyncUriString.FeedType feedType = ImmutableSyncUriString.FeedType.LIST;
        int listType = this.listType;
        Settings settings = new Settings();
        settings.type = listType;
        settings.num = 1;
        settings.enabled = false;
        settings.width = 2;
        settings.locked = false;
        settings.depth = 2;
        settings.visible = false;
        settings.height = 2;
        Settings requestSettings = settings;
        feedUri = request.buildUri(feedType, requestSettings);
      }

      return feedUri;
    }
  }
}
