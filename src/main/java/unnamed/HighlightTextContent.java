package unnamed;

/** Text content of a feature highlight. */
public interface HighlightTextContent {

  /** Sets the header and body text of this text content. */
  void setText(CharSequence headerText, CharSequence bodyText);

  /** Sets the text appearance of the header text. */
  void setHeaderTextAppearance(int headerTextAppearance);

  /** Sets the text appearance of the body text. */
  void setBodyTextAppearance(int bodyTextAppearance);

  /** Sets the text alignment of the header text. */
  void setHeaderTextAlignment(int headerTextAlignment);

  /** Sets the text alignment of the body text. */
  void setBodyTextAlignment(int bodyTextAlignment);

  /** Sets the text size of the header text. */
  void setHeaderTextSize(float headerTextSize);

  /** Sets the text size of the body text. */
  void setBodyTextSize(float bodyTextSize);

  boolean hasBodyText();

  String getTag();
}
