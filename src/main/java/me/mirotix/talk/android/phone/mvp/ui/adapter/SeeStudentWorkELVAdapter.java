/*
 * Feeds an ExpandableListView with one student's results: each quiz name is a group row, and each
 * read sentence is a child row with its English and score. The quiz list is taken from the bean
 * once, at construction. Every child row carries its own click listener, which plays the student's
 * recording through New_VoiceUtils.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.model.remote.bean.DetailOfStudentBean;
import me.mirotix.talk.android.phone.utils.New_VoiceUtils;

/**
 * One student's work: the quizzes as groups, the sentences read as children with their scores.
 * Tapping a sentence plays the student's recording of it.
 */
public class SeeStudentWorkELVAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<DetailOfStudentBean.DataBean.ListBean> quizzes;

    public SeeStudentWorkELVAdapter(Context context, DetailOfStudentBean bean) {
        this.context = context;
        // Reads the list once, so bean.getData() must be non-null here. getGroupCount also needs
        // the list itself to be non-null.
        this.quizzes = bean.getData().getList();
    }

    @Override
    public int getGroupCount() {
        return quizzes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<DetailOfStudentBean.DataBean.Sentence> sentences = quizzes.get(groupPosition).getSentences();
        // A null sentence list counts as no children. The other child methods rely on the list
        // asking only for positions below this count.
        return sentences == null ? 0 : sentences.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return quizzes.get(groupPosition);
    }

    /**
     * The narrower return type lets getChildView use the sentence without a cast.
     */
    @Override
    public DetailOfStudentBean.DataBean.Sentence getChild(int groupPosition, int childPosition) {
        return quizzes.get(groupPosition).getSentences().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within their quiz, so they repeat between quizzes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is offered; the quiz name is set on every call.
        View view = convertView != null ? convertView : View.inflate(context, android.R.layout.simple_expandable_list_item_1, null);
        ((TextView) view.findViewById(android.R.id.text1)).setText(quizzes.get(groupPosition).getQuiz_name());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : View.inflate(context, android.R.layout.simple_list_item_2, null);
        // Final so the click listener below can capture this sentence.
        final DetailOfStudentBean.DataBean.Sentence sentence = getChild(groupPosition, childPosition);
        ((TextView) view.findViewById(android.R.id.text1)).setText(sentence.getEn());
        ((TextView) view.findViewById(android.R.id.text2)).setText("得分：" + sentence.getScore());
        // A new listener is set on every bind, so a recycled row plays its current sentence rather
        // than the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the recording named by getMp3 through the shared player, passing the
                // context along with it.
                New_VoiceUtils.getInstance().startVoiceWithCache(context, sentence.getMp3());
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report themselves as selectable.
        return true;
    }
}
