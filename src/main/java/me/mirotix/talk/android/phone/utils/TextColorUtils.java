/*
 * Builds coloured text for speech-evaluation and answer results: each scored item is found in the
 * trimmed, lower-cased text and painted by its score. All three methods share one walk: a search
 * cursor moves forward, each match gets a foreground span that is then stretched over the spaces
 * and punctuation after it, and a failed item resets the cursor instead of aborting. The string
 * variants parse a JSON array first; the list variant clears the list it is given.
 */
package me.mirotix.talk.android.phone.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.tt.callback.AIRecorderDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TextColorUtils {
	/**
	 * 评测单词字体颜色等级
	 */
	public static SpannableStringBuilder changTextColor(final String text, final String score) {
		List<AIRecorderDetails> details = new ArrayList<>();
		try {
			// A malformed entry ends parsing there; items read before it are kept and coloured.
			JSONArray array = new JSONArray(score);
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = (JSONObject) array.get(i);
				AIRecorderDetails aIRecorderResultDetails = new AIRecorderDetails();
				aIRecorderResultDetails.setCharStr(object.getString("word"));
				aIRecorderResultDetails.setScore(object.getInt("score") + "");
				details.add(aIRecorderResultDetails);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (details.size() == 0) {
			// With no items the text is returned untrimmed and uncoloured.
			return new SpannableStringBuilder(text);
		}
		String newtext = text.trim();
		SpannableStringBuilder builder = new SpannableStringBuilder(newtext);
		ForegroundColorSpan span0 = new ForegroundColorSpan(Color.RED);
		// Base red layer: any part not covered by a scored word stays red.
		builder.setSpan(span0, 0, newtext.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		int start = 0;
		int tempLength = 0;
		int temp1 = 0;
		String anserText = newtext.toLowerCase();
		for (int j = 0; j < details.size(); j++) {
			String charStr;
			int score2;
			start = tempLength;
			try {
				charStr = details.get(j).getCharStr().toLowerCase();
				score2 = Integer.parseInt(details
						.get(j).getScore());
				// Searching from the cursor makes a repeated word match its next occurrence. If
				// the word is absent, indexOf gives -1, setSpan throws, and the catch sets the
				// cursor to -1, which indexOf treats as 0, so the next word is searched from the
				// start.
				start = anserText.indexOf(charStr, tempLength);
				ForegroundColorSpan span;
				// Bands: under 55 red, 85 and up green, 55 to 84 blue.
				if (score2 < 55) {
					span = new ForegroundColorSpan(Color.RED);
				} else if (score2 >= 85) {
					span = new ForegroundColorSpan(Color.GREEN);
				} else {
					span = new ForegroundColorSpan(Color.BLUE);
				}
				builder.setSpan(span, start, start + charStr.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				temp1 = start + charStr.length();
				// extend the span over the following non-alphanumeric characters
				for (int i = start + charStr.length(); i < anserText.length(); i++) {
					if (anserText.substring(i, i+1).matches("[a-zA-Z0-9]"))
						break;
					// Setting the same span object again moves it, so each pass widens the one
					// span instead of stacking new ones.
					builder.setSpan(span, start, i + 1,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					temp1++;
				}
				// For "Hello, world!" with hello 90 and world 40: hello turns green over 0 to 7
				// including ", " and the cursor becomes 7; world turns red over 7 to 13 including
				// "!", the cursor reaches 13, the end, and falls back to 7, the start of that last
				// match.
				if (temp1 >= anserText.length())
					temp1 = start;
				tempLength = temp1;
			} catch (Exception e) {
				e.printStackTrace();
				tempLength = start;
			}
		}
		details.clear();
		return builder;
	}



	/**
	 * 按评分给已评测的单词着色
	 */
	public static SpannableStringBuilder changTextColor(String text, List<AIRecorderDetails> score) {
		// Same walk as the JSON version, but with no red base layer, so unmatched text keeps its
		// default colour, and the middle band is black.
		if (score.size() == 0) {
			return new SpannableStringBuilder(text);
		}
		String newtext = text.trim();
		SpannableStringBuilder builder = new SpannableStringBuilder(newtext);
		int start = 0;
		int tempLength = 0;
		int temp1 = 0;
		String anserText = newtext.toLowerCase();
		for (int j = 0; j < score.size(); j++) {
			String charStr;
			int score2;
			start = tempLength;
			try {
				charStr = score.get(j).getCharStr().toLowerCase();
				score2 = Integer.parseInt(score.get(j).getScore());
				start = anserText.indexOf(charStr, tempLength);
				ForegroundColorSpan span;
				if (score2 < 55) {
					span = new ForegroundColorSpan(Color.RED);
				} else if (score2 >= 85) {
					span = new ForegroundColorSpan(Color.GREEN);
				} else {
					span = new ForegroundColorSpan(Color.BLACK);
				}
				builder.setSpan(span, start, start + charStr.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				temp1 = start + charStr.length();
				for (int i = start + charStr.length(); i < anserText.length(); i++) {
					if (anserText.substring(i, i+1).matches("[a-zA-Z0-9]"))
						break;
					builder.setSpan(span, start, i + 1,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					temp1++;
				}
				if (temp1 >= anserText.length())
					temp1 = start;
				tempLength = temp1;
			} catch (Exception e) {
				e.printStackTrace();
				tempLength = start;
			}
		}
		// Empties the caller's list; pass a copy if it is needed afterwards.
		score.clear();
		return builder;
	}

	/**
	 * 答题结果着色：0分为红色，其余为绿色
	 */
	public static SpannableStringBuilder changAnswerTextColor(final String text, final String score) {
		List<AIRecorderDetails> details = new ArrayList<>();
		try {
			JSONArray array = new JSONArray(score);
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = (JSONObject) array.get(i);
				AIRecorderDetails aIRecorderResultDetails = new AIRecorderDetails();
				aIRecorderResultDetails.setCharStr(object.getString("stu_answer"));
				aIRecorderResultDetails.setScore(object.getString("score") + "");
				details.add(aIRecorderResultDetails);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (details.size() == 0) {
			return new SpannableStringBuilder(text);
		}
		String newtext = text.trim();
		SpannableStringBuilder builder = new SpannableStringBuilder(newtext);
		ForegroundColorSpan span0 = new ForegroundColorSpan(Color.RED);
		builder.setSpan(span0, 0, newtext.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		int start = 0;
		int tempLength = 0;
		int temp1 = 0;
		String anserText = newtext.toLowerCase();
		for (int j = 0; j < details.size(); j++) {
			String charStr;
			int score2;
			start = tempLength;
			try {
				charStr = details.get(j).getCharStr().toLowerCase();
				// Score is read as a string; a non-numeric value makes parseInt throw before
				// indexOf, so start still equals the cursor and the cursor stays put for the next
				// item.
				score2 = Integer.parseInt(details
						.get(j).getScore());
				start = anserText.indexOf(charStr, tempLength);
				ForegroundColorSpan span;
				// Only an exact 0 is red; every other score, negatives included, gets the light
				// green.
				if (score2 == 0) {
					span = new ForegroundColorSpan(Color.RED);
				} else {
					span = new ForegroundColorSpan(Color.parseColor("#9ed04b"));
				}
				builder.setSpan(span, start, start + charStr.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				temp1 = start + charStr.length();
				for (int i = start + charStr.length(); i < anserText.length(); i++) {
					if (anserText.substring(i, i+1).matches("[a-zA-Z0-9]"))
						break;
					builder.setSpan(span, start, i + 1,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					temp1++;
				}
				if (temp1 >= anserText.length())
					temp1 = start;
				tempLength = temp1;
			} catch (Exception e) {
				e.printStackTrace();
				tempLength = start;
			}
		}
		details.clear();
		return builder;
	}
}
