package com.google.api.services.appsactivity;

import com.google.api.services.appsactivity.model.DismissResponse;
import com.google.api.services.appsactivity.model.ListActivitiesResponse;
import com.google.api.services.appsactivity.model.ListInsightsResponse;

import java.io.IOException;
import java.math.BigInteger;

import unnamed.DriveRequest2;
import unnamed.AbstractGoogleJsonClient;
import unnamed.GoogleClientRequestInitializer;
import unnamed.GoogleUtils;
import unnamed.HttpRequest;
import unnamed.HttpRequestInitializer;
import unnamed.HttpResponse;
import unnamed.HttpTransport;
import unnamed.JsonFactory;
import unnamed.Key;
import unnamed.Preconditions;

/**
 * Service definition for Appsactivity (v1beta1).
 *
 * <p>
 * This service uses {@link AppsactivityRequestInitializer} to initialize global parameters via its
 * {@link Builder}.
 * </p>
 */
public class Appsactivity extends AbstractGoogleJsonClient {

  // Fails early when the client library is older than 1.15.
  static {
    // Runs once, when the class loads. Any major version other than 1 also fails, even a newer
    // one. The exception escapes the static initializer, so the JVM wraps it in
    // ExceptionInInitializerError and later uses of the class fail with NoClassDefFoundError.
    if (!(GoogleUtils.MAJOR_VERSION == 1 && GoogleUtils.MINOR_VERSION >= 15)) {
      throw new IllegalStateException(Preconditions.format(
          "You are currently running with version %s of google-api-client. " +
          "You need at least version 1.15 of google-api-client to run version " +
          "1.22.0-SNAPSHOT of the Google Apps Activity API library.", new Object[] {GoogleUtils.VERSION}));
    }
  }

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://www.googleapis.com/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "appsactivity/v1beta1/";

  /**
   * The default encoded batch path of the service.
   */
  public static final String DEFAULT_BATCH_PATH = "batch";

  /**
   * The default encoded base URL of the service.
   */
  public static final String DEFAULT_BASE_URL = DEFAULT_ROOT_URL + DEFAULT_SERVICE_PATH;

