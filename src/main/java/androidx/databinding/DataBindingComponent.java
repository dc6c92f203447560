package androidx.databinding;

/**
 * The component interface a data-binding compiler generates for the app. The app's layouts declare no
 * binding adapters of their own, so it has no members.
 */
public interface DataBindingComponent {
}
