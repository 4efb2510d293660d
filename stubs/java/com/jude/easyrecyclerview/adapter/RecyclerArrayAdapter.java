// Stand-in for EasyRecyclerView: an adapter over a list of T, with headers and a load-more / no-more footer.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Offers headers and a single more or no-more footer. The library's adapter also has footers added
 * with addFooter and an error footer set with setError, which this stub lacks.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final int TYPE_MORE = -1;
    private static final int TYPE_NO_MORE = -2;
    private static final int TYPE_HEADER = -1000;

    private final Context context;
    private final List<T> data = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private int moreRes;
    private int noMoreRes;
    private OnMoreListener moreListener;
    private boolean noMore;
    // The data size at the last onMoreShow, so one page is asked for once.
    private int moreAskedAt = -1;
    private OnItemClickListener itemClickListener;

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public Context getContext() {
        return context;
    }

    public void add(T item) {
        int before = getItemCount();
        data.add(item);
        notifyItemRangeInserted(headers.size() + data.size() - 1, getItemCount() - before);
    }

    public void addAll(Collection<? extends T> items) {
        if (items == null || items.isEmpty()) return;
        int before = getItemCount();
        int start = headers.size() + data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, getItemCount() - before);
    }

    public void insert(T item, int index) {
        int before = getItemCount();
        data.add(index, item);
        notifyItemRangeInserted(headers.size() + index, getItemCount() - before);
    }

    public void remove(T item) {
        int index = data.indexOf(item);
        if (index >= 0) remove(index);
    }

    public void remove(int index) {
        int before = getItemCount();
        data.remove(index);
        notifyItemRangeRemoved(headers.size() + index, before - getItemCount());
    }

    /** Empties the data; the load-more footer is back in force for the next data. */
    public void clear() {
        data.clear();
        noMore = false;
        moreAskedAt = -1;
        notifyDataSetChanged();
    }

    public List<T> getAllData() {
        return new ArrayList<>(data);
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public int getCount() {
        return data.size();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    /** The more view is shown after the data; when it is bound the listener's onMoreShow asks for the next page. */
    public void setMore(int layoutRes, OnMoreListener listener) {
        moreRes = layoutRes;
        moreListener = listener;
    }

    public void setNoMore(int layoutRes) {
        noMoreRes = layoutRes;
    }

    /** No more data: the no-more view takes the place of the more view. */
    public void stopMore() {
        int footerPos = headers.size() + data.size();
        boolean had = footerType() != 0;
        noMore = true;
        boolean has = footerType() != 0;
        if (had && has) notifyItemChanged(footerPos);
        else if (had) notifyItemRemoved(footerPos);
        else if (has) notifyItemInserted(footerPos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private int footerType() {
        if (data.isEmpty()) return 0;
        if (!noMore && moreRes != 0) return TYPE_MORE;
        if (noMore && noMoreRes != 0) return TYPE_NO_MORE;
        return 0;
    }

    @Override
    public int getItemCount() {
        return headers.size() + data.size() + (footerType() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) return TYPE_HEADER - position;
        if (position >= headers.size() + data.size()) return footerType();
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE || viewType == TYPE_NO_MORE) {
            int res = viewType == TYPE_MORE ? moreRes : noMoreRes;
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
        }
        if (viewType <= TYPE_HEADER) {
            return new BaseViewHolder(headers.get(TYPE_HEADER - viewType).onCreateView(parent));
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        holder.ownerAdapter = this;
        int type = getItemViewType(position);
        if (type <= TYPE_HEADER) {
            headers.get(position).onBindView(holder.itemView);
        } else if (type == TYPE_MORE) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moreListener != null) moreListener.onMoreClick();
                }
            });
            // Posted, so that the listener may change the data outside of the layout pass.
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    if (moreListener != null && footerType() == TYPE_MORE && moreAskedAt != data.size()) {
                        moreAskedAt = data.size();
                        moreListener.onMoreShow();
                    }
                }
            });
        } else if (type != TYPE_NO_MORE) {
            holder.setData(data.get(position - headers.size()));
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int dataPos = holder.getAdapterPosition() - headers.size();
                        if (itemClickListener != null && dataPos >= 0 && dataPos < data.size()) {
                            itemClickListener.onItemClick(dataPos);
                        }
                    }
                });
            }
        }
    }
}
