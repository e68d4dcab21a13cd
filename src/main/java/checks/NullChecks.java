/*
 * Static helpers that throw the way Kotlin's own null checks do, with the same messages, so Java
 * callbacks fail like the Kotlin code. Each returns normally only when its value is non-null;
 * throwUninitialized always throws.
 */
package checks;

import kotlin.UninitializedPropertyAccessException;

/** The null checks that Kotlin code makes, for the app's Java callbacks. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void requireParameter(Object value, String name) {
        if (value == null) {
            // For the name "url" the message reads "Parameter specified as non-null is null:
            // parameter url".
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static void requireNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void requireExpression(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void throwUninitialized(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }
}
