/*
 * Reads and writes a five-level exercise hierarchy in the private database sessions: books, then
 * units linked by Textbook_id, lessons by Unit_id, parts by Lesson_id and sentences by Part_id.
 * Each list getter filters one child table by its parent id, so a caller walks down the hierarchy
 * by feeding an id from one level into the next getter. The add methods store each level
 * independently with insertOrReplace; nothing here links or checks parents when writing.
 */
package me.mirotix.talk.android.phone.mvp.model.local.db;

import java.util.List;

import me.mirotix.talk.android.phone.greendao.TableExerciseBookBeanDao;
import me.mirotix.talk.android.phone.greendao.TableExerciseLessonBeanDao;
import me.mirotix.talk.android.phone.greendao.TableExercisePartBeanDao;
import me.mirotix.talk.android.phone.greendao.TableExerciseSentenceBeanDao;
import me.mirotix.talk.android.phone.greendao.TableExerciseUnitBeanDao;
import me.mirotix.talk.android.phone.mvp.model.local.DbUtil;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseBookBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseLessonBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExercisePartBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseUnitBean;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBExerciseManager {
    /**
     * Returns null, not an empty list, when the private book table has no row for book_id. Units
     * are listed only after addBook has stored that book, even if matching unit rows already
     * exist.
     */
    public static List<TableExerciseUnitBean> getUnitList(Long book_id) {
        List<TableExerciseUnitBean> beans = null;

        QueryBuilder<TableExerciseBookBean> bookbean = DbUtil.getInstance().getPrivateReadSession().getTableExerciseBookBeanDao().queryBuilder();
        bookbean.where(TableExerciseBookBeanDao.Properties.Book_id.eq(book_id));
        // unique() throws if more than one book row shares this book_id.
        TableExerciseBookBean book_bean = bookbean.unique();

        if (book_bean!=null){
            QueryBuilder<TableExerciseUnitBean> db = DbUtil.getInstance().getPrivateReadSession().getTableExerciseUnitBeanDao().queryBuilder();
            // Units are matched on Textbook_id against the same book_id value used for the book
            // lookup.
            db.where(TableExerciseUnitBeanDao.Properties.Textbook_id.eq(book_id));
            beans = db.list();
        }

        return beans;
    }

    /**
     * Always returns the list from db.list(), which is empty rather than null when no lesson has
     * this unit_id; the initial null is overwritten before the return.
     */
    public static List<TableExerciseLessonBean> getLessonList(Long unit_id) {
        List<TableExerciseLessonBean> beans = null;
        QueryBuilder<TableExerciseLessonBean> db = DbUtil.getInstance().getPrivateReadSession().getTableExerciseLessonBeanDao().queryBuilder();
        db.where(TableExerciseLessonBeanDao.Properties.Unit_id.eq(unit_id));
        beans = db.list();
        return beans;
    }

    /**
     * Same pattern as getLessonList, filtering parts on Lesson_id.
     */
    public static List<TableExercisePartBean> getPartList(Long lesson_id) {
        List<TableExercisePartBean> beans = null;
        QueryBuilder<TableExercisePartBean> db = DbUtil.getInstance().getPrivateReadSession().getTableExercisePartBeanDao().queryBuilder();
        db.where(TableExercisePartBeanDao.Properties.Lesson_id.eq(lesson_id));
        beans = db.list();
        return beans;
    }

    /**
     * Same pattern, filtering sentences on Part_id.
     */
    public static List<TableExerciseSentenceBean> getSentenceList(Long part_id) {
        List<TableExerciseSentenceBean> beans = null;
        QueryBuilder<TableExerciseSentenceBean> db = DbUtil.getInstance().getPrivateReadSession().getTableExerciseSentenceBeanDao().queryBuilder();
        db.where(TableExerciseSentenceBeanDao.Properties.Part_id.eq(part_id));
        beans = db.list();
        return beans;
    }


    /**
     * Writes to the private session, unlike DBExerciseDownloadManager.addBook, which writes the
     * public one; the two book tables are read by different checks.
     */
    public static void addBook(TableExerciseBookBean tableExerciseBookBean) {
        TableExerciseBookBeanDao tableExerciseBookBeanDao = DbUtil.getInstance().getPrivateWriteSession().getTableExerciseBookBeanDao();
        tableExerciseBookBeanDao.insertOrReplace(tableExerciseBookBean);
    }

    public static void addUnit(TableExerciseUnitBean bean) {
        // The local's name says book, but it holds the unit DAO; addLesson, addPart and
        // addSentence reuse the same name for their own DAOs.
        TableExerciseUnitBeanDao tableExerciseBookBeanDao = DbUtil.getInstance().getPrivateWriteSession().getTableExerciseUnitBeanDao();

        tableExerciseBookBeanDao.insertOrReplace(bean);
    }

    public static void addLesson(TableExerciseLessonBean bean) {
        TableExerciseLessonBeanDao tableExerciseBookBeanDao = DbUtil.getInstance().getPrivateWriteSession().getTableExerciseLessonBeanDao();

        tableExerciseBookBeanDao.insertOrReplace(bean);
    }

    public static void addPart(TableExercisePartBean bean) {
        TableExercisePartBeanDao tableExerciseBookBeanDao = DbUtil.getInstance().getPrivateWriteSession().getTableExercisePartBeanDao();

        tableExerciseBookBeanDao.insertOrReplace(bean);
    }

    public static void addSentence(TableExerciseSentenceBean bean) {
        TableExerciseSentenceBeanDao tableExerciseBookBeanDao = DbUtil.getInstance().getPrivateWriteSession().getTableExerciseSentenceBeanDao();

        tableExerciseBookBeanDao.insertOrReplace(bean);
    }
}
