/*
 * Adds a total count to the item provider contract.
 */
package unnamed;

public interface ItemCountProvider extends ItemProvider {
    int getTotalCount();
}
