/*
 * Wakes a spring's group when the spring changes: an inactive spring is marked active, counted
 * once, and the group is asked to post a frame.
 */
package unnamed;

final class GroupSpringListener extends SpringState.SpringListener
{
    private SpringGroup group;

    GroupSpringListener(SpringGroup group)
    {
        super();
        this.group = group;
    }

    @Override
    public final void onSpringUpdated(SpringState spring)
    {
        boolean active = group.activeMap.get(spring).booleanValue();
        if(active) return;
        group.activeMap.put(spring, true);
        group.activeCount++;
        group.start();
    }
}
