/*
 * Wraps the shared LessonBeanDao behind the DaoHelperInterface calls, each delegating to one
 * greenDAO method, and adds a lookup of lessons by unit id.
 */
package me.mirotix.talk.android.phone.db.mdao;

import android.content.Context;

import java.util.List;

import me.mirotix.talk.android.phone.db.DaoFactory;
import me.mirotix.talk.android.phone.db.DaoHelperInterface;
import me.mirotix.talk.android.phone.db.bean.LessonBean;
import me.mirotix.talk.android.phone.db.dao.LessonBeanDao;

/**
 * Lesson table access over greenDAO; rows are keyed by the lesson id.
 */
public class MLessonDao implements DaoHelperInterface {

    private LessonBeanDao lessonBeanDao;
    private Context context;

    public MLessonDao(Context context) {
        this.context = context;
        // The factory's DAO at index 1 must be a LessonBeanDao, or this cast throws
        // ClassCastException when the object is built.
        this.lessonBeanDao = (LessonBeanDao) DaoFactory.getInstence(context).getDao(1);
    }

    @Override
    public <T> void addData(T bean) {
        // insertOrReplace overwrites a row with the same key instead of failing, so adding a
        // lesson twice leaves one row.
        lessonBeanDao.insertOrReplace((LessonBean) bean);
    }

    @Override
    public void deleteData(long id) {
        lessonBeanDao.deleteByKey(id);
    }

    @Override
    public <T> void deleteList(List<T> beans) {
        lessonBeanDao.deleteInTx((List<LessonBean>) beans);
    }

    @Override
    public <T> T getDataById(long id) {
        return (T) lessonBeanDao.load(id);
    }

    @Override
    public <T> List<T> getAllData() {
        return (List<T>) lessonBeanDao.loadAll();
    }

    @Override
    public boolean hasKey(long id) {
        // Loads the whole row just to test for it; a missing id yields false.
        return lessonBeanDao.load(id) != null;
    }

    @Override
    public long getTotalCount() {
        return lessonBeanDao.count();
    }

    @Override
    public void deleteAll() {
        lessonBeanDao.deleteAll();
    }

    /**
     * The unit's lessons in stored order; empty when there are none.
     */
    public List<LessonBean> getLessonsByUnitid(Long unit_id) {
        // Filters on the Unit_id column with a bound parameter and returns every match as a list.
        return lessonBeanDao.queryBuilder().where(LessonBeanDao.Properties.Unit_id.eq(unit_id)).list();
    }
}
