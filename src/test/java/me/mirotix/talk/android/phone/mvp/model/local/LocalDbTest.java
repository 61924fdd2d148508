/*
 * Exercises the local database managers under Robolectric and checks that each one reads back what
 * it wrote: exercise books, units and sentences, download records, per-class show-time indexes,
 * and the two kinds of search history. Some assertions count rows directly through the public or
 * private read session of DbUtil. After every test, reflection clears the static singleton inside
 * DbUtil, so the next test's first manager call has to build it again.
 */
package me.mirotix.talk.android.phone.mvp.model.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseBookBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseBookDownloadBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseUnitBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableSearchHistoryBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableWeikeSearchHistoryBean;
import me.mirotix.talk.android.phone.mvp.model.local.db.DBExerciseDownloadManager;
import me.mirotix.talk.android.phone.mvp.model.local.db.DBExerciseManager;
import me.mirotix.talk.android.phone.mvp.model.local.db.DBSearchHistoryManager;
import me.mirotix.talk.android.phone.mvp.model.local.db.DbTeacherClass;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalDbTest {

    /** DbUtil keeps its helpers in a static; each test gets a fresh app data directory. */
    @After
    public void forgetDbUtil() throws Exception {
        // The field is looked up by its name. Renaming it in DbUtil makes getDeclaredField throw
        // NoSuchFieldException, which fails every test during teardown.
        Field f = DbUtil.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        // The target is null because the field is static; setting it to null drops the held
        // instance.
        f.set(null, null);
    }

    @Test
    public void managersReadBackTheirRowsInTheirOwnDatabase() {
        DBExerciseManager.addBook(new TableExerciseBookBean(7L, "Book 7"));
        TableExerciseUnitBean unit = new TableExerciseUnitBean();
        unit.setUnit_id(70L);
        unit.setTextbook_id(7L);
        DBExerciseManager.addUnit(unit);
        TableExerciseSentenceBean sentence = new TableExerciseSentenceBean();
        sentence.setSentence_id(1L);
        sentence.setPart_id(700L);
        sentence.setEnglish("Hello");
        DBExerciseManager.addSentence(sentence);
        sentence.setSorce_best(80);
        sentence.setDone(true);
        // The same bean, with the same sentence_id, is added a second time after its score and
        // done flag change. The asserts below expect a single row carrying the new values, not a
        // duplicate.
        DBExerciseManager.addSentence(sentence);

        assertEquals(1, DBExerciseManager.getUnitList(7L).size());
        // A textbook with no units yields null here, not an empty list.
        assertNull(DBExerciseManager.getUnitList(8L));
        List<TableExerciseSentenceBean> sentences = DBExerciseManager.getSentenceList(700L);
        assertEquals(1, sentences.size());
        assertEquals("Hello", sentences.get(0).getEnglish());
        assertEquals(Integer.valueOf(80), sentences.get(0).getSorce_best());
        assertTrue(sentences.get(0).getDone());

        // The private book row does not mark the book as downloaded: that is the public database.
        assertFalse(DBExerciseDownloadManager.hasFinishDownload(7L));
        DBExerciseDownloadManager.addDownload(download(700L, "/a/700.mp4"));
        // Both records share part 700. getVideoPath must return the later path, and the count
        // below expects a single download-book row.
        DBExerciseDownloadManager.addDownload(download(700L, "/b/700.mp4"));
        // Book 7 counts as finished only after it is added through the download manager.
        DBExerciseDownloadManager.addBook(new TableExerciseBookBean(7L, "Book 7"));
        assertTrue(DBExerciseDownloadManager.hasFinishDownload(7L));
        assertEquals("/b/700.mp4", DBExerciseDownloadManager.getVideoPath(700L));
        assertEquals(1, DbUtil.getInstance().getPublicReadSession().getTableExerciseBookDownloadBeanDao().count());

        // A class's row is keyed by its cid, so a new choice overwrites it.
        DbTeacherClass.setShowTimeIndex("c1", 2);
        DbTeacherClass.setShowTimeIndex("c1", 5);
        DbTeacherClass.setShowTimeIndex("c2", 1);
        assertEquals(5, DbTeacherClass.getShowTimeIndex("c1"));
        assertEquals(0, DbTeacherClass.getShowTimeIndex("c3"));
        // The three calls for c1 and c2 leave two rows, because the second c1 call replaced the
        // first; an unknown cid such as c3 reads as 0.
        assertEquals(2, DbUtil.getInstance().getPrivateReadSession().getTableTeacherClassBeanDao().count());
    }

    @Test
    public void weikeHistoryKeepsTenAndDeletesByItsOwnKeyword() {
        List<TableSearchHistoryBean> work = new ArrayList<>();
        work.add(new TableSearchHistoryBean("k3"));
        // A work-history entry with the same keyword k3 is saved first, so the delete below can be
        // shown to touch only the weike table.
        DBSearchHistoryManager.SaveWorkSearchHistory(work);
        List<TableWeikeSearchHistoryBean> weike = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            weike.add(new TableWeikeSearchHistoryBean("k" + i));
        }
        // Twelve keywords go in, and the returned list is capped at ten.
        assertEquals(10, DBSearchHistoryManager.SaveWeikeSearchHistory(weike).size());

        DBSearchHistoryManager.deletWeikeSearchHistoryByKeyWord("k3");

        List<TableWeikeSearchHistoryBean> left = DBSearchHistoryManager.getWeikeSearchHistory();
        // Nine rows remain, so k3 was among the ten kept and was the only one removed.
        assertEquals(9, left.size());
        for (TableWeikeSearchHistoryBean bean : left) {
            assertFalse("k3".equals(bean.getKeyword()));
        }
        // The work history still holds its own k3 after the weike delete.
        assertEquals("k3", DBSearchHistoryManager.getWorkSearchHistory().get(0).getKeyword());
    }

    /**
     * Builds a download record for book 7 with the given part and file path.
     */
    private static TableExerciseBookDownloadBean download(Long partId, String fullpath) {
        TableExerciseBookDownloadBean bean = new TableExerciseBookDownloadBean();
        bean.setBook_id(7L);
        bean.setPart_id(partId);
        bean.setFullpath(fullpath);
        return bean;
    }
}
