/*
 * Keeps a local greenDAO store of a student's homework in step with server data and on-device
 * speech evaluation. It works on three tables. The catalog table has one row per class/job pair,
 * with the overall score, spend time and a workstate. The quiz table has rows per job, with the
 * hw_quiz_id and done flag for each mode. The sentence table has rows per hw_quiz_id, with each
 * attempt's scores and recording path. The catalog and quizzes are seeded from a
 * HomeWorkCatalogBean and sentences from a HomeWorkSentenceBean; evaluation results then overwrite
 * sentence rows, and the job score is recomputed from them. Several static fields are scratch
 * storage shared by every call rather than per-call locals.
 */
package me.mirotix.talk.android.phone.mvp.model.local.db;

import com.bean.EvaResultBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.mirotix.talk.android.phone.greendao.TableTaskWorkCatalogBeanDao;
import me.mirotix.talk.android.phone.greendao.TableTaskWorkQuizBeanDao;
import me.mirotix.talk.android.phone.greendao.TableTaskWorkSentenceBeanDao;
import me.mirotix.talk.android.phone.mvp.model.local.DbUtil;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkCatalogBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkQuizBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableTaskWorkSentenceBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkCatalogBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean.HomeWorkSentenceBean;
import me.mirotix.talk.android.phone.utils.New_VoiceUtils;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the class is used through its name and never holds per-instance
 * state.
 */
public class DBTaskManager {
    /**
     * Replaced, not appended to, by each call of the nine-argument saveTableTaskWorkQuiZsDB; it
     * then holds that call's quiz list until the next such call.
     */
    private static List<HomeWorkCatalogBean.DataBean.HomeworkBean.QuizsBean> quizsBeanList = new ArrayList<>();
    /**
     * Scratch values overwritten by saveTableTaskWorkResultDB and the long
     * saveTableTaskWorkQuiZsDB on every call, so a value here only describes the homework or quiz
     * handled by the call that last set it.
     */
    private static String level, title, description, total_time, allow_time, enabled, msg, commit_time, comment, quiz_type,
            click_number, score_proportion, reading_times, write_times, repeat_times, recite_times, listen_times, name, pay_need;
    /**
     * spend_time is also rewritten by updateSpendtime with the latest running total for whichever
     * job it updated last.
     */
    private static Long spend_time, repeat_hw_quiz_id, reading_hw_quiz_id, listen_hw_quiz_id, write_hw_quiz_id, book_id,
            quiz_id, recite_hw_quiz_id, evaluated, pay_state, iscommite, isdone;
    private static Integer score;
    private static boolean isdo, boolisdone, booliscommite;

    /**
     * 由class_id、stu_job_id获取作业目录表
     *
     * @param class_id   班级id
     * @param stu_job_id 作业id
     * @return 返回目录表的bean，未找到时返回新建的bean
     */
    public static TableTaskWorkCatalogBean getTableTaskResultBean(String class_id, String stu_job_id) {
        // unique() expects at most one row matching both class_id and stu_job_id.
        TableTaskWorkCatalogBean bean = DbUtil.getInstance().getPrivateReadSession().getTableTaskWorkCatalogBeanDao()
                .queryBuilder()
                .where(TableTaskWorkCatalogBeanDao.Properties.Class_id.eq(class_id),
                        TableTaskWorkCatalogBeanDao.Properties.Stu_job_id.eq(stu_job_id))
                .build().unique();
        // Returns an unsaved empty bean instead of null, so callers never need a null check but
        // must inspect the bean's fields to tell a missing row from a stored one.
        if (bean == null) {
            return new TableTaskWorkCatalogBean();
        } else {
            return bean;
        }
    }

