/*
 * Feeds an ExpandableListView with a book's units as groups and their lessons as children, using
 * platform list layouts and their text1 view. Every count and row reads the two lists at the
 * moment it is asked, so both lists must stay the same length. For example, a unit with no
 * matching lessons entry makes getChildrenCount throw.
 */
package me.mirotix.talk.android.phone.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.model.remote.bean.TextBookInfoBean.DataBean.ContentsBean;

/**
 * The units of a bound book as groups and their lessons as children. lessons.get(i) holds the
 * lessons of units.get(i); both lists are the caller's and are read as they are now.
 */
public class BookAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<ContentsBean> units;
    /**
     * Parallel to units by index. With three units this needs three inner lists; an empty inner
     * list gives a unit with no children.
     */
    private final List<List<ContentsBean.LessonListBean>> lessons;

    public BookAdapter(Context context, List<ContentsBean> units, List<List<ContentsBean.LessonListBean>> lessons) {
        this.context = context;
        this.units = units;
        this.lessons = lessons;
    }

    @Override
    public int getGroupCount() {
        return units.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if the lessons list is shorter than the units list.
        return lessons.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return units.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return lessons.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and are not tied to the item, which matches hasStableIds
        // returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within their unit, so they repeat between units.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group rows use the platform expandable-row layout; child rows use the plain one-line
        // layout.
        return row(android.R.layout.simple_expandable_list_item_1, convertView, parent, units.get(groupPosition).getUnit_name());
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_list_item_1, convertView, parent,
                lessons.get(groupPosition).get(childPosition).getLesson_name());
    }

    private View row(int layout, View convertView, ViewGroup parent, String text) {
        // Inflates only when no recycled view is offered. Either way, the text is set fresh on
        // each call.
        View view = convertView != null ? convertView : View.inflate(context, layout, null);
        ((TextView) view.findViewById(android.R.id.text1)).setText(text);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Lessons are display-only and cannot be selected.
        return false;
    }
}
