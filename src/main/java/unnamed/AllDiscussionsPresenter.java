package unnamed;

/**
 * Holds what the all-discussions screen builds its list UI from: the discussion filter and the
 * adapter supplier.
 */
public final class AllDiscussionsPresenter {
    public final Provider<Optional<FilterSet>> contextProvider;
    public final Provider<DiscussionListAdapterSupplier> adapterFactoryProvider;

    public AllDiscussionsPresenter(Provider<Optional<FilterSet>> contextProvider, Provider<DiscussionListAdapterSupplier> adapterFactoryProvider) {
        this.contextProvider = checkNotNull(contextProvider, 1);
        this.adapterFactoryProvider = checkNotNull(adapterFactoryProvider, 2);
    }

    /** Returns the value, or throws naming the 1-based index of the argument that was null. */
    public static <T> T checkNotNull(T value, int index) {
        if (value == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
        return value;
    }
}