    /**
     * 当完成全局评测时 更新目录表的分数
     *
     * @param stu_job_id 作业id
     * @return 返回更新后的目录表bean
     */
    public static TableTaskWorkCatalogBean updataTableTaskResultScoreBean(String stu_job_id) {
        // The write session is used because the catalog row read here is rewritten with a new
        // score at the end.
        TableTaskWorkCatalogBeanDao dao = DbUtil.getInstance().getPrivateWriteSession().getTableTaskWorkCatalogBeanDao();
        // Requires an existing catalog row for the job and at least one sentence row, because the
        // average below dereferences this bean and divides by the number of distinct sentences.
        TableTaskWorkCatalogBean bean = dao.queryBuilder()
                .where(TableTaskWorkCatalogBeanDao.Properties.Stu_job_id.eq(stu_job_id))
                .build().unique();
        // All attempt rows of the job across every hw_quiz_id; the same sentence_id can appear in
        // more than one row, which is why the map below keeps only the best score per sentence.
        List<TableTaskWorkSentenceBean> sentenceBeanList = DbUtil.getInstance().getPrivateReadSession().getTableTaskWorkSentenceBeanDao()
                .queryBuilder()
                .where(TableTaskWorkSentenceBeanDao.Properties.Stu_job_id.eq(stu_job_id))
                .build().list();
        // 每个句子取大的
        Map<Long, Integer> scoreMap = new HashMap<>(100);
        // Example: rows (sentence 7, 60), (sentence 7, 80) and (sentence 9, 90) leave the map as
        // {7: 80, 9: 90}; a later lower score never replaces a higher one.
        for (TableTaskWorkSentenceBean bean1 : sentenceBeanList) {
            if (scoreMap.containsKey(bean1.getSentence_id())) {
                if (bean1.getStu_score() > scoreMap.get(bean1.getSentence_id())) {
                    scoreMap.put(bean1.getSentence_id(), bean1.getStu_score());
                }
            } else {
                scoreMap.put(bean1.getSentence_id(), bean1.getStu_score());
            }
        }
        // 将所有句子的分数加起来
        Integer score = 0;
        // Continuing the example, the sum is 80 + 90 = 170 and integer division by 2 sentences
        // stores 85; a remainder is dropped, so 171 over 2 would also give 85.
        for (Map.Entry<Long, Integer> entry : scoreMap.entrySet()) {
            score += entry.getValue();
        }
        // 总分除以句子数
        bean.setScore(score / (scoreMap.size()));
        dao.insertOrReplace(bean);
        return bean;
    }

    /**
     * 获取每一篇作业的测试集合
     *
     * @param stu_job_id 作业id
     * @return 返回每一篇作业的测试集合
     */
    public static List<TableTaskWorkQuizBean> getTableTaskWorkQuizBean(Long stu_job_id) {
        // Every quiz row saved for the job, in whatever order the query returns; an empty list
        // when the job has none.
        List<TableTaskWorkQuizBean> beenDao = DbUtil.getInstance().getPrivateReadSession().getTableTaskWorkQuizBeanDao()
                .queryBuilder()
                .where(TableTaskWorkQuizBeanDao.Properties.Stu_job_id.eq(stu_job_id))
                .build().list();
        return beenDao;
    }

    /**
     * 获取每篇作业的待提交的测试题列表
     *
     * @param stu_job_id 作业id
     * @return 返回每篇作业的待提交的测试题列表
     */
    public static List<TableTaskWorkSentenceBean> getWorkAllSentenceBean(Long stu_job_id) {
        // Only rows still flagged iscommite, meaning results waiting to be submitted;
        // getCommiteFlag clears that flag once they have been handled.
        List<TableTaskWorkSentenceBean> beenDao = DbUtil.getInstance().getPrivateReadSession().getTableTaskWorkSentenceBeanDao()
                .queryBuilder()
                .where(TableTaskWorkSentenceBeanDao.Properties.Iscommite.eq(true),
                        TableTaskWorkSentenceBeanDao.Properties.Stu_job_id.eq(stu_job_id))
                .build().list();
        return beenDao;
    }

    /**
     * 保存每个测试集合的数据
     *
     * @param bean       作业句子列表返回的数据
     * @param hw_quiz_id 测试集合id
     * @param stu_job_id 作业id
     * @return 返回每个测试集合的数据
     */
    public static List<TableTaskWorkSentenceBean> getWorkSentenceBean(HomeWorkSentenceBean bean, Long hw_quiz_id, Long stu_job_id) {
        // Looks up rows by hw_quiz_id alone, regardless of the stu_job_id argument.
        TableTaskWorkSentenceBeanDao beanDao = DbUtil.getInstance().getPrivateReadSession().getTableTaskWorkSentenceBeanDao();
        List<TableTaskWorkSentenceBean> beenDao = beanDao.queryBuilder()
                .where(TableTaskWorkSentenceBeanDao.Properties.Hw_quiz_id.eq(hw_quiz_id))
                .build().list();
        // Server data is used only when no local row exists for this hw_quiz_id; once seeded, the
        // stored rows are returned and bean is ignored, so local evaluation results are not
        // replaced by a later server fetch.
        if (beenDao.isEmpty()) {
            beenDao = new ArrayList<>();
            // Each server sentence is copied field by field into a new row, added to the returned
            // list and saved at once, so the list and the table hold the same entries.
            for (int k = 0; k < bean.getData().getList().size(); k++) {
                TableTaskWorkSentenceBean sentenceBean = new TableTaskWorkSentenceBean();
                sentenceBean.setStu_job_id(stu_job_id);
                sentenceBean.setAccuracy(bean.getData().getList().get(k).getAccuracy());
                sentenceBean.setAnswer(bean.getData().getList().get(k).getAnswer());
                sentenceBean.setAnswer_keywords(bean.getData().getList().get(k).getAnswer_keywords());
                sentenceBean.setEn(bean.getData().getList().get(k).getEn());
                sentenceBean.setFluency(bean.getData().getList().get(k).getFluency());
                sentenceBean.setHw_quiz_id(hw_quiz_id);
                sentenceBean.setIntegrity(bean.getData().getList().get(k).getIntegrity());
                sentenceBean.setIscommite(bean.getData().getList().get(k).isCommite());
                sentenceBean.setMp3(bean.getData().getList().get(k).getMp3());
                sentenceBean.setSeconds(bean.getData().getList().get(k).getSeconds());
                sentenceBean.setSentence_id(bean.getData().getList().get(k).getSentence_id());
                sentenceBean.setStu_done(bean.getData().getList().get(k).isStu_done());
                sentenceBean.setStu_mp3(bean.getData().getList().get(k).getStu_mp3());
                sentenceBean.setStu_score(bean.getData().getList().get(k).getStu_score());
                sentenceBean.setWords_score(bean.getData().getList().get(k).getWords_score());
                beenDao.add(sentenceBean);
                beanDao.insertOrReplace(sentenceBean);
            }

        }
        return beenDao;
    }

