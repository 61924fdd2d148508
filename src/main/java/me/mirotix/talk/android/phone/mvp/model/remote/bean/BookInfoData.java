/*
 * Carries a book's name, cover, type code, status and unit list; only the name and type code have
 * setters, so the other three are read-only from outside.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

/**
 * A book with its units, as a teacher picks homework from it.
 */
public class BookInfoData {
    private String book_name;
    private String cover;
    private int type_code;
    private int status;
    /**
     * Null until filled, so check it before iterating the units.
     */
    private List<BookInfoEntity> unit_list;

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getCover() {
        return cover;
    }

    public int getType_code() {
        return type_code;
    }

    public void setType_code(int type_code) {
        this.type_code = type_code;
    }

    public int getStatus() {
        return status;
    }

    public List<BookInfoEntity> getUnit_list() {
        return unit_list;
    }
}
