// Stand-in for the consent SDK's internal component (not served): the null checks the component
// makes on the objects it builds the consent manager from.
package consent;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
