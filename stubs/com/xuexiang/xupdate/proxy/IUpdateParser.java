/*
 * Stand-in for the XUpdate library's parser of the update server's reply.
 */
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParser {
    /** The update offered by the reply; null or hasUpdate false when there is none. */
    UpdateEntity parseJson(String json) throws Exception;
}
