// Stand-in for the consent SDK's internal component (not served): the consent information manager,
// built by the component from the objects it needs.
package consent;

import android.app.Application;
import android.os.Handler;

import source.ConsentSource;

public final class ConsentManager {
    private final Application application;
    private final ConsentStore store;
    private final Handler mainHandler;
    private final BackgroundExecutor executor;
    private final RequestManager requestManager;
    private final ConsentSource source;
    private final FormManager formManager;
    private final ConsentSettings settings;

    public ConsentManager(Application application, ConsentStore store, Handler mainHandler, BackgroundExecutor executor,
            RequestManager requestManager, ConsentSource source, FormManager formManager, ConsentSettings settings) {
        this.application = application;
        this.store = store;
        this.mainHandler = mainHandler;
        this.executor = executor;
        this.requestManager = requestManager;
        this.source = source;
        this.formManager = formManager;
        this.settings = settings;
    }
}
