/*
 * Keeps two capped keyword histories in separate tables of the public database, one for work
 * searches and one for Weike searches. Each save replaces the whole table with the first ten
 * keywords of the given list and then re-reads it. The list a caller passes is therefore the full
 * new history, not an addition. The Weike methods repeat the work-search logic against the other
 * DAO.
 */
package me.mirotix.talk.android.phone.mvp.model.local.db;

import java.util.List;

import me.mirotix.talk.android.phone.greendao.TableSearchHistoryBeanDao;
import me.mirotix.talk.android.phone.greendao.TableWeikeSearchHistoryBeanDao;
import me.mirotix.talk.android.phone.mvp.model.local.DbUtil;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableSearchHistoryBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableWeikeSearchHistoryBean;

public class DBSearchHistoryManager {
    /**
     * 保存搜索作业历史（最多10条）
     */
    public static List<TableSearchHistoryBean> SaveWorkSearchHistory(List<TableSearchHistoryBean> list) {
        TableSearchHistoryBeanDao tableSearchHistoryBeanDao = DbUtil.getInstance().getPublicWriteSession().getTableSearchHistoryBeanDao();
        // Clearing first means entries missing from the new list are lost; the table ends up
        // holding exactly the saved prefix.
        tableSearchHistoryBeanDao.deleteAll();

        // For a list of 14 entries, size is 10, so items 0 to 9 are stored and 10 to 13 are
        // dropped; an empty list just leaves the table cleared.
        int size = list.size() > 10 ? 10 : list.size();
        for (int i = 0; i < size; i++) {
            // Fresh beans carrying only the keyword are inserted, so incoming ids are not reused
            // and duplicate keywords each get their own row.
            TableSearchHistoryBean tableSearchHistoryBean = new TableSearchHistoryBean();
            tableSearchHistoryBean.setKeyword(list.get(i).getKeyword());
            tableSearchHistoryBeanDao.insert(tableSearchHistoryBean);
        }
        return tableSearchHistoryBeanDao.queryBuilder().build().list();
    }

    /**
     * 查询搜索作业历史
     */
    public static List<TableSearchHistoryBean> getWorkSearchHistory() {
        // Reads through the write session; with no saved history the list is empty.
        return DbUtil.getInstance().getPublicWriteSession().getTableSearchHistoryBeanDao().queryBuilder().build().list();
    }

    /**
     * 根据关键字删除搜索作业历史
     */
    public static boolean deletWorkSearchHistoryByKeyWord(String name) {
        // Bulk-deletes every row whose keyword equals name without detaching cached entities from
        // the session, and returns true even when nothing matched.
        DbUtil.getInstance().getPublicWriteSession().getTableSearchHistoryBeanDao().queryBuilder().where(TableSearchHistoryBeanDao.Properties.Keyword.eq(name)).buildDelete().executeDeleteWithoutDetachingEntities();
        return true;
    }

    /**
     * 删除所有搜索作业历史
     */
    public static boolean deletWorkSearchHistory() {
        DbUtil.getInstance().getPublicWriteSession().getTableSearchHistoryBeanDao().deleteAll();
        return true;
    }

    /**
     * 保存搜索微课历史（最多10条）
     */
    public static List<TableWeikeSearchHistoryBean> SaveWeikeSearchHistory(List<TableWeikeSearchHistoryBean> list) {
        TableWeikeSearchHistoryBeanDao tableSearchHistoryBeanDao = DbUtil.getInstance().getPublicWriteSession().getTableWeikeSearchHistoryBeanDao();
        tableSearchHistoryBeanDao.deleteAll();

        int size = list.size() > 10 ? 10 : list.size();
        for (int i = 0; i < size; i++) {
            TableWeikeSearchHistoryBean tableSearchHistoryBean = new TableWeikeSearchHistoryBean();
            tableSearchHistoryBean.setKeyword(list.get(i).getKeyword());
            tableSearchHistoryBeanDao.insert(tableSearchHistoryBean);
        }
        return tableSearchHistoryBeanDao.queryBuilder().build().list();
    }

    /**
     * 查询搜索历史微课
     */
    public static List<TableWeikeSearchHistoryBean> getWeikeSearchHistory() {
        return DbUtil.getInstance().getPublicWriteSession().getTableWeikeSearchHistoryBeanDao().queryBuilder().build().list();
    }

    /**
     * 根据关键字删除搜索微课历史
     */
    public static boolean deletWeikeSearchHistoryByKeyWord(String name) {
        DbUtil.getInstance().getPublicWriteSession().getTableWeikeSearchHistoryBeanDao().queryBuilder().where(TableWeikeSearchHistoryBeanDao.Properties.Keyword.eq(name)).buildDelete().executeDeleteWithoutDetachingEntities();
        return true;
    }

    /**
     * 删除所有搜索微课历史
     */
    public static boolean deletWeikeSearchHistory() {
        DbUtil.getInstance().getPublicWriteSession().getTableWeikeSearchHistoryBeanDao().deleteAll();
        return true;
    }

}
