package me.mirotix.talk.android.phone.db;

import java.util.List;

/**
 * The common face of the older screens' table helpers (db/mdao). Ids are the tables' row keys.
 */
public interface DaoHelperInterface {

    <T> void addData(T bean);

    void deleteData(long id);

    <T> void deleteList(List<T> beans);

    <T> T getDataById(long id);

    <T> List<T> getAllData();

    boolean hasKey(long id);

    long getTotalCount();

    void deleteAll();
}
