/*
 * Downloads one book's practice content in the background and stores it locally. getNetData posts
 * the book and user ids and parses the reply, and startDownload walks units, lessons, quizzes and
 * sentences. It saves sentence mp3s and quiz mp4s under a per-unit folder, turns each node into a
 * database bean and reports percent progress. The context is cast to ExerciseBarActivity for
 * progress and handler messages, so it must be one.
 */
package me.mirotix.talk.android.phone.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.DFHT.ENGlobalParams;
import com.DFHT.exception.NetException;
import com.DFHT.exception.ParseException;
import com.DFHT.exception.ServerConnException;
import com.DFHT.net.NetworkUtil;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.mirotix.talk.android.phone.activity.ExerciseBarActivity;
import me.mirotix.talk.android.phone.bean.ExerciseDowanloadInfoBean;
import me.mirotix.talk.android.phone.bean.ExerciseDowanloadInfoBean.DataBean;
import me.mirotix.talk.android.phone.bean.ExerciseDowanloadInfoBean.DataBean.UnitBean.LessonsListBean;
import me.mirotix.talk.android.phone.bean.ExerciseDowanloadInfoBean.DataBean.UnitBean.LessonsListBean.QuizsListBean.SentencesListBean;
import me.mirotix.talk.android.phone.db.bean.BookBean;
import me.mirotix.talk.android.phone.db.bean.CentenceBean;
import me.mirotix.talk.android.phone.db.bean.LessonBean;
import me.mirotix.talk.android.phone.db.bean.PartBean;
import me.mirotix.talk.android.phone.db.bean.UnitBean;
import me.mirotix.talk.android.phone.db.mdao.MBookDao;
import me.mirotix.talk.android.phone.db.mdao.MCentenceDao;
import me.mirotix.talk.android.phone.db.mdao.MUnitDao;
import me.mirotix.talk.android.phone.utils.BeanUtil;
import me.mirotix.talk.android.phone.utils.FileUtil;
import me.mirotix.talk.android.phone.utils.PreferencesUtils;

public class MyDownloadTask implements Runnable {
	Context context;
	CentenceBean centenceBean;
	private List<CentenceBean> centenceBeans;
	private int progress;
	private String message;
	/**
	 * Sentences handled so far across the whole book; with the total it gives the percent sent to
	 * setPro.
	 */
	private int index;
	long bookid;
	/**
	 * When true, downloadTo throws StopException at its next 1 KB chunk, which ends the whole run.
	 */
	boolean stop;
	File file;

	public MyDownloadTask( Context context,long book_id) {
		this.bookid = book_id;
		this.context = context;
		centenceBeans = new ArrayList<>();
	}

	/**
	 * Every failure, including a null result from getNetData, is printed and reported to the
	 * activity as message 0 instead of the completion message 1.
	 */
	@Override
	public void run() {
		try {
			ExerciseDowanloadInfoBean dowanloadInfoBean = getNetData();
			startDownload(dowanloadInfoBean);
		} catch (Exception e) {
			e.printStackTrace();
			((ExerciseBarActivity) context).handler.sendEmptyMessage(0);
		}

	}

	/**
	 * Throws IllegalArgumentException if ENGlobalParams.applicationContext is unset, or
	 * NetException without network, before any request; the POST then waits up to 30 seconds.
	 */
	private ExerciseDowanloadInfoBean getNetData() throws NetException, ParseException, ServerConnException {
		Map<String, String> data = new HashMap<String, String>();
		data.put("bid", bookid + "");
		data.put("uid", PreferencesUtils.getUid());
		if (ENGlobalParams.applicationContext == null)
			throw new IllegalArgumentException("参数异常 请在Application中初始化ENGlobalParams.applicationContext");
		//检测网络
		if (!NetworkUtil.checkNetwork(ENGlobalParams.applicationContext))
			throw new NetException();
		String url = "http://app.example/v1_0_1/practice/download";
		ExerciseDowanloadInfoBean obj = new ExerciseDowanloadInfoBean();
		Object result = NetworkUtil.postAndParse(url, data, obj.getClass(), 30000);
		if (result == null) {
			result = null;
		} else {
			result = (ExerciseDowanloadInfoBean) result;
		}
		return (ExerciseDowanloadInfoBean) result;
	}

