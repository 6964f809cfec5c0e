package unnamed;

/** Notification that observed content has changed. */
public final class ContentChangedEvent implements EntryChangeEvent {}
