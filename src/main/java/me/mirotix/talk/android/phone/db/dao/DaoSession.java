/*
 * Builds one DAO per table for a single session, all working on the database handed over by
 * DaoMaster. For each DAO it copies the registered config and gives the copy an identity scope of
 * the requested type, then creates the DAO with that config and this session. It then registers
 * the DAO under its entity class so the base session's generic methods can find it. The getters
 * return these same instances for the whole life of the session.
 */
package me.mirotix.talk.android.phone.db.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import me.mirotix.talk.android.phone.db.bean.UnitBean;
import me.mirotix.talk.android.phone.db.bean.LessonBean;
import me.mirotix.talk.android.phone.db.bean.PartBean;
import me.mirotix.talk.android.phone.db.bean.CentenceBean;
import me.mirotix.talk.android.phone.db.bean.ErrorBean;
import me.mirotix.talk.android.phone.db.bean.ClassBean;
import me.mirotix.talk.android.phone.db.bean.BookBean;

/**
 * One unit of work over the older screens' database, with one DAO per table.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of DaoMaster's configs, each with its own identity scope, so
     * entities cached in one session are not shared with another.
     */
    private final DaoConfig unitBeanDaoConfig;
    private final DaoConfig lessonBeanDaoConfig;
    private final DaoConfig partBeanDaoConfig;
    private final DaoConfig centenceBeanDaoConfig;
    private final DaoConfig errorBeanDaoConfig;
    private final DaoConfig classBeanDaoConfig;
    private final DaoConfig bookBeanDaoConfig;

    private final UnitBeanDao unitBeanDao;
    private final LessonBeanDao lessonBeanDao;
    private final PartBeanDao partBeanDao;
    private final CentenceBeanDao centenceBeanDao;
    private final ErrorBeanDao errorBeanDao;
    private final ClassBeanDao classBeanDao;
    private final BookBeanDao bookBeanDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone leaves the shared config in daoConfigMap untouched while initIdentityScope sets up
        // this session's cache. If DaoMaster did not register the class, get returns null and this
        // line throws.
        unitBeanDaoConfig = daoConfigMap.get(UnitBeanDao.class).clone();
        unitBeanDaoConfig.initIdentityScope(type);

        lessonBeanDaoConfig = daoConfigMap.get(LessonBeanDao.class).clone();
        lessonBeanDaoConfig.initIdentityScope(type);

        partBeanDaoConfig = daoConfigMap.get(PartBeanDao.class).clone();
        partBeanDaoConfig.initIdentityScope(type);

        centenceBeanDaoConfig = daoConfigMap.get(CentenceBeanDao.class).clone();
        centenceBeanDaoConfig.initIdentityScope(type);

        errorBeanDaoConfig = daoConfigMap.get(ErrorBeanDao.class).clone();
        errorBeanDaoConfig.initIdentityScope(type);

        classBeanDaoConfig = daoConfigMap.get(ClassBeanDao.class).clone();
        classBeanDaoConfig.initIdentityScope(type);

        bookBeanDaoConfig = daoConfigMap.get(BookBeanDao.class).clone();
        bookBeanDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its identity scope. Each receives this
        // session, so the DAOs that keep it can hand it to their entities.
        unitBeanDao = new UnitBeanDao(unitBeanDaoConfig, this);
        lessonBeanDao = new LessonBeanDao(lessonBeanDaoConfig, this);
        partBeanDao = new PartBeanDao(partBeanDaoConfig, this);
        centenceBeanDao = new CentenceBeanDao(centenceBeanDaoConfig, this);
        errorBeanDao = new ErrorBeanDao(errorBeanDaoConfig, this);
        classBeanDao = new ClassBeanDao(classBeanDaoConfig, this);
        bookBeanDao = new BookBeanDao(bookBeanDaoConfig, this);

        // Maps each entity class to its DAO, so session calls that take only an entity, such as
        // insert or delete, reach the right DAO.
        registerDao(UnitBean.class, unitBeanDao);
        registerDao(LessonBean.class, lessonBeanDao);
        registerDao(PartBean.class, partBeanDao);
        registerDao(CentenceBean.class, centenceBeanDao);
        registerDao(ErrorBean.class, errorBeanDao);
        registerDao(ClassBean.class, classBeanDao);
        registerDao(BookBean.class, bookBeanDao);
    }

    public UnitBeanDao getUnitBeanDao() {
        return unitBeanDao;
    }

    public LessonBeanDao getLessonBeanDao() {
        return lessonBeanDao;
    }

    public PartBeanDao getPartBeanDao() {
        return partBeanDao;
    }

    public CentenceBeanDao getCentenceBeanDao() {
        return centenceBeanDao;
    }

    public ErrorBeanDao getErrorBeanDao() {
        return errorBeanDao;
    }

    public ClassBeanDao getClassBeanDao() {
        return classBeanDao;
    }

    public BookBeanDao getBookBeanDao() {
        return bookBeanDao;
    }
}
