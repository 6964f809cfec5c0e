/*
 * Base table definition whose final getVersion fixes schema version 1.
 */
package unnamed;

public abstract class DocosTableBase extends TableDefinition {
	@Override
	protected final int getVersion() {
		return 1;
	}
}
