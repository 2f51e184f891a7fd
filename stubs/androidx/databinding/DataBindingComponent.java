// Stand-in for the data-binding compiler's generated DataBindingComponent: this app has no instance binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
