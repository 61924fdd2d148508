/*
 * Feeds an ExpandableListView with lessons as groups and their parts as children, highlighting one
 * selected part. The selection, the text colour and the first-click flag are plain fields, and
 * none of their setters redraws. Callers must call notifyDataSetChanged after changing them for
 * visible rows to update. Group and child rows use the same item layout, whose root is cast to
 * TextView.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

import me.mirotix.talk.android.phone.R;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExerciseLessonBean;
import me.mirotix.talk.android.phone.mvp.model.local.bean.TableExercisePartBean;

/**
 * Lessons as groups, their parts as children. After the first click (setFirstClick) the selected
 * part is drawn green and the others in the colour given by setTextColor.
 */
public class StudentListenLessonChoseExpandableAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<TableExerciseLessonBean> lessons;
    /**
     * Parallel to lessons by index; a lesson without a matching inner list makes getChildrenCount
     * throw.
     */
    private final List<List<TableExercisePartBean>> parts;
    /**
     * selectGroup and selectChild start at 0, the first part of the first lesson. textColor starts
     * at 0, a fully transparent colour, so it must be set before setFirstClick(true) or unselected
     * parts draw invisibly.
     */
    private int selectGroup, selectChild, textColor;
    /**
     * False until setFirstClick(true). Until then, child rows keep the layout's own text colour.
     */
    private boolean firstClick;

    public StudentListenLessonChoseExpandableAdapter(Context context, List<TableExerciseLessonBean> lessons, List<List<TableExercisePartBean>> parts) {
        this.context = context;
        this.lessons = lessons;
        this.parts = parts;
    }

    public void setSelectPosition(int group, int child) {
        selectGroup = group;
        selectChild = child;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setFirstClick(boolean firstClick) {
        this.firstClick = firstClick;
    }

    @Override
    public int getGroupCount() {
        return lessons.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return parts.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return lessons.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return parts.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group rows reuse a recycled view when one is offered.
        TextView view = (TextView) (convertView != null ? convertView : View.inflate(context, R.layout.layout_listen_lessonchose_child_item, null));
        view.setText(lessons.get(groupPosition).getLesson_name());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows are inflated fresh every time, ignoring convertView, so a row never carries a
        // colour from a previously shown part.
        TextView view = (TextView) View.inflate(context, R.layout.layout_listen_lessonchose_child_item, null);
        view.setText(parts.get(groupPosition).get(childPosition).getPart_name());
        if (firstClick) {
            // Example: after setSelectPosition(1, 2), only the third part of the second lesson is
            // green.
            boolean selected = groupPosition == selectGroup && childPosition == selectChild;
            view.setTextColor(selected ? context.getResources().getColor(R.color.green) : textColor);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Parts report themselves as selectable.
        return true;
    }
}
