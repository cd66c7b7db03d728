// Stand-in for the consent SDK's internal component (not served): the module the form manager is
// built with.
package module;

import consent.Dependency;

public final class FormModule implements Dependency {
}
