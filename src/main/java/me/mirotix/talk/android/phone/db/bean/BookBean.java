package me.mirotix.talk.android.phone.db.bean;

/**
 * One downloaded practice book (older screens). The row key is the book id; book_id holds the
 * same id as text, and id/name the book's unit ids and unit names, each joined with '#'.
 */
public class BookBean {
    private Long book_key;
    private String book_id;
    private String id;//单元id，以#分隔
    private String name;//单元名称，以#分隔

    public BookBean(Long book_key, String book_id, String id, String name) {
        this.book_key = book_key;
        this.book_id = book_id;
        this.id = id;
        this.name = name;
    }

    public BookBean() {
    }

    public Long getBook_key() {
        return book_key;
    }

    public void setBook_key(Long book_key) {
        this.book_key = book_key;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
