/*
 * Wraps the factory's ErrorBeanDao for ErrorBean rows. Adds are upserts via insertOrReplace.
 * deleteData removes a row by primary key only after hasKey finds a matching Id, while deleteList
 * and delete remove beans by their own keys. Counting and loading go straight to the generated
 * DAO. None of these calls opens an explicit transaction.
 */
package me.mirotix.talk.android.phone.db.mdao;

import android.content.Context;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

import me.mirotix.talk.android.phone.db.DaoFactory;
import me.mirotix.talk.android.phone.db.DaoHelperInterface;
import me.mirotix.talk.android.phone.db.bean.ErrorBean;
import me.mirotix.talk.android.phone.db.dao.ErrorBeanDao;

public class MErrorBeanDao implements DaoHelperInterface {

    private ErrorBeanDao errorBeanDao;
    private Context context;

    public MErrorBeanDao(Context context) {
        this.context = context;
        this.errorBeanDao = (ErrorBeanDao) DaoFactory.getInstence(context).getDao(5);
    }

    @Override
    public <T> void addData(T bean) {
        // The cast throws ClassCastException for anything but an ErrorBean; an existing key is
        // overwritten.
        ErrorBean unitBean = (ErrorBean) bean;
        errorBeanDao.insertOrReplace(unitBean);
    }

    @Override
    public void deleteData(long unitid) {
        // An id that matches nothing is skipped, at the cost of a count query before each delete.
        if (hasKey(unitid)) {
            errorBeanDao.deleteByKey(unitid);
        }
    }

    @Override
    public <T> void deleteList(List<T> beans) {
        for (int i = 0; i < beans.size(); i++) {
            if (beans.size() > i) {
                // Each element must be an ErrorBean; each is deleted by its key as a separate
                // statement, so a failure midway leaves earlier deletions in place.
                ErrorBean bean = (ErrorBean) beans.get(i);
                errorBeanDao.delete(bean);
            }
        }
    }

    public <T> void delete(ErrorBean bean) {
        errorBeanDao.delete(bean);
    }

    @Override
    public <T> T getDataById(long id) {
        // Returns null when the key is absent; the cast is unchecked.
        return (T) errorBeanDao.load(id);
    }

    @Override
    public List<ErrorBean> getAllData() {
        return errorBeanDao.loadAll();
    }

    @Override
    public boolean hasKey(long id) {
        boolean hasKey = false;

        if (errorBeanDao != null) {
            QueryBuilder<ErrorBean> qb = errorBeanDao.queryBuilder();
            // The id is compared in string form on the Id property, for example 7 against "7".
            qb.where(ErrorBeanDao.Properties.Id.eq("" + id));
            if (qb.buildCount().count() > 0) {
                hasKey = true;
            }
        }

        return hasKey;
    }

    @Override
    public long getTotalCount() {
        QueryBuilder<ErrorBean> qb = errorBeanDao.queryBuilder();
        return qb.buildCount().count();
    }

    @Override
    public void deleteAll() {
        // Clears the whole table in one call, without the transaction wrapper used elsewhere.
        errorBeanDao.deleteAll();
    }

}
