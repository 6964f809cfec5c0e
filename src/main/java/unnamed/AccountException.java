package unnamed;

/**
 * The account could not be used for a request: no account, or no credentials for it.
 */
public class AccountException extends Exception {

    public AccountException() {
        super();
    }

    public AccountException(String message) {
        super(message);
    }
}
