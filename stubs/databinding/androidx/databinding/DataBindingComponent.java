/* Stand-in for the androidx.databinding runtime's DataBindingComponent: the app declares no binding adapters. */
package androidx.databinding;

public interface DataBindingComponent {
}
