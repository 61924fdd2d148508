package com.DFHT.base.engine;

/**
 * What a screen of the older framework offers to its Middles (request helpers): results come
 * back through onSuccess/onFailed with the request code the screen chose; successFromMid and
 * failedFrom carry other results of a Middle.
 */
public interface BaseActivityIF {
    void successFromMid(Object... obj);

    void failedFrom(Object... obj);

    void onSuccess(Object result, int requestCode);

    void onFailed(int requestCode);
}