    /**
     * 获取某一个测试集合的本地数据库数据
     *
     * @param hw_quiz_id 测试集合的id
     * @return 返回对应的本地数据库的数据
     */
    public static List<TableTaskWorkSentenceBean> getWorkSentenceBean(Long hw_quiz_id) {
        // The same query as getSentenceByHwQuizId: all rows stored for the hw_quiz_id, with no
        // seeding from server data.
        TableTaskWorkSentenceBeanDao beanDao = DbUtil.getInstance().getPrivateReadSession().getTableTaskWorkSentenceBeanDao();
        List<TableTaskWorkSentenceBean> beenDao = beanDao.queryBuilder()
                .where(TableTaskWorkSentenceBeanDao.Properties.Hw_quiz_id.eq(hw_quiz_id))
                .build().list();
        return beenDao;
    }

    /**
     * 查询待提交的标志 最后将待提交的标志更改为刚提交结束
     *
     * @param stu_job_id 作业id
     * @return 返回该作业的所有句子
     */
    public static List<TableTaskWorkSentenceBean> getCommiteFlag(Long stu_job_id) {

        // The write session is used because pending flags are changed and saved below.
        TableTaskWorkSentenceBeanDao beanDao = DbUtil.getInstance().getPrivateWriteSession().getTableTaskWorkSentenceBeanDao();
        List<TableTaskWorkSentenceBean> beenDao = beanDao.queryBuilder()
                .where(TableTaskWorkSentenceBeanDao.Properties.Stu_job_id.eq(stu_job_id))
                .build().list();
        // Each row still pending submission has its flag cleared and is saved. The returned list
        // holds these same objects, so callers see the cleared flags, along with the rows that
        // were already clear.
        for (TableTaskWorkSentenceBean bean : beenDao) {
            if (bean.getIscommite()) {
                bean.setIscommite(false);
                beanDao.insertOrReplace(bean);
            }
        }
        return beenDao;
    }

