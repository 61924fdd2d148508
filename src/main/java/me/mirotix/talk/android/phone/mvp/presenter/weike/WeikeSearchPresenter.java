package me.mirotix.talk.android.phone.mvp.presenter.weike;

import java.util.List;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.WeikeSearchContract;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableWeikeSearchHistoryBean;
import me.mirotix.talk.android.phone.mvp.model.local.db.DBSearchHistoryManager;
import me.mirotix.talk.android.phone.mvp.model.remote.api.weike.WeikeSearchAllApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.weike.WeikeSearchApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikeSearchBean;

/**
 * Weike search by keyword (within one grade, or across all grades) and the weike search history
 * kept in the public database (10 keywords at most). After a delete the view gets the history as
 * it is then.
 */
public class WeikeSearchPresenter extends BaseMvpPresenter<WeikeSearchContract.IView>
        implements WeikeSearchContract.IPresenter {
    @Override
    public void postWeikeSearch(String keyword, String grade) {
        WeikeSearchApi api = new WeikeSearchApi(listener());
        api.setKeword(keyword);
        api.setGrade_id(grade);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void postWeikeAllSearch(String keyword) {
        WeikeSearchAllApi api = new WeikeSearchAllApi(listener());
        api.setKeword(keyword);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Both searches answer the same way. Every reply goes to the view, which opens the result
     * screen, empty when the reply holds no rows (the server answers a search without hits with
     * status 0).
     */
    private HttpResultListener<WeikeSearchBean> listener() {
        return new HttpResultListener<WeikeSearchBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(WeikeSearchBean bean) {
                if (isViewAttached()) {
                    getView().onSuccessWeikeSearch(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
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
        };
    }

    @Override
    public void deletHistoryByKeyWordDB(String keyword) {
        DBSearchHistoryManager.deletWeikeSearchHistoryByKeyWord(keyword);
        getHistoryDB();
    }

    @Override
    public void deletHistoryDB() {
        DBSearchHistoryManager.deletWeikeSearchHistory();
        getHistoryDB();
    }

    @Override
    public void saveHistoryDB(List<TableWeikeSearchHistoryBean> historyBeans) {
        List<TableWeikeSearchHistoryBean> saved = DBSearchHistoryManager.SaveWeikeSearchHistory(historyBeans);
        if (isViewAttached()) {
            getView().onSuccessSaveDB(saved);
        }
    }

    @Override
    public void getHistoryDB() {
        if (isViewAttached()) {
            getView().onSuccessGetDB(DBSearchHistoryManager.getWeikeSearchHistory());
        }
    }
}
