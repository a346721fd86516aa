// Stand-in for the data-binding runtime's DataBindingComponent, which no registry serves: the
// bindings pass it through and this app sets none.
package androidx.databinding;

public interface DataBindingComponent {
}
