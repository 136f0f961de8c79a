/*
 * Activity that hosts the game board. onCreate inflates the layout and gives GameView its text
 * views and the screen size, then has it load pictures that are sized from that width. Three
 * buttons call the auto-clear, shuffle and add-time actions on GameView, and a toast reports
 * whether each one succeeded. Lifecycle callbacks set the view's isStop and isDestroy flags and
 * pause mode. The back key saves MyData through History and finishes the activity.
 */
package com.xy.game.llkjf;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.xy.game.llk.View.GameView;
import com.xy.game.llk.View.History;
import com.xy.game.llk.View.MyData;

public class Chessboard extends Activity implements OnClickListener {
	GameView boardView;


	private Button mBtnTishi;
	private Button mBtnXiPai;
	private Button mBtnAdd;
	private final String mogoID = "YOUR_MOGO_APP_ID";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		boardView = (GameView) findViewById(R.id.gameView);
		boardView.setTextView(1,
				(TextView) this.findViewById(R.id.time));
		boardView.setTextView(4,
				(TextView) this.findViewById(R.id.text));

		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);

		// These must be set before loadAllPic, which derives iconSize from mScreenW.
		boardView.mScreenW = dm.widthPixels;
		boardView.mScreenH = dm.heightPixels;
		boardView.loadAllPic();

		mBtnTishi = (Button) findViewById(R.id.btn_tishi);
		mBtnXiPai = (Button) findViewById(R.id.btn_chongzhi);
		mBtnAdd = (Button) findViewById(R.id.btn_addtime);
		mBtnTishi.setOnClickListener(this);
		mBtnXiPai.setOnClickListener(this);
		mBtnAdd.setOnClickListener(this);

		// Static reference to this activity, set only after the view and buttons are ready and
		// cleared in onDestroy.
		MyData.mChessboard = this;


	}

	/**
	 * Every key is forwarded to the board first. Keys other than back are consumed by returning
	 * true, so the system never handles them.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boardView.onKeyDown(keyCode);
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			History mh = new History(this);
			// Saving before finish keeps the current score, money, time and grade for the continue
			// option on the start screen.
			mh.saveZhanji();
			this.finish();
			return super.onKeyDown(keyCode, event);
		} else
			return true;
	}

	protected void onPause() {
		super.onPause();
		boardView.setMode(GameView.PAUSE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_tishi) {

			// A true result toasts a cost of 5 points for auto-clear; false toasts that points are
			// insufficient.
			if (boardView.autoClear())
				Toast.makeText(this, "消耗" + 5 + "积分,自动消除!",
						Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(this, "积分不足!", Toast.LENGTH_SHORT).show();
		}

		else if (id == R.id.btn_chongzhi) {
			// The false argument is passed to change as it stands, and the toast reports a cost of
			// 10 points for a shuffle.
			if (boardView.change(false))
				Toast.makeText(this, "消耗" + 10 + "积分,重新洗牌!",
						Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(this, "积分不足!", Toast.LENGTH_SHORT).show();
		}

		else if (id == R.id.btn_addtime) {
			if (boardView.addTime())
				Toast.makeText(this, "消耗" + 10 + "积分,加时" + 15 + "秒!",
						Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(this, "积分不足", Toast.LENGTH_SHORT).show();
		}
	}

	protected void onResume() {
		// isStop is cleared on both start and resume and set again in onStop.
		boardView.isStop = false;
		super.onResume();
	}

	protected void onStart() {
		boardView.isStop = false;
		super.onStart();
	}

	@Override
	protected void onStop() {
		boardView.isStop = true;
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		boardView.isDestroy = true;
		// The check means the shared reference is cleared only when it still points to this
		// instance, so a newer Chessboard is not unregistered.
		if (MyData.mChessboard == this)
			MyData.mChessboard = null;
		super.onDestroy();
	}

}
