/*
 * Token predicate that holds only for operator tokens whose text equals the given operator's
 * keyword exactly, case included. The result is a boxed Boolean.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.Operator;

final class OperatorMatcher
implements Function {
    private Operator operator;

    OperatorMatcher(Operator operator) {
        this.operator = operator;
    }

    @Override
    public final Object apply(Object object) {
        Token token = (Token)object;
        boolean matches = token.type.equals("op") && token.value.equals(this.operator.keyword);
        return matches;
    }
}
