package com.google.android.libraries.rocket.impressions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Random;

import unnamed.Clock;
import unnamed.ViewerSessionInfo;
import unnamed.ImpressionLoggerConfigBuilder;
import unnamed.Message2;
import unnamed.SessionInfo;

/**
 * The state of one impression session: its info, its status, and the numbering of its events (the
 * next sequence number to give, and the number and time of the last event logged). A paused
 * session is parcelled so a new logger can resume it.
 */
public final class Session implements Parcelable {

  /** Where a session is in its life. */
  public enum Status {
    NOT_STARTED,
    IN_PROGRESS,
    PAUSED,
    ENDED
  }

  private static final Random ids = new Random();

  public SessionInfo sessionInfo;
  /** The viewer's session info; null for other clients. */
  public ViewerSessionInfo info;
  public Status status = Status.NOT_STARTED;
  public long nextSequenceNumber = 1L;
  /** -1 until an event is logged. */
  public long previousSequenceNumber = -1L;
  /** -1 until an event is logged. */
  public long previousEventTime = -1L;

  public Session(Clock clock, ImpressionLoggerConfigBuilder config) {
    sessionInfo = new SessionInfo();
    sessionInfo.sessionId = ids.nextLong();
    sessionInfo.sessionTypeId = config.sessionTypeId;
    sessionInfo.versionName = config.versionName;
    sessionInfo.hasExplicitAccount = config.hasExplicitAccount;
    sessionInfo.startTime = clock.read();
    info = config.info;
  }

  private Session(Parcel in) {
    byte[] info = in.createByteArray();
    sessionInfo = Message2.mergeFrom(new SessionInfo(), info, 0, info.length);
    status = Status.valueOf(in.readString());
    nextSequenceNumber = in.readLong();
    previousSequenceNumber = in.readLong();
    previousEventTime = in.readLong();
    byte[] viewerInfo = in.createByteArray();
    if (viewerInfo != null) {
      this.info = Message2.mergeFrom(new ViewerSessionInfo(), viewerInfo, 0, viewerInfo.length);
    }
  }

  /**
   * A new message of {@code first}'s class holding {@code first} with {@code second} merged over
   * it: fields set in both take {@code second}'s value.
   */
  public static Message2 merge(Message2 first, Message2 second) {
    try {
      Message2 merged = first.getClass().newInstance();
      byte[] firstBytes = Message2.toByteArray(first);
      Message2.mergeFrom(merged, firstBytes, 0, firstBytes.length);
      byte[] secondBytes = Message2.toByteArray(second);
      Message2.mergeFrom(merged, secondBytes, 0, secondBytes.length);
      return merged;
    } catch (InstantiationException | IllegalAccessException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeByteArray(Message2.toByteArray(sessionInfo));
    out.writeString(status.name());
    out.writeLong(nextSequenceNumber);
    out.writeLong(previousSequenceNumber);
    out.writeLong(previousEventTime);
    out.writeByteArray(info == null ? null : Message2.toByteArray(info));
  }

  @Override
  public String toString() {
    return String.format("Session[%s %s next=%d]", sessionInfo.sessionId, status, nextSequenceNumber);
  }

  public static final Parcelable.Creator<Session> CREATOR = new Parcelable.Creator<Session>() {
    @Override
    public Session createFromParcel(Parcel in) {
      return new Session(in);
    }

    @Override
    public Session[] newArray(int size) {
      return new Session[size];
    }
  };
}
