/*
 * Persists user data and assorted flags in Android SharedPreferences, spread over several named
 * files. The "config" file holds the logged-in user's record as JSON plus a bare uid, while
 * "preferences", "anser", "bookid", "vipdata" and others hold ids and flags. The user-record
 * getters read and parse the JSON again on each call, and several of them also store the parsed
 * entity in GlobalParams.userInfo. Writes go through commit(), so they reach storage before the
 * method returns.
 */
package me.mirotix.talk.android.phone.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import java.io.File;

import me.mirotix.talk.android.phone.app.App;
import me.mirotix.talk.android.phone.app.GlobalParams;
import me.mirotix.talk.android.phone.httpbase.utils.JSONUtils;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.LoginBean.DataEntity;
import me.mirotix.talk.android.phone.mvp.model.remote.bean.RecordFristBean;

/**
 * SharedPreferenceUtil工具类
 */
public class PreferencesUtils {
	/**
	 * Never assigned, so it keeps Java's default 0, the same value as Context.MODE_PRIVATE;
	 * methods passing it open files in private mode just like those passing the Context constant.
	 */
	private static int MODE_PRIVATE;
	/**
	 * Main preferences file, shared by the user record, the bare uid and putLong/getLong; renaming
	 * it leaves data saved under the old name unread.
	 */
	public static String PREFERENCE_NAME = "config";
	/**
	 * Key under which saveUserInfo stores the user record as JSON; clean overwrites it with an
	 * empty string rather than removing it.
	 */
	public static String USER_INFO = "userinfo";

	/**
	 * Goes to the same "config" file as the user record, so the key must not clash with USER_INFO
	 * or "uid"; returns commit()'s success flag.
	 */
	public static boolean putLong(Context context, String key, long losn) {
		SharedPreferences preferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putLong(key, losn);
		return editor.commit();
	}

	public static long getLong(Context context, String key) {
		// Returns -1 when the key is absent, so a stored -1 cannot be told apart from a missing
		// value.
		return getLong(context, key, -1);
	}

	public static long getLong(Context context, String key, long defaultValue) {
		SharedPreferences preferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getLong(key, defaultValue);
	}

	public static boolean removeSharedPreferenceByKey(Context context,
			String key) {
		SharedPreferences preferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.remove(key);
		return editor.commit();
	}


	/**
	 * 获取用户信息
	 */
	public static DataEntity getUserInfo() {
		// The JSON record is tried first. When it is missing or empty, the bean is read from
		// user.data inside a further "user" folder under the app-private "user" directory, then
		// written back so later calls take the JSON path. GlobalParams.userInfo gets the result
		// even when it is null, but the caller always receives a non-null DataEntity, empty when
		// nothing was found.
		SharedPreferences sp = App.getInstance().getSharedPreferences(
				PREFERENCE_NAME, MODE_PRIVATE);
		String json = sp.getString(USER_INFO, "");
		DataEntity entity = null;
		if (!TextUtils.isEmpty(json)) {
			entity = JSONUtils.readValue(json, DataEntity.class);
			GlobalParams.userInfo = entity;
		} else {
			String path = App.getInstance().getDir("user", Context.MODE_PRIVATE)
					.getAbsolutePath() + "/user";
			File file = new File(path, "user.data");
			entity = SaveBeanToFile.readFileToBean(DataEntity.class, file);
			GlobalParams.userInfo = entity;
			saveUserInfo(entity);
		}
		return entity == null ? new DataEntity() : entity;

	}

	/**
	 * 清除用户信息
	 */
	public static void clean() {
		// Blanks the user JSON and uid instead of removing them; both then read as empty, so a
		// later getUserInfo falls through to the user.data file. The whole "areacode" file is
		// wiped as well.
		SharedPreferences preferences = App.getInstance()
				.getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putString(USER_INFO, "");
		editor.putString("uid", "");
		editor.commit();
		SharedPreferences area = App.getInstance().getSharedPreferences(
				"areacode", MODE_PRIVATE);
		Editor edit = area.edit();
		edit.clear();
		edit.commit();
	}

