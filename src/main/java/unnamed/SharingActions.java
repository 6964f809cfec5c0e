/*
 * Reads and sets the anyone-can-edit and anyone-can-comment settings, and runs two sharing
 * actions.
 */
package unnamed;

public interface SharingActions {
    boolean isAnyoneCanComment();

    boolean isAnyoneCanEdit();

    void onFirstAction();

    void onSecondAction();

    void setAllowComment(boolean allowed);

    void setAllowEdit(boolean allowed);
}
