/*
 * Holds a two-level list: each DataBean is a named group whose grade list holds GradeBean entries,
 * each with an id and a name. Values are only stored and returned, and lists are handed out as the
 * same objects the bean keeps.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean.weike;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of videos/grade: the weike grades, in groups.
 */
public class WeiKeGradeBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        /**
         * grade has a getter but no setter, so it is filled only by direct field writes and is
         * null when absent.
         */
        private List<GradeBean> grade;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<GradeBean> getGrade() {
            return grade;
        }

        public static class GradeBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
