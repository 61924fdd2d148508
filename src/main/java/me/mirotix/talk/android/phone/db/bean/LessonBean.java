package me.mirotix.talk.android.phone.db.bean;

import de.greenrobot.dao.DaoException;

import me.mirotix.talk.android.phone.db.dao.DaoSession;

/**
 * One lesson of a downloaded unit (older screens), keyed by its lesson id.
 */
public class LessonBean {
    private Long lesson_id;
    private Long unit_id;
    private String lesson_name;

    public LessonBean(Long lesson_id, Long unit_id, String lesson_name) {
        this.lesson_id = lesson_id;
        this.unit_id = unit_id;
        this.lesson_name = lesson_name;
    }

    public LessonBean() {
    }

    public Long getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(Long lesson_id) {
        this.lesson_id = lesson_id;
    }

    public Long getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(Long unit_id) {
        this.unit_id = unit_id;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
    }

    /** Set by the DAO when the row is loaded or inserted; resolves unitBean. */
    private transient DaoSession daoSession;
    private UnitBean unitBean;
    private Long unitBean__resolvedKey;

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** The row unit_id points to, loaded once per key. */
    public UnitBean getUnitBean() {
        Long __key = this.unit_id;
        if (unitBean__resolvedKey == null || !unitBean__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UnitBean unitBeanNew = daoSession.getUnitBeanDao().load(__key);
            synchronized (this) {
                unitBean = unitBeanNew;
                unitBean__resolvedKey = __key;
            }
        }
        return unitBean;
    }

    /** Links the row to its parent object; MCentenceDao.addListData stores the parents with it. */
    public void setUnitBean(UnitBean unitBean) {
        synchronized (this) {
            this.unitBean = unitBean;
            unit_id = unitBean == null ? null : unitBean.getUnit_id();
            unitBean__resolvedKey = unit_id;
        }
    }
}
