// Stand-in for the androidx data-binding runtime's component interface (not served by any registry); the app
// declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
