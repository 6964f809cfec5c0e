/*
 * An EntryChangeEvent with no fields, so it carries no data beyond its type.
 */
package unnamed;

public final class EmptyEntryChangeEvent implements EntryChangeEvent {}
