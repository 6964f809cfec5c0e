/*
 * Creates a new DocumentOpenerFragment on each get() and injects its dependencies before returning
 * it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class InjectedValueFactory implements Factory<DocumentOpenerFragment> {

  private final MembersInjector<DocumentOpenerFragment> membersInjector;

  public InjectedValueFactory(MembersInjector<DocumentOpenerFragment> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public DocumentOpenerFragment get() {
    DocumentOpenerFragment value = new DocumentOpenerFragment();
    membersInjector.injectMembers(value);
    return value;
  }
}
