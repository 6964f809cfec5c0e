package unnamed;

import java.util.List;

/** The survey's host: the answers given so far, one per question in order. */
public interface ResponseProvider {
  List<String> getResponses();
}
