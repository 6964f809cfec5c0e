package unnamed;

import com.google.android.apps.docs.documentopen.DocumentOpenSource;

/**
 * Class to hold information describing an "open document" operation.
 */
public abstract class AbstractDocumentOpenInfo {

  AbstractDocumentOpenInfo() {}

  public abstract DocumentOpenSource getSource();

  public abstract String getAuthority();

  public abstract DocumentOpenKey getKey();

  public abstract boolean isLocal();

  public abstract boolean isShared();

  /**
   * Builder for {@link AbstractDocumentOpenInfo}.
   */
  public static final class Builder {
    public DocumentOpenSource source;
    public DocumentOpenSource.Builder sourceBuilder;
    public Boolean isLocalFlag;
    public Boolean isSharedFlag;
    public DocumentOpenKey key;

    public Builder() {}

    public Builder(byte b) {
      this();
    }

    /**
     * Hands out one lazily created source builder; if a built source was set, it is copied into
     * the builder and cleared, so later edits go to the builder only.
     */
    public final DocumentOpenSource.Builder getSourceBuilder() {
      if (sourceBuilder == null) {
        sourceBuilder = (source == null)
            ? DocumentOpenSource.builder() : source.toBuilder();
        source = null;
      }
      return sourceBuilder;
    }

    /**
     * Does nothing when the path has no filter criteria; otherwise stores the queried action item
     * types on the source builder, which is created if needed.
     */
    public final Builder setActionItemTypes(NavigationPathHolder path) {
      CachedSearchTerm filterSet = NavigationPathUtils.getFilterCriteria(path);
      if (filterSet != null) {
        SearchState filters = SearchState.fromParsed(filterSet);
        ImmutableSet actionItemTypes = ActionItemCounts.mapTypesToWeights(filters.filters.actionItemTypes);
        DocumentOpenSource.Builder builder = getSourceBuilder();
        if (actionItemTypes == null) {
          throw new NullPointerException("Null queriedActionItemTypes");
        }
        builder.queriedActionItemTypes = ImmutableSet.copyOf(actionItemTypes);
      }
      return this;
    }

    /**
     * Records the path's queried action item types, then builds the info from the key, the source
     * (an empty one if none was set) and both flags, which must have been set.
     */
    public final AbstractDocumentOpenInfo build(NavigationPathHolder path) {
      setActionItemTypes(path);
      return build();
    }

    /**
     * Builds the info from the key, the source (an empty one if none was set) and both flags,
     * which must have been set; no path's action item types are recorded.
     */
    public final AbstractDocumentOpenInfo build() {
      if (sourceBuilder != null) {
        source = sourceBuilder.build();
      } else if (source == null) {
        source = DocumentOpenSource.builder().build();
      }
      return new DocumentOpenInfo(key, source, isLocalFlag, isSharedFlag);
    }
  }
}
