// Stand-in for the consent SDK's internal component (not served): where the consent manager takes
// its consent information from; ConsentModule provides it.
package source;

public final class ConsentSource {
}
