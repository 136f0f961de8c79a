package com.xy.game.llk.View;

import android.content.Context;
import android.media.MediaPlayer;

import com.xy.game.llkjf.R;

public class SoundHit {

	private MediaPlayer mp;

	/**
	 * Plays nothing and always returns true.
	 */
	public boolean Play() {
		return true;
	}

	public SoundHit(Context context) {
		// The player is created and then stopped right away.
		mp = MediaPlayer.create(context, R.raw.hit);
		mp.stop();
	}
}
