package unnamed;

import android.text.util.Rfc822Token;
import android.text.util.Rfc822Tokenizer;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks typed recipients: each one is read as an RFC 822 recipient ("Name <a@b.c>" or "a@b.c")
 * and its address must look like an e-mail address.
 */
public final class EmailValidator {
  private EmailValidator() {
  }

  /** The recipients whose address is not a valid e-mail address, in the given order. */
  public static List<String> getInvalidAddresses(List<String> recipients) {
    List<String> invalid = new ArrayList<>();
    for (String recipient : recipients) {
      Rfc822Token[] tokens = Rfc822Tokenizer.tokenize(recipient);
      String address = tokens.length == 1 ? tokens[0].getAddress() : null;
      if (address == null || !Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
        invalid.add(recipient);
      }
    }
    return invalid;
  }
}
