/*
 * Holds one viewer type, display stage and state triple, set in the constructor and not changed by
 * any method here, with value equality, a field-based hash and a readable dump. equals reads the
 * other side through its getters, so a record can equal any other DisplayInfo holding the same
 * three values.
 */
package unnamed;

public final class DisplayInfoRecord extends DisplayInfo {
	private Integer viewerType, displayStage, state;

	public DisplayInfoRecord(Integer viewerType, Integer displayStage, Integer state) {
		this.viewerType = viewerType;
		this.displayStage = displayStage;
		this.state = state;
	}

	@Override
	public final Integer getViewerType() {
		return viewerType;
	}

	@Override
	public final Integer getDisplayStage() {
		return displayStage;
	}

	@Override
	public final Integer getState() {
		return state;
	}

	/**
	 * Checks the fields in order and returns false at the first mismatch; two nulls count as
	 * equal, and null or any non-DisplayInfo argument gives false.
	 */
	@Override
	public final boolean equals(Object other) {
		boolean result = true;
		if (other != this) {
			if (other instanceof DisplayInfo) {
				DisplayInfo info = (DisplayInfo) other;
				if (viewerType == null) {
					if (info.getViewerType() != null) {
						result = false;
						return result;
					}
				} else if (!viewerType.equals(info.getViewerType())) {
					result = false;
					return result;
				}

				if (displayStage == null) {
					if (info.getDisplayStage() != null) {
						result = false;
						return result;
					}
				} else if (!displayStage.equals(info.getDisplayStage())) {
					result = false;
					return result;
				}

				if (state == null) {
					if (info.getState() != null) {
						result = false;
					}
				} else if (!state.equals(info.getState())) {
					result = false;
				}
			} else {
				result = false;
			}
		}

		return result;
	}

	/**
	 * Folds each field into a running value by XOR and multiplying by 1000003, with null fields
	 * contributing 0 and int overflow wrapping; the last field is XORed in without a final
	 * multiply.
	 */
	@Override
	public final int hashCode() {
		int hash = 1000003 * (1000003 ^ (
				this.viewerType == null ? 0 : this.viewerType.hashCode()));
		int combined = 1000003
				* (hash ^ (this.displayStage == null ? 0
						: this.displayStage.hashCode()));
		return combined ^ (this.state == null ? 0 : this.state.hashCode());
	}

	/**
	 * The capacity 53 is the length of the fixed text (29 + 15 + 8 + 1 characters); null fields
	 * print as "null".
	 */
	@Override
	public final String toString() {
		String viewerTypeText = String.valueOf(this.viewerType);
		String displayStageText = String.valueOf(this.displayStage);
		String stateText = String.valueOf(this.state);
		return new StringBuilder(53 + String.valueOf(viewerTypeText).length()
				+ String.valueOf(displayStageText).length()
				+ String.valueOf(stateText).length())
						.append("DisplayInfoRecord{viewerType=").append(viewerTypeText)
						.append(", displayStage=").append(displayStageText)
						.append(", state=").append(stateText).append("}")
						.toString();
	}
}
