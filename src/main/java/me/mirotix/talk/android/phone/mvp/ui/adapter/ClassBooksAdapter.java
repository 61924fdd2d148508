/*
 * Shows a class's books in a RecyclerView and adds a trailing slot for adding a book. Each row is
 * bound from the caller's list at bind time, and covers are loaded through GlideUtils. Taps and
 * long taps report the holder's current adapter position to the listener set by
 * setOnItemClickLitener. The listener decides what a position means; the add slot reaches it as
 * books.size().
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TeacherClassBean.DataEntity.ListEntity.Books;
import me.mirotix.talk.android.phone.utils.glidetool.GlideUtils;

/**
 * A class's bound books in a strip, the selected one marked, and after them one more slot for
 * adding a book: position == books.size() is that slot.
 */
public class ClassBooksAdapter extends RecyclerView.Adapter<ClassBooksAdapter.Holder> {
    private final Context context;
    private final List<Books> books;
    /**
     * Optional. Taps are ignored while it is null, and it can be set after rows are bound because
     * it is read at tap time.
     */
    private OnItemClickLitener listener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public ClassBooksAdapter(Context context, List<Books> books) {
        this.context = context;
        this.books = books;
    }

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_class_book, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // Example: two books give three items. Position 2 is the add slot, with a fixed label and
        // the platform add icon instead of a cover.
        if (position == books.size()) {
            holder.name.setText("添加教材");
            // The colour is set in both branches because holders are reused; otherwise a slot
            // bound after a selected book would stay green.
            holder.name.setTextColor(context.getResources().getColor(R.color.black));
            holder.cover.setImageResource(android.R.drawable.ic_input_add);
        } else {
            Books book = books.get(position);
            holder.name.setText(book.getBook_name());
            // Green marks any book whose getIsSselect is true; nothing here limits that to one
            // book.
            holder.name.setTextColor(context.getResources().getColor(book.getIsSselect() ? R.color.green : R.color.black));
            GlideUtils.show(context, book.getCover(), holder.cover);
        }
        // New listeners are set on every bind, replacing those from the holder's previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time rather than captured at bind time, so rows
                    // shifted after binding still report their current position. It can be
                    // RecyclerView.NO_POSITION while a layout is pending.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(v, holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra item is the add slot, so an empty book list still shows one item.
        return books.size() + 1;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_book_cover);
            name = itemView.findViewById(R.id.tv_book_name);
        }
    }
}
