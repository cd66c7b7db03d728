// Stand-in for the consent SDK's internal component (not served): the stored consent state, which
// the component's providers hand out.
package consent;

public final class ConsentStore {
}
