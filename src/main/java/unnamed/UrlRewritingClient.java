/*
 * Rewrites each request's URL through a UrlRewriter before passing it to the wrapped client; its
 * factory adds this layer only when the rewriter has rules.
 */
package unnamed;

import com.google.android.libraries.docs.net.http.YahRequest;

import java.io.IOException;

/**
 * A URL-rewriting {@link CallFactory} decorator.
 *
 */
public final class UrlRewritingClient extends HttpClientDecorator {

  private UrlRewriter rewriter;

  /**
   * Constructor.
   */
  public UrlRewritingClient(CallFactory client, UrlRewriter rewriter) {
    super(client);
    this.rewriter = rewriter;
  }

  @Override
  public YahResponse issue(YahRequest request) throws IOException {
    String url = request.url;
    // The rewritten URL replaces request.url in place, so later layers and the caller see the new
    // value.
    url = rewriter.rewrite(url);
    request.url = url;
    return super.issue(request);
  }

  /**
   * A factory for creating URL-rewriting {@link CallFactory}s.
   */
  public static final class UrlRewritingClientFactory implements CallFactory.Builder {

    private CallFactory.Builder builder;
    private UrlRewriter rewriter;

    /**
     * Constructor.
     */
    public UrlRewritingClientFactory(CallFactory.Builder builder, UrlRewriter rewriter) {
      this.builder = builder;
      this.rewriter = rewriter;
    }

    @Override
    public CallFactory build() {
      CallFactory decoratedClient = builder.build();
      UrlRewriter rewriter = this.rewriter;
      // Only decorate when there are rewrite rules.
      if (rewriter.rules != null && !rewriter.rules.isEmpty()) {
        decoratedClient = new UrlRewritingClient(builder.build(), this.rewriter);
      }
      return decoratedClient;
    }
  }
}
