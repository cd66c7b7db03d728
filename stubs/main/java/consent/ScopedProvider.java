// Stand-in for the consent SDK's internal component (not served): the one object per component
// that its delegate makes on the first get.
package consent;

import lazy.LazyProvider;

public final class ScopedProvider extends LazyProvider implements Dependency {
    public ScopedProvider(Provider delegate) {
        super(delegate);
    }
}
