package me.mirotix.talk.android.phone.db;

import android.content.Context;

import de.greenrobot.dao.AbstractDao;

import me.mirotix.talk.android.phone.db.dao.DaoMaster;
import me.mirotix.talk.android.phone.db.dao.DaoSession;

/**
 * Opens the older screens' database once per process and hands out its session and DAOs. The
 * helpers in db/mdao ask for their DAO by number (see getDao).
 */
public class DaoFactory {

    private static final String DB_NAME = "exercise-db";

    private static DaoFactory instence;
    private final DaoSession sesson;

    private DaoFactory(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME, null);
        sesson = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    public static synchronized DaoFactory getInstence(Context context) {
        if (instence == null) {
            instence = new DaoFactory(context);
        }
        return instence;
    }

    public DaoSession getSesson() {
        return sesson;
    }

    /**
     * 0 unit, 1 lesson, 2 part, 3 sentence, 5 error, 6 class, 7 book; any other number gives null.
     */
    public AbstractDao<?, ?> getDao(int type) {
        switch (type) {
            case 0:
                return sesson.getUnitBeanDao();
            case 1:
                return sesson.getLessonBeanDao();
            case 2:
                return sesson.getPartBeanDao();
            case 3:
                return sesson.getCentenceBeanDao();
            case 5:
                return sesson.getErrorBeanDao();
            case 6:
                return sesson.getClassBeanDao();
            case 7:
                return sesson.getBookBeanDao();
            default:
                return null;
        }
    }
}
