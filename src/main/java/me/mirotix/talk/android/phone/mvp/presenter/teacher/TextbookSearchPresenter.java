/*
 * Runs a textbook search request and manages the search keyword history through
 * DBSearchHistoryManager's work-search-history calls. The search reply reaches the view only if
 * preParseResult accepts it. The history methods act on the database directly and then report to
 * the view. Each delete is followed by getHistoryDB, so after a change the view receives the list
 * as read from the database.
 */
package me.mirotix.talk.android.phone.mvp.presenter.teacher;

import java.util.List;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.TextBookSearchContract;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableSearchHistoryBean;
import me.mirotix.talk.android.phone.mvp.model.local.db.DBSearchHistoryManager;
import me.mirotix.talk.android.phone.mvp.model.remote.api.TextbookSearchApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TextBookSearchBean;

/**
 * Textbook search by name, and the search history kept in the local database (10 keywords at
 * most). After a delete the view gets the history as it is then.
 */
public class TextbookSearchPresenter extends BaseMvpPresenter<TextBookSearchContract.IView>
        implements TextBookSearchContract.IPresenter {
    @Override
    public void postTextBookSearch(String keyword) {
        // Unlike the textbook-tab listener, a failed search only closes the progress dialog and
        // shows no message.
        TextbookSearchApi api = new TextbookSearchApi(new HttpResultListener<TextBookSearchBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(TextBookSearchBean bean) {
                if (isViewAttached() && preParseResult(bean)) {
                    getView().onSuccessTextBookSearch(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }

            @Override
            public void onComplete() {
                if (isViewAttached()) {
                    getView().hideMyprogressDialog();
                }
            }
        });
        // The keyword is sent unchanged; an empty or null keyword is not filtered here.
        api.setKeword(keyword);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void deletHistoryByKeyWordDB(String keyword) {
        DBSearchHistoryManager.deletWorkSearchHistoryByKeyWord(keyword);
        getHistoryDB();
    }

    @Override
    public void deletHistoryDB() {
        DBSearchHistoryManager.deletWorkSearchHistory();
        getHistoryDB();
    }

    @Override
    public void saveHistoryDB(List<TableSearchHistoryBean> historyBeans) {
        // The view receives the list the manager returns rather than the list passed in.
        List<TableSearchHistoryBean> saved = DBSearchHistoryManager.SaveWorkSearchHistory(historyBeans);
        if (isViewAttached()) {
            getView().onSuccessSaveDB(saved);
        }
    }

    @Override
    public void getHistoryDB() {
        // When the view is detached, the database is not read at all.
        if (isViewAttached()) {
            getView().onSuccessGetDB(DBSearchHistoryManager.getWorkSearchHistory());
        }
    }
}
