/*
 * Drives the exercise bar. It loads a page of exercise books, marks which video-dubbing books are
 * already stored, and downloads a chosen book's videos to local storage. postClassExercise sets
 * has_download on matching items from DBExerciseDownloadManager before the view sees the list.
 * downloadBook either reports a finished book at once or fetches the book's unit tree and starts a
 * DownloadTask. The task walks that tree on a worker thread and posts progress and results back
 * through mContext, which is cast to Activity each time.
 */
package me.mirotix.talk.android.phone.mvp.presenter.bar;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.ExerciseBarFragemtContract;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseBookBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseBookDownloadBean;
import me.mirotix.talk.android.phone.mvp.model.local.db.DBExerciseDownloadManager;
import me.mirotix.talk.android.phone.mvp.model.remote.api.ExerciseBookApi;
import me.mirotix.talk.android.phone.mvp.model.remote.api.GetExerciseBookAndExamBookApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExerciseBarBookBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExerciseBookBean;
import me.mirotix.talk.android.phone.utils.FileUtil;
import me.mirotix.talk.android.phone.utils.UserUtil;

/**
 * 描述：练习/考试栏的课后练习的Presenter
 */
public class ExerciseBarPresenter extends BaseMvpPresenter<ExerciseBarFragemtContract.IView> implements ExerciseBarFragemtContract.IPresenter {
    /**
     * Version label compared against each list item. Only items with exactly this label get their
     * download flag refreshed from the database.
     */
    private static final String CONST_STR_SHIPIN = "视频配音";

    public ExerciseBarPresenter() {
    }

