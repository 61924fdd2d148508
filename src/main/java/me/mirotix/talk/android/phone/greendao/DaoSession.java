/*
 * Builds one unit of work over the shared database: it gives each of the fifteen DAOs its own copy
 * of the config that DaoMaster registered, with a fresh identity scope. The constructor works in a
 * fixed order: it clones and initialises every config, then builds each DAO on its config and this
 * session, then registers each DAO under its entity class. That registration lets the generic
 * methods inherited from AbstractDaoSession find the right DAO from an entity's class. clear
 * empties every identity scope without touching the database, and the getters hand out the single
 * DAO instances built here.
 */
package me.mirotix.talk.android.phone.greendao;

import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.download.HttpDown;
import me.mirotix.talk.android.phone.httpbase.http.cookie.HttpCookie;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseBookBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseBookDownloadBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseLessonBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExercisePartBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseUnitBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableSearchHistoryBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkCatalogBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkQuizBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTeacherClassBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTeacherCommentBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableWeikeSearchHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * A session's DAOs share one identity cache per table, so two sessions over the same database can
 * hold different objects for the same row.
 */
public class DaoSession extends AbstractDaoSession {
    
    /**
     * Per-session config copies; they are kept as fields so that clear can reach each identity
     * scope after construction.
     */
    private final DaoConfig httpDownDaoConfig;
    private final DaoConfig httpCookieDaoConfig;
    private final DaoConfig tableExerciseBookBeanDaoConfig;
    private final DaoConfig tableExerciseBookDownloadBeanDaoConfig;
    private final DaoConfig tableExerciseLessonBeanDaoConfig;
    private final DaoConfig tableExercisePartBeanDaoConfig;
    private final DaoConfig tableExerciseSentenceBeanDaoConfig;
    private final DaoConfig tableExerciseUnitBeanDaoConfig;
    private final DaoConfig tableSearchHistoryBeanDaoConfig;
    private final DaoConfig tableTaskWorkCatalogBeanDaoConfig;
    private final DaoConfig tableTaskWorkQuizBeanDaoConfig;
    private final DaoConfig tableTaskWorkSentenceBeanDaoConfig;
    private final DaoConfig tableTeacherClassBeanDaoConfig;
    private final DaoConfig tableTeacherCommentBeanDaoConfig;
    private final DaoConfig tableWeikeSearchHistoryBeanDaoConfig;
    
    /**
     * Built once in the constructor and returned as the same instance by every getter; each one
     * runs its SQL through this session's database.
     */
    private final HttpDownDao httpDownDao;
    private final HttpCookieDao httpCookieDao;
    private final TableExerciseBookBeanDao tableExerciseBookBeanDao;
    private final TableExerciseBookDownloadBeanDao tableExerciseBookDownloadBeanDao;
    private final TableExerciseLessonBeanDao tableExerciseLessonBeanDao;
    private final TableExercisePartBeanDao tableExercisePartBeanDao;
    private final TableExerciseSentenceBeanDao tableExerciseSentenceBeanDao;
    private final TableExerciseUnitBeanDao tableExerciseUnitBeanDao;
    private final TableSearchHistoryBeanDao tableSearchHistoryBeanDao;
    private final TableTaskWorkCatalogBeanDao tableTaskWorkCatalogBeanDao;
    private final TableTaskWorkQuizBeanDao tableTaskWorkQuizBeanDao;
    private final TableTaskWorkSentenceBeanDao tableTaskWorkSentenceBeanDao;
    private final TableTeacherClassBeanDao tableTeacherClassBeanDao;
    private final TableTeacherCommentBeanDao tableTeacherCommentBeanDao;
    private final TableWeikeSearchHistoryBeanDao tableWeikeSearchHistoryBeanDao;
    
