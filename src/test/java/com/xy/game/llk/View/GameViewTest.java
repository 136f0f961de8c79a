/*
 * Drives a GameView inside a Robolectric Chessboard activity. Each test seeds the static MyData
 * fields, builds the activity and often lays out a known 9 by 10 map with board(). Cells are
 * tapped directly or by touch, and time passes by idling the main looper, which runs the view's
 * one-second tick. Dialog buttons are pressed through the looper so their handlers run before the
 * checks.
 */
package com.xy.game.llk.View;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.xy.game.llkjf.Chessboard;
import com.xy.game.llkjf.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class GameViewTest {
	private ActivityController<Chessboard> controller;
	private Chessboard activity;
	private GameView view;
	private ShadowMediaPlayer hit;

	@Before
	public void startBoard() {
		// The shadow player needs media info for the hit sound's data source, so it is registered
		// before the view creates its player.
		ShadowMediaPlayer.addMediaInfo(DataSource
				.toDataSource("android.resource://com.xy.game.llkjf/"
						+ R.raw.hit), new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.setCreateListener((player, shadow) -> hit = shadow);
		// MyData fields are static and outlive a test, so they are reset before setup; the view's
		// constructor copies mTime into LeaveTime, giving 50 seconds.
		MyData.mGrade = 1;
		MyData.mScore = 0;
		MyData.mMoney = 100;
		MyData.mTime = 50;
		controller = Robolectric.buildActivity(Chessboard.class).setup();
		activity = controller.get();
		view = (GameView) activity.findViewById(R.id.gameView);
	}

	// Empties the border ring and fills every inner cell with filler, then sets value, x, y
	// triples (0 carves a cell).
	private void board(int filler, int... cells) {
		for (int x = 0; x < 9; x++)
			for (int y = 0; y < 10; y++)
				view.map[x][y] = x > 0 && x < 8 && y > 0 && y < 9 ? filler : 0;
		for (int i = 0; i < cells.length; i += 3)
			view.map[cells[i + 1]][cells[i + 2]] = cells[i];
	}

	/**
	 * Selects the first cell, then taps the second; true only when both cells were emptied, which
	 * happens just when link finds a path.
	 */
	private boolean linked(int ax, int ay, int bx, int by) {
		view.onClick(new Point(ax, ay));
		view.onClick(new Point(bx, by));
		return view.map[ax][ay] == 0 && view.map[bx][by] == 0;
	}

	private void touch(int x, int y) {
		// Aims at the cell's centre: screen point plus board offset plus half an icon, which
		// onTouchEvent maps back to the same index.
		Point p = view.indextoScreen(x, y);
		int c = view.iconSize / 2;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0,
				MotionEvent.ACTION_DOWN, p.x + view.mPosX + c, p.y + view.mPosY
						+ c, 0));
	}

	private List<Integer> icons() {
		List<Integer> values = new ArrayList<Integer>();
		for (int[] column : view.map)
			for (int value : column)
				if (value != 0)
					values.add(value);
		Collections.sort(values);
		return values;
	}

	private void pass(int seconds) {
		// The looper's clock must be advanced; each second of it runs the view's tick once.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void press(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String info() {
		return ((TextView) activity.findViewById(R.id.text)).getText()
				.toString();
	}

	@Test
	public void dealsPairsInsideTheBorderRing() {
		int[] count = new int[24];
		for (int x = 0; x < 9; x++)
			for (int y = 0; y < 10; y++) {
				int value = view.map[x][y];
				boolean inner = x > 0 && x < 8 && y > 0 && y < 9;
				assertEquals(inner, value >= 1 && value <= 23);
				count[value]++;
			}
		// start() gives each value to two consecutive inner cells, and shuffling keeps counts, so
		// every value occurs an even number of times.
		for (int value = 1; value < 24; value++)
			assertEquals(0, count[value] % 2);
	}

	@Test
	public void tapsRemoveALinkedPairOnly() {
		// 5s at (1,1) and (1,2), 7s at (5,5) and (5,6), a lone 3 at (2,1); the 7s still link
		// afterwards, so no reshuffle happens.
		board(0, 5, 1, 1, 5, 1, 2, 7, 5, 5, 7, 5, 6, 3, 2, 1);
		touch(1, 1);
		touch(1, 2);
		assertEquals(0, view.map[1][1] + view.map[1][2]);
		assertEquals(10, MyData.mScore);
		assertTrue(info().contains("得分:10"));
		assertEquals(ShadowMediaPlayer.State.STARTED, hit.getState());
		view.draw(new Canvas(Bitmap.createBitmap(320, 480,
				Bitmap.Config.ARGB_8888)));

		assertFalse(linked(5, 5, 2, 1));
		assertEquals(10, MyData.mScore);
		assertEquals(1, view.selected.size());
	}

	@Test
	public void linkTakesAtMostTwoTurns() {
		board(23, 1, 1, 1, 0, 1, 2, 0, 1, 3, 1, 1, 4);
		assertTrue("straight", linked(1, 1, 1, 4));
		board(23, 1, 2, 2, 0, 3, 2, 1, 3, 3);
		assertTrue("one turn", linked(2, 2, 3, 3));
		board(23, 1, 2, 2, 0, 3, 2, 0, 3, 3, 0, 3, 4, 1, 4, 4);
		assertTrue("two turns", linked(2, 2, 4, 4));
		// Both 1s are walled in by filler, so the only route leaves through column 0 of the empty
		// ring and comes back.
		board(23, 1, 1, 2, 1, 1, 7);
		assertTrue("border ring", linked(1, 2, 1, 7));
		board(23, 1, 3, 3, 1, 5, 5);
		assertFalse("blocked", linked(3, 3, 5, 5));
		// Reaching (4,4) through (3,2), (3,3) and (4,3) would take three turns, so link returns
		// null.
		board(23, 1, 2, 2, 0, 3, 2, 0, 3, 3, 0, 4, 3, 1, 4, 4);
		assertFalse("three turns", linked(2, 2, 4, 4));
	}

	@Test
	public void timeUpEndsTheGameAndSavesIt() {
		MyData.mScore = 30;
		pass(50);
		assertEquals(0, MyData.LeaveTime);
		press(dialog());
		assertTrue(activity.isFinishing());
		// Cleared first, so the 30 read back must come from storage.
		MyData.mLastScore = 0;
		new History(activity).getZhanji();
		assertEquals(30, MyData.mLastScore);
	}

	@Test
	public void clearedBoardOffersTheNextLevel() {
		// Ten seconds are spent here, so LeaveTime 50 after the next level shows start() restored
		// the full time.
		pass(10);
		board(0, 4, 1, 1, 4, 1, 2);
		assertTrue(linked(1, 1, 1, 2));
		press(dialog());
		assertEquals(2, MyData.mGrade);
		assertEquals(50, MyData.LeaveTime);
		assertEquals(56, icons().size());
	}

	@Test
	public void paidHelpCostsPoints() {
		board(0, 4, 1, 1, 4, 1, 2, 6, 3, 3, 9, 3, 5, 6, 5, 3, 9, 5, 5);
		List<Integer> before = icons();
		activity.findViewById(R.id.btn_chongzhi).performClick();
		assertEquals(90, MyData.mMoney);
		assertEquals(before, icons());
		activity.findViewById(R.id.btn_tishi).performClick();
		assertEquals(85, MyData.mMoney);
		assertEquals(before.size() - 2, icons().size());
		activity.findViewById(R.id.btn_addtime).performClick();
		assertEquals(75, MyData.mMoney);
		assertEquals(65, MyData.LeaveTime);

		// Below 5 points every paid help is refused, so money, time and the three columns holding
		// icons must stay unchanged.
		MyData.mMoney = 4;
		int[][] map = { view.map[1].clone(), view.map[3].clone(),
				view.map[5].clone() };
		activity.findViewById(R.id.btn_tishi).performClick();
		assertEquals("积分不足!", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.btn_chongzhi).performClick();
		activity.findViewById(R.id.btn_addtime).performClick();
		assertEquals(4, MyData.mMoney);
		assertEquals(65, MyData.LeaveTime);
		assertArrayEquals(map, new int[][] { view.map[1], view.map[3],
				view.map[5] });
	}

	@Test
	public void pauseStopsTheCountdownUntilContinued() {
		controller.pause();
		pass(5);
		assertEquals(50, MyData.LeaveTime);
		press(dialog());
		pass(5);
		assertEquals(45, MyData.LeaveTime);
	}

	@Test
	public void backSavesTheStatsAndANewBest() {
		// A first save with 50; the best read back later must be the newer 70.
		MyData.mLastScore = 50;
		new History(activity).saveZhanji();
		MyData.mScore = 70;
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(
				KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		MyData.mMaxScore = MyData.mLastScore = MyData.mScore = 0;
		MyData.mGrade = MyData.mTime = MyData.mMoney = 0;
		new History(activity).getZhanji();
		assertEquals(70, MyData.mMaxScore);
		assertEquals(70, MyData.mLastScore);
		assertEquals(70, MyData.mScore);
		assertEquals(1, MyData.mGrade);
		assertEquals(50, MyData.mTime);
		assertEquals(100, MyData.mMoney);
	}

	@Test
	public void deadBoardIsReshuffledForFree() {
		// After the 1s go, the 2s sit diagonally at (3,3),(4,4) and the 3s at (3,4),(4,3); each
		// pair's corners hold the other pair, so remove reshuffles for free.
		board(0, 1, 1, 1, 1, 1, 2, 2, 3, 3, 2, 4, 4, 3, 3, 4, 3, 4, 3);
		assertTrue(linked(1, 1, 1, 2));
		assertEquals(100, MyData.mMoney);
		assertEquals(java.util.Arrays.asList(2, 2, 3, 3), icons());
		// Shuffling repeats until a pair links; in this 2 by 2 block that fails only when (3,3)
		// matches diagonal (4,4), so it must match a neighbour.
		assertTrue(view.map[3][3] == view.map[3][4]
				|| view.map[3][3] == view.map[4][3]);
	}
}
