/*
 * Single-method callback interface for reacting to a back click.
 */
package com.ixdarix.videoplay;

public interface VideoOnClick {
    void onClickBack();
}
