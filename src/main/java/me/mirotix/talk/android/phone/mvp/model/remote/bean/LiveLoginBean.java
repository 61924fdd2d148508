/*
 * Wraps a reply whose data key is a list of entries. Each entry carries a purchase flag, an int
 * VIP value, a list of VIP date ranges and a list of user records. Gson fills every field by name.
 * It converts the range values to java.util.Date using whatever date format the Gson instance is
 * set up with.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import java.util.Date;
import java.util.List;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

public class LiveLoginBean extends BaseBean {

	/**
	 * Null when the reply has no data key, and empty when it sends an empty array.
	 */
	private List<ListEntity> data;

	public List<ListEntity> getData() {
		return data;
	}

	public void setData(List<ListEntity> data) {
		this.data = data;
	}

	public static class ListEntity {
		/**
		 * Read from the key isCanBuy, which should hold a JSON boolean. A quoted value goes
		 * through Boolean.parseBoolean, so anything other than "true", in any case, becomes false.
		 */
		private boolean isCanBuy;
		/**
		 * A missing key leaves the int default 0.
		 */
		private int isVip;

		public void setUser(List<UserEntity> user) {
			this.user = user;
		}

		private List<VipDateEntity> vip_date;
		private List<UserEntity> user;

		public List<VipDateEntity> getVip_date() {
			return vip_date;
		}

		public void setVip_date(List<VipDateEntity> vip_date) {
			this.vip_date = vip_date;
		}

		public List<UserEntity> getUser() {
			return user;
		}

		public boolean isCanBuy() {
			return isCanBuy;
		}

		public int getIsVip() {
			return isVip;
		}

		public void setCanBuy(boolean isCanBuy) {
			this.isCanBuy = isCanBuy;
		}

		public void setIsVip(int isVip) {
			this.isVip = isVip;
		}

		public static class VipDateEntity {
			/**
			 * Parsing depends on the Gson date format: text it cannot parse makes the whole reply
			 * fail rather than leaving this field null.
			 */
			private Date begin_time;
			private Date end_time;
			private String vip_class;
			private String vip_ways;

			public String getVip_ways() {
				return vip_ways;
			}

			public void setVip_ways(String vip_ways) {
				this.vip_ways = vip_ways;
			}

			public String getVip_class() {
				return vip_class;
			}

			public void setVip_class(String vip_class) {
				this.vip_class = vip_class;
			}

			public Date getBegin_time() {
				return begin_time;
			}

			public Date getEnd_time() {
				return end_time;
			}

			public void setBegin_time(Date begin_time) {
				this.begin_time = begin_time;
			}

			public void setEnd_time(Date end_time) {
				this.end_time = end_time;
			}
		}

		/**
		 * User record with every value kept as a String, including uid and phone, so text such as
		 * "0123" keeps its leading zero.
		 */
		public static class UserEntity {
			private String area_code;
			private String area_name;
			private String uid;
			private String role;
			private String name;
			private String school;
			private String phone;
			private String live_id;
			private String trueclass;

			public String getArea_code() {
				return area_code;
			}

			public void setArea_code(String area_code) {
				this.area_code = area_code;
			}

			public String getArea_name() {
				return area_name;
			}

			public void setArea_name(String area_name) {
				this.area_name = area_name;
			}

			public void setUid(String uid) {
				this.uid = uid;
			}

			public void setRole(String role) {
				this.role = role;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setSchool(String school) {
				this.school = school;
			}

			public void setPhone(String phone) {
				this.phone = phone;
			}

			public void setLive_id(String live_id) {
				this.live_id = live_id;
			}

			public void setTrueclass(String trueclass) {
				this.trueclass = trueclass;
			}

			public String getUid() {
				return uid;
			}

			public String getRole() {
				return role;
			}

			public String getName() {
				return name;
			}

			public String getSchool() {
				return school;
			}

			public String getPhone() {
				return phone;
			}

			public String getLive_id() {
				return live_id;
			}

			public String getTrueclass() {
				return trueclass;
			}
		}
	}
}
