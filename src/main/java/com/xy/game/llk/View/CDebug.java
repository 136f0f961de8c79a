/*
 * Static console logging helpers, all gated by IS_DEBUG_LOG, with prefixes for errors and
 * warnings. There is also a one-slot timer: startCount records the current time and stopCount
 * prints the milliseconds elapsed since then.
 */
package com.xy.game.llk.View;

public class CDebug 
{
	private static long nLastTime = 0;
	private static final boolean IS_DEBUG_LOG = true;
	
	public static void Print(String sString)
	{
		if (!IS_DEBUG_LOG)
		{
			return;
		}
		
		System.out.println(sString);

	}
	
	public static void PrintError(String sString)
	{
		if (!IS_DEBUG_LOG)
		{
			return;
		}
		
		CDebug.Print("[Error] " + sString);
	}
		
	public static void PrintWarning(String sString)
	{
		if (!IS_DEBUG_LOG)
		{
			return;
		}
		
		CDebug.Print("[Warning] " + sString);
	}
	
	public static void startCount()
	{
		nLastTime = System.currentTimeMillis();
	}
	
	/**
	 * nLastTime is not reset, so repeated calls all measure from the last startCount; the result
	 * is always true.
	 */
	public static boolean stopCount(String sInfo)
	{
		long nCurTime = System.currentTimeMillis();
		CDebug.Print("[" + sInfo + "]" + "time used=" + (nCurTime-nLastTime));
		return true;
	}
}
