package me.mirotix.talk.android.phone.mvp.base;

/**
 * The reply envelope: status 1 is success, msg the server's message. Each reply bean adds its own
 * data.
 */
public class BaseBean {
    private int status;
    private String msg;

    public BaseBean() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
