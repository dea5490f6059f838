/*
 * Rows run as one header row (only if the header container has children), then the data items,
 * then one footer row. getItemViewType maps a position back to one of these, for example with a
 * header and three items: 0 header, 1 to 3 items, 4 footer. When the empty view has a child and
 * the data is empty, that view is the only row. A container is removed from its old parent before
 * it is reused as a row.
 */
package com.github.library;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the quick adapter library's BaseQuickAdapter: one row layout for every item, bound by the
 * subclass's convert(holder, item); header views above the items and footer views below them (each kept in one
 * vertical LinearLayout row), and an empty view shown alone while there are no items. Headers, footers and the
 * empty view take a whole grid row.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    static final int HEADER_VIEW = 0x111;
    static final int FOOTER_VIEW = 0x333;
    static final int EMPTY_VIEW = 0x555;

    private final int layoutResId;
    protected List<T> data;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** Fills the row of an item. */
    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** Appends the items. */
    public void addData(List<T> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = newContainer(header);
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = newContainer(footer);
        }
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    private static LinearLayout newContainer(View first) {
        LinearLayout layout = new LinearLayout(first.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private int headerCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int footerCount() {
        return footerLayout != null && footerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean emptyShown() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && data.isEmpty();
    }

    /** Headers, items and footers, or the empty view alone. */
    @Override
    public int getItemCount() {
        return emptyShown() ? 1 : headerCount() + data.size() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (emptyShown()) {
            return EMPTY_VIEW;
        }
        if (position < headerCount()) {
            return HEADER_VIEW;
        }
        int index = position - headerCount();
        return index < data.size() ? getDefItemViewType(index) : FOOTER_VIEW;
    }

    /** The row type of the item at this index of the data. */
    protected int getDefItemViewType(int index) {
        return 0;
    }

    /** The row layout of a row type. */
    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == HEADER_VIEW) {
            view = detach(headerLayout);
        } else if (viewType == FOOTER_VIEW) {
            view = detach(footerLayout);
        } else if (viewType == EMPTY_VIEW) {
            view = detach(emptyLayout);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        }
        return (K) new BaseViewHolder(view);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType != HEADER_VIEW && viewType != FOOTER_VIEW && viewType != EMPTY_VIEW) {
            // The header row is subtracted here, so with a header present, position 1 binds data
            // index 0.
            convert(holder, data.get(position - headerCount()));
        }
    }

    @Override
    public int getSpanSize(int position, int spanCount) {
        int viewType = getItemViewType(position);
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW ? spanCount : 1;
    }
}
