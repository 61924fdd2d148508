/*
 * Holds a list of classes and, for each class, the selection state of the class and its members.
 * Each ClassInfo keeps isSelect, the uid list of chosen member ids and the showtext label in step:
 * setSelect, adduid, removeuid and selectToArray update them, and selectToArray rebuilds uid and
 * the label from the isSelected flags in selects. getShowtext re-derives the label from isSelect
 * on every read.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean.workbean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.TStudentBean;

public class HomeWorkClassData extends BaseBean {



    private ClassData data;

    public ClassData getData() {
        return data;
    }

    public void setData(ClassData data) {
        this.data = data;
    }

    public static class ClassData implements Serializable {


        /**
         * list 的子类数据对象
         */

        private List<ClassInfo> list;

        public List<ClassInfo> getList() {
            return list;
        }

        public void setList(List<ClassInfo> list) {
            this.list = list;
        }

    }


    /**
     * 班级子项数据
     *
     */
    public static class ClassInfo implements Serializable {






        /**
         * 班级id
         */

        private String cid;
        /**
         * 班级名称
         */

        private String class_name;
        /**
         * 班级时间
         */
        private String ctime ;



        /**
         * 班级内的成员列表
         */
        private List<TStudentBean> selects;
        /**
         * 是否已选择该班级 默认为false
         */
        private boolean isSelect=false;


        /**
         * 选择班级成员的id,默认是没有数据的
         */
        private ArrayList<String> uid =new ArrayList<>();

        /**
         * 该班级含有成员总数目
         */
        private int total;


        public String getCid() {
            return cid;
        }
        public void setCid(String cid) {
            this.cid = cid;
        }
        public String getClass_name() {
            return class_name;
        }
        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        /**
         * Does nothing when the flag already matches. Deselecting drops uid to null, and selecting
         * restores an empty list if needed and sets the all-students label.
         */
        public void setSelect(boolean select) {
            if(select==isSelect)return;

            if (select){
                if (uid==null)uid=new ArrayList<>();
                showtext="（"+"全部学生"+"）";
            } else {
                if (uid!=null){
                    uid.clear();
                    uid=null;
                }
                showtext="";
            }
            isSelect = select;
        }

        public boolean isSelect() {
            return isSelect;
        }



        public List<TStudentBean> getSelects() {
            return selects;
        }

        public void setSelects(List<TStudentBean> selects) {
            this.selects = selects;

        }
        public void setUid(ArrayList<String> uid) {
            this.uid=uid;
        }
        /**
         * Ignores null or empty ids and creates the list lazily; ids already present are skipped,
         * so adding through here never duplicates an id.
         */
        public void adduid(String id){
            if (id==null||id.equals(""))return;
            if (uid==null)uid=new ArrayList<>();
            if (!uidsContains(id)){
                uid.add(id);
            }

        }
        /**
         * Returns the live list, or null after deselection, so callers must null-check it, and
         * their edits change this object.
         */
        public ArrayList<String> getUid(){
            return uid;
        }
        /**
         * Removes only the first matching entry; a null list or an unknown id leaves everything
         * unchanged.
         */
        public void removeuid(String id){
            if (id==null||id.equals(""))return;
            if (uidsContains(id)){
                for (int i = 0; i <uid.size(); i++) {
                    if(id.equals(uid.get(i))){
                        uid.remove(i);
                        return;
                    }
                }
            }
        }
        private boolean uidsContains(String id){
            if (uid==null)return false;
            for (String s : uid) {
                if(id.equals(s))return true;
            }
            return false;
        }
        /**
         * Rebuilds uid from scratch. With no members it only sets the all-students label, leaving
         * uid null and isSelect unchanged.
         */
        public void selectToArray(){
            if (uid!=null){
                uid.clear();
                uid=null;
            }
            if (selects==null||(selects!=null&&selects.size()==0)){
                showtext="（"+"全部学生"+"）";
                return;
            }

            if (uid==null)uid=new ArrayList<>();

            for (int i = 0; i < selects.size(); i++) {
                if (selects.get(i).isSelected()){
                    adduid(selects.get(i).getUid());
                }
            }
            // Only distinct non-empty ids are counted. For example, 3 of 5 selected gives
            // （已选中3/5）, while 5 of 5 with distinct ids gives the all-students label.
            if (uid.size()==0){
                // If isSelect was already false, setSelect returns early and uid stays an empty
                // list instead of null.
                setSelect(false);
            }else {
                setSelect(true);
                if (uid.size()==selects.size()){
                    showtext="（"+"全部学生"+"）";
                }else {
                    showtext="（已选中"+uid.size()+"/"+selects.size()+"）";
                }
            }

        }
        private String showtext;

        /**
         * An unselected class always yields an empty label, and a selected one with no label falls
         * back to the all-students text.
         */
        public String getShowtext() {
            if(isSelect&&(showtext==null||showtext.equals(""))){
                showtext="（全部学生）";
            }
            if (!isSelect){
                showtext="";
            }
            return showtext;
        }

        public void setShowtext(String showtext) {
            this.showtext = showtext;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

}
