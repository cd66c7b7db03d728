// Stand-in for the consent SDK's internal component (not served): what the component's factories
// take as a dependency (scoped providers and modules).
package consent;

public interface Dependency {
}
