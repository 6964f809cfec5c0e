/*
 * Returns the DocumentOpenerFragment that an inner provider supplies, and refuses a null result.
 */
package unnamed;

import dagger.internal.Factory;

public final class DocumentOpenerFragmentProvidesFactory implements Factory<DocumentOpenerFragment> {
    private final Provider<DocumentOpenerFragment> valueProvider;

    public DocumentOpenerFragmentProvidesFactory(Provider<DocumentOpenerFragment> valueProvider) {
        this.valueProvider = valueProvider;
    }

    @Override
    public DocumentOpenerFragment get() {
        DocumentOpenerFragment value = valueProvider.get();
        // The binding is declared non-null, so a null value fails here instead of later, when a
        // consumer uses it.
        if (value == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
