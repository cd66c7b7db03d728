// Stand-in for the consent SDK's internal component (not served): a provider of an object it is
// given (the Application, the configuration).
package di;

import consent.Provider;

public final class InstanceProvider implements Provider {
    public final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
