package com.DFHT;

import android.content.Context;

/**
 * Globals of the older framework. The Application sets applicationContext at start.
 */
public class ENGlobalParams {
    public static Context applicationContext;
}
