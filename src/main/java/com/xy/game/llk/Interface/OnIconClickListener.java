/*
 * Callback interface that receives the Point of a clicked icon.
 */
package com.xy.game.llk.Interface;

import android.graphics.Point;

public interface OnIconClickListener {
	public void onClick(Point point);

}
