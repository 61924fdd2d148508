/*
 * Holds ten boolean flags with plain getters and setters. It does not extend BaseBean and has no
 * data wrapper, unlike the reply beans in this package.
 */
package me.mirotix.talk.android.phone.mvp.model.remote.bean;

public class RecordFristBean  {
	/**
	 * Every flag starts false through its initializer, the same as Java's default. A fresh
	 * instance, or one Gson builds from JSON that lacks the key, reads false for each flag.
	 */
	private boolean job = false;
	private boolean job_catalogue = false;
	private boolean exercise = false;
	private boolean exercise_catalogue = false;
	private boolean voice_exercise = false;
	private boolean mock_catalogue = false;
	private boolean mock = false;
	private boolean look_exercise = false;
	private boolean look_job = false;
	private boolean login = false;//是不是第一次登陆

	/**
	 * Boolean getters use the is prefix, so tools that match bean properties pair isLook_job with
	 * setLook_job.
	 */
	public boolean isLook_job() {
		return look_job;
	}

	public void setLook_job(boolean look_job) {
		this.look_job = look_job;
	}

	public boolean isMock_catalogue() {
		return mock_catalogue;
	}

	public void setMock_catalogue(boolean mock_catalogue) {
		this.mock_catalogue = mock_catalogue;
	}

	public boolean isLogin() {
		return login;
	}

	public void setLogin(boolean login) {
		this.login = login;
	}

	public boolean isLook_exercise() {
		return look_exercise;
	}

	public void setLook_exercise(boolean look_exercise) {
		this.look_exercise = look_exercise;
	}

	public boolean isMock() {
		return mock;
	}

	public void setMock(boolean mock) {
		this.mock = mock;
	}

	public boolean isVoice_exercise() {
		return voice_exercise;
	}

	public void setVoice_exercise(boolean voice_exercise) {
		this.voice_exercise = voice_exercise;
	}

	public boolean isExercise() {
		return exercise;
	}

	public void setExercise(boolean exercise) {
		this.exercise = exercise;
	}

	public boolean isExercise_catalogue() {
		return exercise_catalogue;
	}

	public void setExercise_catalogue(boolean exercise_catalogue) {
		this.exercise_catalogue = exercise_catalogue;
	}

	public boolean isJob() {
		return job;
	}

	public void setJob(boolean job) {
		this.job = job;
	}

	public boolean isJob_catalogue() {
		return job_catalogue;
	}

	public void setJob_catalogue(boolean job_catalogue) {
		this.job_catalogue = job_catalogue;
	}
}
