// Stand-in for the data-binding runtime's component type (DataBindingComponent), which no
// registry serves: the bindings pass it through and this app sets none.
package androidx.databinding;

public interface e_2 {
}
