// Stand-in for the consent SDK's internal component (not served): the background executor the
// consent manager is built with.
package consent;

import java.util.concurrent.Executor;

public interface BackgroundExecutor extends Executor {
}
