/*
 * Carries one user's profile: identity, role, contact, avatar, binding, VIP end, school, address
 * and class fields, each stored as a plain value. DataEntity is Serializable and every one of its
 * fields is a String or an int, so the whole object can be written out and read back with Java
 * serialization. The outer bean only wraps DataEntity in its data field.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.io.Serializable;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of user/login and user/switch: the signed-in user.
 */
public class LoginBean extends BaseBean {
    /**
     * Null until set, so getData().getUid() on an empty bean throws NullPointerException.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /** The user as stored on the device (preferences and user.data). */
    public static class DataEntity implements Serializable {
        private String uid;
        /** 1 teacher, 2 student */
        private int role;
        private String name;
        private String phone;
        /**
         * Part of the serialized state, like every other field of DataEntity.
         */
        private String password;
        private String avatar;
        /**
         * An int, so it reads 0 until set.
         */
        private int bind_state;
        private String bindcode;
        /** VIP end date */
        private String end_time;
        /**
         * The school id and name are separate Strings that nothing here keeps consistent, so
         * setting one does not change the other.
         */
        private String school_id;
        private String school;
        private String user_adress_code;
        private String user_address;
        private String true_class;
        /**
         * Stored independently of state, so the class id, name and membership state are each set
         * one at a time.
         */
        private String cid;
        private String class_name;
        /** class membership: "1" joined, "2" waiting, "" none */
        private String state;

        public String getUid() {
            return uid;
        }

        /**
         * uid is a String, so compare ids with equals.
         */
        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * role is a primitive int, so a user whose role was never set reads 0, which is neither of
         * the two values listed on the field.
         */
        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getBind_state() {
            return bind_state;
        }

        public void setBind_state(int bind_state) {
            this.bind_state = bind_state;
        }

        public String getBindcode() {
            return bindcode;
        }

        public void setBindcode(String bindcode) {
            this.bindcode = bindcode;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getSchool_id() {
            return school_id;
        }

        public void setSchool_id(String school_id) {
            this.school_id = school_id;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getUser_adress_code() {
            return user_adress_code;
        }

        public void setUser_adress_code(String user_adress_code) {
            this.user_adress_code = user_adress_code;
        }

        public String getUser_address() {
            return user_address;
        }

        public void setUser_address(String user_address) {
            this.user_address = user_address;
        }

        public String getTrue_class() {
            return true_class;
        }

        public void setTrue_class(String true_class) {
            this.true_class = true_class;
        }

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

        public String getState() {
            return state;
        }

        /**
         * Compare state with equals. When never set it is null, a fourth case beside "1", "2" and
         * "", and "".equals(state) is false for null.
         */
        public void setState(String state) {
            this.state = state;
        }
    }
}
