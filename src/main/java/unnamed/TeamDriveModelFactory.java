/*
 * Dagger factory whose shared INSTANCE returns a newly constructed FilterHolder on each get call.
 */
package unnamed;

import dagger.internal.Factory;

public final class TeamDriveModelFactory implements Factory {
    public static final TeamDriveModelFactory INSTANCE = new TeamDriveModelFactory();

    @Override
    public final Object get() {
        return (new FilterHolder());
    }
}
