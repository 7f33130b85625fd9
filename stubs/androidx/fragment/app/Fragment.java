// Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment): the platform's
// android.app.Fragment does the work (getContext, getActivity, startActivity, lifecycle).
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
