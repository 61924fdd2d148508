package me.mirotix.talk.android.phone.mvp.ui.activity.exercise;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.base.BaseMvpActivity;
import me.mirotix.talk.android.phone.mvp.contract.ExerciseVideoContract;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseLessonBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExercisePartBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseSentenceBean;
import me.mirotix.talk.android.phone.mvp.presenter.exercise.ExerciseVideoPresenter;
import me.mirotix.talk.android.phone.mvp.ui.adapter.StudentListenLessonChoseExpandableAdapter;
import me.mirotix.talk.android.phone.mvp.ui.view.audio.OnViedoViewPositionListener;
import me.mirotix.talk.android.phone.mvp.ui.view.audio.VedioView;
import me.mirotix.talk.android.phone.utils.AnimationUtil;
import me.mirotix.talk.android.phone.utils.ScreenUtil;
import me.mirotix.talk.android.phone.utils.StringUtil;

public class ExerciseVideoActivity extends BaseMvpActivity<ExerciseVideoContract.IPresenter> implements ExerciseVideoContract.IView, OnViedoViewPositionListener, ExpandableListView.OnChildClickListener {
    @BindView(R.id.vp_video)
    VedioView vp_video;
    @BindView(R.id.elv_choose)
    ExpandableListView elv_choose;
    @BindView(R.id.civ_back)
    ImageView civ_back;
    @BindView(R.id.bt_choose)
    Button bt_choose;
    @BindView(R.id.copyright_tv)
    TextView copyrightTv;
    /**
     * Sentences of the current part, refilled in place by updateSetenceList; getPlayPosition
     * returns indices into this list.
     */
    private List<TableExerciseSentenceBean> centences;
    private long unitid;
    private int subject;
    //课程名
    private String bookName;
    //播放地址
    private String video_path;
    private List<TableExerciseLessonBean> lessons;
    private List<List<TableExercisePartBean>> parts;
    private StudentListenLessonChoseExpandableAdapter expandableAdapter;
    /**
     * Selected lesson group, part within that group, and sentence within centences; all start at
     * 0, so the first part is used until the user picks another.
     */
    private int curLesson, curPart, curCentence;
    //单句播放
    private boolean readSingleLine;
    /**
     * Set by the prepared callback and cleared whenever a new lesson list arrives; subject-1
     * replay does nothing while it is false.
     */
    private boolean isPrepared;
    /**
     * Text of the previously highlighted part row, matched against visible rows in onChildClick so
     * the old highlight can be undone.
     */
    private String lastText;
    /**
     * Stays false until the panel is first opened; until then a child click only highlights and
     * never loads a part or closes the panel.
     */
    private boolean fristcome;
    private long part_id;
    /**
     * Retry counter for getCurrentPart when curPart is out of range; it is not reset, so its limit
     * covers the whole life of the activity.
     */
    private int getPartIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_video;
    }

    @Override
    protected ExerciseVideoPresenter createPresenter() {
        return new ExerciseVideoPresenter();
    }

    @Override
    protected void initView() {
        // Panel is half the screen wide, full height, pinned to the right edge.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtil.getScreenWidth(this) / 2, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        elv_choose.setLayoutParams(layoutParams);
        // Absent extras give unitid -1 and subject 0.
        unitid = getIntent().getLongExtra("unitid", -1);
        subject = getIntent().getIntExtra("subject", 0);
        String copyright = getIntent().getStringExtra("copyright");
        if (!TextUtils.isEmpty(copyright)) {
            copyrightTv.setText(copyright);
            copyrightTv.setVisibility(View.VISIBLE);
        } else {
            copyrightTv.setVisibility(View.GONE);
        }
        centences = new ArrayList<>();
        lessons = new ArrayList<>();
        parts = new ArrayList<>();
        expandableAdapter = new StudentListenLessonChoseExpandableAdapter(this, lessons, parts);
        elv_choose.setAdapter(expandableAdapter);
        elv_choose.setOnChildClickListener(this);
        // Restores a selection only when both indices are nonzero, so a position in the first
        // group or first child is not reselected here.
        if (curLesson != 0 && curPart != 0) {
            elv_choose.setSelectedChild(curLesson, curPart, true);
        }
        // The result comes back through updateLessonPartList.
        mPresenter.getLessonLessonPartList(unitid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag lets onCompletion advance again; onReplay then restarts from the first
        // sentence.
        onPause = false;
        onReplay();
    }

    /**
     * Whether the adapter has already been given the rows' default text color.
     */
    private boolean first = false;

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, int childPosition, long id) {
        // Ignores positions outside the loaded data; indexing parts by groupPosition assumes parts
        // has at least as many groups as lessons.
        if (groupPosition >= 0 && groupPosition < lessons.size() && childPosition >= 0 && childPosition < parts.get(groupPosition).size()) {
            curLesson = groupPosition;
            curPart = childPosition;
            curCentence = 0;
            // While true, subject-0 completion does not move to the next sentence; initPlayData
            // clears it once a part is loaded.
            readSingleLine = true;
            expandableAdapter.setSelectPosition(groupPosition, childPosition);
            final TextView child = (TextView) v.findViewById(R.id.tv_child_text);
            // On the synthetic first click, seeds lastText with the first part's name, which
            // requires the first group to hold at least one part.
            if (TextUtils.isEmpty(lastText) && !fristcome) {
                lastText = parts.get(0).get(0).getPart_name();
            }
            // Only rows currently laid out are checked. Any row showing lastText takes the clicked
            // row's color, read here before that row turns green below, which removes the old
            // green highlight.
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (!TextUtils.isEmpty(lastText)) {
                    if (parent.getChildAt(i).findViewById(R.id.tv_child_text) != null && lastText.equals(((TextView) parent.getChildAt(i).findViewById(R.id.tv_child_text)).getText())) {
                        ((TextView) parent.getChildAt(i).findViewById(R.id.tv_child_text)).setTextColor(child.getCurrentTextColor());
                    }
                }
            }
            if (!first) {
                expandableAdapter.setTextColor(child.getCurrentTextColor());
                first = true;
                expandableAdapter.setFirstClick(true);
            }
            child.setTextColor(getResources().getColor(R.color.green));
            // The synthetic click from showChoseLessons runs before fristcome is set, so it skips
            // this. Later clicks remember the name, load the part and close the panel.
            if (fristcome) {
                lastText = child.getText().toString();
                setCentences();
                hideChoseLessons();
            }
        }
        // Returning false reports the click as not consumed.
        return false;
    }

    @OnClick({R.id.civ_back, R.id.bt_choose, R.id.start_dobbing_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_back:
                // Back closes the panel if it is open and only otherwise leaves the screen.
                if (elv_choose.getVisibility() == View.VISIBLE) {
                    hideChoseLessons();
                } else {
                    finish();
                }
                break;
            case R.id.bt_choose:
                showChoseLessons();
                break;
            case R.id.start_dobbing_tv:
                //跳转到配音页面
                Intent intent = new Intent(mContext, DoExerciseVideoActivity.class);
                // These values come from the last setCentences call.
                intent.putExtra("part_id", part_id);
                intent.putExtra("unitid", unitid);
                intent.putExtra("bookname", bookName);
                intent.putExtra("video_path", video_path);
                vp_video.playerPause();
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * True between onPause and onResume; onCompletion checks it so nothing advances while the
     * screen is in the background.
     */
    private boolean onPause;

    @Override
    protected void onPause() {
        super.onPause();
        onPause = true;
        if (vp_video.isPlaying()) {
            vp_video.playerPause();
        }
    }

    @Override
    protected void onDestroy() {
        vp_video.onDestory();
        super.onDestroy();
    }


    @Override
    public void onVideoPause() {

    }

    @Override
    public void onjStart() {

    }

    @Override
    public void currentPosition(int position) {
        // A position between sentences gives -1 and keeps the previous index.
        if (subject == 1) {
            int newCurPlay = getPlayPosition(position);
            if (newCurPlay != -1 && newCurPlay != curCentence) {
                curCentence = newCurPlay;
            }
        }
    }

    @Override
    public void onTime() {

    }

    @Override
    public void prepared() {
        isPrepared = true;
    }

    @Override
    public void onCompletion() {
        // Subject 0 plays sentence by sentence. With 3 sentences, completing index 1 advances to 2
        // and plays again, while completing index 2 resets to 0 without restarting.
        if (subject == 0 && !readSingleLine) {
            if (!onPause) {
                if (curCentence < centences.size() - 1) {
                    curCentence++;
                    initPlayData();
                } else {
                    curCentence = 0;
                }
            }
        } else if (subject == 1) {
            curCentence = 0;
        }
    }

    @Override
    public void onvPause() {

    }

    @Override
    public void onReplay() {
        // Posting runs the reset after the current callbacks on this thread's looper have
        // finished.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                curCentence = 0;
                readSingleLine = false;
                if (subject == 1) {
                    // Subject 1 reloads and replays only after the video has reported prepared;
                    // subject 0 only resets the index and the flag.
                    if (!isPrepared) {
                        return;
                    }
                    TableExercisePartBean partBean = getCurrentPart();
                    if (partBean == null) {
                        return;
                    }
                    vp_video.setViewURL(StringUtil.getShowText(partBean.getVideo_path()), true, ExerciseVideoActivity.this);
                    vp_video.clearTime();
                    vp_video.rePlay();
                }
            }
        });
    }

    /**
     * Returns the first sentence whose range [start, end) holds the position. With ranges [0,1500)
     * and [1500,4000), position 1500 gives 1 and position 4000 gives -1.
     */
    private int getPlayPosition(int position) {
        for (int i = 0; i < centences.size(); i++) {
            TableExerciseSentenceBean exerciseSentence = centences.get(i);
            if (position >= exerciseSentence.getVideo_start() && position < exerciseSentence.getVideo_end()) {
                return i;
            }
        }
        return -1;
    }

    private void initPlayData() {
        // Subject 1 sets the video URL here on every play; subject 0 sets it once in setCentences.
        if (subject != 0) {
            TableExercisePartBean partBean = getCurrentPart();
            if (partBean == null) {
                return;
            }
            vp_video.setViewURL(StringUtil.getShowText(partBean.getVideo_path()), true, this);
        }
        readSingleLine = false;
        vp_video.clearTime();
        vp_video.playerPlay();
    }

    private TableExercisePartBean getCurrentPart() {
        // An out-of-range lesson finishes the activity at once. An out-of-range part retries with
        // the same indices, so from a counter of 0 it recurses four times, then shows a toast and
        // finishes. Callers must handle null.
        if (parts.size() > curLesson) {
            if (parts.get(curLesson).size() > curPart) {
                return parts.get(curLesson).get(curPart);
            } else {
                if (getPartIndex > 3) {
                    showToast("请重新获取数据");
                    finish();
                    return null;
                }
                getPartIndex++;
                return getCurrentPart();

            }
        } else {
            showToast("请重新获取数据");
            finish();
            return null;
        }
    }

    private void showChoseLessons() {
        bt_choose.setVisibility(View.GONE);
        TranslateAnimation animation = AnimationUtil.getXLeftShowTranslateAnimation(500);
        elv_choose.startAnimation(animation);
        elv_choose.setVisibility(View.VISIBLE);
        // The first opening simulates a click on the first child with a freshly inflated row, so
        // that part is highlighted.
        if (!fristcome) {
            onChildClick(elv_choose, View.inflate(this, R.layout.layout_listen_lessonchose_child_item, null), 0, 0, 0);
            fristcome = true;
        }
    }

    private void hideChoseLessons() {
        Animation animation = AnimationUtil.getXRightHideTranslateAnimation(500);
        elv_choose.startAnimation(animation);
        // The choose button comes back only when the slide-out ends.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bt_choose.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The panel is marked gone right away while its slide-out animation is still running.
        elv_choose.setVisibility(View.GONE);
    }

    private void setCentences() {
        TableExercisePartBean partBean = getCurrentPart();
        if (partBean == null) {
            return;
        }
        // Asks for the part's sentences, which arrive through updateSetenceList, and stores the
        // id, name and path for the dubbing screen before starting playback.
        part_id = partBean.getPart_id();
        mPresenter.getSetenceList(part_id);
        bookName = partBean.getPart_name();
        video_path = StringUtil.getShowText(partBean.getVideo_path());
        if (subject == 0) {
            vp_video.setViewURL(video_path, true, this);
        }
        initPlayData();
    }

    @Override
    public void updateSetenceList(List<TableExerciseSentenceBean> list) {
        // Refills the existing list so getPlayPosition keeps reading the same object.
        centences.clear();
        centences.addAll(list);
    }

    @Override
    public void updateLessonPartList(List<TableExerciseLessonBean> lessons, List<List<TableExercisePartBean>> parts) {
        // Discards the adapter from initView. Clearing isPrepared makes subject-1 replay wait for
        // the new video. All groups are expanded before the current part is loaded.
        this.lessons = lessons;
        this.parts = parts;
        isPrepared = false;
        expandableAdapter = new StudentListenLessonChoseExpandableAdapter(this, this.lessons, this.parts);
        elv_choose.setAdapter(expandableAdapter);
        for (int i = 0; i < expandableAdapter.getGroupCount(); i++) {
            elv_choose.expandGroup(i);
        }
        elv_choose.setGroupIndicator(null);
        setCentences();
    }
}
