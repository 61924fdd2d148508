/*
 * Wraps a submit reply whose data holds a commit time, a numeric score and a maximum score kept as
 * text.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

import me.mirotix.talk.android.phone.mvp.base.BaseBean;

public class SubmitBean extends BaseBean {
	private DataEntity data;

	public void setData(DataEntity data) {
		this.data = data;
	}

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {
		private String commit_time;
		/**
		 * Parsed as a double, so a missing key gives 0.0 and cannot be told apart from a real
		 * zero. max_score stays a String, so a percentage needs it parsed first; for example, 42.5
		 * against "50" gives 85.0.
		 */
		private double score;
		private String max_score;

		public String getMax_score() {
			return max_score;
		}

		public void setMax_score(String max_score) {
			this.max_score = max_score;
		}

		public void setCommit_time(String commit_time) {
			this.commit_time = commit_time;
		}

		public void setScore(double score) {
			this.score = score;
		}

		public String getCommit_time() {
			return commit_time;
		}

		public double getScore() {
			return score;
		}
	}
}