  /**
   * Constructor.
   *
   * <p>
   * Use {@link Builder} if you need to specify any of the optional parameters.
   * </p>
   */
  public Appsactivity(HttpTransport transport, JsonFactory jsonFactory,
      HttpRequestInitializer httpRequestInitializer) {
    // Delegates to Builder so both construction paths share the same root URL, service path and
    // batch path defaults.
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * @param builder builder
   */
  Appsactivity(Builder builder) {
    super(builder);
  }

  @Override
  public void initialize(DriveRequest2<?> httpClientRequest) {
    // Only forwards to the base. Every list() and dismiss() factory calls this on each new
    // request, so per-request setup added here reaches all of them.
    super.initialize(httpClientRequest);
  }

  /**
   * An accessor for creating requests from the Activities collection.
   *
   * @return the resource collection
   */
  public Activities activities() {
    return new Activities();
  }

  /**
   * The "activities" collection of methods.
   */
  public class Activities {

    /**
     * Create a request for the method "activities.list".
     *
     * This request holds the parameters needed by the appsactivity server.  After setting any
     * optional parameters, call the {@link List#execute()} method to invoke the remote operation.
     *
     * @return the request
     */
    public List list() {
      List result = new List();
      // The request must be initialized right after construction, as the constructor doc requires.
      // Skipping this leaves client-wide setup unapplied.
      initialize(result);
      return result;
    }

    public class List extends AppsactivityRequest<ListActivitiesResponse> {

      public static final String REST_PATH = "activities";

      /**
       * Create a request for the method "activities.list".
       *
       * <p> {@link
       * List#initialize(DriveRequest2)} must
       * be called to initialize this instance immediately after invoking the constructor. </p>
       */
      protected List() {
        super(Appsactivity.this, "GET", REST_PATH, null, ListActivitiesResponse.class);
      }

      @Override
      public HttpResponse executeUsingHead() throws IOException {
        // Re-declared public on the two GET requests only. Dismiss does not re-declare the HEAD
        // variants.
        return super.executeUsingHead();
      }

      @Override
      public HttpRequest buildHttpRequestUsingHead() {
        return super.buildHttpRequestUsingHead();
      }

      @Override
      public List setAlt(String alt) {
        // The cast narrows the return type so chained calls stay typed as List. It holds because
        // the base setter returns this.
        return (List) super.setAlt(alt);
      }

      @Override
      public List setFields(String fields) {
        return (List) super.setFields(fields);
      }

      @Override
      public List setKey(String key) {
        return (List) super.setKey(key);
      }

      @Override
      public List setOauthToken(String oauthToken) {
        return (List) super.setOauthToken(oauthToken);
      }

      @Override
      public List setPrettyPrint(Boolean prettyPrint) {
        return (List) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public List setQuotaUser(String quotaUser) {
        return (List) super.setQuotaUser(quotaUser);
      }

      @Override
      public List setUserIp(String userIp) {
        return (List) super.setUserIp(userIp);
      }

      @Key
      public String groupingStrategy;

      public String getGroupingStrategy() {
        return groupingStrategy;
      }

      public List setGroupingStrategy(String groupingStrategy) {
        this.groupingStrategy = groupingStrategy;
        return this;
      }

      @Key
      public String source;

      public String getSource() {
        return source;
      }

      public List setSource(String source) {
        this.source = source;
        return this;
      }

      /**
       * The dotted key is the parameter name sent to the server. Renaming the Java field changes
       * nothing on the wire, but changing the key does.
       */
      @Key("drive.ancestorId")
      public String driveAncestorId;

      public String getDriveAncestorId() {
        return driveAncestorId;
      }

      public List setDriveAncestorId(String driveAncestorId) {
        this.driveAncestorId = driveAncestorId;
        return this;
      }

      @Key("drive.fileId")
      public String driveFileId;

      public String getDriveFileId() {
        return driveFileId;
      }

      public List setDriveFileId(String driveFileId) {
        this.driveFileId = driveFileId;
        return this;
      }

      /**
       * Integer rather than int, so null can mean the parameter is unset.
       */
      @Key
      public Integer pageSize;

      public Integer getPageSize() {
        return pageSize;
      }

      public List setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
      }

      @Key
      public String pageToken;

      public String getPageToken() {
        return pageToken;
      }

      public List setPageToken(String pageToken) {
        this.pageToken = pageToken;
        return this;
      }

      @Key
      public String userId;

      public String getUserId() {
        return userId;
      }

      public List setUserId(String userId) {
        this.userId = userId;
        return this;
      }

      @Override
      public List set(String parameterName, Object value) {
        // Generic setter for parameters with no dedicated field. It returns List so chaining
        // continues.
        return (List) super.set(parameterName, value);
      }
    }

  }
  /**
   * An accessor for creating requests from the Insights collection.
   *
   * @return the resource collection
   */
  public Insights insights() {
    return new Insights();
  }

  /**
   * The "insights" collection of methods.
   */
  public class Insights {

    /**
     * Create a request for the method "insights.dismiss".
     *
     * This request holds the parameters needed by the appsactivity server.  After setting any
     * optional parameters, call the {@link Dismiss#execute()} method to invoke the remote operation.
     *
     * @param itemId The item to dismiss.
     * @return the request
     */
    public Dismiss dismiss(String itemId) {
      // A null itemId throws in the constructor, before initialize is reached.
      Dismiss result = new Dismiss(itemId);
      initialize(result);
      return result;
    }

    public class Dismiss extends AppsactivityRequest<DismissResponse> {

      public static final String REST_PATH = "insights/{itemId}:dismiss";

      /**
       * Create a request for the method "insights.dismiss".
       *
       * <p> {@link Dismiss#initialize(AbstractGoogleClientRequest)}
       * must be called to initialize this instance immediately after invoking the constructor. </p>
       *
       * @param itemId The item to dismiss.
       */
      protected Dismiss(String itemId) {
        // POST with null content sends no body. reason and timestampMs travel as request
        // parameters from their @Key fields.
        super(Appsactivity.this, "POST", REST_PATH, null, DismissResponse.class);
        // The check comes after super because super must be the first statement. Only the
        // constructor checks for null; setItemId accepts null later without complaint.
        if (itemId == null) {
          throw new NullPointerException(String.valueOf("Required parameter itemId must be specified."));
        }
        this.itemId = itemId;
      }

      @Override
      public Dismiss setAlt(String alt) {
        return (Dismiss) super.setAlt(alt);
      }

      @Override
      public Dismiss setFields(String fields) {
        return (Dismiss) super.setFields(fields);
      }

      @Override
      public Dismiss setKey(String key) {
        return (Dismiss) super.setKey(key);
      }

      @Override
      public Dismiss setOauthToken(String oauthToken) {
        return (Dismiss) super.setOauthToken(oauthToken);
      }

      @Override
      public Dismiss setPrettyPrint(Boolean prettyPrint) {
        return (Dismiss) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public Dismiss setQuotaUser(String quotaUser) {
        return (Dismiss) super.setQuotaUser(quotaUser);
      }

      @Override
      public Dismiss setUserIp(String userIp) {
        return (Dismiss) super.setUserIp(userIp);
      }

      /**
       * The item to dismiss.
       */
      @Key
      public String itemId;

      /** The item to dismiss.
       */
      public String getItemId() {
        return itemId;
      }

      /**
       * The item to dismiss.
       */
      public Dismiss setItemId(String itemId) {
        // Unlike the constructor, this setter does no null check.
        this.itemId = itemId;
        return this;
      }

      /**
       * The dismissal reason
       */
      @Key
      public String reason;

      /** The dismissal reason
       */
      public String getReason() {
        return reason;
      }

      /**
       * The dismissal reason
       */
      public Dismiss setReason(String reason) {
        this.reason = reason;
        return this;
      }

      /**
       * BigInteger places no width limit on the value; null leaves it unset.
       */
      @Key
      public BigInteger timestampMs;

      public BigInteger getTimestampMs() {
        return timestampMs;
      }

      public Dismiss setTimestampMs(BigInteger timestampMs) {
        this.timestampMs = timestampMs;
        return this;
      }

      @Override
      public Dismiss set(String parameterName, Object value) {
        return (Dismiss) super.set(parameterName, value);
      }
    }
    /**
     * Create a request for the method "insights.list".
     *
     * This request holds the parameters needed by the appsactivity server.  After setting any
     * optional parameters, call the {@link List#execute()} method to invoke the remote operation.
     *
     * @return the request
     */
    public List list() {
      List result = new List();
      initialize(result);
      return result;
    }

    public class List extends AppsactivityRequest<ListInsightsResponse> {

      public static final String REST_PATH = "insights";

      /**
       * Create a request for the method "insights.list".
       *
       * <p> {@link
       * List#initialize(DriveRequest2)} must
       * be called to initialize this instance immediately after invoking the constructor. </p>
       */
      protected List() {
        super(Appsactivity.this, "GET", REST_PATH, null, ListInsightsResponse.class);
      }

      @Override
      public HttpResponse executeUsingHead() throws IOException {
        return super.executeUsingHead();
      }

      @Override
      public HttpRequest buildHttpRequestUsingHead() {
        return super.buildHttpRequestUsingHead();
      }

      @Override
      public List setAlt(String alt) {
        return (List) super.setAlt(alt);
      }

      @Override
      public List setFields(String fields) {
        return (List) super.setFields(fields);
      }

      @Override
      public List setKey(String key) {
        return (List) super.setKey(key);
      }

      @Override
      public List setOauthToken(String oauthToken) {
        return (List) super.setOauthToken(oauthToken);
      }

      @Override
      public List setPrettyPrint(Boolean prettyPrint) {
        return (List) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public List setQuotaUser(String quotaUser) {
        return (List) super.setQuotaUser(quotaUser);
      }

      @Override
      public List setUserIp(String userIp) {
        return (List) super.setUserIp(userIp);
      }

      /**
       * Integer, so null leaves the count unset.
       */
      @Key
      public Integer maxResultCount;

      public Integer getMaxResultCount() {
        return maxResultCount;
      }

      public List setMaxResultCount(Integer maxResultCount) {
        this.maxResultCount = maxResultCount;
        return this;
      }

      @Override
      public List set(String parameterName, Object value) {
        return (List) super.set(parameterName, value);
      }
    }

  }

  /**
   * Builder for {@link Appsactivity}.
   */
  public static final class Builder extends AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     */
    public Builder(HttpTransport transport, JsonFactory jsonFactory,
        HttpRequestInitializer httpRequestInitializer) {
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
      // Set after the super call because the super constructor receives no batch path. It can
      // still be replaced through setBatchPath before build.
      setBatchPath(DEFAULT_BATCH_PATH);
    }

    /** Builds a new instance of {@link Appsactivity}. */
    @Override
    public final Appsactivity build() {
      // Each call creates a new client from the builder's current settings.
      return new Appsactivity(this);
    }

    @Override
    public final Builder setRootUrl(String rootUrl) {
      return (Builder) super.setRootUrl(rootUrl);
    }

    @Override
    public final Builder setServicePath(String servicePath) {
      return (Builder) super.setServicePath(servicePath);
    }

    @Override
    public final Builder setHttpRequestInitializer(HttpRequestInitializer httpRequestInitializer) {
      return (Builder) super.setHttpRequestInitializer(httpRequestInitializer);
    }

    @Override
    public final Builder setApplicationName(String applicationName) {
      return (Builder) super.setApplicationName(applicationName);
    }

    @Override
    public final Builder setSuppressPatternChecks(boolean suppressPatternChecks) {
      return (Builder) super.setSuppressPatternChecks(suppressPatternChecks);
    }

    @Override
    public final Builder setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
      return (Builder) super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
    }

    @Override
    public final Builder setSuppressAllChecks(boolean suppressAllChecks) {
      return (Builder) super.setSuppressAllChecks(suppressAllChecks);
    }

    /**
     * Set the {@link AppsactivityRequestInitializer}.
     */
    public final Builder setAppsactivityRequestInitializer(
        AppsactivityRequestInitializer appsactivityRequestInitializer) {
      // Both initializer setters funnel into the same base setter, so the later call replaces the
      // earlier one. A plain GoogleClientRequestInitializer is also accepted there.
      return (Builder) super.setGoogleClientRequestInitializer(appsactivityRequestInitializer);
    }

    @Override
    public final Builder setGoogleClientRequestInitializer(
        GoogleClientRequestInitializer googleClientRequestInitializer) {
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }

    @Override
    public final Builder setBatchPath(String batchPath) {
      return (Builder) super.setBatchPath(batchPath);
    }
  }
}
