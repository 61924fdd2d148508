/*
 * Stores ClassBean rows through the factory's ClassBeanDao and mainly serves getClassNum and
 * setClassNum, which read and write a class's time_numerical_order string. Both helpers look up
 * the row with getDataById, which loads by primary key. Writes use insertOrReplace, so an existing
 * row is updated in place.
 */
package me.mirotix.talk.android.phone.db.mdao;

import android.content.Context;

import java.util.List;

import me.mirotix.talk.android.phone.db.DaoFactory;
import me.mirotix.talk.android.phone.db.DaoHelperInterface;
import me.mirotix.talk.android.phone.db.bean.ClassBean;
import me.mirotix.talk.android.phone.db.dao.ClassBeanDao;

public class MClassBeanDao implements DaoHelperInterface {

    private ClassBeanDao classBeanDao;
    private Context context;

    public MClassBeanDao(Context context) {
        this.context = context;
        classBeanDao = (ClassBeanDao) DaoFactory.getInstence(context).getDao(6);
    }

    @Override
    public <T> void addData(T bean) {
        ClassBean classBean = (ClassBean) bean;
        // The bean must be a ClassBean, or the cast throws; a row with the same key is replaced.
        classBeanDao.insertOrReplace(classBean);
    }

    @Override
    public void deleteData(long id) {

    }

    @Override
    public <T> void deleteList(List<T> list) {

    }

    @Override
    public <T> T getDataById(long id) {
        // load returns null for an absent key, and callers treat that as "no record".
        return (T) classBeanDao.load(id);
    }

    @Override
    public <T> List<T> getAllData() {
        return null;
    }

    @Override
    public boolean hasKey(long id) {
        return false;
    }

    @Override
    public long getTotalCount() {
        return 0;
    }

    @Override
    public void deleteAll() {

    }

    /**
     * class_id is unboxed for getDataById, so a null argument throws NullPointerException. A class
     * with no row reads as "0".
     */
    public String getClassNum(Long class_id) {
        ClassBean bean = getDataById(class_id);
        if (bean != null) {
            return bean.getTime_numerical_order();
        } else {
            return  "0";
        }
    }

    /**
     * An existing row keeps its other fields and only the number changes. A missing row is created
     * holding just the class id and the number.
     */
    public void setClassNum(Long class_id, String num) {
        ClassBean bean = getDataById(class_id);
        if (bean != null) {
            bean.setTime_numerical_order(num);
        } else {
            bean = new ClassBean();
            bean.setClass_id(class_id);
            bean.setTime_numerical_order(num);
        }
        // Both branches end in the same upsert, so calling this twice with the same id leaves one
        // row.
        classBeanDao.insertOrReplace(bean);
    }
}
