package me.mirotix.talk.android.phone.mvp.ui.activity.jsinterface;

import java.util.Map;

/**
 * A type-"1" page command: the fields to post and the address (h5url) to post them to.
 */
public class WebDataVerCode {
    public Map<String, String> data;
    public String h5url;
}
