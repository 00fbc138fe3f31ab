package androidx.databinding;

/**
 * The app's binding component. The layouts bind no adapters that need an instance, so it declares
 * no getters.
 */
public interface DataBindingComponent {
}