    /**
     * 尝试保存的MP3路径的数据库目录表
     *
     * @param bean       作业句子的总数据
     * @param class_id   班级id
     * @param stu_job_id 作业id
     * @return 返回目录表的bean
     */
    public static TableTaskWorkCatalogBean saveTableTaskWorkResultDB(HomeWorkCatalogBean bean, long class_id, long stu_job_id) {
        // Header fields are first copied into the shared static scratch fields and then written to
        // the row from there.
        title = bean.getData().getHomework().getTitle();
        description = bean.getData().getHomework().getDescription();
        level = bean.getData().getHomework().getLevel();
        book_id = bean.getData().getHomework().getBook_id();
        pay_need = bean.getData().getHomework().getPay_need();
        msg = bean.getData().getHomework().getMsg();
        commit_time = bean.getData().getHomework().getCommit_time();
        spend_time = bean.getData().getHomework().getSpend_time();
        total_time = bean.getData().getHomework().getTotal_time();
        allow_time = bean.getData().getHomework().getAllow_time();
        // The server's score string must hold a decimal integer; otherwise parseInt throws
        // NumberFormatException before anything is saved.
        score = Integer.parseInt(bean.getData().getHomework().getScore());
        enabled = bean.getData().getHomework().getEnabled();
        comment = String.valueOf(bean.getData().getHomework().getComment());// 老师评语
        evaluated = (long) bean.getData().getHomework().getEvaluated();
        pay_state = (long) bean.getData().getHomework().getPay_state();
        TableTaskWorkCatalogBeanDao beanDao = DbUtil.getInstance().getPrivateWriteSession().getTableTaskWorkCatalogBeanDao();
        TableTaskWorkCatalogBean bean1 = beanDao.queryBuilder()
                .where(TableTaskWorkCatalogBeanDao.Properties.Class_id.eq(class_id),
                        TableTaskWorkCatalogBeanDao.Properties.Stu_job_id.eq(stu_job_id))
                .build().unique();
        // Reusing a found row keeps its id, so insertOrReplace overwrites that row instead of
        // adding a second one for the same class and job.
        if (bean1 == null) {
            bean1 = new TableTaskWorkCatalogBean();
        }
        bean1.setBook_id(book_id);
        bean1.setClass_id(class_id);
        bean1.setComment(comment);
        bean1.setCommit_time(commit_time);
        bean1.setDescription(description);
        bean1.setLevel(level);
        bean1.setMsg(msg);
        bean1.setPay_need(pay_need);
        bean1.setPay_state(pay_state);
        bean1.setScore(score);
        bean1.setSpend_time(spend_time);
        bean1.setStu_job_id(stu_job_id);
        bean1.setTitle(title);
        // 3是刚获得数据 批改中 1是保存业务句子列表 开启评测 2是第一次评测回来更改成2
        int workstate = 1;
        // Quizzes are scanned in order, stopping at the first one whose reading, repeat or recite
        // part is done. For example, quizzes [nothing done, repeat done] give 3, while no quizzes
        // or none done give 1. Listen and write flags are not checked.
        for (int i = 0; i < bean.getData().getHomework().getQuizs().size(); i++) {
            if (bean.getData().getHomework().getQuizs().get(i).getReading().isIs_done()) {
                workstate = 3;
                break;
            }
            if (bean.getData().getHomework().getQuizs().get(i).getRepeat().isIs_done()) {
                workstate = 3;
                break;
            }
            if (bean.getData().getHomework().getQuizs().get(i).getRecite().isIs_done()) {
                workstate = 3;
                break;
            }
        }
        // This replaces whatever workstate the row had, including the 2 that updateSentence sets
        // after a re-evaluation.
        bean1.setWorkstate(workstate);
        beanDao.insertOrReplace(bean1);
        return bean1;
    }

    /**
     * 只用于更改进入评分结果界面，更改目录状态，由于没有评分也会有目录对象,只改状态
     *
     * @param class_id   班级id
     * @param stu_job_id 作业id
     * @return 返回目录表的bean
     */
    public static TableTaskWorkCatalogBean saveTableTaskWorkResultWorkStateDB(long class_id, long stu_job_id) {
        TableTaskWorkCatalogBeanDao beanDao = DbUtil.getInstance().getPrivateWriteSession().getTableTaskWorkCatalogBeanDao();
        // Requires an existing catalog row for the pair; this method changes only the workstate
        // and never creates the row.
        TableTaskWorkCatalogBean bean = beanDao.queryBuilder()
                .where(TableTaskWorkCatalogBeanDao.Properties.Class_id.eq(class_id),
                        TableTaskWorkCatalogBeanDao.Properties.Stu_job_id.eq(stu_job_id))
                .build().unique();
        // 批改完以后更改批改状态
        bean.setWorkstate(3);
        beanDao.insertOrReplace(bean);
        return bean;
    }

    /**
     * 循环保存每篇作业的测试集合的MP3路径的本地数据库表
     *
     * @param bean       作业句子总列表的实例
     * @param class_id   班级id
     * @param stu_job_id 作业id
     * @return 返回每篇作业的测试集合的bean
     */
    public static List<TableTaskWorkQuizBean> saveTableTaskWorkQuiZsDB(HomeWorkCatalogBean bean, long class_id, long stu_job_id) {
        // Upserts one row per server quiz, keyed by quiz_id and stu_job_id, so stored done flags
        // and times are replaced by the server's values; class_id does not take part in the
        // lookup.
        TableTaskWorkQuizBeanDao beanDao = DbUtil.getInstance().getPrivateReadSession().getTableTaskWorkQuizBeanDao();
        List<TableTaskWorkQuizBean> quiZsBeenList = new ArrayList<>();
        for (int i = 0; i < bean.getData().getHomework().getQuizs().size(); i++) {
            TableTaskWorkQuizBean bean1 = beanDao.queryBuilder()
                    .where(TableTaskWorkQuizBeanDao.Properties.Quiz_id.eq(bean.getData().getHomework().getQuizs().get(i).getQuiz_id()),
                            TableTaskWorkQuizBeanDao.Properties.Stu_job_id.eq(stu_job_id))
                    .build().unique();
            if (bean1 == null) {
                bean1 = new TableTaskWorkQuizBean();
            }
            HomeWorkCatalogBean.DataBean.HomeworkBean.QuizsBean quizsBean = bean.getData().getHomework().getQuizs().get(i);
            bean1.setStu_job_id(stu_job_id);
            bean1.setName(quizsBean.getName());
            bean1.setQuiz_id(quizsBean.getQuiz_id());
            bean1.setDescription(quizsBean.getDescription());
            bean1.setClick_number(quizsBean.getClick_number());
            bean1.setQuiz_type(quizsBean.getQuiz_type());
            bean1.setScore_proportion(quizsBean.getScore_proportion());
            // The reading, repeat and recite hw_quiz_ids stored here are the columns that
            // updateQuizDone matches against, depending on its type argument.
            bean1.setReading_hw_quiz_id(Long.valueOf(quizsBean.getReading().getHw_quiz_id()));
            bean1.setReading_is_done(quizsBean.getReading().isIs_done());
            bean1.setReading_times(quizsBean.getReading().getTimes());
            bean1.setRepeat_hw_quiz_id(Long.valueOf(quizsBean.getRepeat().getHw_quiz_id()));
            bean1.setRepeat_is_done(quizsBean.getRepeat().isIs_done());
            bean1.setRepeat_times(quizsBean.getRepeat().getTimes());
            bean1.setRecite_hw_quiz_id(Long.valueOf(quizsBean.getRecite().getHw_quiz_id()));
            bean1.setRecite_is_done(quizsBean.getRecite().isIs_done());
            bean1.setRecite_times(quizsBean.getRecite().getTimes());
            beanDao.insertOrReplace(bean1);
            quiZsBeenList.add(bean1);
        }
        return quiZsBeenList;
    }

