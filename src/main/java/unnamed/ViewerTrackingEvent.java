/*
 * Holds one tracking event: category, action, label, an optional numeric value, a byte payload and
 * three Integer codes, all set in the constructor. Getters expose them to code that sees only
 * ViewerTrackerEvent, and equals, hashCode and toString cover all eight fields.
 */
package unnamed;

import com.google.android.apps.viewer.tracker.Category;

import java.util.Arrays;

final class ViewerTrackingEvent extends ViewerTrackerEvent {
	private Category category;
	private String action, label;
	private Long value;
	/**
	 * Stored and returned by reference, so later changes to the array show up in equals and
	 * hashCode.
	 */
	private byte[] docosDetails;
	/**
	 * The getters map these by constructor position: getEventCode returns entryPoint, getDimension
	 * returns eventCode and getIndex returns errorCode. equals relies on that mapping when
	 * comparing against the other event.
	 */
	private Integer entryPoint, eventCode, errorCode;

	ViewerTrackingEvent(Category category, String action, String label, Long value,
			byte[] docosDetails, Integer entryPoint, Integer eventCode,
			Integer errorCode) {
		this.category = category;
		this.action = action;
		this.label = label;
		this.value = value;
		this.docosDetails = docosDetails;
		this.entryPoint = entryPoint;
		this.eventCode = eventCode;
		this.errorCode = errorCode;
	}

	@Override
	public final Category getCategory() {
		return this.category;
	}

	@Override
	public final String getAction() {
		return this.action;
	}

	@Override
	public final String getLabel() {
		return this.label;
	}

	@Override
	public final Long getValue() {
		return this.value;
	}

	@Override
	public final byte[] getPayload() {
		return this.docosDetails;
	}

	@Override
	public final Integer getEventCode() {
		return this.entryPoint;
	}

	@Override
	public final Integer getDimension() {
		return this.eventCode;
	}

	@Override
	public final Integer getIndex() {
		return this.errorCode;
	}

	/**
	 * Compares fields in constructor order against any ViewerTrackerEvent, returning false at the
	 * first mismatch. The payload is compared by content with Arrays.equals, so distinct arrays
	 * with equal bytes match, as do two null arrays.
	 */
	@Override
	public final boolean equals(Object other) {
		boolean result = true;
		if (other == this) {
			result = true;
		} else if (other instanceof ViewerTrackerEvent) {
			ViewerTrackerEvent event = (ViewerTrackerEvent) other;
			if (this.category == null) {
				if (event.getCategory() != null) {
					result = false;
					return result;
				}
			} else if (!this.category.equals(event.getCategory())) {
				result = false;
				return result;
			}

			if (this.action == null) {
				if (event.getAction() != null) {
					result = false;
					return result;
				}
			} else if (!this.action.equals(event.getAction())) {
				result = false;
				return result;
			}

			if (this.label == null) {
				if (event.getLabel() != null) {
					result = false;
					return result;
				}
			} else if (!this.label.equals(event.getLabel())) {
				result = false;
				return result;
			}

			if (this.value == null) {
				if (event.getValue() != null) {
					result = false;
					return result;
				}
			} else if (!this.value.equals(event.getValue())) {
				result = false;
				return result;
			}

			byte[] ownDetails = this.docosDetails;
			byte[] otherDetails;
			// Another ViewerTrackingEvent's array is read straight from its field; other
			// implementations go through getPayload.
			if (event instanceof ViewerTrackingEvent) {
				otherDetails = ((ViewerTrackingEvent) event).docosDetails;
			} else {
				otherDetails = event.getPayload();
			}

			if (!Arrays.equals(ownDetails, otherDetails)) {
				result = false;
				return result;
			}

			if (this.entryPoint == null) {
				if (event.getEventCode() != null) {
					result = false;
					return result;
				}
			} else if (!this.entryPoint.equals(event.getEventCode())) {
				result = false;
				return result;
			}

			// eventCode has no null branch, here or in hashCode, so it must be non-null or both
			// throw NullPointerException.
			if (!this.eventCode.equals(event.getDimension())) {
				result = false;
			} else if (this.errorCode == null) {
				if (event.getIndex() != null) {
					result = false;
				}
			} else if (!this.errorCode.equals(event.getIndex())) {
				result = false;
			}
		} else {
			result = false;
		}

		return result;
	}

	/**
	 * Same multiply-by-1000003 and XOR chain over all eight fields with nulls as 0;
	 * Arrays.hashCode hashes the payload by content, 0 when null, agreeing with the Arrays.equals
	 * test.
	 */
	@Override
	public final int hashCode() {
		int hash = 1000003 * (1000003 ^ (
				this.category == null ? 0 : this.category.hashCode()));
		int combined = 1000003
				* (hash ^ (this.action == null ? 0 : this.action.hashCode()));
		hash = 1000003
				* (combined ^ (this.label == null ? 0 : this.label.hashCode()));
		combined = 1000003
				* (hash ^ (this.value == null ? 0 : this.value.hashCode()));
		hash = 1000003 * (combined ^ Arrays.hashCode(this.docosDetails));
		combined = 1000003 * (hash ^ (
				this.entryPoint == null ? 0 : this.entryPoint.hashCode()));
		hash = 1000003 * (combined ^ this.eventCode.hashCode());
		return hash ^ (this.errorCode == null ? 0
				: this.errorCode.hashCode());
	}

	/**
	 * Capacity 101 is the fixed text length (23 for the opening label, 1 for the closing brace and
	 * 77 for the seven separators). Arrays.toString prints the payload element by element, for
	 * example [1, 2], and a null payload as "null".
	 */
	@Override
	public final String toString() {
		String categoryText = String.valueOf(this.category);
		String actionText = this.action;
		String labelText = this.label;
		String valueText = String.valueOf(this.value);
		String detailsText = Arrays.toString(this.docosDetails);
		String entryPointText = String.valueOf(this.entryPoint);
		String eventCodeText = String.valueOf(this.eventCode);
		String errorCodeText = String.valueOf(this.errorCode);
		return (new StringBuilder(101 + String.valueOf(categoryText).length()
				+ String.valueOf(actionText).length() + String.valueOf(labelText).length()
				+ String.valueOf(valueText).length() + String.valueOf(detailsText).length()
				+ String.valueOf(entryPointText).length() + String.valueOf(eventCodeText).length()
				+ String.valueOf(errorCodeText).length()))
						.append("TrackingEvent{category=").append(categoryText)
						.append(", action=").append(actionText).append(", label=")
						.append(labelText).append(", value=").append(valueText)
						.append(", docosDetails=").append(detailsText)
						.append(", entryPoint=").append(entryPointText)
						.append(", eventCode=").append(eventCodeText)
						.append(", errorCode=").append(errorCodeText).append("}")
						.toString();
	}
}
