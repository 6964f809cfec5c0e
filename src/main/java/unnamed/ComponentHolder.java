package unnamed;

/**
 * An activity or fragment that keeps the injection component it was built with, so the fragments
 * and views inside it can inject from the same one.
 */
public interface ComponentHolder {

  Object getComponent();
}
