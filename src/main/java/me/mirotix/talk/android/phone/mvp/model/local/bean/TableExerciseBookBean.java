package me.mirotix.talk.android.phone.mvp.model.local.bean;

/**
 * One practice book, keyed by its book id. A row in the public database means the book's videos
 * are downloaded; a row in the private database means its catalog is stored for this user.
 */
public class TableExerciseBookBean {
    private Long book_id;
    private String book_name;

    public TableExerciseBookBean(Long book_id, String book_name) {
        this.book_id = book_id;
        this.book_name = book_name;
    }

    public TableExerciseBookBean() {
    }

    public Long getBook_id() {
        return book_id;
    }

    public void setBook_id(Long book_id) {
        this.book_id = book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }
}
