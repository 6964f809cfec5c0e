/*
 * Sets the injectable entryConfigs field of an existing DocGridPresenterArgs from a provider.
 */
package unnamed;

import dagger.MembersInjector;

import java.util.Set;

public final class DocGridPresenterArgs_MembersInjector implements MembersInjector {
    private Provider<Set<DocGridListPresenter.EntryConfigWrapper>> entryConfigs;

    public DocGridPresenterArgs_MembersInjector(Provider<Set<DocGridListPresenter.EntryConfigWrapper>> provider2) {
        this.entryConfigs = provider2;
    }

    @Override
    public final void injectMembers(Object obj) {
        DocGridListPresenter.DocGridPresenterArgs docGridPresenterArgs = (DocGridListPresenter.DocGridPresenterArgs) obj;
        if (docGridPresenterArgs == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        docGridPresenterArgs.entryConfigs = this.entryConfigs.get();
    }
}
