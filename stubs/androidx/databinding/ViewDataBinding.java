// Stand-in for androidx.databinding.ViewDataBinding (data binding runtime): holds the root view,
// maps tagged/id'd views into binding slots, and runs executeBindings on rebind requests.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    static final Map<View, ViewDataBinding> ROOT_BINDINGS = new WeakHashMap<>();

    private final View mRoot;
    private boolean mRebinding;
    private boolean mRebindAgain;

    /**
     * Ignores bindingComponent and localFieldCount, which the library keeps for binding adapters
     * and observed fields.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    protected void setRootTag(View view) {
        ROOT_BINDINGS.put(view, this);
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Runs the bindings now; a request made while binding runs once more afterwards. */
    protected void requestRebind() {
        // The library schedules the rebind for the next frame, while this stub runs
        // executeBindings at once on the caller's thread.
        if (mRebinding) {
            mRebindAgain = true;
            return;
        }
        mRebinding = true;
        try {
            do {
                mRebindAgain = false;
                executeBindings();
            } while (mRebindAgain);
        } finally {
            mRebinding = false;
        }
    }

    /** Property-change callbacks: nothing registers any, so there is nobody to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    /**
     * includes is ignored, so included layouts get no bindings of their own, unlike in the
     * library.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapView(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapView(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String s = (String) tag;
            if (isRoot && s.startsWith("layout/")) {
                index = 0;
            } else if (s.startsWith("binding_")) {
                try {
                    index = Integer.parseInt(s.substring("binding_".length()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapView(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    public static class IncludedLayouts {
    }
}
