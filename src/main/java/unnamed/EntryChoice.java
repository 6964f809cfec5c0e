package unnamed;

/**
 * An entry the user chose, handed to the application component to be filled in
 * ({@link EntryActionHandler#onEntryChosen}) before it is acted on.
 */
public class EntryChoice {

  public EntryChoice() {}
}
