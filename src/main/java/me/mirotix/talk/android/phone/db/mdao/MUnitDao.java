package me.mirotix.talk.android.phone.db.mdao;

import android.content.Context;

import java.util.List;

import me.mirotix.talk.android.phone.db.DaoFactory;
import me.mirotix.talk.android.phone.db.DaoHelperInterface;
import me.mirotix.talk.android.phone.db.bean.UnitBean;
import me.mirotix.talk.android.phone.db.dao.UnitBeanDao;

/**
 * Unit table access over greenDAO; rows are keyed by the unit id.
 */
public class MUnitDao implements DaoHelperInterface {

    private UnitBeanDao unitBeanDao;
    private Context context;

    public MUnitDao(Context context) {
        this.context = context;
        this.unitBeanDao = (UnitBeanDao) DaoFactory.getInstence(context).getDao(0);
    }

    @Override
    public <T> void addData(T bean) {
        unitBeanDao.insertOrReplace((UnitBean) bean);
    }

    @Override
    public void deleteData(long id) {
        unitBeanDao.deleteByKey(id);
    }

    @Override
    public <T> void deleteList(List<T> beans) {
        unitBeanDao.deleteInTx((List<UnitBean>) beans);
    }

    @Override
    public <T> T getDataById(long id) {
        return (T) unitBeanDao.load(id);
    }

    @Override
    public <T> List<T> getAllData() {
        return (List<T>) unitBeanDao.loadAll();
    }

    @Override
    public boolean hasKey(long id) {
        return unitBeanDao.load(id) != null;
    }

    @Override
    public long getTotalCount() {
        return unitBeanDao.count();
    }

    @Override
    public void deleteAll() {
        unitBeanDao.deleteAll();
    }

    /**
     * Stores the unit's done flag; a unit with no row is left alone.
     */
    public void setIsDone(Long unit_id, int isdone) {
        UnitBean bean = unitBeanDao.load(unit_id);
        if (bean != null) {
            bean.setIsdone(isdone);
            unitBeanDao.update(bean);
        }
    }

    /**
     * Stores the time spent on the unit; a unit with no row is left alone.
     */
    public void setTotalTime(Long unit_id, int total_time) {
        UnitBean bean = unitBeanDao.load(unit_id);
        if (bean != null) {
            bean.setTotal_time(total_time);
            unitBeanDao.update(bean);
        }
    }
}
