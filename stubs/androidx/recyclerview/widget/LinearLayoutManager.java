// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX RecyclerView): one
// vertical column of items.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }

    @Override
    int spanCount() {
        return 1;
    }
}
