/*
 * Holds one search-history entry: a Long id and a keyword, with no behaviour.
 */
package me.mirotix.talk.android.phone.mvp.model.local.bean;

public class TableSearchHistoryBean {
    Long Id;
    String keyword;

    public TableSearchHistoryBean(Long id, String keyword) {
        Id = id;
        this.keyword = keyword;
    }

    public TableSearchHistoryBean() {
    }

    /**
     * Leaves Id null and sets only the keyword.
     */
    public TableSearchHistoryBean(String keyword) {
        this.keyword = keyword;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