    /**
     * 尝试保存的MP3路径的数据库，已存在的测试集合不再覆盖
     *
     * @param bean       作业总数据
     * @param class_id   班级id
     * @param stu_job_id 作业id
     * @return 返回每篇作业的测试集合的bean
     */
    public static List<TableTaskWorkQuizBean> saveTableTaskWorkQuiZsDB(HomeWorkCatalogBean bean, long class_id, long stu_job_id,
                                                                       long junk, String catalog_list_is_commite,
                                                                       String check_is_commite_over,
                                                                       String check_is_commite_next,
                                                                       String check_is_commite_extra) {

        // Unlike the six-argument overload, an existing quiz row is returned unchanged and only
        // missing quizzes are inserted, so done flags set locally by updateQuizDone survive a
        // refresh from the server.
        List<TableTaskWorkQuizBean> quiZsBeenList = new ArrayList<>();
        HomeWorkCatalogBean.DataBean.HomeworkBean homeworkBean = bean.getData().getHomework();
        quizsBeanList = homeworkBean.getQuizs();
        for (int i = 0; i < quizsBeanList.size(); i++) {
            // All per-quiz values are read into the shared static fields first, even though they
            // are only used when the row has to be created.
            name = quizsBeanList.get(i).getName();
            quiz_id = quizsBeanList.get(i).getQuiz_id();
            click_number = String.valueOf(quizsBeanList.get(i).getClick_number());
            quiz_type = String.valueOf(quizsBeanList.get(i).getQuiz_type());
            score_proportion = String.valueOf(quizsBeanList.get(i).getScore_proportion());
            reading_hw_quiz_id = Long.valueOf(quizsBeanList.get(i).getReading().getHw_quiz_id());
            reading_times = quizsBeanList.get(i).getReading().getTimes();
            listen_hw_quiz_id = Long.valueOf(quizsBeanList.get(i).getListen().getHw_quiz_id());
            write_hw_quiz_id = Long.valueOf(quizsBeanList.get(i).getWrite().getHw_quiz_id());
            repeat_hw_quiz_id = Long.valueOf(quizsBeanList.get(i).getRepeat().getHw_quiz_id());
            repeat_times = quizsBeanList.get(i).getRepeat().getTimes();
            listen_times = String.valueOf(quizsBeanList.get(i).getListen().getTimes());
            write_times = String.valueOf(quizsBeanList.get(i).getWrite().getTimes());
            recite_times = quizsBeanList.get(i).getRecite().getTimes();
            recite_hw_quiz_id = Long.valueOf(quizsBeanList.get(i).getRecite().getHw_quiz_id());
            TableTaskWorkQuizBeanDao small_allTaskDao = DbUtil.getInstance().getPrivateReadSession().getTableTaskWorkQuizBeanDao();
            TableTaskWorkQuizBean bean1 = small_allTaskDao.queryBuilder()
                    .where(TableTaskWorkQuizBeanDao.Properties.Stu_job_id.eq(stu_job_id),
                            TableTaskWorkQuizBeanDao.Properties.Quiz_id.eq(quiz_id))
                    .build().unique();
            // insert is used rather than insertOrReplace because this branch runs only when the
            // lookup found no row for the job and quiz.
            if (bean1 == null) {
                bean1 = new TableTaskWorkQuizBean();
                bean1.setClick_number(click_number);
                bean1.setDescription(quizsBeanList.get(i).getDescription());
                bean1.setName(name);
                bean1.setQuiz_id(quiz_id);
                bean1.setQuiz_type(quiz_type);
                bean1.setReading_hw_quiz_id(reading_hw_quiz_id);
                bean1.setReading_is_done(quizsBeanList.get(i).getReading().isIs_done());
                bean1.setReading_times(reading_times);
                bean1.setRepeat_hw_quiz_id(repeat_hw_quiz_id);
                bean1.setRepeat_is_done(quizsBeanList.get(i).getRepeat().isIs_done());
                bean1.setRepeat_times(repeat_times);
                bean1.setScore_proportion(score_proportion);
                bean1.setStu_job_id(stu_job_id);
                bean1.setRecite_hw_quiz_id(recite_hw_quiz_id);
                bean1.setRecite_is_done(quizsBeanList.get(i).getRecite().isIs_done());
                bean1.setRecite_times(recite_times);
                small_allTaskDao.insert(bean1);
            }
            quiZsBeenList.add(bean1);
        }
        return quiZsBeenList;
    }

