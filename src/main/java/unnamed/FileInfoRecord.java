/*
 * Carries sixteen nullable facts about one file, grouped as its source, type, sizes, page count,
 * PDF status, six Boolean document flags and preview thumbnail dimensions. The package-private
 * constructor takes every value in field order, and the getters hand them back; no method here
 * alters them afterwards. equals compares against any FileInfo through its getters, hashCode mixes
 * the same sixteen fields, and toString lists them all.
 */
package unnamed;

final class FileInfoRecord extends FileInfo {
	/**
	 * Integer code compared by value in equals, so two separate boxes holding the same number
	 * still match.
	 */
	private Integer fileSourceScheme;
	/**
	 * Nothing rejects null in any field; a null String prints as "null" in toString.
	 */
	private String fileSourceProperty;
	private String mimeType, extension;
	/**
	 * Held as a Long so sizes beyond the int range fit; Long.hashCode folds the upper and lower 32
	 * bits together for the hash.
	 */
	private Long bytesSize;
	private Integer numPages, pdfStatus;
	/**
	 * Boolean wrappers rather than primitives, so each flag has a third state, null, which equals
	 * treats as matching only another null.
	 */
	private Boolean hasAnnotation, hasComment, hasForm, hasLink,
			isPasswordProtected, isLinearized;
	private Integer previewThumbWidth, previewThumbHeight;
	private Long previewThumbBytesSize;

	/**
	 * Stores each argument as given, with no checks; the argument order is the order used by
	 * equals, hashCode and toString.
	 */
	FileInfoRecord(Integer fileSourceScheme, String fileSourceProperty,
			String mimeType, String extension, Long bytesSize, Integer numPages,
			Integer pdfStatus, Boolean hasAnnotation, Boolean hasComment,
			Boolean hasForm, Boolean hasLink, Boolean isPasswordProtected,
			Boolean isLinearized, Integer previewThumbWidth,
			Integer previewThumbHeight, Long previewThumbBytesSize) {
		this.fileSourceScheme = fileSourceScheme;
		this.fileSourceProperty = fileSourceProperty;
		this.mimeType = mimeType;
		this.extension = extension;
		this.bytesSize = bytesSize;
		this.numPages = numPages;
		this.pdfStatus = pdfStatus;
		this.hasAnnotation = hasAnnotation;
		this.hasComment = hasComment;
		this.hasForm = hasForm;
		this.hasLink = hasLink;
		this.isPasswordProtected = isPasswordProtected;
		this.isLinearized = isLinearized;
		this.previewThumbWidth = previewThumbWidth;
		this.previewThumbHeight = previewThumbHeight;
		this.previewThumbBytesSize = previewThumbBytesSize;
	}

	/**
	 * Each getter below returns its field directly; equals reads the other object only through
	 * these accessors.
	 */
	@Override
	public final Integer getFileSourceScheme() {
		return this.fileSourceScheme;
	}

	@Override
	public final String getFileSourceProperty() {
		return this.fileSourceProperty;
	}

	@Override
	public final String getMimeType() {
		return this.mimeType;
	}

	@Override
	public final String getExtension() {
		return this.extension;
	}

	@Override
	public final Long getBytesSize() {
		return this.bytesSize;
	}

	@Override
	public final Integer getNumPages() {
		return this.numPages;
	}

	@Override
	public final Integer getPdfStatus() {
		return this.pdfStatus;
	}

	@Override
	public final Boolean getHasAnnotation() {
		return this.hasAnnotation;
	}

	@Override
	public final Boolean getHasComment() {
		return this.hasComment;
	}

	@Override
	public final Boolean getHasForm() {
		return this.hasForm;
	}

	@Override
	public final Boolean getHasLink() {
		return this.hasLink;
	}

	@Override
	public final Boolean getIsPasswordProtected() {
		return this.isPasswordProtected;
	}

	@Override
	public final Boolean getIsLinearized() {
		return this.isLinearized;
	}

	@Override
	public final Integer getPreviewThumbWidth() {
		return this.previewThumbWidth;
	}

	@Override
	public final Integer getPreviewThumbHeight() {
		return this.previewThumbHeight;
	}

	@Override
	public final Long getPreviewThumbBytesSize() {
		return this.previewThumbBytesSize;
	}

