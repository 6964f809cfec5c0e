package unnamed;

import android.os.Bundle;

/**
 * {@link LifecycleFragmentActivity} that injects members on Create.
 */
public abstract class InjectingActivity extends LifecycleFragmentActivity {

  public InjectingActivity(){
    super();
  }

  @Override
  public final Object getHost() {
    return ((HostActivity) this).getHostActivity();
  }

  /**
   * Subclasses should implement this to trigger injection via Dagger.
   */
  protected abstract void injectMembers();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so members are ready for lifecycle callbacks that start
    // there.
    injectMembers();
    super.onCreate(savedInstanceState);
  }
}
