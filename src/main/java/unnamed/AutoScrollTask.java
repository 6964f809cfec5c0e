/*
 * Runnable posted on the scroller's handler; each run performs one scrollTick for the scroller it
 * was built with.
 */
package unnamed;

final class AutoScrollTask
    implements Runnable
{
    private AutoScroller scroller;

    AutoScrollTask(AutoScroller scroller)
    {
        this.scroller = scroller;
    }

    @Override
    public final void run()
    {
        this.scroller.scrollTick();
    }
}
