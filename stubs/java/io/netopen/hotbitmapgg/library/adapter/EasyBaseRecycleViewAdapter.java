// Stand-in for EasyBaseRecycleViewAdapter: a RecyclerView adapter whose rows report clicks to one listener.
package io.netopen.hotbitmapgg.library.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class EasyBaseRecycleViewAdapter extends RecyclerView.Adapter<EasyBaseRecycleViewAdapter.ClickableViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(int position, ClickableViewHolder holder);
    }

    private final RecyclerView recyclerView;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public EasyBaseRecycleViewAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void bindContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context != null || recyclerView == null ? context : recyclerView.getContext();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final ClickableViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(pos, holder);
                }
            }
        });
    }

    public static class ClickableViewHolder extends RecyclerView.ViewHolder {
        public ClickableViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T $(int id) {
            return (T) itemView.findViewById(id);
        }
    }
}
