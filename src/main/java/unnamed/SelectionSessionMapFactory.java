/*
 * Dagger factory that makes a new, empty session map on each get call and runs the members
 * injector on it before returning it. It keeps no instance, so each get returns a different map.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SelectionSessionMapFactory implements Factory {
    private MembersInjector<CachedSelectionModel.SelectionSessionMap> membersInjector;
    public SelectionSessionMapFactory(MembersInjector<CachedSelectionModel.SelectionSessionMap> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public final Object get() {
        MembersInjector<CachedSelectionModel.SelectionSessionMap> membersInjector = this.membersInjector;
        CachedSelectionModel.SelectionSessionMap selectionSessionMap = new CachedSelectionModel.SelectionSessionMap();
        membersInjector.injectMembers(selectionSessionMap);
        return selectionSessionMap;
    }
}
