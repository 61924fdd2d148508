/*
 * Stores and looks up a show_time_index per cid in the private database sessions, with reads and
 * writes going through different sessions.
 */
package me.mirotix.talk.android.phone.mvp.model.local.db;

import java.util.List;

import me.mirotix.talk.android.phone.greendao.TableTeacherClassBeanDao;
import me.mirotix.talk.android.phone.mvp.model.local.DbUtil;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTeacherClassBean;

import org.greenrobot.greendao.query.QueryBuilder;

public class DbTeacherClass {
    public static int getShowTimeIndex(String uuid) {
        QueryBuilder<TableTeacherClassBean> db = DbUtil.getInstance().getPrivateReadSession().getTableTeacherClassBeanDao().queryBuilder();
        db.where(TableTeacherClassBeanDao.Properties.Cid.eq(uuid));
        List<TableTeacherClassBean> list = db.list();
        // A missing row yields 0, the same value as a stored index of 0, so callers cannot tell
        // the two apart; with several rows, the first one wins.
        if (list.isEmpty()) return 0;
        return list.get(0).getShow_time_index();
    }

    public static void setShowTimeIndex(String uuid, int showTimeIndex) {
        TableTeacherClassBean tableTeacherClassBean = new TableTeacherClassBean(uuid, showTimeIndex);
        TableTeacherClassBeanDao tableTeacherClassBeanDao = DbUtil.getInstance().getPrivateWriteSession().getTableTeacherClassBeanDao();
        tableTeacherClassBeanDao.insertOrReplace(tableTeacherClassBean);
    }
}
