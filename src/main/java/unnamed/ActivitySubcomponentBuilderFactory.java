/*
 * A Dagger factory that gives out a new ActivitySubcomponent.Builder on every get(), each bound to
 * the AppComponent passed in at construction.
 */
package unnamed;

import dagger.internal.Factory;

final class ActivitySubcomponentBuilderFactory implements Factory<ActivitySubcomponent.Builder> {
    private AppComponent component;

    ActivitySubcomponentBuilderFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public ActivitySubcomponent.Builder get() {
        return new ActivitySubcomponent.Builder(this.component);
    }
}
