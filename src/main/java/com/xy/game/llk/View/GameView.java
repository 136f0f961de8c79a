package com.xy.game.llk.View;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.xy.game.llk.Interface.OnIconClickListener;
import com.xy.game.llk.Interface.OnKeyPressDownListener;
import com.xy.game.llkjf.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The game on the board: two equal icons that a line of at most two turns through empty cells
 * joins are removed, against a countdown of MyData.LeaveTime seconds.
 */
public class GameView extends BoardView implements OnIconClickListener,
		OnKeyPressDownListener {
	public static final int PLAY = 1;
	public static final int PAUSE = 2;
	// A dialog ends the level, or the board is closing.
	public static final int END = 3;

	public boolean isStop, isDestroy;

	private int mode;
	private TextView[] mTexts = new TextView[5];
	private SoundHit mSound;
	private Random mRandom = new Random();
	private Handler mHandler = new Handler();

	// Counts MyData.LeaveTime down once a second while the game is played.
	private Runnable mTick = new Runnable() {
		public void run() {
			if (isDestroy) {
				mSound.release();
				return;
			}
			if (mode == PLAY && !isStop) {
				MyData.LeaveTime--;
				showText();
				if (MyData.LeaveTime <= 0)
					lose();
			}
			mHandler.postDelayed(this, 1000);
		}
	};

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mSound = new SoundHit(context);
		start();
		mHandler.postDelayed(mTick, 1000);
	}

	/**
	 * Index 1 shows the time left, index 4 the grade, score and points.
	 */
	public void setTextView(int index, TextView text) {
		mTexts[index] = text;
		showText();
	}

	private void showText() {
		if (mTexts[1] != null)
			mTexts[1].setText("剩余时间:" + MyData.LeaveTime + "秒");
		if (mTexts[4] != null)
			mTexts[4].setText("第" + MyData.mGrade + "关  得分:" + MyData.mScore
					+ "  积分:" + MyData.mMoney);
	}

	/**
	 * Only a game in play can be paused; a dialog lets it go on.
	 */
	public void setMode(int mode) {
		if (this.mode != PLAY)
			return;
		this.mode = mode;
		if (mode == PAUSE)
			showDialog("游戏暂停", R.string.alert_dialog_continue,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							GameView.this.mode = PLAY;
						}
					});
	}

	private void showDialog(String message, int button,
			DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(getContext())
				.setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.app_name).setMessage(message)
				.setCancelable(false).setPositiveButton(button, listener)
				.show();
	}

	/**
	 * Deals a new board for MyData.mGrade with the full time.
	 */
	private void start() {
		MyData.TotalTime = MyData.mTime;
		MyData.LeaveTime = MyData.TotalTime;
		int i = 0, value = 0;
		for (int x = 1; x < xCount - 1; x++)
			for (int y = 1; y < yCount - 1; y++, i++) {
				if (i % 2 == 0)
					value = mRandom.nextInt(iconCounts - 1) + 1;
				map[x][y] = value;
			}
		mode = PLAY;
		change(true);
	}

	private void lose() {
		mode = END;
		MyData.mLastScore = MyData.mScore;
		showDialog("时间到!", R.string.alert_dialog_ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						new History(getContext()).saveZhanji();
						MyData.mChessboard.finish();
					}
				});
	}

	private void win() {
		mode = END;
		showDialog("恭喜过关!", R.string.alert_dialog_next,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						MyData.mGrade++;
						start();
					}
				});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& event.getX() >= mPosX && event.getY() >= mPosY)
			onClick(screenToindex((int) event.getX() - mPosX,
					(int) event.getY() - mPosY));
		return true;
	}

	/**
	 * The first icon is selected; an equal icon that can be linked to it removes both, any other
	 * icon becomes the selection.
	 */
	public void onClick(Point point) {
		if (mode != PLAY || point.x < 1 || point.x > xCount - 2
				|| point.y < 1 || point.y > yCount - 2
				|| map[point.x][point.y] == 0)
			return;
		if (selected.size() == 1) {
			Point[] path = link(selected.get(0), point);
			if (path != null) {
				remove(path);
				return;
			}
		}
		selected.clear();
		selected.add(point);
		invalidate();
	}

	public void onKeyDown(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MyData.mLastScore = MyData.mScore;
			mode = END;
		}
	}

	private void remove(Point[] path) {
		drawLine(path);
		map[path[0].x][path[0].y] = 0;
		map[path[path.length - 1].x][path[path.length - 1].y] = 0;
		selected.clear();
		MyData.mScore += 10;
		mSound.Play();
		showText();
		if (findPair() != null)
			return;
		if (icons().isEmpty())
			win();
		else
			change(true);
	}

	/**
	 * Costs 5 points and removes one pair that can be linked.
	 */
	public boolean autoClear() {
		Point[] path = findPair();
		if (MyData.mMoney < 5 || path == null)
			return false;
		MyData.mMoney -= 5;
		remove(path);
		return true;
	}

	/**
	 * Reshuffles the icons over their cells, for 10 points unless free.
	 */
	public boolean change(boolean free) {
		if (!free) {
			if (MyData.mMoney < 10)
				return false;
			MyData.mMoney -= 10;
		}
		shuffle();
		selected.clear();
		showText();
		invalidate();
		return true;
	}

	/**
	 * Costs 10 points and gives 15 more seconds.
	 */
	public boolean addTime() {
		if (MyData.mMoney < 10)
			return false;
		MyData.mMoney -= 10;
		MyData.LeaveTime += 15;
		showText();
		return true;
	}

	// The values of the cells that hold an icon, column by column.
	private List<Integer> icons() {
		List<Integer> values = new ArrayList<Integer>();
		for (int[] column : map)
			for (int value : column)
				if (value != 0)
					values.add(value);
		return values;
	}

	// Shuffles the icons over the cells they hold until a pair can be linked.
	private void shuffle() {
		List<Integer> values = icons();
		if (values.isEmpty())
			return;
		do {
			Collections.shuffle(values, mRandom);
			int i = 0;
			for (int[] column : map)
				for (int y = 0; y < column.length; y++)
					if (column[y] != 0)
						column[y] = values.get(i++);
		} while (findPair() == null);
	}

	private Point[] findPair() {
		for (int i = 0; i < xCount * yCount; i++)
			for (int j = i + 1; j < xCount * yCount; j++) {
				Point a = new Point(i / yCount, i % yCount);
				Point b = new Point(j / yCount, j % yCount);
				Point[] path = link(a, b);
				if (path != null)
					return path;
			}
		return null;
	}

	/**
	 * Returns the path from a to b, corners between, or null when the two icons differ or more
	 * than two turns are needed.
	 */
	private Point[] link(Point a, Point b) {
		if (a.equals(b) || map[a.x][a.y] == 0
				|| map[a.x][a.y] != map[b.x][b.y])
			return null;
		if (line(a, b))
			return new Point[] { a, b };
		Point[] path = corner(a, b);
		if (path != null)
			return path;
		int[][] steps = { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } };
		for (int[] step : steps)
			for (Point c = new Point(a.x + step[0], a.y + step[1]); c.x >= 0
					&& c.x < xCount && c.y >= 0 && c.y < yCount
					&& map[c.x][c.y] == 0; c = new Point(c.x + step[0], c.y
					+ step[1])) {
				path = corner(c, b);
				if (path != null)
					return new Point[] { a, c, path[1], b };
			}
		return null;
	}

	private Point[] corner(Point a, Point b) {
		Point[] corners = { new Point(a.x, b.y), new Point(b.x, a.y) };
		for (Point c : corners)
			if (map[c.x][c.y] == 0 && line(a, c) && line(c, b))
				return new Point[] { a, c, b };
		return null;
	}

	// True when a and b share a row or a column and every cell between them is empty.
	private boolean line(Point a, Point b) {
		if (a.x != b.x && a.y != b.y)
			return false;
		int dx = Integer.signum(b.x - a.x), dy = Integer.signum(b.y - a.y);
		for (int x = a.x + dx, y = a.y + dy; x != b.x || y != b.y; x += dx, y += dy)
			if (map[x][y] != 0)
				return false;
		return true;
	}
}
