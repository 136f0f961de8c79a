/*
 * Persists scores and game state as strings in a private SharedPreferences file. getScoreMax,
 * getScoreLast and their save methods use the keys "number" and "last". saveZhanji copies the
 * MyData static fields into separate keys, and getZhanji reads those keys back into MyData.
 */
package com.xy.game.llk.View;

import android.content.Context;
import android.content.SharedPreferences;

public class History {
	private static final String PREFS_NAME = "PrefsFileLlk";

	private SharedPreferences settings;

	public History(Context context) {
		settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public String getScoreMax() {
		String data = "";
		try {
			data = settings.getString("number", "");
			// A missing key and an empty value both come back as "".
			if (data == null || data.equalsIgnoreCase(""))
				return "";
		} catch (Exception e) {
			e.printStackTrace();
		}

		return data;
	}

	public String getScoreLast() {
		String data = "";
		try {
			data = settings.getString("last", "");
			if (data == null || data.equalsIgnoreCase(""))
				return "";
		} catch (Exception e) {
			e.printStackTrace();
		}

		return data;
	}

	public boolean saveScoreMax(String number) {
		return settings.edit().putString("number", number).commit();
	}

	public boolean saveScoreLast(String number) {
		return settings.edit().putString("last", number).commit();
	}

	/**
	 * Writes MyData into the file and always returns true; each put is committed separately.
	 */
	public boolean saveZhanji() {
		try {
			String temp = settings.getString("mMaxScore", "");
			// The stored maximum is replaced only when the last score beats it. If the stored
			// value is not numeric, parseInt throws and every later write here is skipped.
			if (temp == "" || MyData.mLastScore > Integer.parseInt(temp)) {
				settings.edit().putString("mMaxScore", MyData.mLastScore + "")
						.commit();
				MyData.mMaxScore = MyData.mLastScore;
			}
			settings.edit().putString("mLastScore", MyData.mLastScore + "")
					.commit();

			settings.edit().putString("mMoney", MyData.mMoney + "").commit();

			settings.edit().putString("mScore", MyData.mScore + "").commit();

			settings.edit().putString("mTime", MyData.mTime + "").commit();

			settings.edit().putString("mGrade", MyData.mGrade + "").commit();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return true;
	}

	/**
	 * Each missing key sets its MyData field to 0. A non-numeric value throws, which leaves that
	 * field and all later fields unchanged. The result is always true.
	 */
	public boolean getZhanji() {
		try {
			String temp = settings.getString("mMaxScore", "");
			if (temp == null || temp == "")
				MyData.mMaxScore = 0;
			else
				MyData.mMaxScore = Integer.parseInt(temp);

			temp = settings.getString("mLastScore", "");
			if (temp == null || temp == "")
				MyData.mLastScore = 0;
			else
				MyData.mLastScore = Integer.parseInt(temp);

			temp = settings.getString("mMoney", "");
			if (temp == null || temp == "")
				MyData.mMoney = 0;
			else
				MyData.mMoney = Integer.parseInt(temp);

			temp = settings.getString("mScore", "");
			if (temp == null || temp == "")
				MyData.mScore = 0;
			else
				MyData.mScore = Integer.parseInt(temp);

			temp = settings.getString("mTime", "");
			if (temp == null || temp == "")
				MyData.mTime = 0;
			else
				MyData.mTime = Integer.parseInt(temp);

			temp = settings.getString("mGrade", "");
			if (temp == null || temp == "")
				MyData.mGrade = 0;
			else
				MyData.mGrade = Integer.parseInt(temp);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return true;
	}
}
