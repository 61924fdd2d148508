/*
 * Supplies the unit list of an exercise book. It reads the list from the local database when
 * present, and otherwise fetches the whole book from the server and stores it. The fetched book is
 * walked unit by unit, lesson by lesson, quiz by quiz and sentence by sentence, and the to*Bean
 * methods turn each server item into a table row. Every row is written through DBExerciseManager
 * before the new units are shown. For the video dubbing course type, each part also receives the
 * downloaded video path of its quiz.
 */
package me.mirotix.talk.android.phone.mvp.presenter.exercise;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.httpbase.http.HttpManager;
import me.mirotix.talk.android.phone.httpbase.listener.HttpResultListener;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpPresenter;
import me.mirotix.talk.android.phone.mvp.contract.ExerciseCatalogContract;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseBookBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseLessonBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExercisePartBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseUnitBean;
import me.mirotix.talk.android.phone.mvp.model.local.db.DBExerciseDownloadManager;
import me.mirotix.talk.android.phone.mvp.model.local.db.DBExerciseManager;
import me.mirotix.talk.android.phone.mvp.model.remote.api.ExerciseBookApi;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.ExerciseBookBean;
import me.mirotix.talk.android.phone.utils.UserUtil;

public class ExerciseCatalogPresenter extends BaseMvpPresenter<ExerciseCatalogContract.IView> implements ExerciseCatalogContract.IPresenter {

    /**
     * Compared with the courseType argument. Only on a match does a stored part get a video path
     * from DBExerciseDownloadManager.
     */
    private static final String VIDEO_DUBBING_TYPE = "视频配音";

    @Override
    public void getUnitList(Long book_id, String courseType) { //本地存在就不请求网络数据
        // Only a null result triggers the network request. An empty list from the database is
        // shown as it is, without fetching.
        List<TableExerciseUnitBean> unitList = DBExerciseManager.getUnitList(book_id);
        if (unitList == null) {
            getEcerciseBookInfo(book_id, courseType);
        } else {
            if (!isViewAttached()) return;
            getView().updateUnitList(unitList);
        }
    }

    /**
     * The dialog shown in onStart is hidden in onError and onComplete. On success the book is
     * stored locally and its units go to the view.
     */
    private void getEcerciseBookInfo(Long book_id, String courseType) {
        ExerciseBookApi api = new ExerciseBookApi(new HttpResultListener<ExerciseBookBean>() {

            @Override
            public void onStart() {
                if (!isViewAttached()) return;
                getView().showMyprogressDialog();
            }

            @Override
            public void onSuccess(ExerciseBookBean bean) {
                if (!isViewAttached()) return;
                // Nothing is stored unless preParseResult accepts the bean, and a null data part
                // also stores nothing.
                if (preParseResult(bean)) {
                    ExerciseBookBean.DataBean data = bean.getData();
                    if (data == null) return;
                    Long textbookId = data.getBook_id();
                    TableExerciseBookBean bookRow = new TableExerciseBookBean();
                    bookRow.setBook_id(data.getBook_id());
                    bookRow.setBook_name(data.getBook_name());
                    List<TableExerciseUnitBean> newUnitList = new ArrayList<>();
                    if (data != null) {
                        // Children are added before their parents: a quiz's sentences before its
                        // part, parts before their lesson, lessons before their unit, and units
                        // before the book. newUnitList keeps the units in server order.
                        for (ExerciseBookBean.UnitBean unit : data.getUnit()) {
                            TableExerciseUnitBean unitRow = toUnitBean(unit, textbookId);  //添加单元
                            for (ExerciseBookBean.LessonsListBean lesson : unit.getLessons_list()) { //添加课
                                // Rows are keyed so they can be read back: lessons by the unit's
                                // id, parts by lesson_id, and sentences by quiz_id. These are the
                                // same ids that the other presenters pass to getLessonList,
                                // getPartList and getSentenceList.
                                TableExerciseLessonBean lessonRow = toLessonBean(lesson, unit.getId());
                                for (ExerciseBookBean.QuizsListBean quiz : lesson.getQuizs_list()) {
                                    TableExercisePartBean partRow = toPartBean(quiz, lesson.getLesson_id());
                                    for (ExerciseBookBean.SentencesListBean sentence : quiz.getSentences_list()) { //添加句子
                                        DBExerciseManager.addSentence(toSentenceBean(sentence, quiz.getQuiz_id()));
                                    }
                                    if (VIDEO_DUBBING_TYPE.equals(courseType)) {
                                        partRow.setVideo_path(DBExerciseDownloadManager.getVideoPath(quiz.getQuiz_id()));
                                    }
                                    DBExerciseManager.addPart(partRow);
                                }
                                DBExerciseManager.addLesson(lessonRow);
                            }
                            DBExerciseManager.addUnit(unitRow);
                            newUnitList.add(unitRow);
                        }
                    }
                    DBExerciseManager.addBook(bookRow); //添加书本
                    // The freshly built unit rows go straight to the view, without being read back
                    // from the database.
                    getView().updateUnitList(newUnitList);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttached()) return;
                getView().hideMyprogressDialog();
            }

            @Override
            public void onComplete() {
                if (!isViewAttached()) return;
                getView().hideMyprogressDialog();
            }
        });
        api.setUid(UserUtil.getUid());
        api.setBookid(book_id + "");

        HttpManager.getInstance().doHttpDeal(api);
    }


