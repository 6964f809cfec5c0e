/*
 * Collects SQL clauses while a parsed search query is applied to it, sorting them into lists by
 * how they are later combined. buildQueryClause in EntryWhereClauses ANDs excludedClauses as they
 * stand, ORs the type, after, before and owner lists into one clause each, and then lets the
 * starred and trashed filters add their own condition. Each add method appends to these public
 * lists and returns this for chaining. One instance therefore holds a single query's state and is
 * read after every query item has been applied.
 */
package unnamed;

import com.google.android.apps.docs.database.sql.SqlWhereClause;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.search.parser.ActionItemType;
import com.google.android.apps.docs.search.parser.DocumentType;
import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;
import unnamed.ImmutableSet;

import java.util.LinkedList;
import java.util.List;

/**
 * A {@link SearchBuilder} that collects the {@link SqlWhereClause}s of a
 * search query, to be used in database queries.
 */
public final class SearchFilterBuilder implements SearchBuilder {
  /*
   * All the clauses to be eventually ANDED together.
   */
  public final List<SqlWhereClause> excludedClauses = new LinkedList<SqlWhereClause>();
  /**
   * Included document types; any one of them may match, since the list is ORed.
   */
  public final List<SqlWhereClause> typeClauses = new LinkedList<SqlWhereClause>();
  /**
   * Last-modified bounds are ORed within each list, so one satisfied bound per direction is
   * enough.
   */
  public final List<SqlWhereClause> afterClauses = new LinkedList<SqlWhereClause>();
  public final List<SqlWhereClause> beforeClauses = new LinkedList<SqlWhereClause>();
  public final List<SqlWhereClause> ownerClauses = new LinkedList<SqlWhereClause>();
  /**
   * Starred adds no clause by default, while trashed hides trashed entries unless the query names
   * it (see StateFilter.addTo).
   */
  public final StateFilter starredFilter = new StateFilter(false, EntryTable.Field.STARRED);
  public final StateFilter trashedFilter = new StateFilter(true, EntryTable.Field.TRASHED);
  private String accountName;

  /**
   * The account name replaces the owner "me" in addOwner.
   */
  public SearchFilterBuilder(String accountName) {
    this.accountName = accountName;
  }

  /**
   * Leaves every collected clause in place and only returns this.
   */
  @Override
  public SearchBuilder reset() {
    return this;
  }

  @Override
  public SearchBuilder addDate(long date, Operator operator) {
    // Dates go in with a null mode, so they always land un-negated in the after or before list;
    // operators other than AFTER and BEFORE add nothing.
    if (Operator.AFTER.equals(operator)) {
      addWithMode(null, EntryTable.Field.LAST_MODIFIED_TIME.get().whereGreaterThan(date),
          afterClauses);
    } else if (Operator.BEFORE.equals(operator)) {
      addWithMode(null, EntryTable.Field.LAST_MODIFIED_TIME.get().whereLessThan(date),
          beforeClauses);
    }
    return this;
  }

  /**
   * Action items add no clause; addSharing and addRecipient likewise only return this.
   */
  @Override
  public SearchBuilder addActionItem(ActionItemType action, FilterMode mode) {
    return this;
  }

  @Override
  public SearchBuilder addFilter(FilterMode mode) {
    // Only records whether starred was included or excluded; the actual clause is chosen later by
    // addTo.
    starredFilter.set(mode);
    return this;
  }

  @Override
  public SearchBuilder addInclusion(FilterMode mode) {
    trashedFilter.set(mode);
    return this;
  }

  @Override
  public SearchBuilder addDocumentType(DocumentType documentType, FilterMode mode) {
    SqlWhereClause inclusionClause = null;
    // Two document types are matched by their MIME type prefix.
    switch (documentType.ordinal()) {
      case 6:
        inclusionClause = mimeTypePrefixClause("image");
        break;
      case 12:
        inclusionClause = mimeTypePrefixClause("video");
        break;
      default:
        ImmutableSet<String> mimeTypeValues = MimeTypes.mimeTypesOf(documentType);
        VersionedField mimeTypeField = EntryTable.Field.MIME_TYPE.get();
        mimeTypeField.checkPresent();
        inclusionClause = EntryWhereClauses.inList(mimeTypeField.definition.name, mimeTypeValues);
        break;
    }

    // An excluded type is negated and ANDed, while an included one joins the ORed typeClauses.
    if (FilterMode.EXCLUDED.equals(mode)) {
      excludedClauses.add(SqlWhereClause.not(inclusionClause));
    } else {
      typeClauses.add(inclusionClause);
    }
    return this;
  }

  @Override
  public SearchBuilder addText(String text) {
    // The text becomes an equality on the team drive id column and is ANDed with everything else.
    excludedClauses.add(EntryTable.Field.TEAM_DRIVE_ID.get().whereEquals(text));
    return this;
  }

