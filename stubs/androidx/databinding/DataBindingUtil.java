// Stand-in for the data-binding runtime's DataBindingUtil, which no registry serves: only the
// default component that the bindings ask for.
package androidx.databinding;

public class DataBindingUtil {
    private static DataBindingComponent defaultComponent;

    /**
     * Always null here, having no setter; the library's setDefaultComponent can set it.
     */
    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }
}
