// Stand-in for the generated client's Event model: the JSON fields the app reads and writes.
package com.google.api.services.appsactivity.model;

import java.math.BigInteger;

import unnamed.GenericJson;
import unnamed.Key;

/**
 * The fields are public here, while the generated library class keeps them private behind getters
 * and setters.
 */
public final class Event extends GenericJson {
  @Key
  public String primaryEventType;
  @Key
  public BigInteger eventTimeMillis;
  @Key
  public Target target;
  @Key
  public User user;
  @Key
  public Move move;

  public String getPrimaryEventType() {
    return primaryEventType;
  }

  public BigInteger getEventTimeMillis() {
    return eventTimeMillis;
  }

  public Target getTarget() {
    return target;
  }

  public User getUser() {
    return user;
  }

  public Move getMove() {
    return move;
  }

  @Override
  public Event clone() {
    return (Event) super.clone();
  }

  @Override
  public Event set(String fieldName, Object value) {
    return (Event) super.set(fieldName, value);
  }
}
