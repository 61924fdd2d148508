/*
 * Records downloaded exercise books and per-part download rows in the public database sessions. It
 * also answers whether a book has been stored and where a part's file is. addBook here writes the
 * same table that hasFinishDownload reads, so a book counts as finished only after addBook has run
 * for its book_id.
 */
package me.mirotix.talk.android.phone.mvp.model.local.db;

import java.util.List;

import me.mirotix.talk.android.phone.greendao.TableExerciseBookBeanDao;
import me.mirotix.talk.android.phone.greendao.TableExerciseBookDownloadBeanDao;
import me.mirotix.talk.android.phone.mvp.model.local.DbUtil;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseBookBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseBookDownloadBean;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBExerciseDownloadManager {
    /**
     * unique() returns null when no row matches and throws when more than one does, so this is
     * true only when exactly one book row matches.
     */
    public static boolean hasFinishDownload(Long book_id) {
        QueryBuilder<TableExerciseBookBean> db = DbUtil.getInstance().getPublicReadSession().getTableExerciseBookBeanDao().queryBuilder();
        db.where(TableExerciseBookBeanDao.Properties.Book_id.eq(book_id));
        TableExerciseBookBean unique = db.unique();
        return unique != null;
    }


    public static String getVideoPath(Long part_id) {
        QueryBuilder<TableExerciseBookDownloadBean> db = DbUtil.getInstance().getPublicReadSession().getTableExerciseBookDownloadBeanDao().queryBuilder();
        db.where(TableExerciseBookDownloadBeanDao.Properties.Part_id.eq(part_id));
        List<TableExerciseBookDownloadBean> tableExerciseBookDownloadBeans = db.list();
        // An empty string, not null, signals that there is no download row; when several rows
        // share one part_id, only the first row's path is used.
        if (tableExerciseBookDownloadBeans.isEmpty()) return "";
        return tableExerciseBookDownloadBeans.get(0).getFullpath();
    }


    public static void addDownload(TableExerciseBookDownloadBean bean) {
        TableExerciseBookDownloadBeanDao tableExerciseBookDownloadBeanDao = DbUtil.getInstance().getPublicWriteSession().getTableExerciseBookDownloadBeanDao();


        QueryBuilder<TableExerciseBookDownloadBean> db = tableExerciseBookDownloadBeanDao.queryBuilder();
        db.where(TableExerciseBookDownloadBeanDao.Properties.Part_id.eq(bean.getPart_id()));
        List<TableExerciseBookDownloadBean> tableExerciseBookDownloadBeans = db.list();
        // Mutates the caller's bean: after the call its id equals the existing row's id. If
        // duplicate rows exist, only the first matching row is overwritten.
        if (!tableExerciseBookDownloadBeans.isEmpty()) {
            //沿用已有记录的id，使其被替换
            Long id = tableExerciseBookDownloadBeans.get(0).getId();
            bean.setId(id);
        }
        tableExerciseBookDownloadBeanDao.insertOrReplace(bean);
    }

    public static void addBook(TableExerciseBookBean tableExerciseBookBean) {
        TableExerciseBookBeanDao tableExerciseBookBeanDao = DbUtil.getInstance().getPublicWriteSession().getTableExerciseBookBeanDao();
        tableExerciseBookBeanDao.insertOrReplace(tableExerciseBookBean);
    }
}
