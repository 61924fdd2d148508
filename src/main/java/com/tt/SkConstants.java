package com.tt;

/**
 * SK引擎的全局常量
 */
public class SkConstants {
    /**
     * Handle of the SK engine made by SkEgn.skegn_new; 0 while none exists.
     */
    public static long engine;
}
