/*
 * Loads one student's homework from the server, reconciles it with the local task database through
 * DBTaskManager, and submits locally recorded sentence results back to the server. Server calls
 * run through HttpManager with HttpResultListener callbacks, and database work runs on the RxJava
 * io scheduler with results delivered on the Android main thread, each guarded by isViewAttached.
 * A typical path is postTaskOldTypeWork, then queryMasterDB, which either saves the catalog
 * (saveMasterDB then getAllWork then postAllWork) or reads local rows (querySonDB). The shared
 * fields classID, stujobID, isover, percent and spendtime must be filled by start() and the
 * setters before these calls.
 */
package me.mirotix.talk.android.phone.mvp.presenter.task;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.TaskCatalogContract;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkCatalogBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkQuizBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.local.db.DBTaskManager;
import me.mirotix.talk.android.phone.mvp.model.remote.api.ChooseEngineApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.studentwork.StudentHomeWorkAllDetailApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.studentwork.StudentHomeWorkCatalogApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.studentwork.StudentHomeWorkCommiteApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ChooseEngineBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeCommiteWorkloadBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkCatalogBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkSentenceBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 作业列表P
 */
public class TaskCatalogPresenter extends BaseMvpPresenter<TaskCatalogContract.IView> implements TaskCatalogContract.IPresenter {

    private static final Logger mLogger = LoggerFactory.getLogger(TaskCatalogPresenter.class);

    /**
     * Last catalog response accepted from the server; queryMasterDB compares its score with the
     * local row and saveMasterDB writes it when the local copy is missing or outdated.
     */
    private HomeWorkCatalogBean homeWorkCatalogBean;
    /**
     * Local catalog row last read by queryMasterDB; its id and score decide whether the server
     * catalog is saved again.
     */
    private TableTaskWorkCatalogBean tableTaskWorkCatalogBean;

    /**
     * Student job id set through setStuJobid; it keys most database reads and writes and is sent
     * as stu_job_id on submission.
     */
    private long stujobID;
    private String jobid;
    /**
     * Completion value given through setPercent and sent unchanged as "percent" in the submission
     * body.
     */
    private long percent;
    /**
     * Time spent, taken from the local catalog row in saveMasterDB or queryMasterScoreDB, and sent
     * as "spend_time" on submission.
     */
    private long spendtime;
    /**
     * Id of the matching local catalog row, recorded by queryMasterDB when the local copy is kept.
     */
    long tableTaskWorkResultID;
    /**
     * Set through setIsOver; picks which score comparison queryMasterDB uses to decide whether to
     * re-save the catalog.
     */
    private boolean isover;
    /**
     * Class id parsed in start(); it stays 0 until start() runs, so the database calls that pass
     * it depend on start() running first.
     */
    private long classID;
    /**
     * One list instance reused for every quiz query; it is cleared and refilled in place, so the
     * view keeps receiving the same object.
     */
    private List<TableTaskWorkQuizBean> taskWorkQuiZsBeans = new ArrayList<>();

    /**
     * Reads the logged-in user's cid before any database call needs classID; Long.valueOf throws
     * NumberFormatException if the cid is not numeric.
     */
    @Override
    public void start() {
        super.start();
        classID = Long.valueOf(UserUtil.getUerInfo(mContext).getCid());
    }