    @Override
    public void postClassExercise(String type,int page, int size,int category) {
        GetExerciseBookAndExamBookApi getExerciseBookAndExamBookApi = new GetExerciseBookAndExamBookApi(new HttpResultListener<ExerciseBarBookBean>() {

            @Override
            public void onStart() {
                Log.i("yyka","onStart: ");
                if (isViewAttached()) getView().showMyprogressDialog();
            }

            @Override
            public void onSuccess(ExerciseBarBookBean bean) {
                Log.i("yyka","onSuccess: ");
                if (!isViewAttached()) return;
                // Items with any other version keep the has_download value the server sent. A null
                // data list skips the loop, but the bean is still delivered.
                if (preParseResult(bean)) {
                    //重新遍历是视频配音，是否是下载的
                    if (bean.getData()!=null){
                        for (ExerciseBarBookBean.DataBean dataBean : bean.getData()) {
                            //对是视频配音再进行判断
                            if (CONST_STR_SHIPIN.equals(dataBean.getVersion())){
                                //对下载进行判断
                                if (DBExerciseDownloadManager.hasFinishDownload(dataBean.getBook_id())){
                                    //说明已经下载
                                    dataBean.setHas_download(true);
                                }else {
                                    dataBean.setHas_download(false);
                                }
                            }
                        }
                    }
                    getView().onSuccessClassExercise(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("yyka","onError: ");
                if (!isViewAttached()) return;
                getView().hideMyprogressDialog();
                getView().showToast("数据解析错误");
            }

            @Override
            public void onComplete() {
                Log.i("yyka","onComplete: ");
                if (isViewAttached())getView().hideMyprogressDialog();
            }
        });
        // The query fields are filled in before dispatch. The toast in onError is the same fixed
        // message whatever the cause.
        getExerciseBookAndExamBookApi.setType(type);
        getExerciseBookAndExamBookApi.setSize(size);
        getExerciseBookAndExamBookApi.setPage(page);
        getExerciseBookAndExamBookApi.setCategory(category);
        HttpManager.getInstance().doHttpDeal(getExerciseBookAndExamBookApi);
    }

    /**
     * A finished book is reported to the view straight away, with no network call. Calling this
     * twice for an unfinished book starts two separate fetches and tasks, and the synchronized
     * downloadTo serialises their file writes.
     */
    @Override
    public void downloadBook(Long book_id) {
        //判断该教材是否已经下载

        if (DBExerciseDownloadManager.hasFinishDownload(book_id)){
            //已经下载
            if (isViewAttached())getView().finishDownload(book_id);
        }else {
            //获取该教材的所有文本，音频，等待下载。
            getDownloadBook(book_id);
        }

    }

    /**
     * Requests the book detail for the current user. Only onSuccess is overridden, so this request
     * adds no dialog handling of its own; showDiag opens the download dialog later.
     */
    private void getDownloadBook(Long book_id) {
        ExerciseBookApi api = new ExerciseBookApi(new HttpResultListener<ExerciseBookBean>() {
            @Override
            public void onSuccess(ExerciseBookBean bean) {
                if (!isViewAttached()) return;
                if (preParseResult(bean)) {
                    //开启一个线程去下载
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // showDiag runs on the UI thread. The download itself goes to a new
                            // thread, so network and file I/O stay off the UI thread.
                            try {
                                getView().showDiag();
                                new Thread(new DownloadTask(bean)).start();
                            } catch (Exception e) {
                            }
                        }
                    });

                }
            }
        });
        api.setUid(UserUtil.getUid());
        api.setBookid(""+book_id);
        HttpManager.getInstance().doHttpDeal(api);
    }
    /**
     * Runs download on a worker thread. Any exception, such as an IOException from a single video,
     * ends the whole book, so neither addBook nor finishDownload runs; the view gets failDownload.
     */
    class DownloadTask implements Runnable {
        /**
         * Detail bean from the ExerciseBookApi reply, walked once the thread starts.
         */
        ExerciseBookBean bean;

        public DownloadTask(ExerciseBookBean bean) {
            this.bean = bean;
        }

        @Override
        public void run() {
            try {
                // If this fails partway, the videos already written and recorded with addDownload
                // stay in storage and in the database.
                download(bean);
            } catch (Exception e) {
                // failDownload is posted to the UI thread, and only while the view is attached.
                if (isViewAttached()){
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getView().failDownload();
                        }
                    });
                }
            }
        }
    }

    private void download(ExerciseBookBean bean) throws IOException {
        ExerciseBookBean.DataBean book = bean.getData();
        Long book_id = book.getBook_id();
        //往数据库存储一条数据
        final TableExerciseBookBean bookBean = new TableExerciseBookBean();
        // This book row is written with addBook only after every video has been fetched.
        bookBean.setBook_id(book.getBook_id());
        bookBean.setBook_name(book.getBook_name());

        List<TableExerciseBookDownloadBean> list = new ArrayList<>();

        if (book != null) {
            // count is the total number of sentences across all units, lessons and quizzes. A full
            // first pass finds it so the second pass can turn its running index j into a
            // percentage.
            int count = 0;
            int j = 0;
            for (ExerciseBookBean.UnitBean unit : book.getUnit()) {


                for (ExerciseBookBean.LessonsListBean lesson : unit.getLessons_list()) {

                    for (ExerciseBookBean.QuizsListBean quiz : lesson.getQuizs_list()) {
                        count = count + quiz.getSentences_list().size();
                    }

                }

            }

            for (ExerciseBookBean.UnitBean unit : book.getUnit()) {
                //分析视频

                for (ExerciseBookBean.LessonsListBean lesson : unit.getLessons_list()) {

                    for (ExerciseBookBean.QuizsListBean quiz : lesson.getQuizs_list()) {
                        for (ExerciseBookBean.SentencesListBean sentence : quiz.getSentences_list()) {
                             // pro is computed before j is incremented. With count 200, the first
                             // sentence posts 0 and the last posts 199*100/200 = 99, so this loop
                             // never posts 100. count cannot be zero here, because the loop body
                             // only runs when some quiz has a sentence.
                             int pro = j*100 /count;
                            j++;
                            if (isViewAttached()){
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getView().setPro(pro);
                                    }
                                });
                            }
                            // Each sentence waits 50 ms on the worker thread and nothing is
                            // fetched per sentence. For example, 200 sentences add about ten
                            // seconds.
                            try {
                                //模拟执行
                                SystemClock.sleep(50);
                            } catch (Exception e) {
                            }
                        }
                        // A video is fetched only for a quiz with a non-empty mp4 URL, after that
                        // quiz's sentences have been stepped through. Quizzes without one add
                        // nothing to the database.
                        if (!TextUtils.isEmpty(quiz.getMp4())) {
                            final TableExerciseBookDownloadBean download = new TableExerciseBookDownloadBean();
                            String path_example = FileUtil.getExerciseExamplePath(mContext, unit.getId());
                            // Prefixing the quiz id to the URL's file name keeps names distinct
                            // when several quizzes in the same unit folder point at files with the
                            // same name.
                            String mp4 = quiz.getQuiz_id() + FileUtil.getUrlName(quiz.getMp4());
                            download.setBook_id(book_id);
                            download.setUnit_id(unit.getId());
                            download.setLesson_id(lesson.getLesson_id());
                            download.setPart_id(quiz.getQuiz_id());
                            download.setUrl(quiz.getMp4());
                            download.setFile_path(path_example);
                            download.setFile_name(mp4);
                            download.setFullpath(path_example + mp4);
                            //将其添加到列表
                            list.add(download);
                            //视频存储
                            downloadTo(download.getUrl(), download.getFile_path(), download.getFile_name());
                            // The row is added only after downloadTo returns, so every recorded
                            // download follows a completed write. An IOException skips the row and
                            // ends the whole task.
                            DBExerciseDownloadManager.addDownload(download);

                        }

                    }

                }
            }
        }
        // Reached only when every video in the tree has been written and recorded.
        DBExerciseDownloadManager.addBook(bookBean);
        if (isViewAttached()){
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getView().finishDownload(bookBean.getBook_id());
                }
            });
        }
    }
    /**
     * Synchronized on the presenter, so DownloadTask threads of this presenter write one file at a
     * time.
     */
    private synchronized void downloadTo(String url, String path, String fileName) throws IOException {
        File file = new File(path);
        file.mkdirs();
        File downloadFile = new File(file, fileName);
        // Any older copy is deleted and a fresh empty file is created, so each call overwrites the
        // target instead of appending to it.
        if (downloadFile.exists()) {
            downloadFile.delete();
        }
        if (!downloadFile.exists()) {
            downloadFile.createNewFile();
        }
        URL newUrl = new URL(url);
        URLConnection connection = newUrl.openConnection();
        connection.setConnectTimeout(30 * 1000);
        InputStream is = connection.getInputStream();
        byte[] bs = new byte[1024];
        int len;
        OutputStream os = null;
        try {
            os = new FileOutputStream(downloadFile);
            // Copies in 1024-byte chunks until read returns -1 at end of stream, writing only the
            // len bytes actually read.
            while ((len = is.read(bs)) != -1) {
                os.write(bs, 0, len);
            }
        } finally {
            // The nested finally closes the input stream even when closing the output stream
            // throws, or when the output stream could not be opened.
            try {
                if (os != null) os.close();
            } finally {
                is.close();
            }
        }
    }
}
