package androidx.databinding;

/**
 * The binding component that the data binding compiler writes for an app (this build runs none):
 * it holds the instance binding adapters, and the app's data-binding layouts use none.
 */
public interface DataBindingComponent {
}
