package unnamed;

/**
 * One cell of a sheet as found under a touch: its row and column in the whole sheet, its row and
 * column within the section that was touched, and that section's row and column position indexes.
 */
public final class SheetCellRange {
  public final OffsetIndex rowPositions;
  public final OffsetIndex columnPositions;
  public final int row;
  public final int column;
  public final int rowInSection;
  public final int columnInSection;

  public SheetCellRange(OffsetIndex rowPositions, OffsetIndex columnPositions, int row, int column,
      int rowInSection, int columnInSection) {
    this.rowPositions = rowPositions;
    this.columnPositions = columnPositions;
    this.row = row;
    this.column = column;
    this.rowInSection = rowInSection;
    this.columnInSection = columnInSection;
  }

  @Override
  public String toString() {
    return String.format("Cell(%d, %d) [%d, %d in section]", row, column, rowInSection,
        columnInSection);
  }
}
