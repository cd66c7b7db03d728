// Stand-in for the consent SDK's internal component (not served): the module that provides the
// consent manager's source.
package module;

import consent.Dependency;
import source.ConsentSource;

public final class ConsentModule implements Dependency {
    public ConsentSource provide() {
        return new ConsentSource();
    }
}
