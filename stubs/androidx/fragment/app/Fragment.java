// Stand-in for the support library's Fragment, over the framework Fragment, so that the
// framework activity inflates the app's fragments from a <fragment> tag.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
