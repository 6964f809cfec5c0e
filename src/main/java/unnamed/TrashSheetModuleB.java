/*
 * Declares an empty final class with no fields, methods or annotations.
 */
package unnamed;

public final class TrashSheetModuleB {
}
