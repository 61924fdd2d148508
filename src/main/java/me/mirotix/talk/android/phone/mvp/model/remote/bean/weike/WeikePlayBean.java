/*
 * Holds one series as a tree: data splits into course_introduce, with the name, labels,
 * description and teacher entries, and course_content, with the list of lessons. Every class in
 * the tree implements Serializable, so the whole bean can go through Java serialization provided
 * the List objects inside are serializable too, as ArrayList is. Getters return the stored objects
 * themselves, not copies.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean.weike;

import java.io.Serializable;
import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of vod/detail: a series' introduction and lessons; handed to the tabs in a Bundle.
 */
public class WeikePlayBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean has getters only, so course_introduce and course_content are set by direct field
     * writes and are null when the reply lacks them. A null check is needed before reaching any
     * list below them.
     */
    public static class DataBean implements Serializable {
        private CourseIntroduceBean course_introduce;
        private CourseContentBean course_content;

        public CourseIntroduceBean getCourse_introduce() {
            return course_introduce;
        }

        public CourseContentBean getCourse_content() {
            return course_content;
        }

        /**
         * label and teacher_introduce have getters but no setters, unlike most text fields beside
         * them.
         */
        public static class CourseIntroduceBean implements Serializable {
            private String msg;
            private String name;
            private List<String> label;
            private String description;
            private List<TeacherIntroduceBean> teacher_introduce;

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

            public List<String> getLabel() {
                return label;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public List<TeacherIntroduceBean> getTeacher_introduce() {
                return teacher_introduce;
            }

            /**
             * introduce has no setter, so it can only be filled by direct field writes. A type
             * added to this tree must also implement Serializable, or serializing a bean that
             * holds one throws NotSerializableException.
             */
            public static class TeacherIntroduceBean implements Serializable {
                private String name;
                private String introduce;
                private String avatar;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getIntroduce() {
                    return introduce;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }
            }
        }

        public static class CourseContentBean implements Serializable {
            private List<CoursesBean> courses;

            public List<CoursesBean> getCourses() {
                return courses;
            }

            public static class CoursesBean implements Serializable {
                /**
                 * ccid is kept as text and has only a getter.
                 */
                private String ccid;
                private String name;

                public String getCcid() {
                    return ccid;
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
}
