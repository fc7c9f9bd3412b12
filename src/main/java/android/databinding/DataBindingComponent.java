package android.databinding;

/**
 * The component that data binding generates for an app to hand its binding adapters to the
 * bindings. This app declares no binding adapter of its own, so it has no members.
 */
public interface DataBindingComponent {
}
