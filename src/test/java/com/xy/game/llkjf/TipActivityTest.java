/*
 * Launches the app's start screen, TipActivity, and checks that it shows the stored best and last
 * scores, and that its new-game and continue buttons open the Chessboard with fresh or saved stats
 * in MyData.
 */
package com.xy.game.llkjf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import com.xy.game.llk.View.History;
import com.xy.game.llk.View.MyData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TipActivityTest {

	private TipActivity launch() {
		// Taking the launch intent from the package manager also checks that TipActivity is the
		// app's declared entry point.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.xy.game.llkjf");
		assertEquals(TipActivity.class.getName(), intent.getComponent()
				.getClassName());
		return Robolectric.buildActivity(TipActivity.class, intent).setup()
				.get();
	}

	private String next(TipActivity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent()
				.getClassName();
	}

	@Test
	public void welcomeShowsBestAndLastScore() {
		// Targets from N on refuse preferences that other apps may read or write.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion =
				Build.VERSION_CODES.N;
		History history = new History(RuntimeEnvironment.getApplication());
		// Saving 80 then 30 leaves 80 as the best and 30 as the last score.
		MyData.mLastScore = 80;
		history.saveZhanji();
		MyData.mLastScore = 30;
		history.saveZhanji();

		TipActivity activity = launch();
		assertEquals("最高分    :80", ((TextView) activity
				.findViewById(R.id.text_max)).getText().toString());
		assertEquals("上次得分:30", ((TextView) activity
				.findViewById(R.id.text_last)).getText().toString());
	}

	@Test
	public void newGameStartsTheBoardAtGradeOne() {
		TipActivity activity = launch();
		// New game is expected to reset the stats to grade 1, score 0, 50 seconds and 2000 points
		// before starting the board.
		activity.findViewById(R.id.btn_new).performClick();
		assertEquals(Chessboard.class.getName(), next(activity));
		assertEquals(1, MyData.mGrade);
		assertEquals(0, MyData.mScore);
		assertEquals(50, MyData.mTime);
		assertEquals(2000, MyData.mMoney);
	}

	@Test
	public void continueReloadsTheSavedGame() {
		MyData.mGrade = 3;
		MyData.mScore = 40;
		MyData.mMoney = 70;
		MyData.mTime = 60;
		new History(RuntimeEnvironment.getApplication()).saveZhanji();
		TipActivity activity = launch();
		// Zeroed after launch, so the values checked below must be read back from storage when
		// continue is pressed.
		MyData.mGrade = MyData.mScore = MyData.mMoney = MyData.mTime = 0;

		activity.findViewById(R.id.btn_last).performClick();
		assertEquals(Chessboard.class.getName(), next(activity));
		assertEquals(3, MyData.mGrade);
		assertEquals(40, MyData.mScore);
		assertEquals(70, MyData.mMoney);
		assertEquals(60, MyData.mTime);
	}
}
