/*
 * Wraps a reply whose data key maps to one UnitInfoData and prints that value through its own
 * toString.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

public class UnitInfoBean extends BaseBean {
    private UnitInfoData data;

    @Override
    public String toString() {
        // An unset data prints as UnitInfoBean{data=null}, because concatenating a null reference
        // yields the text null.
        return "UnitInfoBean{" +
                "data=" + data +
                '}';
    }

    public UnitInfoData getData() {
        return data;
    }

    public void setData(UnitInfoData data) {
        this.data = data;
    }

}