    /**
     * daoConfigMap must hold an entry for every DAO class listed below; a missing entry makes get
     * return null and the clone call throw NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        
        // Cloning keeps the identity scope set up on the next line on this session's copy, leaving
        // the master's shared config unchanged for sessions created later.
        httpDownDaoConfig = daoConfigMap.get(HttpDownDao.class).clone();
        // For IdentityScopeType.Session this attaches a cache keyed by primary key; for None no
        // cache is made and every load builds a new object.
        httpDownDaoConfig.initIdentityScope(type);
        
        httpCookieDaoConfig = daoConfigMap.get(HttpCookieDao.class).clone();
        httpCookieDaoConfig.initIdentityScope(type);
        
        tableExerciseBookBeanDaoConfig = daoConfigMap.get(TableExerciseBookBeanDao.class).clone();
        tableExerciseBookBeanDaoConfig.initIdentityScope(type);
        
        tableExerciseBookDownloadBeanDaoConfig = daoConfigMap.get(TableExerciseBookDownloadBeanDao.class).clone();
        tableExerciseBookDownloadBeanDaoConfig.initIdentityScope(type);
        
        tableExerciseLessonBeanDaoConfig = daoConfigMap.get(TableExerciseLessonBeanDao.class).clone();
        tableExerciseLessonBeanDaoConfig.initIdentityScope(type);
        
        tableExercisePartBeanDaoConfig = daoConfigMap.get(TableExercisePartBeanDao.class).clone();
        tableExercisePartBeanDaoConfig.initIdentityScope(type);
        
        tableExerciseSentenceBeanDaoConfig = daoConfigMap.get(TableExerciseSentenceBeanDao.class).clone();
        tableExerciseSentenceBeanDaoConfig.initIdentityScope(type);
        
        tableExerciseUnitBeanDaoConfig = daoConfigMap.get(TableExerciseUnitBeanDao.class).clone();
        tableExerciseUnitBeanDaoConfig.initIdentityScope(type);
        
        tableSearchHistoryBeanDaoConfig = daoConfigMap.get(TableSearchHistoryBeanDao.class).clone();
        tableSearchHistoryBeanDaoConfig.initIdentityScope(type);
        
        tableTaskWorkCatalogBeanDaoConfig = daoConfigMap.get(TableTaskWorkCatalogBeanDao.class).clone();
        tableTaskWorkCatalogBeanDaoConfig.initIdentityScope(type);
        
        tableTaskWorkQuizBeanDaoConfig = daoConfigMap.get(TableTaskWorkQuizBeanDao.class).clone();
        tableTaskWorkQuizBeanDaoConfig.initIdentityScope(type);
        
        tableTaskWorkSentenceBeanDaoConfig = daoConfigMap.get(TableTaskWorkSentenceBeanDao.class).clone();
        tableTaskWorkSentenceBeanDaoConfig.initIdentityScope(type);
        
        tableTeacherClassBeanDaoConfig = daoConfigMap.get(TableTeacherClassBeanDao.class).clone();
        tableTeacherClassBeanDaoConfig.initIdentityScope(type);
        
        tableTeacherCommentBeanDaoConfig = daoConfigMap.get(TableTeacherCommentBeanDao.class).clone();
        tableTeacherCommentBeanDaoConfig.initIdentityScope(type);
        
        tableWeikeSearchHistoryBeanDaoConfig = daoConfigMap.get(TableWeikeSearchHistoryBeanDao.class).clone();
        tableWeikeSearchHistoryBeanDaoConfig.initIdentityScope(type);
        
        // Configs are fully initialised before any DAO is built, so each DAO starts with its ready
        // identity scope; passing this links the DAO back to the session.
        httpDownDao = new HttpDownDao(httpDownDaoConfig, this);
        httpCookieDao = new HttpCookieDao(httpCookieDaoConfig, this);
        tableExerciseBookBeanDao = new TableExerciseBookBeanDao(tableExerciseBookBeanDaoConfig, this);
        // The DAO is built on its own cloned config, like the others, so its cache stays private
        // to this session.
        tableExerciseBookDownloadBeanDao = new TableExerciseBookDownloadBeanDao
                (tableExerciseBookDownloadBeanDaoConfig, this);
        tableExerciseLessonBeanDao = new TableExerciseLessonBeanDao(tableExerciseLessonBeanDaoConfig, this);
        tableExercisePartBeanDao = new TableExercisePartBeanDao(tableExercisePartBeanDaoConfig, this);
        tableExerciseSentenceBeanDao = new TableExerciseSentenceBeanDao(tableExerciseSentenceBeanDaoConfig, this);
        tableExerciseUnitBeanDao = new TableExerciseUnitBeanDao(tableExerciseUnitBeanDaoConfig, this);
        tableSearchHistoryBeanDao = new TableSearchHistoryBeanDao(tableSearchHistoryBeanDaoConfig, this);
        tableTaskWorkCatalogBeanDao = new TableTaskWorkCatalogBeanDao(tableTaskWorkCatalogBeanDaoConfig, this);
        tableTaskWorkQuizBeanDao = new TableTaskWorkQuizBeanDao(tableTaskWorkQuizBeanDaoConfig, this);
        tableTaskWorkSentenceBeanDao = new TableTaskWorkSentenceBeanDao(tableTaskWorkSentenceBeanDaoConfig, this);
        tableTeacherClassBeanDao = new TableTeacherClassBeanDao(tableTeacherClassBeanDaoConfig, this);
        tableTeacherCommentBeanDao = new TableTeacherCommentBeanDao(tableTeacherCommentBeanDaoConfig, this);
        tableWeikeSearchHistoryBeanDao = new TableWeikeSearchHistoryBeanDao(tableWeikeSearchHistoryBeanDaoConfig, this);
        
        // Maps each entity class to its DAO so that inherited calls such as insert(entity) or
        // load(Class, key) can find the DAO from the entity's class; an entity class left out here
        // cannot use those generic calls.
        registerDao(HttpDown.class, httpDownDao);
        registerDao(HttpCookie.class, httpCookieDao);
        registerDao(TableExerciseBookBean.class, tableExerciseBookBeanDao);
        registerDao(TableExerciseBookDownloadBean.class, tableExerciseBookDownloadBeanDao);
        registerDao(TableExerciseLessonBean.class, tableExerciseLessonBeanDao);
        registerDao(TableExercisePartBean.class, tableExercisePartBeanDao);
        registerDao(TableExerciseSentenceBean.class, tableExerciseSentenceBeanDao);
        registerDao(TableExerciseUnitBean.class, tableExerciseUnitBeanDao);
        registerDao(TableSearchHistoryBean.class, tableSearchHistoryBeanDao);
        registerDao(TableTaskWorkCatalogBean.class, tableTaskWorkCatalogBeanDao);
        registerDao(TableTaskWorkQuizBean.class, tableTaskWorkQuizBeanDao);
        registerDao(TableTaskWorkSentenceBean.class, tableTaskWorkSentenceBeanDao);
        registerDao(TableTeacherClassBean.class, tableTeacherClassBeanDao);
        registerDao(TableTeacherCommentBean.class, tableTeacherCommentBeanDao);
        registerDao(TableWeikeSearchHistoryBean.class, tableWeikeSearchHistoryBeanDao);
    }
    
    /**
     * Empties only the in-memory caches so that later loads read fresh rows; it is needed after
     * rows change through raw SQL or another session, because cached objects would otherwise be
     * returned stale.
     */
    public void clear() {
        httpDownDaoConfig.clearIdentityScope();
        httpCookieDaoConfig.clearIdentityScope();
        tableExerciseBookBeanDaoConfig.clearIdentityScope();
        tableExerciseBookDownloadBeanDaoConfig.clearIdentityScope();
        tableExerciseLessonBeanDaoConfig.clearIdentityScope();
        tableExercisePartBeanDaoConfig.clearIdentityScope();
        tableExerciseSentenceBeanDaoConfig.clearIdentityScope();
        tableExerciseUnitBeanDaoConfig.clearIdentityScope();
        tableSearchHistoryBeanDaoConfig.clearIdentityScope();
        tableTaskWorkCatalogBeanDaoConfig.clearIdentityScope();
        tableTaskWorkQuizBeanDaoConfig.clearIdentityScope();
        tableTaskWorkSentenceBeanDaoConfig.clearIdentityScope();
        tableTeacherClassBeanDaoConfig.clearIdentityScope();
        tableTeacherCommentBeanDaoConfig.clearIdentityScope();
        tableWeikeSearchHistoryBeanDaoConfig.clearIdentityScope();
    }
    
