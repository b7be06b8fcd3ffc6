// Stand-in for Kotlin's parameter checks (kotlin.jvm.internal.Intrinsics.checkNotNullParameter).
package checks;

public class ParameterChecks {
    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            // The message omits the method that Kotlin names.
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
