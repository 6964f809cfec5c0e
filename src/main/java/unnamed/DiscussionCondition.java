/*
 * Declares a single yes-or-no check of whether something is enabled.
 */
package unnamed;

public abstract interface DiscussionCondition
{
    public abstract boolean isEnabled();
}
