// Stand-in for the consent SDK's internal component (not served): the delegate the form manager's factory fetches, which
// the component's providers hand out.
package consent;

public final class ConsentDelegate {
}
