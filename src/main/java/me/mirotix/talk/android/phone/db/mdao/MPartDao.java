/*
 * Wraps the shared PartBeanDao behind the DaoHelperInterface calls, delegating each to one
 * greenDAO method, and adds a lookup of parts by lesson id.
 */
package me.mirotix.talk.android.phone.db.mdao;

import android.content.Context;

import java.util.List;

import me.mirotix.talk.android.phone.db.DaoFactory;
import me.mirotix.talk.android.phone.db.DaoHelperInterface;
import me.mirotix.talk.android.phone.db.bean.PartBean;
import me.mirotix.talk.android.phone.db.dao.PartBeanDao;

/**
 * Part table access over greenDAO; rows are keyed by the part (quiz) id.
 */
public class MPartDao implements DaoHelperInterface {

    private PartBeanDao partBeanDao;
    private Context context;

    public MPartDao(Context context) {
        this.context = context;
        // The factory's DAO at index 2 must be a PartBeanDao, or the cast throws
        // ClassCastException here.
        this.partBeanDao = (PartBeanDao) DaoFactory.getInstence(context).getDao(2);
    }

    @Override
    public <T> void addData(T bean) {
        partBeanDao.insertOrReplace((PartBean) bean);
    }

    @Override
    public void deleteData(long id) {
        partBeanDao.deleteByKey(id);
    }

    @Override
    public <T> void deleteList(List<T> beans) {
        // deleteInTx removes all the given parts in one transaction, so a failure part way leaves
        // none of them deleted.
        partBeanDao.deleteInTx((List<PartBean>) beans);
    }

    @Override
    public <T> T getDataById(long id) {
        return (T) partBeanDao.load(id);
    }

    @Override
    public <T> List<T> getAllData() {
        return (List<T>) partBeanDao.loadAll();
    }

    @Override
    public boolean hasKey(long id) {
        // True only when a row with this id loads; the full row is read for the check.
        return partBeanDao.load(id) != null;
    }

    @Override
    public long getTotalCount() {
        return partBeanDao.count();
    }

    @Override
    public void deleteAll() {
        partBeanDao.deleteAll();
    }

    /**
     * The lesson's parts in stored order; empty when there are none.
     */
    public List<PartBean> getPartsByLessonid(Long lesson_id) {
        // Matches the Lesson_id column against the given id and returns the rows found.
        return partBeanDao.queryBuilder().where(PartBeanDao.Properties.Lesson_id.eq(lesson_id)).list();
    }
}
