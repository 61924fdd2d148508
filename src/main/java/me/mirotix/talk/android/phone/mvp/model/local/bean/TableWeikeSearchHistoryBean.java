/*
 * Pairs an id with a search keyword. The one-argument constructor leaves Id null for a keyword
 * that has no id yet, while the two-argument one sets both.
 */
package me.mirotix.talk.android.phone.mvp.model.local.bean;

/**
 * One micro-lesson search keyword, the weike twin of TableSearchHistoryBean.
 */
public class TableWeikeSearchHistoryBean {
    /**
     * Package-private, unlike the fields of the other beans, so classes in this package can read
     * it directly as well as through getId.
     */
    Long Id;
    String keyword;

    public TableWeikeSearchHistoryBean(Long id, String keyword) {
        Id = id;
        this.keyword = keyword;
    }

    public TableWeikeSearchHistoryBean() {
    }

    public TableWeikeSearchHistoryBean(String keyword) {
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
