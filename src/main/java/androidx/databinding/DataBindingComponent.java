package androidx.databinding;

/**
 * Stands in for the interface the data-binding compiler generates (it is not run for this app,
 * and databinding-runtime 9.0.0 does not ship it). No layout here uses an instance binding
 * adapter, so it declares no methods.
 */
public interface DataBindingComponent {
}
