package androidx.fragment.app;

/**
 * Stand-in for androidx's FragmentManager, which is not served: hands on to the framework's.
 */
public class FragmentManager {
    final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