  @Override
  public SearchBuilder addSharing(FilterMode mode) {
    return this;
  }

  @Override
  public SearchBuilder addOwner(String owner, FilterMode mode) {
    if ("me".equals(owner)) {
      owner = accountName;
    }
    addWithMode(mode, EntryTable.Field.OWNER.get().whereEquals(owner), ownerClauses);
    return this;
  }

  @Override
  public SearchBuilder addRecipient(String recipient, FilterMode mode) {
    return this;
  }

  @Override
  public SearchBuilder addTextWithMode(String text, FilterMode mode) {
    if (text == null) {
      throw new NullPointerException();
    }

    // Escape string constants.
    String tmp = text.replaceAll("\\|", "||");
    // Pipe is the LIKE escape character, so it is doubled before % and _ are escaped; reversing
    // the order would double the pipes inserted before them. For example, 50%_a|b becomes
    // 50|%|_a||b and is bound as %50|%|_a||b%.
    tmp = tmp.replaceAll("%", "|%");

    /*
     * The catch here is that underscore is a special match character Fortunately
     * we have escape characters, too
     */
    String escapedText = tmp.replaceAll("_", "|_");

    VersionedField titleField = EntryTable.Field.TITLE.get();
    titleField.checkPresent();
    // Wrapping the word in % matches it anywhere in the title; the clause goes to the AND list
    // whether it is included or negated.
    SqlWhereClause keywordClause = new SqlWhereClause(titleField.definition.name
        + " like ? escape \"|\"", "%" + escapedText + "%");
    if (FilterMode.EXCLUDED.equals(mode)) {
      keywordClause = SqlWhereClause.not(keywordClause);
    }
    excludedClauses.add(keywordClause);
    return this;
  }

  @Override
  public SearchBuilder addQuotedText(String text, FilterMode mode) {
    // Throw NPE if null
    if (text == null) {
      throw new NullPointerException();
    }

    // Escape special characters
    String temp = text.replaceAll("\\|", "||");
    // Uses the same escaping and contains-match as addTextWithMode, so a quoted phrase is also
    // matched as a substring of the title.
    temp = temp.replaceAll("%", "|%");
    temp = temp.replaceAll("_", "|_");

    VersionedField titleField = EntryTable.Field.TITLE.get();
    titleField.checkPresent();
    SqlWhereClause keywordClause = new SqlWhereClause(titleField.definition.name
        + " like ? escape \"|\"", "%" + temp + "%");

    if (FilterMode.EXCLUDED.equals(mode)) {
      keywordClause = SqlWhereClause.not(keywordClause);
    }

    excludedClauses.add(keywordClause);
    return this;
  }

  private void addWithMode(FilterMode mode, SqlWhereClause clause, List<SqlWhereClause> sink) {
    // An excluded clause is negated and sent to the AND list instead of the sink, so it must hold
    // on its own rather than as one OR alternative.
    if (FilterMode.EXCLUDED.equals(mode)) {
      clause = SqlWhereClause.not(clause);
      excludedClauses.add(clause);
    } else {
      sink.add(clause);
    }
  }

  private static SqlWhereClause mimeTypePrefixClause(String mimePrefix) {
    VersionedField mimeTypeField = EntryTable.Field.MIME_TYPE.get();
    mimeTypeField.checkPresent();
    // The prefix is bound with a trailing %, so "image" becomes image%; there is no escape clause
    // here, so % or _ in a prefix would act as wildcards.
    return new SqlWhereClause(
        mimeTypeField.definition.name + " like ?", mimePrefix + "%");
  }

  /**
   * Records whether a boolean column was asked to be true, false, or both.
   */
  static final class StateFilter {
    private EntryTable.Field field;
    private boolean defaultIncluded;
    public boolean includeSet = false;
    public boolean excludeSet = false;

    StateFilter(boolean defaultIncluded, EntryTable.Field field) {
      this.defaultIncluded = defaultIncluded;
      this.field = field;
    }

    void set(FilterMode mode) {
      if (FilterMode.EXCLUDED.equals(mode)) {
        excludeSet = true;
      } else {
        includeSet = true;
      }
    }

    /**
     * Setting both cancels out and adds no clause. Include alone requires true and exclude alone
     * requires false. Neither set requires false only when defaultIncluded is true.
     */
    void addTo(List<SqlWhereClause> clauses) {
      if (includeSet && excludeSet) {
        // No-op
      } else if (includeSet) {
        clauses.add(field.get().whereBoolean(true));
      } else if (excludeSet) {
        clauses.add(field.get().whereBoolean(false));
      } else if (defaultIncluded) {
        clauses.add(field.get().whereBoolean(false));
      }
    }
  }
}