	/**
	 * Compares the sixteen fields in declaration order, returning false at the first mismatch.
	 * Example: two records differing only in hasLink (TRUE against null) pass the first ten checks
	 * and fail at the hasLink test, because TRUE.equals(null) is false.
	 */
	@Override
	public final boolean equals(Object other) {
		boolean result = true;
		// The same reference short-circuits to true without reading any field.
		if (other != this) {
			// Anything that is not a FileInfo, null included, falls to the else branch and yields
			// false.
			if (other instanceof FileInfo) {
				FileInfo info = (FileInfo) other;
				// Null-safe pattern repeated for every field: a null field requires a null getter
				// result, otherwise the field's own equals decides.
				if (this.fileSourceScheme == null) {
					if (info.getFileSourceScheme() != null) {
						result = false;
						return result;
					}
				} else if (!this.fileSourceScheme
						.equals(info.getFileSourceScheme())) {
					result = false;
					return result;
				}

				if (this.fileSourceProperty == null) {
					if (info.getFileSourceProperty() != null) {
						result = false;
						return result;
					}
				} else if (!this.fileSourceProperty
						.equals(info.getFileSourceProperty())) {
					result = false;
					return result;
				}

				if (this.mimeType == null) {
					if (info.getMimeType() != null) {
						result = false;
						return result;
					}
				} else if (!this.mimeType.equals(info.getMimeType())) {
					result = false;
					return result;
				}

				if (this.extension == null) {
					if (info.getExtension() != null) {
						result = false;
						return result;
					}
				} else if (!this.extension.equals(info.getExtension())) {
					result = false;
					return result;
				}

				// Numbers compare by value through equals, so separate Long boxes of the same size
				// match even though == would not.
				if (this.bytesSize == null) {
					if (info.getBytesSize() != null) {
						result = false;
						return result;
					}
				} else if (!this.bytesSize.equals(info.getBytesSize())) {
					result = false;
					return result;
				}

				if (this.numPages == null) {
					if (info.getNumPages() != null) {
						result = false;
						return result;
					}
				} else if (!this.numPages.equals(info.getNumPages())) {
					result = false;
					return result;
				}

				if (this.pdfStatus == null) {
					if (info.getPdfStatus() != null) {
						result = false;
						return result;
					}
				} else if (!this.pdfStatus.equals(info.getPdfStatus())) {
					result = false;
					return result;
				}

				// Boolean flags compare as three-state values: TRUE, FALSE and null are all
				// distinct.
				if (this.hasAnnotation == null) {
					if (info.getHasAnnotation() != null) {
						result = false;
						return result;
					}
				} else if (!this.hasAnnotation.equals(info.getHasAnnotation())) {
					result = false;
					return result;
				}

				if (this.hasComment == null) {
					if (info.getHasComment() != null) {
						result = false;
						return result;
					}
				} else if (!this.hasComment.equals(info.getHasComment())) {
					result = false;
					return result;
				}

				if (this.hasForm == null) {
					if (info.getHasForm() != null) {
						result = false;
						return result;
					}
				} else if (!this.hasForm.equals(info.getHasForm())) {
					result = false;
					return result;
				}

				if (this.hasLink == null) {
					if (info.getHasLink() != null) {
						result = false;
						return result;
					}
				} else if (!this.hasLink.equals(info.getHasLink())) {
					result = false;
					return result;
				}

				if (this.isPasswordProtected == null) {
					if (info.getIsPasswordProtected() != null) {
						result = false;
						return result;
					}
				} else if (!this.isPasswordProtected
						.equals(info.getIsPasswordProtected())) {
					result = false;
					return result;
				}

				if (this.isLinearized == null) {
					if (info.getIsLinearized() != null) {
						result = false;
						return result;
					}
				} else if (!this.isLinearized.equals(info.getIsLinearized())) {
					result = false;
					return result;
				}

				if (this.previewThumbWidth == null) {
					if (info.getPreviewThumbWidth() != null) {
						result = false;
						return result;
					}
				} else if (!this.previewThumbWidth
						.equals(info.getPreviewThumbWidth())) {
					result = false;
					return result;
				}

				if (this.previewThumbHeight == null) {
					if (info.getPreviewThumbHeight() != null) {
						result = false;
						return result;
					}
				} else if (!this.previewThumbHeight
						.equals(info.getPreviewThumbHeight())) {
					result = false;
					return result;
				}

				// The last field sets result instead of returning early, so the single return at
				// the end reports it.
				if (this.previewThumbBytesSize == null) {
					if (info.getPreviewThumbBytesSize() != null) {
						result = false;
					}
				} else if (!this.previewThumbBytesSize
						.equals(info.getPreviewThumbBytesSize())) {
					result = false;
				}
			} else {
				result = false;
			}
		}

		return result;
	}

