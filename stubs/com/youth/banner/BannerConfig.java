/* Stand-in for Banner 1.4's BannerConfig: the indicator position constant the app passes to setIndicatorGravity. */
package com.youth.banner;

public class BannerConfig {
    public static final int CENTER = 6;
}
