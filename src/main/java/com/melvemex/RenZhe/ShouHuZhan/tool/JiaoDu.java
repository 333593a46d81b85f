/*
 * Finds the whole-degree heading from one point to another by trial. The quadrant comes from the
 * signs of the coordinate differences, and the search then steps one degree at a time through that
 * quadrant. It stops when a trial point at the same distance, placed with sine on x and cosine on
 * y, lands within tolerance of the target. 0 points along +y, 90 along +x, 180 along -y and 270
 * along -x.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool;

public class JiaoDu {

    /**
     * 按象限逐度搜索，求从 (x1,y1) 指向 (x2,y2) 的角度
     *
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     */
    public static int getJiaoDu(int x1, int y1, int x2, int y2) {
        int cont = 0;
        double cz = Math.max(y1, y2) - Math.min(y1, y2);
        double dz = Math.max(x1, x2) - Math.min(x1, x2);
        // pt is the straight-line distance and the radius of each trial point; each axis may miss
        // by 1% of it, and a half-degree miss shifts a coordinate by at most about 0.87% of pt, so
        // the lowest matching degree in range is returned.
        double pt = Math.sqrt(cz * cz + dz * dz);

        // 允许误差
        double chazhi = pt / 100;

        // Identical points land here, and since pt and the tolerance are both 0, degree 0 matches
        // at once.
        if (x2 >= x1 && y2 >= y1) {
            cont = 0;
            while (true) {
                // E.g. from (0,0) to (10,0): pt is 10 and the tolerance is 0.1, and degree 90 puts
                // the trial point at about (10, 0), so 90 is returned.
                if (x1 + Math.sin(Math.PI / 180 * cont) * pt >= x2 - chazhi) {
                    if (x1 + Math.sin(Math.PI / 180 * cont) * pt <= x2 + chazhi) {
                        if (y1 + Math.cos(Math.PI / 180 * cont) * pt >= y2 - chazhi) {
                            if (y1 + Math.cos(Math.PI / 180 * cont) * pt <= y2 + chazhi) {
                                break;
                            }
                        }
                    }
                }

                cont++;
                // The bound ends each search, and if no degree matched the result is one past it,
                // here 91.
                if (cont > 90) {
                    break;
                }
            }
        }else if (x2 >= x1 && y2 < y1){
            // 顺时针
            cont = 90;
            while (true) {
                // 当前循环角度公式
                if (x1 + Math.sin(Math.PI / 180 * cont) * pt >= x2 - chazhi) {
                    if (x1 + Math.sin(Math.PI / 180 * cont) * pt <= x2 + chazhi) {
                        if (y1 + Math.cos(Math.PI / 180 * cont) * pt >= y2 - chazhi) {
                            if (y1 + Math.cos(Math.PI / 180 * cont) * pt <= y2 + chazhi) {
                                break;
                            }
                        }
                    }
                }

                cont++;
                if (cont > 180) {
                    break;
                }
            }

        }else if(x2 < x1 && y2<=y1){
            // 顺时针
            cont = 180;
            while (true) {
                // 当前循环角度公式
                if (x1 + Math.sin(Math.PI / 180 * cont) * pt >= x2 - chazhi) {
                    if (x1 + Math.sin(Math.PI / 180 * cont) * pt <= x2 + chazhi) {
                        if (y1 + Math.cos(Math.PI / 180 * cont) * pt >= y2 - chazhi) {
                            if (y1 + Math.cos(Math.PI / 180 * cont) * pt <= y2 + chazhi) {
                                break;
                            }
                        }
                    }
                }

                cont++;
                if (cont > 270) {
                    break;
                }
            }
        }else if(x2 < x1 && y2>y1){
            // 顺时针
            cont = 270;
            while (true) {
                // 当前循环角度公式
                if (x1 + Math.sin(Math.PI / 180 * cont) * pt >= x2 - chazhi) {
                    if (x1 + Math.sin(Math.PI / 180 * cont) * pt <= x2 + chazhi) {
                        if (y1 + Math.cos(Math.PI / 180 * cont) * pt >= y2 - chazhi) {
                            if (y1 + Math.cos(Math.PI / 180 * cont) * pt <= y2 + chazhi) {
                                break;
                            }
                        }
                    }
                }

                cont++;
                if (cont > 360) {
                    break;
                }
            }


        }
        return cont;
    }
}
