/*
 * Checks History against Robolectric's fresh per-test storage: score strings read back as saved
 * and as empty before any save, and loading with nothing stored zeroes all six MyData stats.
 */
package com.xy.game.llk.View;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
	private History history = new History(RuntimeEnvironment.getApplication());

	@Test
	public void scoresRoundTripAndAreEmptyWhenNotStored() {
		assertEquals("", history.getScoreMax());
		assertEquals("", history.getScoreLast());
		history.saveScoreMax("90");
		history.saveScoreLast("40");
		assertEquals("90", history.getScoreMax());
		assertEquals("40", history.getScoreLast());
	}

	@Test
	public void nothingStoredLoadsZero() {
		// Nonzero values first, so the zero sum shows getZhanji overwrote each field.
		MyData.mMaxScore = MyData.mLastScore = MyData.mMoney = 5;
		MyData.mScore = MyData.mTime = MyData.mGrade = 5;
		history.getZhanji();
		assertEquals(0, MyData.mMaxScore + MyData.mLastScore + MyData.mMoney
				+ MyData.mScore + MyData.mTime + MyData.mGrade);
	}
}
