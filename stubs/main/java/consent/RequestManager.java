// Stand-in for the consent SDK's internal component (not served): the consent manager's request helper, which
// the component's providers hand out.
package consent;

public final class RequestManager {
}
