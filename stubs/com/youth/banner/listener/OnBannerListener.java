/* Stand-in for Banner 1.4's listener.OnBannerListener: told the position of the image tapped. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
