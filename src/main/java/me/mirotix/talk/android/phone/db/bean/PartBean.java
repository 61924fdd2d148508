/*
 * Holds one part row: its key, its lesson through lesson_id, names, the type text, scoring
 * settings and a video file path. Once a DAO session is attached, getLessonBean loads the parent
 * LessonBean on first use and reuses it until lesson_id changes. setLessonBean writes the object
 * and lesson_id together.
 */
package me.mirotix.talk.android.phone.db.bean;

import de.greenrobot.dao.DaoException;

import me.mirotix.talk.android.phone.db.dao.DaoSession;

/**
 * One part (quiz) of a downloaded lesson (older screens), keyed by its quiz id.
 */
public class PartBean {
    private Long part_id;
    /**
     * Foreign key to LessonBean.lesson_id; getLessonBean compares the cache against it on every
     * call.
     */
    private Long lesson_id;
    private String part_name;
    private String description;
    private String homework_type;//read listen write repeat
    private String quiz_type;
    /**
     * The three scoring settings are boxed and may be null; score_proportion is an Integer while
     * fractions_proportion is a Double.
     */
    private Integer click_number;
    private Integer score_proportion;
    private Double fractions_proportion;
    private String video_path;//下载后的视频文件

    public PartBean(Long part_id, Long lesson_id, String part_name, String description, String homework_type, String quiz_type, Integer click_number, Integer score_proportion, Double fractions_proportion, String video_path) {
        this.part_id = part_id;
        this.lesson_id = lesson_id;
        this.part_name = part_name;
        this.description = description;
        this.homework_type = homework_type;
        this.quiz_type = quiz_type;
        this.click_number = click_number;
        this.score_proportion = score_proportion;
        this.fractions_proportion = fractions_proportion;
        this.video_path = video_path;
    }

    public PartBean() {
    }

    public Long getPart_id() {
        return part_id;
    }

    public void setPart_id(Long part_id) {
        this.part_id = part_id;
    }

    public Long getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(Long lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getPart_name() {
        return part_name;
    }

    public void setPart_name(String part_name) {
        this.part_name = part_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHomework_type() {
        return homework_type;
    }

    public void setHomework_type(String homework_type) {
        this.homework_type = homework_type;
    }

    public String getQuiz_type() {
        return quiz_type;
    }

    public void setQuiz_type(String quiz_type) {
        this.quiz_type = quiz_type;
    }

    public Integer getClick_number() {
        return click_number;
    }

    public void setClick_number(Integer click_number) {
        this.click_number = click_number;
    }

    public Integer getScore_proportion() {
        return score_proportion;
    }

    public void setScore_proportion(Integer score_proportion) {
        this.score_proportion = score_proportion;
    }

    public Double getFractions_proportion() {
        return fractions_proportion;
    }

    public void setFractions_proportion(Double fractions_proportion) {
        this.fractions_proportion = fractions_proportion;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    /** Set by the DAO when the row is loaded or inserted; resolves lessonBean. */
    private transient DaoSession daoSession;
    private LessonBean lessonBean;
    /**
     * The key that lessonBean belongs to. It differs from lesson_id after a direct setLesson_id
     * call, which forces a reload.
     */
    private Long lessonBean__resolvedKey;

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** The row lesson_id points to, loaded once per key. */
    public LessonBean getLessonBean() {
        Long __key = this.lesson_id;
        // Reloads when nothing is cached or the key has moved, for example cached for lesson 3
        // with lesson_id now 4. A null lesson_id leaves resolvedKey null, so it triggers a load on
        // each call.
        if (lessonBean__resolvedKey == null || !lessonBean__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                // Thrown for a bean that never passed through a DAO. setLessonBean with a non-null
                // parent avoids it, because the cache key then already matches.
                throw new DaoException("Entity is detached from DAO context");
            }
            LessonBean lessonBeanNew = daoSession.getLessonBeanDao().load(__key);
            // The fields are replaced under the object's lock, so a concurrent setLessonBean never
            // leaves the object and its key mismatched.
            synchronized (this) {
                lessonBean = lessonBeanNew;
                lessonBean__resolvedKey = __key;
            }
        }
        return lessonBean;
    }

    /** Links the row to its parent object; MCentenceDao.addListData stores the parents with it. */
    public void setLessonBean(LessonBean lessonBean) {
        synchronized (this) {
            this.lessonBean = lessonBean;
            // A null parent clears lesson_id, and the cache key follows; the next get skips the
            // database unless the id is null.
            lesson_id = lessonBean == null ? null : lessonBean.getLesson_id();
            lessonBean__resolvedKey = lesson_id;
        }
    }
}
