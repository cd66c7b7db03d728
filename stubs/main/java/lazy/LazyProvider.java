// Stand-in for the consent SDK's internal component (not served): a provider that asks its delegate
// once, on the first get, and hands out that object from then on.
package lazy;

import consent.Provider;

public class LazyProvider implements Provider {
    private Provider delegate;
    private Object instance;

    public LazyProvider(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized Object get() {
        if (delegate != null) {
            instance = delegate.get();
            delegate = null;
        }
        return instance;
    }
}