    /**
     * 尝试完成每句话的评测，再次保存在句子列表中，以便失去网络还能继续评测
     *
     * @param list       作业句子列表返回的数据
     * @param hw_quiz_id 测试集合的id
     * @param stu_job_id 作业的id
     * @return 始终返回true
     */
    public static boolean saveTableTaskWorkDetailDB(HomeWorkSentenceBean list, Long hw_quiz_id, Long stu_job_id) {
        // Upserts each server sentence keyed by hw_quiz_id and sentence_id: a matching row is
        // updated in place and an unmatched one is created.
        for (int i = 0; i < list.getData().getList().size(); i++) {
            HomeWorkSentenceBean.DataBean.ListBean bean = list.getData().getList().get(i);
            TableTaskWorkSentenceBeanDao dao = DbUtil.getInstance().getPrivateWriteSession().getTableTaskWorkSentenceBeanDao();
            QueryBuilder<TableTaskWorkSentenceBean> builder = dao.queryBuilder();
            builder.where(TableTaskWorkSentenceBeanDao.Properties.Hw_quiz_id.eq(hw_quiz_id),
                    TableTaskWorkSentenceBeanDao.Properties.Sentence_id.eq(bean.getSentence_id()));
            TableTaskWorkSentenceBean bean1 = builder.unique();
            if (bean1 == null) {
                bean1 = new TableTaskWorkSentenceBean();
            }
            bean1.setHw_quiz_id(hw_quiz_id);
            bean1.setSentence_id(bean.getSentence_id());
            bean1.setMp3(bean.getMp3());
            bean1.setEn(bean.getEn());
            bean1.setStu_done(bean.isStu_done());
            // Every saved row is marked as not pending, so getWorkAllSentenceBean leaves these
            // rows out.
            bean1.setIscommite(false);
            bean1.setStu_mp3(bean.getStu_mp3());
            bean1.setStu_score(bean.getStu_score());
            bean1.setWords_score(bean.getWords_score());
            bean1.setSeconds(bean.getSeconds());
            bean1.setAnswer(bean.getAnswer());
            bean1.setAnswer_keywords(bean.getAnswer_keywords());
            bean1.setAccuracy(bean.getAccuracy());
            bean1.setFluency(bean.getFluency());
            bean1.setStu_job_id(stu_job_id);
            bean1.setIntegrity(bean.getIntegrity());
            dao.insertOrReplace(bean1);
        }
        return true;
    }

