/*
 * Abstract view of three nullable Integer values, viewer type, display stage and state, plus a
 * builder with public fields.
 */
package unnamed;

public abstract class DisplayInfo {
	public abstract Integer getViewerType();

	public abstract Integer getDisplayStage();

	public abstract Integer getState();

	public static final class DisplayInfoBuilder {
		public Integer viewerType;
		public Integer displayStage;
		public Integer state;

		public DisplayInfoBuilder() {
		}

		public DisplayInfoBuilder(byte unused) {
			this();
		}
	}
}
