/*
 * Serializable pair of flags that the zero-state search adapter reads to decide whether the entry
 * type grid is collapsed.
 */
package unnamed;

import java.io.Serializable;

final class ExpansionState implements Serializable
{
    public boolean expandedByUser;
    public boolean hasOverflow;
    
    ExpansionState() {
        this.hasOverflow = false;
        this.expandedByUser = false;
    }
}
