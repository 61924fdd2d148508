/*
 * Plain data holder for a row describing a downloaded part video, with one getter and setter per
 * column and no logic. The book, unit, lesson and part ids place the file in the practice catalog.
 * url is where it came from, and the three path fields locate the saved copy.
 */
package me.mirotix.talk.android.phone.mvp.model.local.bean;

/**
 * One downloaded part video of a practice book: where it came from and where the file lies.
 * At most one row per part_id (see DBExerciseDownloadManager.addDownload).
 */
public class TableExerciseBookDownloadBean {
    /**
     * Every id is a boxed Long, so any of them may be null, unlike a primitive long.
     */
    private Long id;
    private Long book_id;
    private Long unit_id;
    private Long lesson_id;
    private Long part_id;
    private String url;
    private String file_path;//所在目录
    private String file_name;
    /**
     * Stored as its own column rather than computed, so code that changes file_path or file_name
     * must set fullpath as well.
     */
    private String fullpath;//file_path + file_name

    /**
     * Sets all nine fields exactly as given, with no checks; fullpath is not built from file_path
     * and file_name here.
     */
    public TableExerciseBookDownloadBean(Long id, Long book_id, Long unit_id, Long lesson_id, Long part_id, String url, String file_path, String file_name, String fullpath) {
        this.id = id;
        this.book_id = book_id;
        this.unit_id = unit_id;
        this.lesson_id = lesson_id;
        this.part_id = part_id;
        this.url = url;
        this.file_path = file_path;
        this.file_name = file_name;
        this.fullpath = fullpath;
    }

    /**
     * Leaves every field null, for code that fills a row through the setters.
     */
    public TableExerciseBookDownloadBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBook_id() {
        return book_id;
    }

    public void setBook_id(Long book_id) {
        this.book_id = book_id;
    }

    public Long getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(Long unit_id) {
        this.unit_id = unit_id;
    }

    public Long getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(Long lesson_id) {
        this.lesson_id = lesson_id;
    }

    public Long getPart_id() {
        return part_id;
    }

    public void setPart_id(Long part_id) {
        this.part_id = part_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFullpath() {
        return fullpath;
    }

    public void setFullpath(String fullpath) {
        this.fullpath = fullpath;
    }
}
