// Stand-in for the DataBindingComponent interface that the data-binding compiler generates per app
// (the databinding-runtime AAR refers to it but does not ship it). The app declares no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