    /**
     * Requests the homework catalog for jobid and stu_job_id; the progress dialog opens in onStart
     * and closes in onComplete or onError.
     */
    @Override
    public void postTaskOldTypeWork(String jobid, long stu_job_id) {

        StudentHomeWorkCatalogApi api = new StudentHomeWorkCatalogApi(new HttpResultListener<HomeWorkCatalogBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(HomeWorkCatalogBean homeWorkCatalogBean) {
                if (isViewAttached()) {
                    // Only a response accepted by preParseResult is stored and compared with the
                    // local copy; otherwise nothing else happens here.
                    if (preParseResult(homeWorkCatalogBean)) {
                        TaskCatalogPresenter.this.homeWorkCatalogBean = homeWorkCatalogBean;
                        // The catalog is stored in the field before the query, because
                        // queryMasterDB reads homeWorkCatalogBean when deciding whether to save.
                        queryMasterDB(stu_job_id);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    // Any request or parsing failure ends with the same toast and closes the
                    // dialog, since onComplete may not follow an error.
                    getView().showToast("数据解析错误！");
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
        api.setJob_id(jobid);
        api.setStu_job_id(stu_job_id);

        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Fetches the sentence details of one quiz from the server; queryTaskWorkSectenceDB(long,
     * Long) calls it when the quiz has no local sentences.
     */
    @Override
    public void postSentence(long stu_job_id, final Long hw_quzi_id) {


        StudentHomeWorkAllDetailApi api = new StudentHomeWorkAllDetailApi(new HttpResultListener<HomeWorkSentenceBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(HomeWorkSentenceBean sentenceWorkBean) {
                if (isViewAttached()) {
                    if (preParseResult(sentenceWorkBean)) {
                        // Passes the response to the overload that takes the detail bean, which
                        // hands it to DBTaskManager and then notifies the view.
                        queryTaskWorkSectenceDB(sentenceWorkBean, hw_quzi_id);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getView().showToast("数据解析错误！");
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
        api.setStu_job_id(stu_job_id);
        // The API takes the quiz id as text, so the boxed Long is turned into a string by
        // concatenation.
        api.setHw_quiz_id(hw_quzi_id + "");

        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Writes the server catalog and its quiz rows to the database in two steps, emitting each
     * result so the observer can tell them apart by type.
     */
    @Override
    public void saveMasterDB(final HomeWorkCatalogBean homeWorkCatalogBean) {
        //保存数据库
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // The catalog row is emitted first and the quiz list second; onNext relies on that
                // order and on the instanceof test to route each item.
                emitter.onNext(DBTaskManager.saveTableTaskWorkResultDB(homeWorkCatalogBean, classID, stujobID));
                emitter.onNext(DBTaskManager.saveTableTaskWorkQuiZsDB(homeWorkCatalogBean, classID, stujobID));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                if (isViewAttached()) {
                    // A catalog row updates the view and spendtime; anything else is treated as
                    // the quiz list from the second emission.
                    if (o instanceof TableTaskWorkCatalogBean) {
                        getView().onSuccessSaveMasterDB((TableTaskWorkCatalogBean) o);
                        // A missing spend time falls back to 0, so a later submission still sends
                        // a number for "spend_time".
                        if (((TableTaskWorkCatalogBean) o).getSpend_time() != null && !((TableTaskWorkCatalogBean) o).getSpend_time().equals("")) {
                            spendtime = ((TableTaskWorkCatalogBean) o).getSpend_time();
                        } else {
                            spendtime = 0;
                        }
                    } else {
                        // Starts a detail download for every quiz id in the saved rows before the
                        // view is told the rows are saved.
                        getAllWork((List<TableTaskWorkQuizBean>) o);
                        getView().onSuccessSaveSonDB((List<TableTaskWorkQuizBean>) o);
                    }


                }
            }

            @Override
            public void onError(Throwable e) {
                mLogger.error("SaveMaster" + e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Reads the local catalog row for classID and stu_job_id and decides whether the server copy
     * held in homeWorkCatalogBean must be saved over it.
     */
    @Override
    public void queryMasterDB(final long stu_job_id) {
        //查询数据库
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // Both ids are turned into strings because the local lookup takes text keys.
                emitter.onNext(DBTaskManager.getTableTaskResultBean(String.valueOf(classID), String.valueOf(stu_job_id)));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                if (isViewAttached()) {
                    tableTaskWorkCatalogBean = (TableTaskWorkCatalogBean) o;
                    // A row without id means nothing is stored locally yet, so the server catalog
                    // is saved in full.
                    if (tableTaskWorkCatalogBean.getId() == null) {
                        saveMasterDB(homeWorkCatalogBean);
                    } else {
                        // When the homework is over, the catalog is re-saved only if the server
                        // score is higher: server "85" against local 80 saves, server "75" against
                        // local 80 keeps the local row. When it is not over, any difference in the
                        // score's text re-saves: "85" against 85 matches and keeps the local row.
                        if (isover && (Integer.valueOf(homeWorkCatalogBean.getData().getHomework().getScore()) > Integer.valueOf(tableTaskWorkCatalogBean.getScore().intValue()))) {
                            saveMasterDB(homeWorkCatalogBean);
                        } else if (!isover && !(homeWorkCatalogBean.getData().getHomework().getScore().equals(tableTaskWorkCatalogBean.getScore() + ""))) {
                            saveMasterDB(homeWorkCatalogBean);
                        } else {
                            // Keeping the local row records its id and loads the quiz rows by the
                            // stujobID field rather than the method argument.
                            tableTaskWorkResultID = tableTaskWorkCatalogBean.getId();
                            getView().onSuccessQueryMasterDB((TableTaskWorkCatalogBean) o);
                            querySonDB(stujobID);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mLogger.error("queryMasterDB" + e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Updates the stored score of the catalog row for stu_job_id, then reloads its quiz rows; both
     * results go to the view.
     */
    @Override
    public void queryMasterScoreDB(final long stu_job_id) {

        //查询数据库
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // The updated catalog row is emitted before the quiz list, and onNext tells them
                // apart with instanceof.
                emitter.onNext(DBTaskManager.updataTableTaskResultScoreBean(String.valueOf(stu_job_id)));
                emitter.onNext(DBTaskManager.getTableTaskWorkQuizBean(stu_job_id));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                if (isViewAttached()) {
                    if (o instanceof TableTaskWorkCatalogBean) {
                        getView().onSuccessQueryMasterScoreDB((TableTaskWorkCatalogBean) o);
                        // Keeps spendtime in step with the refreshed row, using 0 when the row has
                        // no spend time.
                        spendtime = ((TableTaskWorkCatalogBean) o).getSpend_time() != null ? ((TableTaskWorkCatalogBean) o).getSpend_time() : 0;
                    } else {
                        getView().onSuccessQuerySonDB((List<TableTaskWorkQuizBean>) o);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mLogger.error("queryMasterScorDB" + e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Loads the quiz rows of stu_job_id into the shared list and passes that list to the view's
     * onSuccessQuerySonDB.
     */
    @Override
    public void querySonDB(final long stu_job_id) {
        //查询数据库
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                emitter.onNext(DBTaskManager.getTableTaskWorkQuizBean(stu_job_id));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                if (isViewAttached()) {
                    // Old rows are cleared first so that repeated queries replace the list
                    // contents instead of appending duplicates.
                    if (!(taskWorkQuiZsBeans == null || taskWorkQuiZsBeans.size() <= 0)) {
                        taskWorkQuiZsBeans.clear();
                    }
                    taskWorkQuiZsBeans.addAll((List<TableTaskWorkQuizBean>) o);
                    // The view gets the shared field, not the emitted list, so later queries
                    // change what it already holds.
                    getView().onSuccessQuerySonDB(taskWorkQuiZsBeans);
                }
            }

            @Override
            public void onError(Throwable e) {
                mLogger.error("未过期作业目录从数据库查询数据发生错误：querySonDB" + e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Same reload as querySonDB, but the result goes to onSuccessQueryBtnSonDB, so the view can
     * tell this query from the first.
     */
    @Override
    public void queryBtnSonDB(final long stu_job_id) {
        //查询数据库
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                emitter.onNext(DBTaskManager.getTableTaskWorkQuizBean(stu_job_id));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                if (isViewAttached()) {
                    if (!(taskWorkQuiZsBeans == null || taskWorkQuiZsBeans.size() <= 0)) {
                        taskWorkQuiZsBeans.clear();
                    }
                    taskWorkQuiZsBeans.addAll((List<TableTaskWorkQuizBean>) o);
                    getView().onSuccessQueryBtnSonDB(taskWorkQuiZsBeans);
                }
            }

            @Override
            public void onError(Throwable e) {
                mLogger.error("queryBtnSonDB" + e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Loads every stored sentence result of stujobID and submits them; the view receives the same
     * list right after the upload request is made.
     */
    @Override
    public void queryTaskWorkAllSectenceDB() {
        //查询数据库
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                emitter.onNext(DBTaskManager.getWorkAllSentenceBean(stujobID));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                if (isViewAttached()) {
                    // The upload starts before the view is notified, and its outcome arrives later
                    // through postCommiteWork's listener.
                    postCommiteWork((List<TableTaskWorkSentenceBean>) o);
                    getView().onSuccessQueryTableTaskWorkOldTypeDetailDB((List<TableTaskWorkSentenceBean>) o);

                }
            }

            @Override
            public void onError(Throwable e) {
                mLogger.error("未过期作业目录从数据库查询数据发生错误：queryMasterDB" + e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Looks up the stored sentences of one quiz; an empty or null result triggers a server fetch
     * through postSentence, otherwise the view is told they are ready.
     */
    @Override
    public void queryTaskWorkSectenceDB(final long stu_job_id, final Long hw_quzi_id) {
        //查询数据库
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                emitter.onNext(DBTaskManager.getWorkSentenceBean(hw_quzi_id));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                if (isViewAttached()) {
                    // Either branch ends in onSuccessQueryTaskWorkSectenceDB: directly here, or
                    // after postSentence succeeds and the overload below runs.
                    if (((List<TableTaskWorkSentenceBean>) o) == null || (((List<TableTaskWorkSentenceBean>) o).size() == 0)) {
                        postSentence(stu_job_id, hw_quzi_id);
                    } else {
                        getView().onSuccessQueryTaskWorkSectenceDB();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mLogger.error("未过期作业目录从数据库查询数据发生错误：queryMasterDB" + e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Hands a downloaded sentence response, its quiz id and stujobID to DBTaskManager off the main
     * thread, then tells the view the sentences are ready.
     */
    public void queryTaskWorkSectenceDB(final HomeWorkSentenceBean homeWorkDetailBean, final Long hw_quzi_id) {
        //查询数据库
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // Long.valueOf boxes stujobID because the DBTaskManager call takes a Long.
                emitter.onNext(DBTaskManager.getWorkSentenceBean(homeWorkDetailBean, hw_quzi_id, Long.valueOf(stujobID)));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                if (isViewAttached()) {
                    getView().onSuccessQueryTaskWorkSectenceDB();
                }
            }

            @Override
            public void onError(Throwable e) {
                mLogger.error("未过期作业目录从数据库查询数据发生错误：queryMasterDB" + e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Submits sentence results built by submitWorkMap; on an accepted reply it informs the view,
     * updates the local commit flag and shows the server message.
     */
    @Override
    public void postCommiteWork(List<TableTaskWorkSentenceBean> tableTaskWorkSentenceBeans) {
        StudentHomeWorkCommiteApi api = new StudentHomeWorkCommiteApi(new HttpResultListener<HomeCommiteWorkloadBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(HomeCommiteWorkloadBean homeCommiteWorkloadBean) {
                if (isViewAttached()) {
                    if (preParseResult(homeCommiteWorkloadBean)) {
                        getView().onSuccessCommiteWorkResult(homeCommiteWorkloadBean);
                        // The local flag is changed only after preParseResult accepts the reply,
                        // so a failed upload leaves the local state as it was.
                        changeCommiteFlag(stujobID);
                        getView().showToast("作业上传" + homeCommiteWorkloadBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getView().showToast("数据解析错误！");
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
        // The body is built now, when the request is created, from the current values of stujobID,
        // percent and spendtime.
        api.setData(submitWorkMap(tableTaskWorkSentenceBeans));

        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Updates the work state of the catalog row for classID and stujobID, and passes the returned
     * row to the view.
     */
    @Override
    public void saveWorkState() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                emitter.onNext(DBTaskManager.saveTableTaskWorkResultWorkStateDB(classID, stujobID));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                if (isViewAttached()) {
                    getView().onSuccessChangeWorkResult((TableTaskWorkCatalogBean) o);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Writes one quiz's downloaded sentence details for stujobID to the database; the outcome is
     * only logged and the view is not called.
     */
    public void saveWorkDetail(HomeWorkSentenceBean detailBean, Long hw_quiz_id) {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                emitter.onNext(DBTaskManager.saveTableTaskWorkDetailDB(detailBean, hw_quiz_id, stujobID));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        isViewAttached();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("存储失败", e.toString() + "---" + String.valueOf(hw_quiz_id) + "===" + stujobID);
                    }

                    @Override
                    public void onComplete() {
                        // onComplete runs after the single emission, so this log marks a save that
                        // finished without an exception.
                        Log.e("存储成功", detailBean.toString() + "---" + String.valueOf(hw_quiz_id) + "===" + stujobID);
                    }
                }
        );
    }

    /**
     * Downloads one quiz's sentence details and stores them through saveWorkDetail; getAllWork
     * calls it once for each non-zero quiz id.
     */
    public void postAllWork(long stu_job_id, Long hw_quzi_id) {


        StudentHomeWorkAllDetailApi api = new StudentHomeWorkAllDetailApi(new HttpResultListener<HomeWorkSentenceBean>() {
            @Override
            public void onStart() {
                if (isViewAttached()) {
                    getView().showMyprogressDialog();
                }
            }

            @Override
            public void onSuccess(HomeWorkSentenceBean sentenceWorkBean) {
                if (isViewAttached()) {
                    if (preParseResult(sentenceWorkBean)) {
                        // Each accepted response is saved on its own, so several parallel
                        // downloads from getAllWork do not wait on each other.
                        saveWorkDetail(sentenceWorkBean, hw_quzi_id);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getView().showToast("数据解析错误！");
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
        api.setStu_job_id(stu_job_id);
        api.setHw_quiz_id(hw_quzi_id + "");

        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Unboxes the argument, so a null id throws NullPointerException here.
     */
    @Override
    public void setStuJobid(Long stuJobid) {
        stujobID = stuJobid;
    }

    @Override
    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    /**
     * Called before submission, because submitWorkMap reads percent when the upload request is
     * built.
     */
    @Override
    public void setPercent(long percent) {
        this.percent = percent;
    }

    /**
     * Must be set before queryMasterDB runs, since it selects the score rule used there.
     */
    @Override
    public void setIsOver(boolean isOver) {
        this.isover = isOver;
    }

    /**
     * Asks the server for the engine data for the given school ids and type; only a successful
     * reply reaches the view.
     */
    @Override
    public void chooseEngine(String shcoolIds, String type) {
        ChooseEngineApi api = new ChooseEngineApi(new HttpResultListener<ChooseEngineBean>() {
            @Override
            public void onSuccess(ChooseEngineBean data) {
                if (isViewAttached()) {
                    getView().updateEngine(data);
                }
            }
        });
        api.setSchool_id(shcoolIds);
        api.setType(type);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Builds the submission body: user uid, stu_job_id, format "mp3", percent, spend_time and one
     * map per sentence under "sentences". For two sentence rows, "sentences" holds two maps with
     * quiz id, sentence id, scores, mp3 and timing fields.
     */
    public Map<String, Object> submitWorkMap(List<TableTaskWorkSentenceBean> taskWorkSentenceBean) {
        //提交作业：
        Map<String, Object> body = new HashMap<>();
        // Reads the context from the view, so the view must be attached when this runs; the
        // callers reach it only from guarded callbacks.
        body.put("uid", UserUtil.getUerInfo(getView().getContext()).getUid());
        body.put("stu_job_id", String.valueOf(stujobID));
        body.put("format", "mp3");
        body.put("percent", percent);
        body.put("spend_time", spendtime);
        List<Map> list = new ArrayList<>();
        // An empty input gives an empty "sentences" list; the other fields are still sent.
        for (int i = 0; i < taskWorkSentenceBean.size(); i++) {
            Map map = new HashMap<>();
            TableTaskWorkSentenceBean sentenceBean = taskWorkSentenceBean.get(i);
            map.put("hw_quiz_id", String.valueOf(sentenceBean.getHw_quiz_id()));
            map.put("sentence_id", String.valueOf(sentenceBean.getSentence_id()));
            map.put("score", String.valueOf(sentenceBean.getStu_score()));
            map.put("words_score", sentenceBean.getWords_score());
            map.put("mp3", sentenceBean.getStu_mp3());
            map.put("seconds", String.valueOf(sentenceBean.getSeconds()));
            map.put("accuracy", String.valueOf(sentenceBean.getAccuracy()));
            map.put("fluency", String.valueOf(sentenceBean.getFluency()));
            map.put("integrity", String.valueOf(sentenceBean.getIntegrity()));
            list.add(map);
        }
        body.put("sentences", list);
        // The JSON text is built only for the log line; the map itself is what the API receives.
        String josn = new JSONObject(body).toString();
        mLogger.info("提交的作业是   =  " + josn);
        return body;
    }

    /**
     * Requests the details of every quiz id stored on each row, skipping ids equal to 0.
     */
    public void getAllWork(List<TableTaskWorkQuizBean> taskWorkQuiZsBeans) {

        for (int i = 0; i < taskWorkQuiZsBeans.size(); i++) {
            // Each row can yield up to three requests: a row with recite id 12, reading id 0 and
            // repeat id 34 gives two postAllWork calls, for 12 and 34.
            if (taskWorkQuiZsBeans.get(i).getRecite_hw_quiz_id() != 0) {
                postAllWork(taskWorkQuiZsBeans.get(i).getStu_job_id(), taskWorkQuiZsBeans.get(i).getRecite_hw_quiz_id());
            }
            if (taskWorkQuiZsBeans.get(i).getReading_hw_quiz_id() != 0) {
                postAllWork(taskWorkQuiZsBeans.get(i).getStu_job_id(), taskWorkQuiZsBeans.get(i).getReading_hw_quiz_id());
            }

            if (taskWorkQuiZsBeans.get(i).getRepeat_hw_quiz_id() != 0) {
                postAllWork(taskWorkQuiZsBeans.get(i).getStu_job_id(), taskWorkQuiZsBeans.get(i).getRepeat_hw_quiz_id());
            }

        }
    }

    /**
     * Updates the local commit flag for the given job id off the main thread; the result is not
     * passed to the view.
     */
    private void changeCommiteFlag(Long stujobID) {

        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                emitter.onNext(DBTaskManager.getCommiteFlag(stujobID));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                isViewAttached();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
