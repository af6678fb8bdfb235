// Stand-in for the androidx data-binding runtime's binding base class (not served by any registry); the app has no
// data-binding layouts, so no binding is ever made.
package androidx.databinding;

public abstract class ViewDataBinding {
}
