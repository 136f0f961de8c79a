/*
 * Process-wide static game state shared by the activities and History: timers, grade, scores,
 * money and the live Chessboard activity.
 */
package com.xy.game.llk.View;

import com.xy.game.llkjf.Chessboard;

public class MyData {
	public static int LeaveTime = 0;
	public static int TotalTime = 0;
	public static Chessboard mChessboard;
	public static int mGrade;
	public static int mMaxScore;
	public static int mLastScore;
	
	public static int mMoney;
	public static int mScore=0;
	public static int mTime;
	
}
