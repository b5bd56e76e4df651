package androidx.databinding;

/**
 * The interface the data binding compiler would generate; this module has no binding adapters.
 */
public interface DataBindingComponent {
}
