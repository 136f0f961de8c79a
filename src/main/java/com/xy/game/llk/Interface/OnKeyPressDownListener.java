/*
 * Callback interface that receives the key code of a pressed key.
 */
package com.xy.game.llk.Interface;

public interface OnKeyPressDownListener {

	public void onKeyDown(int keyCode);
}
