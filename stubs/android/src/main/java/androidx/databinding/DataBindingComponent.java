// Stand-in for the DataBindingComponent interface that the Android Gradle plugin generates for the app (its binding adapters are all static, so it is empty).
package androidx.databinding;

public interface DataBindingComponent {
}
