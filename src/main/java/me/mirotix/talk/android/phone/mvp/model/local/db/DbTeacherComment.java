/*
 * Reads all teacher comment rows from the private read session with no filter, and saves a single
 * bean through the private write session with insertOrReplace.
 */
package me.mirotix.talk.android.phone.mvp.model.local.db;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.model.local.DbUtil;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTeacherCommentBean;

public class DbTeacherComment {
    public static List<TableTeacherCommentBean> getComment() {
        return DbUtil.getInstance().getPrivateReadSession().getTableTeacherCommentBeanDao().queryBuilder().list();
    }

    public static void update(TableTeacherCommentBean bean) {
        DbUtil.getInstance().getPrivateWriteSession().getTableTeacherCommentBeanDao().insertOrReplace(bean);
    }
}
