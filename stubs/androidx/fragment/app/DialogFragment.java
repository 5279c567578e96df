package androidx.fragment.app;

/**
 * Stand-in for androidx's DialogFragment, which is not served: the framework's DialogFragment.
 */
public class DialogFragment extends android.app.DialogFragment {

    public void show(FragmentManager manager, String tag) {
        show(manager.manager, tag);
    }
}
