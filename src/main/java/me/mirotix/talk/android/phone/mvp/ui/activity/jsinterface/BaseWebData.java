package me.mirotix.talk.android.phone.mvp.ui.activity.jsinterface;

/**
 * The head of a command the web page sends through AndroidJs.h5todo: its type ("1" = a POST the
 * app makes for the page) and the action the page names (e.g. "usercancellation").
 */
public class BaseWebData {
    private String type;
    private String action;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
