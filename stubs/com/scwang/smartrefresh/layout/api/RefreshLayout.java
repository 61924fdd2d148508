/*
 * Stand-in for SmartRefreshLayout 1.x's api.RefreshLayout: the 1.x name of the served kernel's
 * (refresh-layout-kernel 2.0.5) RefreshLayout, whose methods it carries.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
