// Stand-in for the generated client of the comment service: the author and sync calls the app makes.
package com.google.api.services.discussions;

import com.google.api.services.discussions.model.Author;
import com.google.api.services.discussions.model.SyncRequest;
import com.google.api.services.discussions.model.SyncResponse;

import unnamed.AbstractGoogleJsonClient;
import unnamed.GoogleClientRequestInitializer;
import unnamed.HttpTransport;
import unnamed.JsonFactory;
import unnamed.Key;

public class Discussions extends AbstractGoogleJsonClient {
  public static final String DEFAULT_ROOT_URL = "https://www.googleapis.com/";
  public static final String DEFAULT_SERVICE_PATH = "discussions/v1/";

  Discussions(Builder builder) {
    super(builder);
  }

  /** The "authors" calls. */
  public class Authors {
    /** The signed-in user's author profile. */
    public class Get extends DiscussionsRequest<Author> {
      public static final String REST_PATH = "authors/me";

      public Get() {
        super(Discussions.this, "GET", REST_PATH, null, Author.class);
      }
    }
  }

  /** The "discussions" calls. */
  public class DiscussionsOperations {
    /** Sends local changes of a document's discussions and returns what changed on the server. */
    public class Sync extends DiscussionsRequest<SyncResponse> {
      public static final String REST_PATH = "targets/{targetId}/discussions:sync";

      @Key
      public String targetId;
      @Key
      public Integer clientModelVersion;
      @Key
      public Long platform;

      public Sync(String targetId, SyncRequest content) {
        super(Discussions.this, "POST", REST_PATH, content, SyncResponse.class);
        if (targetId == null) {
          throw new NullPointerException("Required parameter targetId must be specified.");
        }
        this.targetId = targetId;
      }
    }
  }

  public static final class Builder extends AbstractGoogleJsonClient.Builder {
    /**
     * This takes no request initializer and passes null where the library's three-argument Builder
     * passes its HttpRequestInitializer, so clients built here get none from the builder.
     */
    public Builder(HttpTransport transport, JsonFactory jsonFactory) {
      super(transport, jsonFactory, DEFAULT_ROOT_URL, DEFAULT_SERVICE_PATH, null, false);
    }

    @Override
    public Discussions build() {
      return new Discussions(this);
    }

    @Override
    public Builder setRootUrl(String rootUrl) {
      return (Builder) super.setRootUrl(rootUrl);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
