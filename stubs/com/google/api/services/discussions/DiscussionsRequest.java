// Stand-in for the generated client's DiscussionsRequest: the base of the comment service's requests, with the parameters every request takes.
package com.google.api.services.discussions;

import unnamed.AbstractGoogleJsonClientRequest;
import unnamed.Key;

public abstract class DiscussionsRequest<T> extends AbstractGoogleJsonClientRequest<T> {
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

  public DiscussionsRequest(Discussions client, String method, String uriTemplate, Object content,
      Class<T> responseClass) {
    super(client, method, uriTemplate, content, responseClass);
  }

  public DiscussionsRequest<T> setOauthToken(String oauthToken) {
    this.oauthToken = oauthToken;
    return this;
  }
}
