// Stand-in for the data-binding runtime's DataBindingUtil, which no registry serves: only the
// default component that the bindings ask for.
package androidx.databinding;

public class f_2 {
    private static e_2 defaultComponent;

    public static e_2 d() {
        return defaultComponent;
    }
}
