/*
 * For two screen points, builds integer points along the line between them and keeps them in
 * static arrays that getKx and getKy return. setPoint finds the slope and intercept, then fills
 * one entry per unit step along the y or x span, depending on the slope case; vertical lines take
 * their own path. Results and the flag are static, so each call replaces the last result.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool;

/**
 * 两点之间取点
 */
public class PointOrPoint {
	private static int[] Kx;
	private static int[] Ky;

	/**
	 * A vertical line has no slope: getK returns 0 and sets bol, so setPoint walks y alone; e.g.
	 * (5,2) to (5,5) gives (5,2), (5,3), (5,4), (5,5).
	 */
	private static boolean bol = false;// 如果方程有问题，xy点简化

	private static float getK(int cx, int cy, int nx, int ny) { // 获取斜率

		if (nx - cx == 0) {
			bol = true;
			return 0;
		} else {
			bol = false;
			return ((float) ny - cy) / (nx - cx);
		}
	}

	private static float getB(int cx, int cy, float k) {
		return cy - (cx * k);
	}

	public static void setPoint(int cx, int cy, int nx, int ny) {
		float k = getK(cx, cy, nx, ny);

		if (bol) {
			if (ny > cy) {
				Kx = new int[ny - cy + 1];
				Ky = new int[ny - cy + 1];
				for (int x = 0; x <= ny - cy; x++) {
					Kx[x] = cx;
					Ky[x] = cy + x;
				}
			} else {
				Kx = new int[cy - ny + 1];
				Ky = new int[cy - ny + 1];
				for (int x = 0; x <= cy - ny; x++) {
					Kx[x] = cx;
					Ky[x] = cy - x;
				}
			}
		} else {
			float b = getB(cx, cy, k);
			if (k > 1) {
				if (cy < ny) {
					Kx = new int[ny - cy + 1];
					Ky = new int[ny - cy + 1];
					for (int x = 0; x <= ny - cy; x++) {
						Kx[x] = (int) ((x / k) + cx);
						Ky[x] = (int) (((cx + (x / k)) * k) + b);
					}

				} else if (cy > cx) {
					Kx = new int[cy - ny + 1];
					Ky = new int[cy - ny + 1];
					for (int x = 0; x <= cy - ny; x++) {
						Kx[(cy - ny) - x] = (int) ((x / k) + nx);
						Ky[(cy - ny) - x] = (int) (((nx + (x / k)) * k) + b);
					}
				} else {
					Kx = new int[cy - ny + 1];
					Ky = new int[cy - ny + 1];
					for (int x = cy - ny; x >= 0; x--) {
						Kx[(cy - ny) - x] = (int) ((x / k) + nx);
						Ky[(cy - ny) - x] = (int) (((nx + (x / k)) * k) + b);
					}
				}

			} else {
				if (cx <= nx) {
					int z = 0;
					if (cy - ny > nx - cx)
						z = cy - ny;
					else
						z = nx - cx;
					Kx = new int[z + 1];
					Ky = new int[z + 1];
					for (int x = 0; x <= z; x++) {

						if (cy - ny > nx - cx) {
							Kx[x] = (int) ((x / -k) + cx);
							Ky[x] = (int) (((cx + (x / -k)) * k) + b);
						} else {
							// Each x from cx to nx is paired with y = k·x + b truncated to int;
							// e.g. (0,0) to (4,2) has k 0.5 and gives y values 0, 0, 1, 1, 2.
							Kx[x] = cx + x;
							Ky[x] = (int) (((cx + x) * k) + b);
						}
					}
				} else {
					int z = 0;
					if (cx - nx < ny - cy)
						z = ny - cy;
					else
						z = cx - nx;

					Kx = new int[z + 1];
					Ky = new int[z + 1];

					for (int x = z; x >= 0; x--) {
						if (cx - nx < ny - cy) {
							Kx[z - x] = (int) ((x / -k) + nx);
							Ky[z - x] = (int) (((nx + (x / -k)) * k) + b);
						} else {
							Kx[z - x] = nx + x;
							Ky[z - x] = (int) (((nx + x) * k) + b);
						}
					}
				}
			}
		}
	}

	public static int[] getKx() {
		return Kx;
	}

	public static int[] getKy() {
		return Ky;
	}
}
