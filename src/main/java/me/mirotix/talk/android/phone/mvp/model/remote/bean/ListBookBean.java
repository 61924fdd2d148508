/*
 * Wraps a reply whose data key is a list of books. It reuses the Books type nested in
 * TeacherClassBean instead of declaring its own, so any change to that type changes how this reply
 * parses.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.io.Serializable;
import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

public class ListBookBean extends BaseBean implements Serializable {
    private List<TeacherClassBean.DataEntity.ListEntity.Books> data;

    public List<TeacherClassBean.DataEntity.ListEntity.Books> getData() {
        return data;
    }

    public void setData(List<TeacherClassBean.DataEntity.ListEntity.Books> data) {
        this.data = data;
    }
}
