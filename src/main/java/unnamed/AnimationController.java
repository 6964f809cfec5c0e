/*
 * Interface with two ways to start an animation, one taking a Runnable.
 */
package unnamed;

public interface AnimationController {

  void start();

  void startWithEndAction(Runnable endAction);

}