    // 保存评测结果到数据库
    public static HomeWorkSentenceBean.DataBean.ListBean saveTableTaskWorkOldTypeDetailDB(HomeWorkSentenceBean.DataBean.ListBean list1,
                                                                                          EvaResultBean.DataBean evaResultBean,
                                                                                          String click_number,
                                                                                          long stu_job_id,
                                                                                          long hw_id,
                                                                                          long sentence_id,
                                                                                          Long id1,
                                                                                          Long hw_quiz_id,
                                                                                          Long id2,
                                                                                          Long id3) {
        // A fresh row is built from the evaluation result. It is inserted only when no row matches
        // sentence_id and hw_quiz_id; otherwise the stored row is loaded by its id and the same
        // values are copied onto it.
        TableTaskWorkSentenceBeanDao dao = DbUtil.getInstance().getPrivateReadSession().getTableTaskWorkSentenceBeanDao();
        TableTaskWorkSentenceBean bean = new TableTaskWorkSentenceBean();
        HomeWorkSentenceBean.DataBean.ListBean listBean = new HomeWorkSentenceBean.DataBean.ListBean();
        // The int casts truncate toward zero, so a fractional score such as 87.9 is stored as 87.
        bean.setStu_score((int) evaResultBean.getResult().getTotalScore());
        bean.setWords_score(wordScore(evaResultBean.getResult().getEvaDetails()));
        bean.setStu_mp3(evaResultBean.getRecordInfo().getFilePath());
        bean.setSentence_id(list1.getSentence_id());
        Integer voiceLength = New_VoiceUtils.getVoiceLength(evaResultBean.getRecordInfo().getFilePath());
        // 不足一秒的录音按一秒计
        if (voiceLength > 0 && voiceLength < 1000) {
            voiceLength = 1000;
        }
        // Voice length is in milliseconds and is stored as whole seconds: 400 becomes 1000 and
        // then 1 second, 2700 gives 2 seconds, and 0 stays 0 because the rounding up applies only
        // above zero.
        bean.setSeconds(voiceLength / 1000);
        bean.setMp3(list1.getMp3());
        bean.setIntegrity((int) evaResultBean.getResult().getIntegrity());
        bean.setFluency((int) evaResultBean.getResult().getFluency().getFluencyScore());
        bean.setEn(evaResultBean.getRefText());
        bean.setAnswer_keywords("");
        bean.setAccuracy((int) evaResultBean.getResult().getAccuracy());
        bean.setHw_quiz_id(hw_quiz_id);
        bean.setStu_job_id(stu_job_id);
        QueryBuilder<TableTaskWorkSentenceBean> builder = dao.queryBuilder();
        builder.where(TableTaskWorkSentenceBeanDao.Properties.Sentence_id.eq(list1.getSentence_id()),
                TableTaskWorkSentenceBeanDao.Properties.Hw_quiz_id.eq(hw_quiz_id));
        TableTaskWorkSentenceBean bean1 = builder.unique();
        if (bean1 == null) {
            dao.insert(bean);
        } else {
            // Loads by primary key so that update below writes to exactly the row found by the
            // query.
            TableTaskWorkSentenceBean bean11 = dao.load(bean1.getId());
            bean11.setStu_score((int) evaResultBean.getResult().getTotalScore());
            bean11.setWords_score(wordScore(evaResultBean.getResult().getEvaDetails()));
            bean11.setStu_mp3(evaResultBean.getRecordInfo().getFilePath());
            bean11.setSentence_id(list1.getSentence_id());
            Integer voiceLength1 = New_VoiceUtils.getVoiceLength(evaResultBean.getRecordInfo().getFilePath());
            if (voiceLength1 > 0 && voiceLength1 < 1000) {
                voiceLength1 = 1000;
            }
            bean11.setSeconds(voiceLength1 / 1000);
            bean11.setMp3(list1.getMp3());
            bean11.setIntegrity((int) evaResultBean.getResult().getIntegrity());
            bean11.setFluency((int) evaResultBean.getResult().getFluency().getFluencyScore());
            bean11.setEn(evaResultBean.getRefText());
            bean11.setAnswer_keywords("");
            bean11.setAccuracy((int) evaResultBean.getResult().getAccuracy());
            bean11.setHw_quiz_id(hw_quiz_id);
            // Only the listed columns change; stu_job_id and the other columns keep their stored
            // values on this path.
            dao.update(bean11);
        }
        // The returned ListBean is copied from the freshly built bean, not from the stored row, so
        // stu_done and the commit flag come from that new bean rather than from the database.
        listBean.setStu_done(bean.getStu_done());
        listBean.setCommite(bean.getIscommite());
        listBean.setStu_mp3(bean.getStu_mp3());
        listBean.setStu_score(bean.getStu_score());
        listBean.setSentence_id(bean.getSentence_id());
        listBean.setSeconds(bean.getSeconds());
        listBean.setMp3(bean.getMp3());
        listBean.setIntegrity(bean.getIntegrity());
        listBean.setFluency(bean.getFluency());
        listBean.setWords_score(bean.getWords_score());
        listBean.setEn(bean.getEn());
        listBean.setAnswer_keywords(bean.getAnswer_keywords());
        listBean.setAccuracy(bean.getAccuracy());
        return listBean;
    }

