package me.mirotix.talk.android.phone.db.mdao;

import android.content.Context;

import java.util.List;

import me.mirotix.talk.android.phone.db.DaoFactory;
import me.mirotix.talk.android.phone.db.DaoHelperInterface;
import me.mirotix.talk.android.phone.db.bean.CentenceBean;
import me.mirotix.talk.android.phone.db.bean.LessonBean;
import me.mirotix.talk.android.phone.db.bean.PartBean;
import me.mirotix.talk.android.phone.db.dao.CentenceBeanDao;
import me.mirotix.talk.android.phone.db.dao.DaoSession;

/**
 * Sentence table access over greenDAO; rows are keyed by the sentence id.
 */
public class MCentenceDao implements DaoHelperInterface {

    private CentenceBeanDao centenceBeanDao;
    private Context context;

    public MCentenceDao(Context context) {
        this.context = context;
        this.centenceBeanDao = (CentenceBeanDao) DaoFactory.getInstence(context).getDao(3);
    }

    @Override
    public <T> void addData(T bean) {
        centenceBeanDao.insertOrReplace((CentenceBean) bean);
    }

    @Override
    public void deleteData(long id) {
        centenceBeanDao.deleteByKey(id);
    }

    @Override
    public <T> void deleteList(List<T> beans) {
        centenceBeanDao.deleteInTx((List<CentenceBean>) beans);
    }

    @Override
    public <T> T getDataById(long id) {
        return (T) centenceBeanDao.load(id);
    }

    @Override
    public <T> List<T> getAllData() {
        return (List<T>) centenceBeanDao.loadAll();
    }

    @Override
    public boolean hasKey(long id) {
        return centenceBeanDao.load(id) != null;
    }

    @Override
    public long getTotalCount() {
        return centenceBeanDao.count();
    }

    @Override
    public void deleteAll() {
        centenceBeanDao.deleteAll();
    }

    /**
     * The part's sentences in stored order; empty when there are none.
     */
    public List<CentenceBean> getCentencesByPartId(Long part_id) {
        return centenceBeanDao.queryBuilder().where(CentenceBeanDao.Properties.Part_id.eq(part_id)).list();
    }

    /**
     * Stores a downloaded book's sentences in one transaction, together with the part, lesson and
     * unit each sentence is linked to (setPartBean, setLessonBean, setUnitBean), so a download
     * that stops early stores none of them.
     */
    public void addListData(final List<CentenceBean> beans) {
        final DaoSession sesson = DaoFactory.getInstence(context).getSesson();
        sesson.runInTx(new Runnable() {
            @Override
            public void run() {
                for (CentenceBean centence : beans) {
                    centenceBeanDao.insertOrReplace(centence);
                    PartBean part = centence.getPartBean();
                    if (part == null) continue;
                    sesson.getPartBeanDao().insertOrReplace(part);
                    LessonBean lesson = part.getLessonBean();
                    if (lesson == null) continue;
                    sesson.getLessonBeanDao().insertOrReplace(lesson);
                    if (lesson.getUnitBean() != null) {
                        sesson.getUnitBeanDao().insertOrReplace(lesson.getUnitBean());
                    }
                }
            }
        });
    }

    /**
     * Wipes the student's result (score, word scores, recordings) from the stored rows of these
     * sentences, after the unit was handed in. Sentences with no row are skipped.
     */
    public void clearSentenceData(final List<CentenceBean> beans) {
        DaoFactory.getInstence(context).getSesson().runInTx(new Runnable() {
            @Override
            public void run() {
                for (CentenceBean bean : beans) {
                    CentenceBean row = centenceBeanDao.load(bean.getCentence_id());
                    if (row == null) continue;
                    row.setStu_score(null);
                    row.setStu_answer(null);
                    row.setUrl_current(null);
                    row.setMp3_url(null);
                    centenceBeanDao.update(row);
                }
            }
        });
    }
}
