/*
 * Assembles the viewer's file actions into one ActionDispatcher over a fixed array of fifteen
 * handlers, each built from the caller's activity and some subset of the other arguments.
 */
package unnamed;

import android.app.Activity;

public final class ActionHandlerFactory {

  /**
   * The account reaches only the feedback handler, and the bottom bar controller and permission
   * requester reach only the download helper.
   */
  public static ActionDispatcher createHandlers(Activity activity,
      FetchingOpenableProvider fileProvider, BottomBarController bottomBarController,
      String account, PermissionRequester permissionRequester) {
    ToastOptions defaultToastOptions = ToastOptions.defaultOptions;
    SharedInstance instance = SharedInstance.INSTANCE;
    // The five handlers given fileProvider also share SharedInstance.INSTANCE, and the dogfood
    // handler and the download helper share the default toast options.
    return new ActionDispatcher(activity, new ActionHandler[] {
          new AboutActionHandler(activity),
          new AddToDriveActionHandler(activity, fileProvider, instance),
          new CommentsActionHandler(activity),
          new AnnotationsActionHandler(),
          new DetailsActionHandler(activity),
          new DogfoodActionHandler(activity, defaultToastOptions),
          new DownloadActionHandler(activity, fileProvider, instance,
            new ViewerDownloadHelper(activity, defaultToastOptions, bottomBarController,
              permissionRequester)),
          new EditActionHandler(activity),
          new FindInFileActionHandler(),
          new OpenWithActionHandler(activity, fileProvider, instance),
          new PrintActionHandler(activity, fileProvider, instance),
          new SendActionHandler(activity, fileProvider, instance),
          new SendFeedbackActionHandler(activity, account),
          new ShowMenuActionHandler(),
          new TopHomeActionHandler(activity)});
  }
}
