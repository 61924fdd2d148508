/*
 * One row of an introduction list: all six fields exist on every row, and type is what a reader
 * uses to pick the ones that matter. Unlike the reply beans it has no BaseBean parent and offers a
 * setter for every field.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.model.remote.bean.weike.WeikePlayBean;

/**
 * One row of a course introduction: type 0 message, 1 name and labels, 2 teachers, 3 description.
 */
public class MyWeikePlayTypeIntroduceBean {
    /**
     * Nothing here ties the other fields to this value. A row of type 2 with a null beanList is
     * accepted, so a reader should null-check the field it uses.
     */
    private int type;
    private String msg;
    private String name;
    private List<WeikePlayBean.DataBean.CourseIntroduceBean.TeacherIntroduceBean> beanList;
    private String description;
    private List<String> labelList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<WeikePlayBean.DataBean.CourseIntroduceBean.TeacherIntroduceBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<WeikePlayBean.DataBean.CourseIntroduceBean.TeacherIntroduceBean> beanList) {
        this.beanList = beanList;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }
}