	/**
	 * Starts from 1000003 and, for each field in declaration order, XORs in the field's hash (0
	 * for null) and multiplies by 1000003, letting int overflow wrap. Two records with equal
	 * fields get equal hashes. Example: with every field null each step only multiplies, so the
	 * result is 1000003 to the sixteenth power, wrapped to a signed int.
	 */
	@Override
	public final int hashCode() {
		int hash = 1000003 * (1000003 ^ (
				this.fileSourceScheme == null ? 0 : this.fileSourceScheme.hashCode()));
		hash = 1000003 * (hash ^ (this.fileSourceProperty == null ? 0
				: this.fileSourceProperty.hashCode()));
		hash = 1000003 * (hash ^ (
				this.mimeType == null ? 0 : this.mimeType.hashCode()));
		hash = 1000003 * (hash ^ (
				this.extension == null ? 0 : this.extension.hashCode()));
		hash = 1000003 * (hash ^ (
				this.bytesSize == null ? 0 : this.bytesSize.hashCode()));
		hash = 1000003 * (hash ^ (
				this.numPages == null ? 0 : this.numPages.hashCode()));
		hash = 1000003 * (hash ^ (
				this.pdfStatus == null ? 0 : this.pdfStatus.hashCode()));
		hash = 1000003 * (hash ^ (
				this.hasAnnotation == null ? 0 : this.hasAnnotation.hashCode()));
		hash = 1000003 * (hash ^ (
				this.hasComment == null ? 0 : this.hasComment.hashCode()));
		hash = 1000003
				* (hash ^ (this.hasForm == null ? 0 : this.hasForm.hashCode()));
		hash = 1000003
				* (hash ^ (this.hasLink == null ? 0 : this.hasLink.hashCode()));
		hash = 1000003 * (hash ^ (this.isPasswordProtected == null ? 0
				: this.isPasswordProtected.hashCode()));
		hash = 1000003 * (hash ^ (
				this.isLinearized == null ? 0 : this.isLinearized.hashCode()));
		hash = 1000003 * (hash ^ (this.previewThumbWidth == null ? 0
				: this.previewThumbWidth.hashCode()));
		hash = 1000003 * (hash ^ (this.previewThumbHeight == null ? 0
				: this.previewThumbHeight.hashCode()));
		// The final field is XORed without multiplying, so previewThumbBytesSize only flips bits
		// of the accumulated value.
		return hash ^ (this.previewThumbBytesSize == null ? 0
				: this.previewThumbBytesSize.hashCode());
	}

	/**
	 * Presizes the builder at 263, the total length of the fixed text (32 for the opening label, 1
	 * for the closing brace and 230 for the fifteen separators in between), plus each value's text
	 * length, so appending does not have to grow it.
	 */
	@Override
	public final String toString() {
		String schemeText = String.valueOf(this.fileSourceScheme);
		// The three String fields are used as they are; append writes "null" for a null reference,
		// matching the four characters String.valueOf counts in the capacity.
		String property = this.fileSourceProperty;
		String mime = this.mimeType;
		String ext = this.extension;
		String bytesSizeText = String.valueOf(this.bytesSize);
		String numPagesText = String.valueOf(this.numPages);
		String pdfStatusText = String.valueOf(this.pdfStatus);
		String hasAnnotationText = String.valueOf(this.hasAnnotation);
		String hasCommentText = String.valueOf(this.hasComment);
		String hasFormText = String.valueOf(this.hasForm);
		String hasLinkText = String.valueOf(this.hasLink);
		String passwordText = String.valueOf(this.isPasswordProtected);
		String linearizedText = String.valueOf(this.isLinearized);
		String thumbWidthText = String.valueOf(this.previewThumbWidth);
		String thumbHeightText = String.valueOf(this.previewThumbHeight);
		String thumbBytesText = String.valueOf(this.previewThumbBytesSize);
		return (new StringBuilder(263 + String.valueOf(schemeText).length()
				+ String.valueOf(property).length() + String.valueOf(mime).length()
				+ String.valueOf(ext).length() + String.valueOf(bytesSizeText).length()
				+ String.valueOf(numPagesText).length() + String.valueOf(pdfStatusText).length()
				+ String.valueOf(hasAnnotationText).length() + String.valueOf(hasCommentText).length()
				+ String.valueOf(hasFormText).length() + String.valueOf(hasLinkText).length()
				+ String.valueOf(passwordText).length() + String.valueOf(linearizedText).length()
				+ String.valueOf(thumbWidthText).length() + String.valueOf(thumbHeightText).length()
				+ String.valueOf(thumbBytesText).length()))
						.append("FileInfoRecord{fileSourceScheme=").append(schemeText)
						.append(", fileSourceProperty=").append(property)
						.append(", mimeType=").append(mime)
						.append(", extension=").append(ext)
						.append(", bytesSize=").append(bytesSizeText)
						.append(", numPages=").append(numPagesText)
						.append(", pdfStatus=").append(pdfStatusText)
						.append(", hasAnnotation=").append(hasAnnotationText)
						.append(", hasComment=").append(hasCommentText)
						.append(", hasForm=").append(hasFormText)
						.append(", hasLink=").append(hasLinkText)
						.append(", isPasswordProtected=").append(passwordText)
						.append(", isLinearized=").append(linearizedText)
						.append(", previewThumbWidth=").append(thumbWidthText)
						.append(", previewThumbHeight=").append(thumbHeightText)
						.append(", previewThumbBytesSize=").append(thumbBytesText)
						.append("}").toString();
	}
}
