/*
 * Draws a 9 by 10 grid of icon bitmaps, a connecting line and selection masks onto an Android
 * View. The map holds one icon index per cell, and onDraw paints each non-empty cell from icons.
 * loadAllPic must run after mScreenW is set, because it sizes every bitmap from the screen width.
 * drawLine stores a path and requests a redraw. The next onDraw draws that path's segments, then
 * empties both end cells, clears the selection and drops the path, so each path is shown once.
 */
package com.xy.game.llk.View;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.xy.game.llkjf.R;

import java.util.ArrayList;
import java.util.List;

public class BoardView extends View {
	/**
	 * Indexed [x][y]; 0 means empty and a positive value is an index into icons.
	 */
	protected int[][] map;
	protected final static int xCount = 9;
	protected final static int yCount = 10;
	protected int iconSize;
	protected int iconCounts;
	protected Bitmap[] icons;
	private Bitmap bmpMask;
	/**
	 * Set by drawLine and consumed by the next onDraw; it is null when no line is pending.
	 */
	private Point[] path;
	protected List<Point> selected;

	public int mScreenW, mScreenH;

	protected int mPosX, mPosY;
	private int mItemW, mItemH;

	public BoardView(Context context, AttributeSet attrs) {
		super(context, attrs);

		map = new int[xCount][yCount];
		iconSize = 30;
		iconCounts = 24;
		icons = new Bitmap[iconCounts];
		path = null;
		selected = new ArrayList<Point>();
	}

	public boolean loadAllPic() {
		// Example: mScreenW 480 gives iconSize 60 and a left offset mPosX of 30.
		iconSize = mScreenW / 8;
		mPosX = iconSize / 2;
		mPosY = 20;
		Resources res = getResources();
		loadBitmaps(1, res.getDrawable(R.drawable.i1));
		loadBitmaps(2, res.getDrawable(R.drawable.i2));
		loadBitmaps(3, res.getDrawable(R.drawable.i3));
		loadBitmaps(4, res.getDrawable(R.drawable.i4));
		loadBitmaps(5, res.getDrawable(R.drawable.i5));
		loadBitmaps(6, res.getDrawable(R.drawable.i6));
		loadBitmaps(7, res.getDrawable(R.drawable.i7));
		loadBitmaps(8, res.getDrawable(R.drawable.i8));
		loadBitmaps(9, res.getDrawable(R.drawable.i9));
		loadBitmaps(10, res.getDrawable(R.drawable.i10));
		loadBitmaps(11, res.getDrawable(R.drawable.i11));
		loadBitmaps(12, res.getDrawable(R.drawable.i12));
		loadBitmaps(13, res.getDrawable(R.drawable.i13));
		loadBitmaps(14, res.getDrawable(R.drawable.i14));
		loadBitmaps(15, res.getDrawable(R.drawable.i15));
		loadBitmaps(16, res.getDrawable(R.drawable.i16));
		loadBitmaps(17, res.getDrawable(R.drawable.i17));
		loadBitmaps(18, res.getDrawable(R.drawable.i18));
		loadBitmaps(19, res.getDrawable(R.drawable.i19));
		loadBitmaps(20, res.getDrawable(R.drawable.i20));
		loadBitmaps(21, res.getDrawable(R.drawable.i21));
		loadBitmaps(22, res.getDrawable(R.drawable.i22));
		loadBitmaps(23, res.getDrawable(R.drawable.i23));

		loadBitmapMask(res.getDrawable(R.drawable.mask));

		return true;

	}

	/**
	 * The mask is drawn over selected cells, so it is rendered at the same iconSize as the icons.
	 */
	public void loadBitmapMask(Drawable mask) {
		bmpMask = Bitmap.createBitmap(iconSize, iconSize,
				Bitmap.Config.ARGB_8888);
		Canvas imageCanvas = new Canvas(bmpMask);
		mask.setBounds(0, 0, iconSize, iconSize);
		mask.draw(imageCanvas);
	}

	/**
	 * Rasterizes the drawable to an iconSize square; slot 0 stays null because map value 0 means
	 * empty, and icons has room for indices 0 to 23.
	 */
	public void loadBitmaps(int index, Drawable icon) {
		Bitmap bmpTmp = Bitmap.createBitmap(iconSize, iconSize,
				Bitmap.Config.ARGB_8888);
		Canvas imageCanvas = new Canvas(bmpTmp);
		icon.setBounds(0, 0, iconSize, iconSize);
		icon.draw(imageCanvas);
		icons[index] = bmpTmp;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (path != null && path.length >= 2) {
			for (int i = 0; i < path.length - 1; i++) {
				Paint pLine = new Paint();
				pLine.setARGB(255, 60, 60, 200);
				pLine.setStyle(Paint.Style.STROKE);
				pLine.setStrokeWidth(2);

				Point pTmp1 = indextoScreen(path[i].x, path[i].y);
				Point pTmp2 = indextoScreen(path[i + 1].x, path[i + 1].y);
				canvas.drawLine(pTmp1.x + iconSize / 2 + mPosX, pTmp1.y
						+ iconSize / 2 + mPosY, pTmp2.x + iconSize / 2 + mPosX,
						pTmp2.y + iconSize / 2 + mPosY, pLine);
			}
			Point p = path[0];
			// The end cells are cleared before the grid loop below, so the matched pair disappears
			// in the same frame that shows the line.
			map[p.x][p.y] = 0;
			p = path[path.length - 1];
			map[p.x][p.y] = 0;
			selected.clear();
			path = null;

		}

		for (int x = 0; x < map.length; x++)
			for (int y = 0; y < map[x].length; y++) {
				if (map[x][y] > 0) {
					Point pTmp = indextoScreen(x, y);
					canvas.drawBitmap(icons[map[x][y]], pTmp.x + mPosX, pTmp.y
							+ mPosY, null);
				}
			}
		for (Point p : selected) {
			Point pTmp = indextoScreen(p.x, p.y);
			canvas.drawBitmap(bmpMask, pTmp.x + mPosX, pTmp.y + mPosY, null);
		}

	}

	public void drawLine(Point[] path) {

		this.path = path;
		invalidate();

	}

	/**
	 * Board indices are 1-based with one pixel between cells; with iconSize 60, cell (3,2) maps to
	 * (122,61), before the mPosX and mPosY offsets.
	 */
	public Point indextoScreen(int x1, int y1) {
		int w = iconSize + 1;
		return new Point((x1 - 1) * w, (y1 - 1) * w);
	}

	/**
	 * Inverse of indextoScreen using integer division, so pixel 122 gives 122/61+1 = 3; it does
	 * not subtract mPosX or mPosY.
	 */
	public Point screenToindex(int x1, int y1) {
		int w = iconSize + 1;
		return new Point(x1 / w + 1, y1 / w + 1);
	}

}
