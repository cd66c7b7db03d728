// Stand-in for the consent SDK's internal component (not served): the consent form's loader, built
// by the component from the objects it needs.
package consent;

import android.app.Application;

import module.FormModule;

public final class FormManager {
    private final Application application;
    private final ConsentStore store;
    private final ConsentSettings settings;
    private final ConsentConfig config;
    private final FormModule module;

    public FormManager(Application application, ConsentStore store, ConsentSettings settings, ConsentConfig config, FormModule module) {
        this.application = application;
        this.store = store;
        this.settings = settings;
        this.config = config;
        this.module = module;
    }
}
