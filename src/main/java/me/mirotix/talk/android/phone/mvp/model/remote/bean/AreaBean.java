/*
 * Models the region reply as a three-level tree: data lists Province objects, each Province holds
 * its City list, and each City holds its Area list. Every level carries a code and a name as
 * Strings. Nothing links a child back to its parent, so code that needs a full path must keep the
 * province and city while walking down. Any list can be null when it was never set, so walkers
 * should check each level before iterating.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

/**
 * Reply of user/regions: the provinces with their cities and areas.
 */
public class AreaBean extends BaseBean {
    private List<Province> data;

    public List<Province> getData() {
        return data;
    }

    public void setData(List<Province> data) {
        this.data = data;
    }

    /**
     * Top level. getCity returns the stored list itself, not a copy, so changes a caller makes to
     * that list show in this object.
     */
    public static class Province {
        private String code;
        private String name;
        private List<City> city;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<City> getCity() {
            return city;
        }

        public void setCity(List<City> city) {
            this.city = city;
        }
    }

    /**
     * Middle level: the same code and name pair as Province, plus the Area list beneath it.
     */
    public static class City {
        private String code;
        private String name;
        private List<Area> area;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Area> getArea() {
            return area;
        }

        public void setArea(List<Area> area) {
            this.area = area;
        }
    }

    /**
     * Leaf level with only a code and a name and no list below it.
     */
    public static class Area {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