	public void startDownload(final ExerciseDowanloadInfoBean dowanloadInfoBean) throws IOException, StopException {
		// Clearing the list and counter keeps a repeated call from storing sentences twice or
		// starting progress above zero.
		centenceBeans.removeAll(centenceBeans);
		index = 0;
		for (int i = 0; i < dowanloadInfoBean.getData().getUnit().size(); i++) {
			final UnitBean unitBean = BeanUtil.toUnitBean((ExerciseDowanloadInfoBean.DataBean.UnitBean) dowanloadInfoBean.getData().getUnit().get(i));

			// Stored rows of this unit are deleted before refetching; any failure from the delete
			// is swallowed so it never stops the download.
			try {
				MUnitDao dao2 = new MUnitDao(context);
				dao2.deleteData(unitBean.getUnit_id());
			} catch (Exception e) {
			}
			int totle = getCentenceTotal(dowanloadInfoBean.getData().getUnit());
			List<ExerciseDowanloadInfoBean.DataBean.UnitBean.LessonsListBean> lessons = ((ExerciseDowanloadInfoBean.DataBean.UnitBean) dowanloadInfoBean.getData().getUnit().get(i)).getLessons_list();
			for (int k = 0; k < lessons.size(); k++) {
				LessonsListBean lesson = lessons.get(k);
				LessonBean lessonBean = BeanUtil.toLessonBean(lesson, unitBean);

				List<LessonsListBean.QuizsListBean> parts = lesson.getQuizs_list();
				for (int j = 0; j < parts.size(); j++) {
					LessonsListBean.QuizsListBean part = parts.get(j);
					PartBean partBean = BeanUtil.toPartBean(part, context, lessonBean);

					List<SentencesListBean> sentences = part.getSentences_list();
					for (int p = 0; p < sentences.size(); p++) {
						// The total spans every unit, and progress is computed before each
						// sentence is handled, so with totle 4 it reports 0, 25, 50, 75 and never
						// 100 here. A book with no sentences never reaches this division.
						progress = index * 100 / totle;
						((ExerciseBarActivity) context).setPro(progress);
						SentencesListBean sentence = sentences.get(p);
						// A sentence without an mp3 still becomes a database row, just without a
						// file.
						if (!TextUtils.isEmpty(sentence.getMp3())) {
							String filePath = FileUtil.getExerciseExamplePath(context, unitBean.getUnit_id());
							// The sentence id prefix keeps names distinct when sentences in one
							// unit folder point to files with the same name.
							String filename = sentence.getSentences_id() + FileUtil.getUrlName(sentence.getMp3());
							downloadTo(sentence.getMp3(), filePath, filename);
						}
						centenceBean = BeanUtil.toCentenceBean(sentence, context, partBean);
						centenceBeans.add(centenceBean);
						index++;
					}
					if (!TextUtils.isEmpty(part.getMp4())) {

						String partFilePath = FileUtil.getExerciseExamplePath(context, unitBean.getUnit_id());
						String partFileName = partBean.getPart_id() + FileUtil.getUrlName(part.getMp4());
						partBean.setVideo_path(partFilePath + partFileName);
						Log.i("msg====>>", JSON.toJSONString(partBean.getVideo_path()));
						downloadTo(part.getMp4(), partFilePath, partFileName);
					}
				}
			}
		}
		// Sentences are inserted in one batch only after every file has downloaded, so an
		// exception midway stores none, though the unit rows deleted above are already gone.
		addCentenceList(centenceBeans);

		// The book is saved last, and success message 1 is sent only after it.
		BookBean bookBean = BeanUtil.toBookBean(dowanloadInfoBean.getData());
		MBookDao bookDao = new MBookDao(context);
		bookDao.addListData(bookBean);
		((ExerciseBarActivity)context).handler.sendEmptyMessage(1);

	}

