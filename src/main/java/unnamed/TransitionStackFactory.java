/*
 * Dagger factory that creates a new TransitionStack for the provider's Activity on every get(), so
 * each call yields a distinct stack.
 */
package unnamed;

import android.app.Activity;

import dagger.internal.Factory;

public final class TransitionStackFactory implements Factory {
    public TransitionStackFactory(Provider<Activity> activity) {
        this.activity = activity;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new TransitionStack(this.activity.get());
    }

    private Provider<Activity> activity;
}
