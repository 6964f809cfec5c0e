/*
 * Supplies one fixed, non-anonymous comment author, whose display name is read from a string
 * resource once per provider, and keeps a list of registered model listeners.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class DocosDataStoreProvider implements DiscussionModelSource {
   private DiscussionAuthor author;
   private volatile CommentAuthor cachedPerson = null;
   private List<ModelListener> listeners = new ArrayList<>();

   public DocosDataStoreProvider(Context context) {
      DiscussionAuthor.Builder builder = new DiscussionAuthor.Builder();
      builder.displayName = context.getString(2131886527);
      builder.anonymous = false;
      builder.profileUrl = null;
      // userId and email keep the builder's default values; the profile link is set to null.
      this.author = new DiscussionAuthor(builder.displayName, builder.profileUrl, builder.userId, builder.anonymous, builder.email);
      new DiscussionSyncConstants.Marker();
   }

   @Override
   public final CommentAuthor getModel() {
      // Returns the same author instance on every call.
      return this.author;
   }

   @Override
   public final void addModelListener(ModelListener listener) {
      CommentAuthor person = this.cachedPerson;
      // Listeners are appended in call order; registering the same one twice keeps both entries.
      this.listeners.add(listener);
   }
}