	/**
	 * Resolves the name inside path, replaces any existing file with an empty one, then copies the
	 * URL's bytes in 1 KB chunks with a 30 second connect timeout. Synchronized on the task, so
	 * calls on one task write one file at a time. On stop or a read failure the partly written
	 * file stays. The nested finally closes the input even if closing the output throws.
	 */
	private synchronized void downloadTo(String urlStr, String path, String name) throws IOException, StopException {
		File dir = new File(path);
		dir.mkdirs();
		File file = resolveInDir(dir, name);
		if (file.exists())
			file.delete();
		if (!file.exists())
			file.createNewFile();
		URL url = new URL(urlStr);
		URLConnection con = url.openConnection();
		con.setConnectTimeout(30000);
		InputStream is = con.getInputStream();
		OutputStream os = null;
		try {
			byte[] bs = new byte[1024];
			int len;
			os = new FileOutputStream(file);
			while ((len = is.read(bs)) != -1) {
				if (stop)
					throw new StopException();
				os.write(bs, 0, len);
			}
		} finally {
			try {
				if (os != null)
					os.close();
			} finally {
				is.close();
			}
		}


	}

	/**
	 * Returns null if the URL cannot be opened within the 6 second connect timeout, the read fails
	 * or the bytes are not a decodable image; errors are only printed.
	 */
	public Bitmap GetImageInputStream(String imageurl) {
		URL url;
		HttpURLConnection connection = null;
		Bitmap bitmap = null;
		try {
			url = new URL(imageurl);
			connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(6000); // 超时设置
			connection.setDoInput(true);
			connection.setUseCaches(false); // 设置不使用缓存
			InputStream inputStream = connection.getInputStream();
			bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();

		} catch (Exception e) {

			e.printStackTrace();
		}

		return bitmap;
	}

	/**
	 * Writes name plus ".png" inside path, replacing any existing file; PNG is lossless, so the
	 * quality argument has no effect. On a compress error the file is still returned, possibly
	 * empty.
	 */
	public synchronized File SavaImage(Bitmap bitmap, String path, String name) throws IOException, StopException {
		String imageName = name + ".png";
		File dir = new File(path);
		dir.mkdirs();
		file = resolveInDir(dir, imageName);
		if (file.exists())
			file.delete();
		if (!file.exists())
			file.createNewFile();
		try {
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
			fileOutputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return file;

	}

	/**
	 * With dir /data/u1 and name ../x.mp3 the canonical target /data/x.mp3 lacks the prefix
	 * /data/u1/, so IOException is thrown. The added separator stops a sibling like /data/u10 from
	 * passing as inside /data/u1.
	 */
	private static File resolveInDir(File dir, String name) throws IOException {
		File target = new File(dir, name);
		String base = dir.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		if (!target.getCanonicalPath().startsWith(prefix)) {
			throw new IOException("Invalid file name: " + name);
		}
		return target;
	}

	private void addCentenceList(List<CentenceBean> centenceBeans) {
		MCentenceDao centenceDao = new MCentenceDao(context);
		centenceDao.addListData(centenceBeans);
	}

	private int getCentenceTotal(List<DataBean.UnitBean> unitBeen) {
		int totle = 0;
		for (int p = 0; p < unitBeen.size(); p++) {

			List<DataBean.UnitBean.LessonsListBean> lessons = unitBeen.get(p).getLessons_list();
			for (int i = 0; i < lessons.size(); i++) {
				List<DataBean.UnitBean.LessonsListBean.QuizsListBean> parts = lessons.get(i).getQuizs_list();
				for (int j = 0; j < parts.size(); j++) {
					List<SentencesListBean> centences = parts.get(j).getSentences_list();
					for (int k = 0; k < centences.size(); k++) {
						totle++;
					}
				}
			}
		}
		return totle;
	}

	/**
	 * Thrown by downloadTo when stop is set; run's catch turns it into failure message 0.
	 */
	private class StopException extends Exception {
	}

}
