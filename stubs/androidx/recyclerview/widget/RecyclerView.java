// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView): a ViewGroup that
// creates, binds and lays out every item of its adapter (no recycling, no scrolling), in one column
// or in N columns as its layout manager says, with item decoration offsets applied around items.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, creates and binds a holder for every item at once, whenever an adapter is
 * set or notifyDataSetChanged runs, then measures and places all of them, so no holder is recycled
 * and nothing scrolls; the layout manager only supplies a column count and whether columns fill
 * independently, and item decorations only add offsets and never draw.
 */
public class RecyclerView extends ViewGroup {
    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final List<ItemDecoration> mItemDecorations = new ArrayList<>();
    private final State mState = new State();
    private int[] mLefts = new int[0];
    private int[] mTops = new int[0];

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerViews.remove(this);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerViews.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void addItemDecoration(ItemDecoration decor) {
        mItemDecorations.add(decor);
        requestLayout();
    }

    /** The holder of an item view of this list. */
    public ViewHolder getChildViewHolder(View child) {
        // Returns null for a view that is not an item; the library throws IllegalArgumentException
        // for a view that is not a direct child.
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).mViewHolder : null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? -1 : holder.getAdapterPosition();
    }

    public int getChildLayoutPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? -1 : holder.getLayoutPosition();
    }

    public ViewHolder findViewHolderForLayoutPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder != null && holder.mPosition == position) {
                return holder;
            }
        }
        return null;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Same as the layout position here, since changes apply at once; the library can report a
        // different adapter position while updates are pending.
        return findViewHolderForLayoutPosition(position);
    }

    /** Creates and binds every item again (the adapter's data changed or a new adapter was set). */
    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        if (mAdapter != null) {
            int count = mAdapter.getItemCount();
            for (int i = 0; i < count; i++) {
                int type = mAdapter.getItemViewType(i);
                ViewHolder holder = mAdapter.onCreateViewHolder(this, type);
                holder.mPosition = i;
                holder.mItemViewType = type;
                View itemView = holder.itemView;
                ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                LayoutParams rvLp;
                if (lp == null) {
                    rvLp = (LayoutParams) generateDefaultLayoutParams();
                } else if (lp instanceof LayoutParams) {
                    rvLp = (LayoutParams) lp;
                } else {
                    rvLp = (LayoutParams) generateLayoutParams(lp);
                }
                rvLp.mViewHolder = holder;
                // Detaches an item view that already has a parent; the library throws
                // IllegalStateException when onCreateViewHolder returns such a view.
                if (itemView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) itemView.getParent()).removeView(itemView);
                }
                mAdapter.onBindViewHolder(holder, i);
                addView(itemView, rvLp);
            }
        }
        requestLayout();
        invalidate();
    }

    private Rect itemOffsets(View child) {
        Rect total = new Rect();
        mState.mItemCount = mAdapter == null ? 0 : mAdapter.getItemCount();
        for (ItemDecoration decoration : mItemDecorations) {
            Rect r = new Rect();
            decoration.getItemOffsets(r, child, this, mState);
            total.left += r.left;
            total.top += r.top;
            total.right += r.right;
            total.bottom += r.bottom;
        }
        return total;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        int count = getChildCount();
        mLefts = new int[count];
        mTops = new int[count];
        int contentHeight = 0;
        if (mLayout != null && count > 0) {
            int spans = Math.max(1, mLayout.spanCount());
            int inner = Math.max(0, width - getPaddingLeft() - getPaddingRight());
            int columnWidth = inner / spans;
            int[] columnBottoms = new int[spans];
            int rowTop = 0;
            int rowBottom = 0;
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                Rect offsets = itemOffsets(child);
                int horizontal = offsets.left + offsets.right + lp.leftMargin + lp.rightMargin;
                int available = Math.max(0, columnWidth - horizontal);
                int childWidthSpec;
                if (lp.width >= 0) {
                    childWidthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
                } else if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    childWidthSpec = MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY);
                } else {
                    childWidthSpec = MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
                }
                int childHeightSpec = lp.height >= 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(childWidthSpec, childHeightSpec);
                int cellHeight = child.getMeasuredHeight() + offsets.top + offsets.bottom + lp.topMargin + lp.bottomMargin;
                int column;
                int top;
                if (mLayout.staggered()) {
                    column = 0;
                    for (int c = 1; c < spans; c++) {
                        if (columnBottoms[c] < columnBottoms[column]) {
                            column = c;
                        }
                    }
                    top = columnBottoms[column];
                    columnBottoms[column] = top + cellHeight;
                    contentHeight = Math.max(contentHeight, columnBottoms[column]);
                } else {
                    column = i % spans;
                    if (column == 0) {
                        rowTop = rowBottom;
                    }
                    top = rowTop;
                    rowBottom = Math.max(rowBottom, top + cellHeight);
                    contentHeight = Math.max(contentHeight, rowBottom);
                }
                mLefts[i] = getPaddingLeft() + column * columnWidth + offsets.left + lp.leftMargin;
                mTops[i] = getPaddingTop() + top + offsets.top + lp.topMargin;
            }
        }
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = Math.min(getChildCount(), mLefts.length);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.layout(mLefts[i], mTops[i], mLefts[i] + child.getMeasuredWidth(), mTops[i] + child.getMeasuredHeight());
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Ignores the layout manager; the library asks it for default parameters and throws
        // IllegalStateException when none is set.
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /** Item layout parameters; they carry the item's holder. */
    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder mViewHolder;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mRecyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract int getItemCount();

        /**
         * Rebuilds every attached list synchronously; the library only marks them for a new layout
         * pass.
         */
        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) {
                rv.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = -1;
        int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }
    }

    /** How items are arranged: how many columns, and whether columns fill independently. */
    public abstract static class LayoutManager {
        abstract int spanCount();

        boolean staggered() {
            return false;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
        int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }
    }
}
