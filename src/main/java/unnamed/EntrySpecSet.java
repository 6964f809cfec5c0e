/*
 * Holds EntrySpecs that all share one account, checking this when built from a collection and
 * answering set queries from an inner ImmutableSet. Instances come from the single-spec
 * constructor or from copyOf, which reuses existing EntrySpecSets and one shared empty instance.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * An immutable set of {@code EntrySpec}, guaranteeing that all {@code EntrySpec}
 * in the set belong to the same account.
 *
 */
public final class EntrySpecSet extends AbstractSet<EntrySpec> {

    /**
     * Shared instance that copyOf returns for every empty input, so empty sets are not rebuilt.
     */
    private static EntrySpecSet EMPTY = new EntrySpecSet(Collections.<EntrySpec> emptySet());

    private ImmutableSet<EntrySpec> entrySpecs;

    public EntrySpecSet(EntrySpec entrySpec) {
        this.entrySpecs = new SingletonImmutableSet<>(entrySpec);
    }

    private EntrySpecSet(Collection<EntrySpec> entrySpecs) {
        if (entrySpecs.isEmpty()) {
            this.entrySpecs = (ImmutableSet<EntrySpec>) (ImmutableSet) EmptyImmutableSet.INSTANCE;
        } else {
            // The first element fixes the account, and each element, the first included, is
            // compared with it. For example, specs from accounts A, A, B fail on the third with an
            // IllegalArgumentException naming the first and the mismatched spec.
            EntrySpec next = entrySpecs.iterator().next();
            ImmutableSet.Builder<EntrySpec> builder = new ImmutableSet.Builder<>();
            for (EntrySpec entrySpec : entrySpecs) {
                boolean sameAccount = entrySpec.accountId.equals(next.accountId);
                String message = String.format("Account mismatch: %s vs. %s", next, entrySpec);
                if (!sameAccount) {
                    throw new IllegalArgumentException(String.valueOf(message));
                }
                builder.add(entrySpec);
            }
            this.entrySpecs = builder.build();
        }
    }

    /**
     * Returns the argument itself when it is already an EntrySpecSet, since its account was
     * settled when it was built.
     */
    public static EntrySpecSet copyOf(Collection<EntrySpec> entrySpecs) {
        return entrySpecs instanceof EntrySpecSet
                ? (EntrySpecSet) entrySpecs
                : entrySpecs.isEmpty() ? EMPTY : new EntrySpecSet(entrySpecs);
    }

    @Override
    public final boolean contains(Object object) {
        return (object instanceof EntrySpec) && this.entrySpecs.contains((EntrySpec) object);
    }

    @Override
    public final Iterator<EntrySpec> iterator() {
        return this.entrySpecs.iterator();
    }

    @Override
    public final int size() {
        return this.entrySpecs.size();
    }
}