    /**
     * Returns the instance built in the constructor, so callers share its identity cache with
     * every other user of this session.
     */
    public HttpDownDao getHttpDownDao() {
        return httpDownDao;
    }
    
    /**
     * The same session-scoped instance is returned on each call; no new DAO is created.
     */
    public HttpCookieDao getHttpCookieDao() {
        return httpCookieDao;
    }
    
    public TableExerciseBookBeanDao getTableExerciseBookBeanDao() {
        return tableExerciseBookBeanDao;
    }
    
    public TableExerciseBookDownloadBeanDao getTableExerciseBookDownloadBeanDao() {
        return tableExerciseBookDownloadBeanDao;
    }
    
    public TableExerciseLessonBeanDao getTableExerciseLessonBeanDao() {
        return tableExerciseLessonBeanDao;
    }
    
    public TableExercisePartBeanDao getTableExercisePartBeanDao() {
        return tableExercisePartBeanDao;
    }
    
    public TableExerciseSentenceBeanDao getTableExerciseSentenceBeanDao() {
        return tableExerciseSentenceBeanDao;
    }
    
    public TableExerciseUnitBeanDao getTableExerciseUnitBeanDao() {
        return tableExerciseUnitBeanDao;
    }
    
    public TableSearchHistoryBeanDao getTableSearchHistoryBeanDao() {
        return tableSearchHistoryBeanDao;
    }
    
    public TableTaskWorkCatalogBeanDao getTableTaskWorkCatalogBeanDao() {
        return tableTaskWorkCatalogBeanDao;
    }
    
    public TableTaskWorkQuizBeanDao getTableTaskWorkQuizBeanDao() {
        return tableTaskWorkQuizBeanDao;
    }
    
    public TableTaskWorkSentenceBeanDao getTableTaskWorkSentenceBeanDao() {
        return tableTaskWorkSentenceBeanDao;
    }
    
    public TableTeacherClassBeanDao getTableTeacherClassBeanDao() {
        return tableTeacherClassBeanDao;
    }
    
    public TableTeacherCommentBeanDao getTableTeacherCommentBeanDao() {
        return tableTeacherCommentBeanDao;
    }
    
    /**
     * Like every other getter, it returns the DAO tied to this session's identity scope, so clear
     * affects what it loads next.
     */
    public TableWeikeSearchHistoryBeanDao getTableWeikeSearchHistoryBeanDao() {
        return tableWeikeSearchHistoryBeanDao;
    }
    
}
