/*
 * Holds one download record with six fields: an id, the url fetched, the path where the file is
 * saved, the progress counts total and read, and a state code. The first constructor sets all six,
 * in the same order as the fields; the no-argument constructor leaves every field at its default.
 */
package me.mirotix.talk.android.phone.httpbase.download;

/**
 * A download record (greenDAO entity, table of HttpDownDao): what is fetched, where it is saved,
 * how far it got and its state.
 */
public class HttpDown {
    /**
     * A Long rather than a long, so a record not yet stored can have no id (null).
     */
    private Long id;
    private String url;
    private String savePath;
    private long total;
    /**
     * Compared against total to show progress; for example, read 512 with total 2048 is one
     * quarter done.
     */
    private long read;
    /**
     * Held as a plain int; the meaning of each value comes from the code that sets it.
     */
    private int state;

    public HttpDown(Long id, String url, String savePath, long total, long read, int state) {
        this.id = id;
        this.url = url;
        this.savePath = savePath;
        this.total = total;
        this.read = read;
        this.state = state;
    }

    public HttpDown() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getRead() {
        return read;
    }

    public void setRead(long read) {
        this.read = read;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
