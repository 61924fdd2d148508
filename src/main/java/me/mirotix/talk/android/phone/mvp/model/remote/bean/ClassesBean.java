/*
 * Wraps a list of ListEntity rows, each holding a class's id and name, inside DataEntity. Every
 * field here has both a getter and a setter, so the structure can be built in code as well as
 * read.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of school/classes and school/no-teachers: the classes of a grade.
 */
public class ClassesBean extends BaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * Null until set; an empty list and a missing one are different states.
         */
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity {
            /**
             * A String id; the list keeps the order it was given, and nothing here rejects
             * duplicate ids.
             */
            private String class_id;
            private String name;

            public String getClass_id() {
                return class_id;
            }

            public void setClass_id(String class_id) {
                this.class_id = class_id;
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