    public TableExerciseUnitBean toUnitBean(ExerciseBookBean.UnitBean bean, Long textbookId) {
        TableExerciseUnitBean row = new TableExerciseUnitBean();
        row.setUnit_id(bean.getId());
        row.setTextbook_id(textbookId);
        row.setCopyright(null == bean.getCopyright() ? "" : bean.getCopyright());
        row.setUnit_name(bean.getName());
        row.setAllow_time(bean.getAllow_time());  //每个单元允许完成的时间
        // total_score arrives as text, so "100" gives 100. Integer.parseInt throws
        // NumberFormatException for null or non-numeric text.
        row.setTotal_score(Integer.parseInt(bean.getTotal_score()));
        return row;
    }

    public TableExerciseLessonBean toLessonBean(ExerciseBookBean.LessonsListBean lesson, Long unit_id) {
        TableExerciseLessonBean lessonRow = new TableExerciseLessonBean();
        // Every new lesson row starts with isadd set to false.
        lessonRow.setIsadd(false);
        lessonRow.setUnit_id(unit_id);
        lessonRow.setLesson_id(lesson.getLesson_id());
        lessonRow.setLesson_name(lesson.getLesson_name());
        return lessonRow;
    }

    public TableExercisePartBean toPartBean(ExerciseBookBean.QuizsListBean quiz, Long lesson_id) {
        TableExercisePartBean partRow = new TableExercisePartBean();
        partRow.setLesson_id(lesson_id);
        // The part id is taken from the quiz id, and each part starts at sentence 0. The video
        // path is not set here; the caller sets it only for the video dubbing type.
        partRow.setSentence_start(0);
        partRow.setPart_id(quiz.getQuiz_id());
        partRow.setPart_name(quiz.getQuiz_name());
        partRow.setClick_number(quiz.getClick_number());
        partRow.setHomework_type(quiz.getHomework_type());
        partRow.setDescription(quiz.getDescription());
        partRow.setQuiz_type(quiz.getQuiz_type());
        partRow.setMp4(quiz.getMp4());
        return partRow;
    }

    public TableExerciseSentenceBean toSentenceBean(ExerciseBookBean.SentencesListBean sentence, Long part_id) {
        TableExerciseSentenceBean sentenceRow = new TableExerciseSentenceBean();
        sentenceRow.setUrl_exemple(sentence.getMp3());
        sentenceRow.setPart_id(part_id);
        sentenceRow.setSentence_id(sentence.getSentences_id());
        sentenceRow.setChines(sentence.getZh());
        sentenceRow.setEnglish(sentence.getEn());
        // video_time and seconds start at 0 for each new row, while mokeTime takes the server's
        // seconds value.
        sentenceRow.setVideo_time(0);
        sentenceRow.setVideo_start(sentence.getMp4_start_time());
        sentenceRow.setVideo_end(sentence.getMp4_end_time());
        sentenceRow.setAnswer(sentence.getAnswer());
        sentenceRow.setMokeTime(sentence.getSeconds());
        sentenceRow.setSeconds(0);
        sentenceRow.setKeyword(sentence.getAnswer_keywords());
        // A null answer_time leaves answer_time as the new row already had it.
        if (sentence.getAnswer_time() != null) {
            sentenceRow.setAnswer_time(sentence.getAnswer_time());
        }
        return sentenceRow;
    }
}
