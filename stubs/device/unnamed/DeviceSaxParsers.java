package unnamed;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * The device's SAX parsers, on the JDK's: the platform's parser reports namespaces and local names
 * by default (libraries such as AndroidSVG read elements by their local name), the JDK's default
 * factory does not. Named by the start as the process's SAXParserFactory.
 */
public final class DeviceSaxParsers extends SAXParserFactory {
  private final SAXParserFactory jdk = SAXParserFactory.newDefaultInstance();

  public DeviceSaxParsers() {
    jdk.setNamespaceAware(true);
  }

  @Override
  public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
    jdk.setValidating(isValidating());
    return jdk.newSAXParser();
  }

  @Override
  public void setFeature(String name, boolean value)
      throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
    jdk.setFeature(name, value);
  }

  @Override
  public boolean getFeature(String name)
      throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
    return jdk.getFeature(name);
  }
}
