// Stands in for an unserved library's condition matcher (R8-merged in the first commit): expressions evaluated against a context, 1/0/-1 for match/no match/error.
package expressions;

import java.util.regex.Pattern;

public final class ExpressionMatcher {
    /** Read by callers only to load this class. */
    public static final Pattern pattern = Pattern.compile("\\s+");

    /** The values an expression is evaluated against. */
    public static class Context {
    }

    /** One condition. */
    public interface Expression {
        boolean matches(Context context) throws MatchException;
    }

    /** Thrown when an expression cannot be evaluated. */
    public static class MatchException extends Exception {
    }

    /** Evaluates an expression: 1 match, 0 no match, -1 error. */
    public interface Visitor {
        int tryMatch(Object expression);
    }
}
