/*
 * Loads a unit's lessons and their parts through the presenter, shows them in a fully expanded
 * chooser, and selects the first part of the first lesson when there is one. Choosing a part
 * records lessonid and partid, hides the chooser, shows or hides the part's video and asks the
 * presenter for its sentences. updateSetenceList then refills centences, and showLines rebuilds
 * lines, the list the ListView's adapter shows, so a row position indexes both. The display state
 * cycles through the enum's values and only changes how lines are built. Audio is paused in
 * onPause and the video view released in onDestroy.
 */
package me.mirotix.talk.android.phone.mvp.ui.activity.exercise;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.ExerciseAudioContract;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseLessonBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExercisePartBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseSentenceBean;
import me.mirotix.talk.android.phone.mvp.presenter.exercise.ExerciseAudioPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.StudentListenLessonChoseExpandableAdapter;
import me.mirotix.talk.android.phone.mvp.ui.view.audio.VedioView;
import me.mirotix.talk.android.phone.utils.New_VoiceUtils;
import me.mirotix.talk.android.phone.utils.StringUtil;

/**
 * A unit's audio lessons: choose a part (its sentences are listed, a tap plays the model
 * recording), switch the text between English with Chinese, English only and hidden, and go on
 * to practise the part (DoExerciseAudioActivity).
 */
public class ExerciseAudioActivity extends BaseMvpActivity<ExerciseAudioContract.IPresenter> implements ExerciseAudioContract.IView {
    @BindView(R.id.vp_video)
    VedioView vp_video;
    @BindView(R.id.elv_choose)
    ExpandableListView elv_chose;
    @BindView(R.id.lv_exericises)
    ListView lv_exericises;
    @BindView(R.id.bt_choose)
    Button bt_chose;
    @BindView(R.id.tv_statechange)
    TextView tv_statechange;
    /**
     * -1 means nothing chosen yet; the go-to-exercise click checks partid against it, and unitid
     * also falls back to -1 when the intent lacks it.
     */
    private long unitid, lessonid = -1, partid = -1;
    private List<TableExerciseLessonBean> lessons = new ArrayList<>();
    private List<List<TableExercisePartBean>> parts = new ArrayList<>();
    /**
     * centences and lines always hold the same number of entries in the same order, so a tap at
     * position i plays sentence i's example recording.
     */
    private final List<TableExerciseSentenceBean> centences = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();
    /**
     * Bound to lines, so lines is cleared and refilled in place and never replaced.
     */
    private ArrayAdapter<String> lineAdapter;
    private ExerciseStateEnum state = ExerciseStateEnum.ENGLISEANDCHINESE;

    @Override
    protected ExerciseAudioPresenter createPresenter() {
        return new ExerciseAudioPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_audio;
    }

    @Override
    protected void initView() {
        unitid = getIntent().getLongExtra("unitid", -1);
        lineAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines);
        lv_exericises.setAdapter(lineAdapter);
        lv_exericises.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                New_VoiceUtils.getInstance().startVoiceNet(centences.get(position).getUrl_exemple());
            }
        });
        elv_chose.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                choosePart(groupPosition, childPosition);
                return true;
            }
        });
        mPresenter.getLessonLessonPartList(unitid);
    }

    @Override
    public void updateLessonPartList(List<TableExerciseLessonBean> lessons, List<List<TableExercisePartBean>> parts) {
        this.lessons = lessons;
        this.parts = parts;
        elv_chose.setAdapter(new StudentListenLessonChoseExpandableAdapter(this, lessons, parts));
        for (int i = 0; i < lessons.size(); i++) {
            elv_chose.expandGroup(i);
        }
        // Only the first child of the first group is checked; if the first lesson has no parts
        // nothing is selected, even when later lessons have some.
        if (!parts.isEmpty() && !parts.get(0).isEmpty()) {
            choosePart(0, 0);
        }
    }

    private void choosePart(int group, int child) {
        // group and child are chooser positions, which match the lessons and parts lists because
        // the adapter was built from those same lists.
        TableExercisePartBean part = parts.get(group).get(child);
        lessonid = lessons.get(group).getLesson_id();
        partid = part.getPart_id();
        bt_chose.setText(part.getPart_name());
        elv_chose.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(part.getVideo_path())) {
            vp_video.setVisibility(View.VISIBLE);
            vp_video.setViewURL(part.getVideo_path(), false, null);
        } else {
            vp_video.setVisibility(View.GONE);
        }
        // The sentences arrive later through updateSetenceList, so until then the previous part's
        // lines stay on screen.
        mPresenter.getSetenceList(partid);
    }

    @Override
    public void updateSetenceList(List<TableExerciseSentenceBean> list) {
        centences.clear();
        centences.addAll(list);
        showLines();
    }

    private void showLines() {
        lines.clear();
        for (int i = 0; i < centences.size(); i++) {
            TableExerciseSentenceBean bean = centences.get(i);
            // NONE shows only numbers such as "1.", "2."; ENGLISE shows the English text alone;
            // any other state adds the Chinese on a second line.
            if (state == ExerciseStateEnum.NONE) {
                lines.add((i + 1) + ".");
            } else {
                lines.add(StringUtil.getShowText(bean.getEnglish())
                        + (state == ExerciseStateEnum.ENGLISE ? "" : "\n" + StringUtil.getShowText(bean.getChines())));
            }
        }
        lineAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.bt_choose, R.id.tv_statechange, R.id.civ_back, R.id.bt_goexercise})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_choose:
                elv_chose.setVisibility(elv_chose.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_statechange:
                // Moves to the next enum value in declaration order and wraps: with n values, the
                // last ordinal n - 1 gives n % n = 0, back to the first.
                state = ExerciseStateEnum.values()[(state.ordinal() + 1) % ExerciseStateEnum.values().length];
                // Any state other than the two English ones, NONE included, gets the hidden label.
                tv_statechange.setText(state == ExerciseStateEnum.ENGLISEANDCHINESE ? "英汉" : state == ExerciseStateEnum.ENGLISE ? "英文" : "隐藏");
                showLines();
                break;
            case R.id.civ_back:
                finish();
                break;
            case R.id.bt_goexercise:
                // partid is still -1 only if no part has been chosen, for example when the unit
                // returned no parts.
                if (partid == -1) {
                    showToast("请先选择课程");
                    break;
                }
                Intent intent = new Intent(this, DoExerciseAudioActivity.class);
                intent.putExtra("partid", partid);
                intent.putExtra("unitid", unitid);
                intent.putExtra("lessonid", lessonid);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        New_VoiceUtils.pauseVoice();
    }

    @Override
    protected void onDestroy() {
        vp_video.onDestory();
        super.onDestroy();
    }
}
