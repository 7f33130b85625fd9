// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime): marker interface.
package androidx.databinding;

public interface DataBindingComponent {
}
