package com.google.android.apps.docs.entry.recentactivity.event;

import com.google.android.apps.docs.R;

import unnamed.ActivityEvent;
import unnamed.EntryFields;
import unnamed.EventRenderer;
import unnamed.MoveEventRenderer;

/**
 * The kinds of activity the activity service reports (an event's primary type), each with the
 * words that describe it; {@link #createRenderer} gives what the activity card shows of one.
 */
public enum EventType {
  COMMENT("comment", R.string.recent_activity_comment),
  CREATE("create", R.string.recent_activity_create),
  EDIT("edit", R.string.recent_activity_edit),
  EMPTY_TRASH("emptyTrash", R.string.recent_activity_empty_trash),
  MOVE("move", R.string.recent_activity_move),
  PERMISSION_CHANGE("permissionChange", R.string.recent_activity_permission_change),
  RENAME("rename", R.string.recent_activity_rename),
  TRASH("trash", R.string.recent_activity_trash),
  UNTRASH("untrash", R.string.recent_activity_untrash),
  UPLOAD("upload", R.string.recent_activity_upload);

  /** The type as the service names it. */
  public final String typeName;
  public final int descriptionId;

  EventType(String typeName, int descriptionId) {
    this.typeName = typeName;
    this.descriptionId = descriptionId;
  }

  /** The type the service calls {@code name}; null for a type not known here (or no name). */
  public static EventType fromName(String name) {
    for (EventType type : values()) {
      if (type.typeName.equals(name)) {
        return type;
      }
    }
    return null;
  }

  /** What the card shows of {@code event}, seen from the entry whose details are open. */
  public EventRenderer createRenderer(ActivityEvent event, EntryFields currentEntry) {
    if (this == MOVE) {
      return new MoveEventRenderer(event, currentEntry, descriptionId);
    }
    return new EventRenderer(event, currentEntry, descriptionId);
  }
}
