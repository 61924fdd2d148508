/*
 * Shows quizzes in an ExpandableListView: each group row gives a quiz's name over its description,
 * and each child row gives a sentence's English over its Chinese. Both kinds of row use the
 * platform two-line layout through one helper. Children are read from quiz.getSentences each time
 * they are asked for, so the list reflects the beans' current state.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.model.remote.bean.CreatWorkContentsBean;

/**
 * Quizzes (name and instruction) as groups and their sentences (English and Chinese) as children.
 */
public class CreateWorkContentAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * The caller's list, read as it is at each call.
     */
    private final List<CreatWorkContentsBean.Quiz> quizzes;

    public CreateWorkContentAdapter(Context context, List<CreatWorkContentsBean.Quiz> quizzes) {
        this.context = context;
        this.quizzes = quizzes;
    }

    @Override
    public int getGroupCount() {
        return quizzes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<CreatWorkContentsBean.Sentence> sentences = quizzes.get(groupPosition).getSentences();
        // A null sentence list counts as no children. getChild and getChildView don't check for
        // null, but the list only asks them for positions below this count.
        return sentences == null ? 0 : sentences.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return quizzes.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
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
        CreatWorkContentsBean.Quiz quiz = quizzes.get(groupPosition);
        // The name goes on the first line and the description on the second.
        return row(convertView, quiz.getQuiz_name(), quiz.getDescription());
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CreatWorkContentsBean.Sentence sentence = quizzes.get(groupPosition).getSentences().get(childPosition);
        return row(convertView, sentence.getEn(), sentence.getZh());
    }

    private View row(View convertView, String first, String second) {
        // Group and child rows share the same layout, so a recycled view of either kind fits.
        View view = convertView != null ? convertView : View.inflate(context, android.R.layout.simple_list_item_2, null);
        ((TextView) view.findViewById(android.R.id.text1)).setText(first);
        ((TextView) view.findViewById(android.R.id.text2)).setText(second);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Sentences are display-only and cannot be selected.
        return false;
    }
}
