/*
 * Start screen. It loads saved state into MyData through History, shows the best and last score,
 * and opens Chessboard. A new game first resets MyData, while continue reloads the saved values
 * before starting.
 */
package com.xy.game.llkjf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.xy.game.llk.View.History;
import com.xy.game.llk.View.MyData;

public class TipActivity extends Activity implements OnClickListener {
	private Button mBtnNew;
	private Button mBtnLast;
	private History mHistory;

	private TextView mTextMax, mTextLast;

	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tip);
		mBtnNew = (Button) findViewById(R.id.btn_new);
		mBtnLast = (Button) findViewById(R.id.btn_last);

		mBtnNew.setOnClickListener(this);
		mBtnLast.setOnClickListener(this);

		mHistory = new History(this);
		// This has to run before the setText calls below, because they read the scores from
		// MyData.
		mHistory.getZhanji();

		mTextMax = (TextView) findViewById(R.id.text_max);
		mTextLast = (TextView) findViewById(R.id.text_last);
		mTextMax.setText("最高分    :" + MyData.mMaxScore);
		mTextLast.setText("上次得分:" + MyData.mLastScore);

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		// Starts a fresh game at grade 1 with score 0, 2000 points and time 50.
		if (id == R.id.btn_new) {
			MyData.mMoney = 2000;
			MyData.mScore = 0;
			MyData.mTime = 50;
			MyData.mGrade = 1;
			Intent intent = new Intent();
			intent.setClass(TipActivity.this, Chessboard.class);
			startActivity(intent);

		} else if (id == R.id.btn_last) {
			// Reloading restores the stored values in case MyData changed in memory after
			// onCreate, for example by a new game started from here.
			mHistory.getZhanji();
			Intent intent = new Intent();
			intent.setClass(TipActivity.this, Chessboard.class);
			startActivity(intent);
		}
	}
}
