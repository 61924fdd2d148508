/*
 * Wraps the generated greenDAO BookBeanDao, taken from the shared DaoFactory, behind the
 * DaoHelperInterface operations for BookBean rows. Writes go through insertOrReplace, so adding a
 * bean whose primary key already exists overwrites that row. getDataById and deleteData work on
 * the primary key. hasKey and getUnitByBookId instead filter on the Book_id property. Wiping the
 * table runs inside an explicit database transaction.
 */
package me.mirotix.talk.android.phone.db.mdao;

import android.content.Context;

import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

import me.mirotix.talk.android.phone.db.DaoFactory;
import me.mirotix.talk.android.phone.db.DaoHelperInterface;
import me.mirotix.talk.android.phone.db.bean.BookBean;
import me.mirotix.talk.android.phone.db.dao.BookBeanDao;
import me.mirotix.talk.android.phone.db.dao.DaoSession;

public class MBookDao implements DaoHelperInterface {

    private BookBeanDao bookBeanDao;
    private Context context;

    public MBookDao(Context context) {
        this.context = context;
        // The cast assumes the factory returns a BookBeanDao for this argument; any other type
        // makes construction throw ClassCastException.
        this.bookBeanDao = (BookBeanDao) DaoFactory.getInstence(context).getDao(7);
    }

    @Override
    public <T> void addData(final T bean) {
        DaoSession sesson = DaoFactory.getInstence(context).getSesson();
        // runInTx wraps the insert in a session transaction, and an exception thrown inside it
        // propagates to the caller.
        sesson.runInTx(new Runnable() {
            @Override
            public void run() {
                BookBean bookBean = (BookBean) bean;
                // insertOrReplace replaces a row with the same primary key, so adding the same
                // bean twice leaves one row.
                bookBeanDao.insertOrReplace(bookBean);
            }
        });
    }

    @Override
    public void deleteData(long id) {
        bookBeanDao.deleteByKey(id);
    }

    @Override
    public <T> void deleteList(List<T> beans) {

    }

    @Override
    public <T> T getDataById(long id) {
        // load returns null when no row has this primary key; the unchecked cast fails at the call
        // site if T is not BookBean.
        return (T) bookBeanDao.load(id);
    }

    @Override
    public List getAllData() {
        return bookBeanDao.loadAll();
    }

    @Override
    public boolean hasKey(long id) {
        boolean hasKey = false;

        if (bookBeanDao != null) {
            QueryBuilder<BookBean> qb = bookBeanDao.queryBuilder();
            // The id is matched as its string form, so 42 is compared with "42" on Book_id, not on
            // the primary key.
            qb.where(BookBeanDao.Properties.Book_id.eq("" + id));
            // The count query loads no rows, and any positive count gives true, including
            // duplicate book ids.
            long count = qb.buildCount().count();
            if (count > 0) {
                hasKey = true;
            }
        }

        return hasKey;
    }

    @Override
    public long getTotalCount() {
        QueryBuilder<BookBean> qb = bookBeanDao.queryBuilder();
        return qb.buildCount().count();
    }

    @Override
    public void deleteAll() {
        bookBeanDao.getDatabase().beginTransaction();
        try {
            bookBeanDao.deleteAll();
            bookBeanDao.getDatabase().setTransactionSuccessful();
        } finally {
            // If deleteAll throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back, so the table is never left half-cleared.
            bookBeanDao.getDatabase().endTransaction();
        }
    }

    /**
     * 根据书本ID查询
     */
    public BookBean getUnitByBookId(long bookid) {

        QueryBuilder<BookBean> qb = bookBeanDao.queryBuilder();
        qb.where(BookBeanDao.Properties.Book_id.eq("" + bookid));

        Query<BookBean> query = qb.build();
        List<BookBean> data = query.list();

        // When several rows share a book id, the first one in query order is returned; none gives
        // null.
        return (data.size() == 0) ? null : (data.get(0));
    }

    public void addListData(BookBean bean){
        // Each bean goes through addData, so each one gets its own transaction.
        addData(bean);
    }

}
