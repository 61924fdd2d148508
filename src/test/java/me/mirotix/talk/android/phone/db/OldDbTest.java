/*
 * Exercises the database wrappers in db.mdao against an SQLite file under Robolectric. The first
 * test saves two sentences that share one part, lesson and unit. It then checks the stored chain,
 * the lookups from unit down to sentences, clearing one score and marking the unit done. The
 * second test adds, finds and deletes an error row. After each test, DaoFactory's static session
 * is reset through reflection.
 */
package me.mirotix.talk.android.phone.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import me.mirotix.talk.android.phone.db.bean.CentenceBean;
import me.mirotix.talk.android.phone.db.bean.ErrorBean;
import me.mirotix.talk.android.phone.db.bean.LessonBean;
import me.mirotix.talk.android.phone.db.bean.PartBean;
import me.mirotix.talk.android.phone.db.bean.UnitBean;
import me.mirotix.talk.android.phone.db.dao.DaoMaster;
import me.mirotix.talk.android.phone.db.dao.DaoSession;
import me.mirotix.talk.android.phone.db.mdao.MCentenceDao;
import me.mirotix.talk.android.phone.db.mdao.MErrorBeanDao;
import me.mirotix.talk.android.phone.db.mdao.MLessonDao;
import me.mirotix.talk.android.phone.db.mdao.MPartDao;
import me.mirotix.talk.android.phone.db.mdao.MUnitDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OldDbTest {

    /** DaoFactory keeps its session in a static; each test gets a fresh app data directory. */
    @After
    public void forgetFactory() throws Exception {
        // The field is looked up by its exact name, so renaming it in DaoFactory makes this throw
        // NoSuchFieldException.
        Field f = DaoFactory.class.getDeclaredField("instence");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void downloadedSentencesStoreTheirPartLessonAndUnit() {
        Context ctx = RuntimeEnvironment.getApplication();
        UnitBean unit = new UnitBean();
        unit.setUnit_id(3L);
        unit.setUnit_name("Unit 3");
        LessonBean lesson = new LessonBean();
        lesson.setLesson_id(30L);
        lesson.setUnitBean(unit);
        PartBean part = new PartBean();
        part.setPart_id(300L);
        part.setLessonBean(lesson);
        CentenceBean first = sentence(1L, part);
        CentenceBean second = sentence(2L, part);
        part.setVideo_path("/v/300.mp4");

        // Only the sentences are passed in; the loads of part 300 and unit 3 below check that
        // addListData also stored the related part, lesson and unit.
        new MCentenceDao(ctx).addListData(Arrays.asList(first, second));

        // Read through a fresh session, so the rows come from the database, not from the cache.
        DaoSession fresh = new DaoMaster(DaoFactory.getInstence(ctx).getSesson().getDatabase()).newSession();
        assertEquals("/v/300.mp4", fresh.getPartBeanDao().load(300L).getVideo_path());
        assertEquals("Unit 3", fresh.getCentenceBeanDao().load(2L).getPartBean().getLessonBean().getUnitBean().getUnit_name());
        // The lookups go from unit 3 to its lessons, then to the first lesson's parts, then to
        // that part's sentences, and expect the two saved ones.
        List<LessonBean> lessons = new MLessonDao(ctx).getLessonsByUnitid(3L);
        List<PartBean> parts = new MPartDao(ctx).getPartsByLessonid(lessons.get(0).getLesson_id());
        assertEquals(2, new MCentenceDao(ctx).getCentencesByPartId(parts.get(0).getPart_id()).size());

        // Clearing the first sentence must null its score, while the second keeps the 90.0 that
        // sentence() set.
        new MCentenceDao(ctx).clearSentenceData(Arrays.asList(first));
        assertNull(fresh.getCentenceBeanDao().load(1L).getStu_score());
        assertEquals(Double.valueOf(90), fresh.getCentenceBeanDao().load(2L).getStu_score());

        MUnitDao units = new MUnitDao(ctx);
        units.setIsDone(3L, 1);
        // getDataById needs a cast to UnitBean before the flag set by setIsDone can be read back.
        assertEquals(Integer.valueOf(1), ((UnitBean) units.getDataById(3L)).getIsdone());
    }

    @Test
    public void errorRowsAreFoundAndDeletedByTheirOwnKey() {
        MErrorBeanDao errors = new MErrorBeanDao(RuntimeEnvironment.getApplication());
        ErrorBean error = new ErrorBean();
        error.setId(5L);
        errors.addData(error);
        // hasKey takes an int while the id was set as a Long; 5 finds the row and 6 does not.
        assertTrue(errors.hasKey(5));
        assertFalse(errors.hasKey(6));
        errors.deleteData(5);
        // After key 5 is deleted the count is 0, so addData stored no other row.
        assertEquals(0, errors.getTotalCount());
    }

    /**
     * Every sentence gets a score of 90.0, which the clearing check compares against.
     */
    private static CentenceBean sentence(Long id, PartBean part) {
        CentenceBean bean = new CentenceBean();
        bean.setCentence_id(id);
        bean.setStu_score(90.0);
        bean.setPartBean(part);
        return bean;
    }
}
