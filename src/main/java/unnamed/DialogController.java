package unnamed;

import javax.inject.Inject;

/**
 * What the dialog injectors hand to every dialog fragment, in
 * {@code BaseDialogFragment.dialogInjector}. The fragments read nothing from it; it only marks the
 * fragment as injected.
 */
public class DialogController {

    @Inject
    public DialogController() {
    }
}
