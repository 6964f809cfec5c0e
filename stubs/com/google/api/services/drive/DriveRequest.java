// Stand-in for the generated client's DriveRequest: the base of the file store's requests, with the parameters every request takes.
package com.google.api.services.drive;

import com.google.api.client.util.GenericData;

import unnamed.AbstractGoogleJsonClientRequest;
import unnamed.Key;

public abstract class DriveRequest<T> extends AbstractGoogleJsonClientRequest<T> {
  @Key
  public String alt;
  @Key
  public String fields;
  @Key
  public String key;
  @Key("oauth_token")
  public String oauthToken;
  @Key
  public Boolean prettyPrint;
  @Key
  public String quotaUser;
  @Key
  public String userIp;

  protected DriveRequest() {
  }

  public DriveRequest(Drive client, String method, String uriTemplate, Object content,
      Class<T> responseClass) {
    super(client, method, uriTemplate, content, responseClass);
  }

  @Override
  public Drive getAbstractGoogleClient() {
    return (Drive) super.getAbstractGoogleClient();
  }

  public DriveRequest setOauthToken(String oauthToken) {
    this.oauthToken = oauthToken;
    return this;
  }

  public DriveRequest setKey(String key) {
    this.key = key;
    return this;
  }

  /** Sets the fields the response holds. */
  public DriveRequest setFields(String fields) {
    this.fields = fields;
    return this;
  }

  /** Sets the response form ("json", or "media" for the content). */
  public DriveRequest setAlt(String alt) {
    this.alt = alt;
    return this;
  }

  /** Sets a parameter by name and returns this request (the generated subclasses' set forwards here). */
  public DriveRequest setParameter(String parameterName, Object value) {
    super.set(parameterName, value);
    return this;
  }

  @Override
  public GenericData set(String parameterName, Object value) {
    return setParameter(parameterName, value);
  }
}
