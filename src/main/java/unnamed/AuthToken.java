/*
 * An immutable, serializable value that holds one token string. Equality, hashing and the printed
 * form all depend on that string alone.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class AuthToken implements Serializable {
    public static final long serialVersionUID = -69721545L;
    public final String token;

    public AuthToken(String tokenValue) {
        this.token = tokenValue;
    }

    @Override
    public final boolean equals(Object other) {
        // True only for another AuthToken whose token matches by Objects.equals, so two tokens
        // built from null are equal.
        return other instanceof AuthToken &&
                Objects.equals(token, ((AuthToken) other).token) &&
                Objects.equals(null, null);
    }

    @Override
    public final int hashCode() {
        // The second slot is a fixed null, so equal tokens always hash alike.
        return Objects.hash(token, null);
    }

    @Override
    public final String toString() {
        // Holders are chained by hand at holderTail, so the text lists tokenValue and then
        // expirationTimeMillis, whose value is always null.
        MoreObjects.ToStringHelper builder = new MoreObjects.ToStringHelper(getClass().getSimpleName());
        MoreObjects.ToStringHelper.ValueHolder tokenHolder = new MoreObjects.ToStringHelper.ValueHolder();
        builder.holderTail.next = tokenHolder;
        builder.holderTail = tokenHolder;
        tokenHolder.value = token;
        tokenHolder.name = "tokenValue";
        MoreObjects.ToStringHelper.ValueHolder expirationHolder = new MoreObjects.ToStringHelper.ValueHolder();
        builder.holderTail.next = expirationHolder;
        builder.holderTail = expirationHolder;
        expirationHolder.value = null;
        expirationHolder.name = "expirationTimeMillis";
        return builder.toString();
    }
}
