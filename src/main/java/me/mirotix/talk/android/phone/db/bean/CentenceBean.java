/*
 * Holds one sentence row: its key, the part it belongs to through part_id, the text and media
 * paths, and the student's last score, per-word result and recordings. A DAO session attached
 * through __setDaoSession lets getPartBean load the parent PartBean on first use and cache it
 * against the key it was loaded for. setPartBean writes the object and part_id together, so that
 * cache stays in step.
 */
package me.mirotix.talk.android.phone.db.bean;

import de.greenrobot.dao.DaoException;

import me.mirotix.talk.android.phone.db.dao.DaoSession;

/**
 * One sentence of a downloaded part (older screens), keyed by its sentence id, with the
 * student's last result on it.
 */
public class CentenceBean {
    private Long centence_id;
    /**
     * Foreign key to PartBean.part_id; changing it directly makes the next getPartBean call load
     * the parent again.
     */
    private Long part_id;
    private String english;
    private String answer;
    private String keyword;
    private String img_path;//以#分隔
    private String url_exemple;//示范音
    private Integer video_start;
    private Integer video_end;
    private Integer seconds;
    /**
     * Boxed, so it can be null, which is distinct from a score of 0.
     */
    private Double stu_score;
    private String stu_answer;//逐词得分 json
    private String url_current;//本次录音
    private String mp3_url;//服务器上的录音

    public CentenceBean(Long centence_id, Long part_id, String english, String answer, String keyword, String img_path, String url_exemple, Integer video_start, Integer video_end, Integer seconds, Double stu_score, String stu_answer, String url_current, String mp3_url) {
        this.centence_id = centence_id;
        this.part_id = part_id;
        this.english = english;
        this.answer = answer;
        this.keyword = keyword;
        this.img_path = img_path;
        this.url_exemple = url_exemple;
        this.video_start = video_start;
        this.video_end = video_end;
        this.seconds = seconds;
        this.stu_score = stu_score;
        this.stu_answer = stu_answer;
        this.url_current = url_current;
        this.mp3_url = mp3_url;
    }

    public CentenceBean() {
    }

    public Long getCentence_id() {
        return centence_id;
    }

    public void setCentence_id(Long centence_id) {
        this.centence_id = centence_id;
    }

    public Long getPart_id() {
        return part_id;
    }

    public void setPart_id(Long part_id) {
        this.part_id = part_id;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getUrl_exemple() {
        return url_exemple;
    }

    public void setUrl_exemple(String url_exemple) {
        this.url_exemple = url_exemple;
    }

    public Integer getVideo_start() {
        return video_start;
    }

    public void setVideo_start(Integer video_start) {
        this.video_start = video_start;
    }

    public Integer getVideo_end() {
        return video_end;
    }

    public void setVideo_end(Integer video_end) {
        this.video_end = video_end;
    }

    public Integer getSeconds() {
        return seconds;
    }

    public void setSeconds(Integer seconds) {
        this.seconds = seconds;
    }

    public Double getStu_score() {
        return stu_score;
    }

    public void setStu_score(Double stu_score) {
        this.stu_score = stu_score;
    }

    public String getStu_answer() {
        return stu_answer;
    }

    public void setStu_answer(String stu_answer) {
        this.stu_answer = stu_answer;
    }

    public String getUrl_current() {
        return url_current;
    }

    public void setUrl_current(String url_current) {
        this.url_current = url_current;
    }

    public String getMp3_url() {
        return mp3_url;
    }

    public void setMp3_url(String mp3_url) {
        this.mp3_url = mp3_url;
    }

    /** Set by the DAO when the row is loaded or inserted; resolves partBean. */
    private transient DaoSession daoSession;
    private PartBean partBean;
    /**
     * The part_id value that partBean was last loaded or set for; null means nothing is cached
     * yet.
     */
    private Long partBean__resolvedKey;

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** The row part_id points to, loaded once per key. */
    public PartBean getPartBean() {
        // Reads the current key on each call, so a changed part_id is noticed. For example, if the
        // cache holds part 7 and part_id is now 9, the keys differ and part 9 is loaded.
        Long __key = this.part_id;
        if (partBean__resolvedKey == null || !partBean__resolvedKey.equals(__key)) {
            // A bean built with new and never loaded or inserted has no session, so a lookup
            // throws DaoException here instead of returning stale data.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock, and only the two cache fields are swapped under it,
            // so they always change as a pair. If part_id is null, resolvedKey stays null, so
            // every later call loads again.
            PartBean partBeanNew = daoSession.getPartBeanDao().load(__key);
            synchronized (this) {
                partBean = partBeanNew;
                partBean__resolvedKey = __key;
            }
        }
        return partBean;
    }

    /** Links the row to its parent object; MCentenceDao.addListData stores the parents with it. */
    public void setPartBean(PartBean partBean) {
        synchronized (this) {
            this.partBean = partBean;
            // Keeps part_id and the cache key equal to the given object's id, so the next
            // getPartBean returns it without a database read; passing null clears part_id.
            part_id = partBean == null ? null : partBean.getPart_id();
            partBean__resolvedKey = part_id;
        }
    }
}
