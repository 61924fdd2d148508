/*
 * Builds a paged book list request filtered by type and category. page, size and category are
 * ints, so getObservable turns each into text before it maps them alongside type. The map then
 * passes through addBaseData and NetUtils.mapToDESStr into HttpService.getExerciseBookAndExamBook.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.api;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.api.BaseApi;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.httpbase.utils.NetUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.HttpService;

import retrofit2.Retrofit;

/**
 * 练习和考试课本 (practice/books): one page of books of a category.
 */
public class GetExerciseBookAndExamBookApi extends BaseApi {
    private String type;
    /**
     * The int fields start at Java's default 0, so a request built without setPage, setSize or
     * setCategory sends "0" for that key rather than leaving it out.
     */
    private int page;
    private int size;
    private int category;

    public GetExerciseBookAndExamBookApi(HttpResultListener listener) {
        super(listener);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpService httpService = retrofit.create(HttpService.class);
        Map<String, String> map = new HashMap<>(16);
        map.put("type", type);
        // String.valueOf writes the int as decimal text: after setPage(3) the map holds "3", and a
        // negative page such as -1 goes out as "-1" because nothing here checks the range.
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));
        map.put("category", String.valueOf(category));
        return httpService.getExerciseBookAndExamBook(NetUtils.mapToDESStr(addBaseData(map)));
    }
}
