/*
 * Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout, handing on to the served kernel
 * (io.github.scwang90:refresh-layout-kernel 2.0.5), which does the pulling, the states and
 * finishRefresh / finishLoadMore / setNoMoreData / setEnableLoadMore. This class adapts the 1.x
 * listener types and, as 1.x did, gives a layout that names no header or footer a default one:
 * here a line of text that follows the state.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {
    static {
        if (sHeaderCreator == null) {
            setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
                @Override
                public RefreshHeader createRefreshHeader(Context context, com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                    return new StateHeader(context);
                }
            });
        }
        if (sFooterCreator == null) {
            setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
                @Override
                public RefreshFooter createRefreshFooter(Context context, com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                    return new StateFooter(context);
                }
            });
        }
    }

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(final OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(listener == null ? null : new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                listener.onLoadMore(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    /** Default header: "pull down to refresh", "release to refresh", "refreshing", "refreshed". */
    static class StateHeader extends SimpleComponent implements RefreshHeader {
        private final TextView text;

        StateHeader(Context context) {
            super(context, null, 0);
            text = addLabel(this, "下拉刷新");
        }

        @Override
        public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout,
                                   @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            switch (newState) {
                case None:
                case PullDownToRefresh:
                    text.setText("下拉刷新");
                    break;
                case ReleaseToRefresh:
                    text.setText("释放立即刷新");
                    break;
                case RefreshReleased:
                case Refreshing:
                    text.setText("正在刷新...");
                    break;
                default:
                    break;
            }
        }

        @Override
        public int onFinish(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout, boolean success) {
            text.setText(success ? "刷新完成" : "刷新失败");
            // A fixed 200 ms, on success or failure, for which the kernel shows the finished text
            // before closing the header; ClassicsHeader uses 500 ms unless setFinishDuration
            // changes it.
            return 200;
        }
    }

    /** Default footer: "pull up to load more", "release to load", "loading", or "no more data". */
    static class StateFooter extends SimpleComponent implements RefreshFooter {
        private final TextView text;
        private boolean noMoreData;

        StateFooter(Context context) {
            super(context, null, 0);
            text = addLabel(this, "上拉加载更多");
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            this.noMoreData = noMoreData;
            text.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
            return true;
        }

        @Override
        public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout,
                                   @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            if (noMoreData) {
                return;
            }
            switch (newState) {
                case None:
                case PullUpToLoad:
                    text.setText("上拉加载更多");
                    break;
                case ReleaseToLoad:
                    text.setText("释放立即加载");
                    break;
                case LoadReleased:
                case Loading:
                    text.setText("正在加载...");
                    break;
                default:
                    break;
            }
        }

        @Override
        public int onFinish(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout, boolean success) {
            if (!noMoreData) {
                text.setText(success ? "加载完成" : "加载失败");
            }
            return 200;
        }
    }

    private static TextView addLabel(SimpleComponent component, String label) {
        TextView text = new TextView(component.getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, component.getResources().getDisplayMetrics());
        text.setPadding(0, pad, 0, pad);
        text.setGravity(Gravity.CENTER);
        text.setText(label);
        component.addView(text, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return text;
    }
}
