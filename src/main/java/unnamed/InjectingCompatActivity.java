package unnamed;

import android.os.Bundle;

/**
 * {@link LifecyclePreferenceActivity} that injects members on Create.
 */
public abstract class InjectingCompatActivity extends
    LifecyclePreferenceActivity {

  public InjectingCompatActivity(){
    super();
  }

  /**
   * Subclasses should implement this to trigger injection via Dagger.
   */
  protected abstract void injectMembersCompat();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so fields are set for the base setup.
    injectMembersCompat();
    super.onCreate(savedInstanceState);
  }
}
