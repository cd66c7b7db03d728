// Stand-in for the consent SDK's internal component (not served): a provider hands out an object.
package consent;

public interface Provider {
    Object get();
}