    //    保存单词成绩
    public static String wordScore(List<EvaResultBean.DataBean.ResultBean.EvaDetailsBean> evaDetails) {
        // Produces one object per detail in input order, for example [{"word":"cat","score":85}];
        // an empty list gives "[]".
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < evaDetails.size(); i++) {
            JSONObject object = new JSONObject();
            try {
                object.put("word", evaDetails.get(i).getWord());
                object.put("score", evaDetails.get(i).getScore());
            } catch (JSONException e) {
                // A failed put still lets the object be appended, possibly missing a key, so the
                // array always has as many entries as evaDetails.
                e.printStackTrace();
            }
            jsonArray.put(object);
        }
        return jsonArray.toString();
    }

    /**
     * 获取每个测试集合的数据
     *
     * @param quizId 测试集合的id
     * @return 返回测试集合的数据
     */
    public static List<TableTaskWorkSentenceBean> getSentenceByHwQuizId(Long quizId) {
        // All sentence rows for the hw_quiz_id across any job; an empty list when none are stored.
        QueryBuilder<TableTaskWorkSentenceBean> builder = DbUtil.getInstance().getPrivateReadSession().getTableTaskWorkSentenceBeanDao()
                .queryBuilder();
        builder.where(TableTaskWorkSentenceBeanDao.Properties.Hw_quiz_id.eq(quizId));
        return builder.list();
    }

    /**
     * 插入/更新单个句子信息
     * 已做完的评测句子再次做时的单句信息
     *
     * @param bean       句子信息
     * @param stu_job_id 作业id
     * @return 始终返回true
     */
    public static boolean updateSentence(TableTaskWorkSentenceBean bean, Long stu_job_id) {
        // The sentence is saved first; the job's catalog row is then set to workstate 2. If the
        // job has no catalog row, only the sentence is saved.
        DbUtil.getInstance().getPrivateWriteSession().getTableTaskWorkSentenceBeanDao().insertOrReplace(bean);
        TableTaskWorkCatalogBeanDao catalogDao = DbUtil.getInstance().getPrivateWriteSession().getTableTaskWorkCatalogBeanDao();
        QueryBuilder<TableTaskWorkCatalogBean> builder = catalogDao.queryBuilder();
        builder.where(TableTaskWorkCatalogBeanDao.Properties.Stu_job_id.eq(stu_job_id));
        TableTaskWorkCatalogBean bean1 = builder.unique();
        if (bean1 != null) {
            bean1.setWorkstate(2);
            catalogDao.update(bean1);
        }
        return true;
    }

    /**
     * 某测试集合已完成
     *
     * @param hw_quiz_id 测试集合的id
     * @param type       0为repeat，1为reading，2为recite
     * @return 始终返回true
     */
    public static boolean updateQuizDone(Long hw_quiz_id, int type) {
        TableTaskWorkQuizBeanDao beanDao = DbUtil.getInstance().getPrivateWriteSession().getTableTaskWorkQuizBeanDao();
        QueryBuilder<TableTaskWorkQuizBean> builder = beanDao.queryBuilder();
        // Any type other than 0, 1 or 2, or an hw_quiz_id matching no row, leaves the table
        // unchanged and still returns true.
        if (type == 0) {
            builder.where(TableTaskWorkQuizBeanDao.Properties.Repeat_hw_quiz_id.eq(hw_quiz_id));
            TableTaskWorkQuizBean bean = builder.unique();
            if (bean != null) {
                bean.setRepeat_is_done(true);
                beanDao.update(bean);
            }
        } else if (type == 1) {
            builder.where(TableTaskWorkQuizBeanDao.Properties.Reading_hw_quiz_id.eq(hw_quiz_id));
            TableTaskWorkQuizBean bean = builder.unique();
            if (bean != null) {
                bean.setReading_is_done(true);
                beanDao.update(bean);
            }
        } else if (type == 2) {
            builder.where(TableTaskWorkQuizBeanDao.Properties.Recite_hw_quiz_id.eq(hw_quiz_id));
            TableTaskWorkQuizBean bean = builder.unique();
            if (bean != null) {
                bean.setRecite_is_done(true);
                beanDao.update(bean);
            }
        }

        return true;
    }

    /**
     * 累加全局评测的时间
     *
     * @param stu_job_id 作业id
     * @param spend_time 新增的时间
     * @return 始终返回true
     */
    public static boolean updateSpendtime(Long stu_job_id, Long spend_time) {
        TableTaskWorkCatalogBeanDao catalogDao = DbUtil.getInstance().getPrivateWriteSession().getTableTaskWorkCatalogBeanDao();
        QueryBuilder<TableTaskWorkCatalogBean> builder = catalogDao.queryBuilder();
        builder.where(TableTaskWorkCatalogBeanDao.Properties.Stu_job_id.eq(stu_job_id));
        TableTaskWorkCatalogBean bean1 = builder.unique();
        if (bean1 != null) {
            // A null stored time starts the total at the added value; otherwise the two are
            // summed. For example, a stored 120 plus 30 gives 150. The shared static spend_time
            // receives the same total.
            if (bean1.getSpend_time() == null) {
                DBTaskManager.spend_time = spend_time;
                bean1.setSpend_time(DBTaskManager.spend_time);
            } else {
                DBTaskManager.spend_time = bean1.getSpend_time() + spend_time;
                bean1.setSpend_time(DBTaskManager.spend_time);
            }
            // If the job has no catalog row, nothing is written and the added time is dropped.
            catalogDao.insertOrReplace(bean1);
        }
        return true;
    }
}