	/**
	 * 保存用户信息
	 */
	public static boolean saveUserInfo(DataEntity entity) {
		String json = JSONUtils.getJson(entity);
		SharedPreferences sp = App.getInstance().getSharedPreferences(
				PREFERENCE_NAME, MODE_PRIVATE);
		Editor editor = sp.edit();
		if (!TextUtils.isEmpty(json)) {
			editor.putString(USER_INFO, json);
			return editor.commit();
		}
		return false;
	}

	/**
	 * 保存用户id
	 *
	 * @param uid
	 */
	public static void setUid(String uid) {
		// Empty or null ids are ignored, so this never blanks a stored uid; clean does that.
		if (!TextUtils.isEmpty(uid)) {
			App.getInstance().getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE).edit().putString("uid", uid).commit();
		}
	}

	/**
	 * 清除直播uid
	 */
	public static void cleanliveUid() {
		// Clears every key in the "preferences" file, not only a uid: the flags written by
		// setIsOne and the "tureclass" value read by isTrueClass are lost too.
		SharedPreferences sharedPreferences = App.getInstance()
				.getSharedPreferences("preferences", MODE_PRIVATE);
		Editor edit = sharedPreferences.edit();
		edit.clear();
		edit.commit();
	}

	/**
	 * 保存首次录音信息
	 *
	 * @param data
	 */

	public static boolean setRecordFristInfo(RecordFristBean data) {
		String json = JSONUtils.getJson(data);
		SharedPreferences sharedPreferences = App.getInstance()
				.getSharedPreferences("recordfrist", MODE_PRIVATE);
		Editor edit = sharedPreferences.edit();
		if (!TextUtils.isEmpty(json)) {
			edit.putString("recordfrist", json);
			return edit.commit();
		}
		return false;
	}

	/**
	 * 获取首次录音信息
	 */
	public static RecordFristBean getRecordFristInfo() {
		SharedPreferences sp = App.getInstance().getSharedPreferences(
				"recordfrist", MODE_PRIVATE);
		String json = sp.getString("recordfrist", "");
		RecordFristBean bean = null;
		if (!TextUtils.isEmpty(json)) {
			bean = JSONUtils.readValue(json, RecordFristBean.class);
		}
		// Never returns null: missing or empty JSON, or a null parse result, yields a fresh bean.
		return bean == null ? new RecordFristBean() : bean;
	}

	/**
	 * 获取uid
	 */
	public static String getUid() {
		// Lookup order is the uid inside the JSON record, then the bare "uid" key only when no
		// JSON is stored at all, then UserUtil.getUid(). With JSON present but its uid empty, the
		// bare key is skipped and the answer comes from UserUtil even if "uid" holds "42".
		SharedPreferences sp = App.getInstance().getSharedPreferences(
				PREFERENCE_NAME, MODE_PRIVATE);
		String json = sp.getString(USER_INFO, "");
		if (!TextUtils.isEmpty(json)) {
			DataEntity entity = JSONUtils.readValue(json, DataEntity.class);
			GlobalParams.userInfo = entity;
			if (entity != null && !TextUtils.isEmpty(entity.getUid())) {
				return entity.getUid();
			}
		} else {
			String uid = sp.getString("uid", "");
			if (!TextUtils.isEmpty(uid)) {
				return uid;
			}
		}
		return UserUtil.getUid();
	}

	/**
	 * 获取学校id
	 */
	public static String getSchoolid() {
		// Returns "0" when there is no record, the parse yields null or school_id is empty.
		SharedPreferences sp = App.getInstance().getSharedPreferences(
				PREFERENCE_NAME, MODE_PRIVATE);
		String json = sp.getString(USER_INFO, "");
		if (!TextUtils.isEmpty(json)) {
			DataEntity entity = JSONUtils.readValue(json, DataEntity.class);
			GlobalParams.userInfo = entity;
			if (entity != null && !TextUtils.isEmpty(entity.getSchool_id())) {
				return entity.getSchool_id();
			}
		}
		return "0";

	}

	public static String isTrueClass() {
		SharedPreferences sharedPreferences = App.getInstance()
				.getSharedPreferences("preferences", MODE_PRIVATE);
		String str = sharedPreferences.getString("tureclass", "");
		return str;
	}

	public static String getAreaCode() {
		SharedPreferences sp = App.getInstance()
				.getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE);
		String json = sp.getString(USER_INFO, "");
		if (!TextUtils.isEmpty(json)) {
			DataEntity entity = JSONUtils.readValue(json, DataEntity.class);
			GlobalParams.userInfo = entity;
			if (entity != null && !TextUtils.isEmpty(entity.getUser_adress_code())) {
				String code = entity.getUser_adress_code();
				return code;
			}
		}
		return "";
	}

	public static String isSchool() {
		// Parses without the emptiness check the other getters use and leaves
		// GlobalParams.userInfo alone; only a null entity or null field gives the fallback text,
		// so an empty string is returned as is. getAdress and getClassMsg follow the same pattern.
		DataEntity entity = JSONUtils.readValue(App.getInstance()
				.getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE)
				.getString(USER_INFO, ""), DataEntity.class);
		String school = "无学校信息";
		if (entity != null && entity.getSchool() != null) {
			school = entity.getSchool();
		}
		return school;
	}

	public static String getAdress() {
		DataEntity entity = JSONUtils.readValue(App.getInstance()
				.getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE)
				.getString(USER_INFO, ""), DataEntity.class);
		String adress = "无地区信息";
		if (entity != null && entity.getUser_address() != null) {
			adress = entity.getUser_address();
		}
		return adress;

	}

	public static String getClassMsg() {
		DataEntity entity = JSONUtils.readValue(App.getInstance()
				.getSharedPreferences(PREFERENCE_NAME, MODE_PRIVATE)
				.getString(USER_INFO, ""), DataEntity.class);
		String msg = "无班级信息";

		if (entity != null && entity.getTrue_class() != null) {
			msg = entity.getTrue_class();
		}
		return msg;
	}

	/**
	 * 保存专辑id
	 *
	 * @param map
	 */
	public static boolean setBookId(String key, String map) {
		SharedPreferences sharedPreferences = App.getInstance()
				.getSharedPreferences("bookid", MODE_PRIVATE);
		Editor edit = sharedPreferences.edit();
		// Entries live in the "bookid" file under the caller's key; an empty key writes nothing
		// and returns false, and getBookId reads unknown keys as "0".
		if (!TextUtils.isEmpty(key)) {
			edit.putString(key, map);
			return edit.commit();
		}
		return false;
	}

	/**
	 * 获取id
	 */
	public static String getBookId(String bookid) {
		SharedPreferences sharedPreferences = App.getInstance()
				.getSharedPreferences("bookid", MODE_PRIVATE);
		return sharedPreferences.getString(bookid, "0");
	}

	/**
	 * @param isone
	 */
	public static void setIsOne(String isone, int one) {
		SharedPreferences sharedPreferences = App.getInstance()
				.getSharedPreferences("preferences", MODE_PRIVATE);
		Editor edit = sharedPreferences.edit();
		// Int flags in "preferences" read back as 0 by default in isOne and vanish whenever
		// cleanliveUid runs.
		edit.putInt(isone, one);
		edit.commit();
	}

	public static int isOne(String state) {
		SharedPreferences sharedPreferences = App.getInstance()
				.getSharedPreferences("preferences", MODE_PRIVATE);
		int isone = sharedPreferences.getInt(state, 0);
		return isone;
	}

	public static void setAnserIsOne(String isone, int one) {
		// Same flag scheme as setIsOne but in the separate "anser" file, which cleanliveUid does
		// not touch.
		SharedPreferences sharedPreferences = App.getInstance()
				.getSharedPreferences("anser", MODE_PRIVATE);
		Editor edit = sharedPreferences.edit();
		edit.putInt(isone, one);
		edit.commit();
	}

	public static int isAnserOne(String state) {
		SharedPreferences sharedPreferences = App.getInstance()
				.getSharedPreferences("anser", MODE_PRIVATE);
		int isone = sharedPreferences.getInt(state, 0);
		return isone;
	}

	public static void cleanVoice() {
		// Each of the two files is cleared and committed on its own, so a failure in one does not
		// stop the other.
		SharedPreferences sharedPreferences = App.getInstance()
				.getSharedPreferences("voice_position", MODE_PRIVATE);
		Editor edit = sharedPreferences.edit();
		edit.clear();
		edit.commit();
		SharedPreferences voice_duration = App.getInstance()
				.getSharedPreferences("voice_duration", MODE_PRIVATE);
		Editor edit2 = voice_duration.edit();
		edit2.clear();
		edit2.commit();
	}
	/**
	 * vip
	 */

	public static String isVipClass() {

		// The "vipdata" file also holds "isvip", "frequency" and "vipDate"; a missing class id
		// reads as "".
		SharedPreferences sharedPreferences = App.getInstance()
				.getSharedPreferences("vipdata", MODE_PRIVATE);
		String str = sharedPreferences.getString("vipClassId", "");

		return str;
	}

	public static void setVipClass(String vipClassId) {
		SharedPreferences sharedPreferences = App.getInstance()
				.getSharedPreferences("vipdata", MODE_PRIVATE);
		Editor edit = sharedPreferences.edit();
		edit.putString("vipClassId", vipClassId);
		edit.commit();
	}

	public static void setTeacherBindNumber(boolean isvip) {
		SharedPreferences sharedPreferences = App.getInstance()
				.getSharedPreferences("vipdata", MODE_PRIVATE);
		Editor edit = sharedPreferences.edit();
		edit.putBoolean("isvip", isvip);
		edit.commit();
	}

	public static void set320First() {
		SharedPreferences sharedPreferences = App.getInstance()
				.getSharedPreferences("vipdata", MODE_PRIVATE);
		Editor edit = sharedPreferences.edit();
		// Only ever sets the flag to true; get320First reports false until this has run once.
		edit.putBoolean("frequency", true);
		edit.commit();
	}
	public static boolean get320First()
	{
		SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences("vipdata", MODE_PRIVATE);
		return sharedPreferences.getBoolean("frequency",false);
	}

	public static boolean isTeacherBindNumber() {
		SharedPreferences sharedPreferences = App.getInstance()
				.getSharedPreferences("vipdata", MODE_PRIVATE);
		Boolean str = sharedPreferences.getBoolean("isvip", false);
		return str;
	}

	public static void set(String url) {
		SharedPreferences sharedPreferences = App.getInstance()
				.getSharedPreferences("shareurl", MODE_PRIVATE);
		Editor edit = sharedPreferences.edit();
		edit.putString("url", url);
		edit.commit();
	}


	/**
	 * 判断用户是否VIP真实截止日期,当前时间大于VIP到期真实日期为false,反之为true
	 */
	public static Boolean isStillVip() {
		SharedPreferences sharedPreferences = App.getInstance()
				.getSharedPreferences("vipdata", MODE_PRIVATE);
		String str = sharedPreferences.getString("vipDate", "");
		// Role 1 counts as VIP whatever the stored date; getUserInfo may read user.data and
		// rewrite preferences as a side effect.
		if (getUserInfo().getRole() == 1)
			return true;
		if (str == " ")
			return false;
		// Otherwise the result is what TimeUtil gives for the stored date string, which is "" when
		// setVipDate never ran.
		return TimeUtil.dateIsAfterTodayWithDateString(str);
	}

	/**
	 * 保存VIP到期日期
	 */
	public static void setVipDate(String str) {
		SharedPreferences sharedPreferences = App.getInstance()
				.getSharedPreferences("vipdata", MODE_PRIVATE);
		Editor edit = sharedPreferences.edit();
		edit.putString("vipDate", str);
		edit.commit();
	}
}
