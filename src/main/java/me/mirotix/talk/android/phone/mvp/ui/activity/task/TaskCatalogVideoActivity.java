/*
 * Shows a quiz video beside a list of its sentences and keeps the two in step: tapping a row asks
 * the Video view to play that sentence, and the view's PlayItem callback checks the row it
 * reaches. initView wires the list and the callbacks, then asks the presenter for the quiz;
 * updateVideoQuiz fills the sentence rows and the matching end times in one pass. The work button
 * stops playback and forwards every extra of this screen to DoTaskActivity, and a successful
 * result from there is passed straight back to this screen's caller.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.task;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.TaskCatalogVideoContract;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TaskCatalogVideoBean;
import me.mirotix.talk.android.phone.mvp.presenter.task.TaskCatalogVideoPresenter;
import me.mirotix.talk.android.phone.mvp.ui.view.Video;

/**
 * A video homework part: the quiz's video with its sentences (a tap plays that sentence), the
 * part's requirement, and "做题", which opens the part in DoTaskActivity with the same extras and
 * hands its result back to TaskCatalogActivity.
 */
public class TaskCatalogVideoActivity extends BaseMvpActivity<TaskCatalogVideoContract.IPresenter> implements TaskCatalogVideoContract.IView {
    @BindView(R.id.task_catalog_video_lsitview)
    ListView listView;
    @BindView(R.id.task_catalog_video_video)
    Video video;
    /**
     * Row texts backing the adapter; row i is the i-th sentence, and its end time sits at index i
     * of the list handed to the Video view.
     */
    private final List<String> sentences = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected TaskCatalogVideoPresenter createPresenter() {
        return new TaskCatalogVideoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_catalog_video;
    }

    @Override
    protected void initView() {
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1, sentences);
        // Single choice keeps one highlighted row, which item() moves as playback advances and
        // showDialog reads back.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                video.itemClik(position);
            }
        });
        video.init(new Video.PlayItem() {
            @Override
            public void item(int index) {
                listView.setItemChecked(index, true);
            }

            @Override
            public void showDialog() {
                new AlertDialog.Builder(TaskCatalogVideoActivity.this).setMessage(R.string.not_wifi)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                video.isWIFI = true;
                                // With no row checked getCheckedItemPosition gives -1, so Math.max
                                // starts playback at sentence 0; otherwise playback resumes at the
                                // checked sentence.
                                video.play(Math.max(listView.getCheckedItemPosition(), 0));
                            }
                        }).setNegativeButton("取消", null).show();
            }
        });
        video.showackground();
        // A missing "quiz_id" extra is sent as 0.
        mPresenter.getVideoQuiz(getIntent().getLongExtra("quiz_id", 0));
    }

    @Override
    public void updateVideoQuiz(TaskCatalogVideoBean.TaskCatalogVideoData data) {
        // A null answer or a null sentence list leaves the previous rows and video untouched.
        if (data == null || data.getSentence_list() == null) {
            return;
        }
        // Built in the same loop as the row texts so both lists keep equal length and order; three
        // sentences give three rows and three end times.
        ArrayList<Integer> endTimes = new ArrayList<>();
        sentences.clear();
        for (TaskCatalogVideoBean.TaskCatalogVideoData.SentenceList sentence : data.getSentence_list()) {
            endTimes.add(sentence.getMp4_end_time());
            sentences.add(sentence.getEn());
        }
        video.setEnd_times(endTimes);
        video.setPath(data.getMp4());
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.task_catalog_video_topic)
    public void onClickSHowTopic() {
        new AlertDialog.Builder(this).setTitle("题目要求").setMessage(getIntent().getStringExtra("description"))
                .setPositiveButton("确定", null).show();
    }

    @OnClick(R.id.task_catalog_video_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.task_catalog_video_but)
    public void onClickVideoBut() {
        // Stops playback before DoTaskActivity opens.
        video.stop();
        // putExtras copies all of this screen's extras, so DoTaskActivity receives the same quiz
        // id and description.
        startActivityForResult(new Intent(this, DoTaskActivity.class).putExtras(getIntent()), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result closes this screen and hands DoTaskActivity's data up; a cancel
        // returns the user here.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the video whenever the screen leaves the foreground.
        video.stop();
    }
}
