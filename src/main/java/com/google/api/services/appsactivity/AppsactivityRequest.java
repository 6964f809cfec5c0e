/*
 * Common base for the Appsactivity requests: it stores the standard query options as @Key fields
 * with getters and fluent setters that return the request, and it binds each request to an
 * Appsactivity client. Each request class in Appsactivity extends it and overrides these setters
 * only to cast the result to its own type, so a chain of calls keeps the concrete request type.
 */
package com.google.api.services.appsactivity;

import unnamed.AbstractGoogleJsonClientRequest;
import unnamed.MultipartHeaders;
import unnamed.Key;

/**
 * AppsactivityRequest
 */
public class AppsactivityRequest<T> extends AbstractGoogleJsonClientRequest<T> {

  /**
   * @param client Google client
   * @param method HTTP Method
   * @param uriTemplate URI template for the path relative to the base URL
   * @param content content to send or {@code null} for none
   * @param responseClass response class to parse into
   */
  public AppsactivityRequest(Appsactivity client, String method, String uriTemplate, Object content,
      Class<T> responseClass) {
    // Passes every argument through unchanged; for example, Insights.Dismiss gives POST, the
    // template insights/{itemId}:dismiss and a null body, and expects a DismissResponse.
    super(client, method, uriTemplate, content, responseClass);
  }

  @Key
  public String alt;

  public String getAlt() {
    return alt;
  }

  public AppsactivityRequest<T> setAlt(String alt) {
    this.alt = alt;
    return this;
  }

  @Key
  public String fields;

  public String getFields() {
    return fields;
  }

  public AppsactivityRequest<T> setFields(String fields) {
    this.fields = fields;
    return this;
  }

  @Key
  public String key;

  public String getKey() {
    return key;
  }

  public AppsactivityRequest<T> setKey(String key) {
    this.key = key;
    return this;
  }

  /**
   * Unlike the other fields, this annotation gives an explicit key, oauth_token, which differs
   * from the Java field name.
   */
  @Key("oauth_token")
  public String oauthToken;

  public String getOauthToken() {
    return oauthToken;
  }

  public AppsactivityRequest<T> setOauthToken(String oauthToken) {
    this.oauthToken = oauthToken;
    return this;
  }

  @Key
  public Boolean prettyPrint;

  public Boolean getPrettyPrint() {
    return prettyPrint;
  }

  public AppsactivityRequest<T> setPrettyPrint(Boolean prettyPrint) {
    this.prettyPrint = prettyPrint;
    return this;
  }

  @Key
  public String quotaUser;

  public String getQuotaUser() {
    return quotaUser;
  }

  public AppsactivityRequest<T> setQuotaUser(String quotaUser) {
    this.quotaUser = quotaUser;
    return this;
  }

  @Key
  public String userIp;

  public String getUserIp() {
    return userIp;
  }

  public AppsactivityRequest<T> setUserIp(String userIp) {
    this.userIp = userIp;
    return this;
  }

  /**
   * These overrides only narrow the return type with an unchecked cast, and subclasses narrow it
   * again to their own type.
   */
  @Override
  public AppsactivityRequest<T> setRequestHeaders(MultipartHeaders headers) {
    return (AppsactivityRequest<T>) super.setRequestHeaders(headers);
  }

  @Override
  public AppsactivityRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    return (AppsactivityRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  /**
   * The constructor accepts only an Appsactivity client, so callers get the concrete service type
   * without casting it themselves.
   */
  @Override
  public final Appsactivity getAbstractGoogleClient() {
    return (Appsactivity) super.getAbstractGoogleClient();
  }

  @Override
  public AppsactivityRequest<T> set(String parameterName, Object value) {
    return (AppsactivityRequest<T>) super.set(parameterName, value);
  }
}
