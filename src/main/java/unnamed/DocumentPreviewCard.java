/*
 * A list item laid out from R.layout.document_preview_card. Its constructor only registers a
 * listener on the lifecycle callback. Each bind builds a fresh PreviewState from the bound view
 * and the dependency providers, and starts a PreviewStateLoadTask when that state has a pending
 * entry. Content-change events repeat the load for the current state, and onRecycle starts an
 * activity for the state's entry.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import javax.inject.Inject;

public final class DocumentPreviewCard extends ListItem {
  /**
   * Stays null until the first bind. onRecycle reads it without a check, so it must run only after
   * bind; the event handler does check for null.
   */
  private PreviewState presenter = null;
  private PreviewDependencies dependencies;

  @Inject
  public DocumentPreviewCard(PreviewDependencies dependencies, LifecycleComponents callback) {
    super(R.layout.document_preview_card);
    this.dependencies = dependencies;
    callback.callback.addListener(new HolderRegistrationAdapter(callback, this));
  }

  @Override
  public final void onRecycle() {
    PreviewState presenter = this.presenter;
    presenter.context.startActivity(IntentFactory.createIntent(presenter.context, presenter.entryProvider.get().name, 6));
  }

  @Override
  public final void bind(ItemViewHolder holder) {
    super.bind(holder);
    PreviewDependencies dependencies = this.dependencies;
    View view = PreviewDependencies.checkArgumentNotNull(holder.itemView, 1);
    Context context = PreviewDependencies.checkArgumentNotNull(dependencies.contextProvider.get(), 2);
    Provider provider = dependencies.sessionProvider;
    PreviewDependencies.checkArgumentNotNull(dependencies.checkedProvider.get(), 4);
    // Each bind replaces the previous state, so the event handler and onRecycle act on the most
    // recently bound view.
    this.presenter = new PreviewState(view, context, provider, PreviewDependencies.checkArgumentNotNull(dependencies.entryProvider.get(), 5), PreviewDependencies.checkArgumentNotNull(dependencies.entryLoaderProvider.get(), 6));
    PreviewState presenter = this.presenter;
    if (presenter.pendingEntry != null) {
      ((AsyncTask) new PreviewStateLoadTask(presenter)).execute(new Void[0]);
    }
  }

  @Subscribe
  public final void onContentObserverNotification(ContentChangedEvent contentChangedEvent) {
    if (this.presenter != null) {
      PreviewState presenter = this.presenter;
      if (presenter.pendingEntry != null) {
        ((AsyncTask) new PreviewStateLoadTask(presenter)).execute(new Void[0]);
      }
    }
  }
}
