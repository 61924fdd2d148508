/*
 * Serializable callback that receives a ViewHolder together with its BaseDialog, through which
 * callers fill in the dialog's views.
 */
package me.mirotix.talk.android.phone.utils.mydialogfragment;

import java.io.Serializable;

/**
 * <pre>
 * desc   : 这句代码用于实例化View
 * </pre>
 */
public  interface ViewConvertListener extends Serializable {
    long serialVersionUID = System.currentTimeMillis();
    void convertView(ViewHolder holder, BaseDialog dialog);
}
