/*
 * Holds one WorkDoneEntity payload in data, which stays null until setData is called.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

public class WorkDoneBean extends BaseBean {

    private WorkDoneEntity data;




    public WorkDoneEntity getData() {
        return data;
    }

    public void setData(WorkDoneEntity data) {
        this.data = data;
    }

}
