/*
 * Wraps a RecyclerView in a SwipeRefreshLayout that takes the spare height, with a footer TextView
 * below it for the load-more status. Two flags guard load-more: loadingMore blocks repeat calls
 * while a page is pending, and noMore blocks them after the last page. A pull-to-refresh clears
 * both and hides the footer before calling the listener. Scrolling triggers a load only when
 * moving down with the last row on screen.
 */
package me.mirotix.talk.android.phone.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list with pull-to-refresh and load-more: pulling down calls onRefresh; scrolling to the last
 * row calls onLoadMore once, until the screen calls stopLoadingMore (more may follow),
 * complete (refresh done) or onNoMore (the footer shows the given text; no more loads until the
 * next refresh).
 */
public class SwipeRecyclerView extends LinearLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final TextView footer;
    private OnLoadListener onLoadListener;
    /**
     * Set just before onLoadMore is called; cleared by stopLoadingMore, onNoMore or a refresh.
     */
    private boolean loadingMore;
    /**
     * Set by onNoMore; only a pull-to-refresh clears it again.
     */
    private boolean noMore;

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 makes the refresh layout fill whatever height the footer leaves.
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        // Hidden until a page starts loading or onNoMore is called.
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the flags before the listener runs lets the refreshed list load further
                // pages again.
                noMore = false;
                loadingMore = false;
                footer.setVisibility(GONE);
                if (onLoadListener != null) {
                    onLoadListener.onRefresh();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Only a downward scroll counts, so scrolling back up at the end does not request
                // a page; a list too short to scroll never triggers loadMore.
                if (dy > 0 && isAtEnd()) {
                    loadMore();
                }
            }
        });
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /** The refresh has finished. */
    public void complete() {
        // Touches neither the flags nor the footer; a refresh that returns the last page should
        // also call onNoMore.
        swipeRefreshLayout.setRefreshing(false);
    }

    /** The page asked for by onLoadMore has arrived; more may follow. */
    public void stopLoadingMore() {
        loadingMore = false;
        // If onNoMore came first, its text is left showing.
        if (!noMore) {
            footer.setVisibility(GONE);
        }
    }

    /** Nothing more to load: shows the text at the foot of the list. */
    public void onNoMore(String text) {
        // Also stops the refresh spinner, so a refresh that finds nothing more can end here
        // without calling complete.
        swipeRefreshLayout.setRefreshing(false);
        loadingMore = false;
        noMore = true;
        footer.setText(text);
        footer.setVisibility(VISIBLE);
    }

    private boolean isAtEnd() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Only a LinearLayoutManager or a subclass counts, and an empty adapter never does; with
        // 20 items, a last visible position of 19 reaches 20 - 1 and counts as the end.
        return lm instanceof LinearLayoutManager && adapter != null && adapter.getItemCount() > 0
                && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= adapter.getItemCount() - 1;
    }

    private void loadMore() {
        // Skipped during a refresh so that no page is requested while the list is being reloaded.
        if (loadingMore || noMore || swipeRefreshLayout.isRefreshing() || onLoadListener == null) {
            return;
        }
        loadingMore = true;
        footer.setText("正在加载...");
        footer.setVisibility(VISIBLE);
        onLoadListener.onLoadMore();
    }
}
