/*
 * Maps a selection list to the action items that the popup's presenter offers for it;
 * UnifiedActionsErrorCallback uses it as ActionPopupCallback's itemsMapper.
 */
package unnamed;

public final class PopupSelectionMapper implements Function {
    private UnifiedActionPopup popup;

    public PopupSelectionMapper(UnifiedActionPopup popup) {
        this.popup = popup;
    }

    @Override
    public final Object apply(Object obj) {
        return this.popup.presenter.getActionItems((ImmutableList) obj);
    }
}
