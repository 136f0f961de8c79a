package com.xy.game.llk.View;

import android.content.Context;
import android.media.MediaPlayer;

import com.xy.game.llkjf.R;

public class SoundHit {

	private MediaPlayer mp;

	/**
	 * Plays R.raw.hit from the start and returns false when it cannot be prepared.
	 */
	public boolean Play() {
		try {
			mp.stop();
			mp.prepare();
			mp.start();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public void release() {
		mp.release();
	}

	public SoundHit(Context context) {
		// The player is created and then stopped right away.
		mp = MediaPlayer.create(context, R.raw.hit);
		mp.stop();
	}
}
