/*
 * Wraps four database jobs in one helper, run, which does the work on RxJava's IO scheduler and
 * delivers the result on the Android main thread. Three jobs report back to the view, while
 * marking a quiz done passes no callback. The view is checked only when the result arrives, so
 * work started before the screen closes still reaches the database. Failures are logged and never
 * reach the view.
 */
package me.mirotix.talk.android.phone.mvp.presenter.task;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.StudentHomeWorkDetailContract;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.local.db.DBTaskManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 作业详情P: one homework part's sentences and the student's results, kept in the private
 * database (the sentences were downloaded by TaskCatalogPresenter). Reads and writes run on the
 * IO thread; the view hears back on the main thread.
 */
public class StudentHomeWorkDetailPresenter extends BaseMvpPresenter<StudentHomeWorkDetailContract.IView> implements StudentHomeWorkDetailContract.IPresenter {
    /**
     * Used only to log database failures caught in run.
     */
    private static final Logger mLogger = LoggerFactory.getLogger(StudentHomeWorkDetailPresenter.class);

    @Override
    public void getWorkDetail(final Long hw_quiz_id) {
        run(new Callable<Object>() {
            @Override
            public Object call() {
                // Reads the sentences stored for this quiz part. The list travels through run as a
                // plain Object.
                return DBTaskManager.getSentenceByHwQuizId(hw_quiz_id);
            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // This unchecked cast relies on getSentenceByHwQuizId returning a list of
                // TableTaskWorkSentenceBean, since run only passes Object.
                getView().updateWorketail((List<TableTaskWorkSentenceBean>) o);
            }
        });
    }

    /** Stores a better result of one sentence; the job becomes "done, not uploaded" (state 2). */
    @Override
    public void saveSentence(final TableTaskWorkSentenceBean sentence, final Long stu_job_id) {
        run(new Callable<Object>() {
            @Override
            public Object call() {
                return DBTaskManager.updateSentence(sentence, stu_job_id);
            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                getView().saveSentenceSuccess();
            }
        });
    }

    @Override
    public void setQuizDone(final Long hw_quiz_id, final int type) {
        run(new Callable<Object>() {
            @Override
            public Object call() {
                // The null callback tells run to skip the view, so the caller learns nothing about
                // the outcome.
                return DBTaskManager.updateQuizDone(hw_quiz_id, type);
            }
        }, null);
    }

    /** Adds spendtime (seconds) to the job's time, then lets the view close. */
    @Override
    public void saveSpendtime(final Long stu_job_id, final Long spendtime) {
        run(new Callable<Object>() {
            @Override
            public Object call() {
                return DBTaskManager.updateSpendtime(stu_job_id, spendtime);
            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                getView().saveTimeSuccess();
            }
        });
    }

    private void run(Callable<Object> work, final Consumer<Object> done) {
        // Each call gets its own subscription, which is not kept and so cannot be cancelled.
        // Schedulers.io may run two calls on different threads, so call order does not fix which
        // write reaches the database first, for example saveSentence versus saveSpendtime.
        Observable.fromCallable(work).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // done may be null, as for setQuizDone. Checking the view here rather than
                        // in each consumer skips every callback once the view is gone.
                        if (done != null && isViewAttached()) {
                            done.accept(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // In RxJava 2 a null result from fromCallable is also an error, so a
                        // DBTaskManager call returning null lands here and the view is not called.
                        mLogger.error("作业详情数据库操作失败", e);
                    }
                });
    }
}
