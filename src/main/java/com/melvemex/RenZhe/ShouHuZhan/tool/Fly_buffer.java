/*
 * Splits a move from one coordinate to another into steps that each grow by one more than the
 * previous growth. logic hands these steps out one at a time, in order for acceleration or
 * reversed for deceleration. getStepArray builds the steps once per setup, and logic paces them
 * with a wait counter and raises bol_over when they run out.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool;

public class Fly_buffer {
    private int frame = -1;

    private int[] buffer_step;

    private boolean bol_acceleration = false;

    private int step;

    private boolean bol_over = false;

    public Fly_buffer(int init_site,int goal,int step,boolean bol_acceleration){
        this.bol_acceleration = bol_acceleration;
        this.step = step;
        frame = -1;
        buffer_step = getStepArray(init_site,goal);
    }
    public boolean isBol_acceleration(){
        return bol_acceleration;
    }
    public boolean isBol_over(){
        return bol_over;
    }
    /**
     * Increments run 1, 2, 4, 7, 11 and so on, with the last one cut so that the total equals the
     * distance; e.g. 0 to 10 gives {1, 2, 4, 3}, 10 to 0 gives the negatives, and a distance of 0
     * gives an empty array.
     */
    private int[] getStepArray(int init,int goal){
        // 路程距离
        int temp = init-goal;
        // 取正值
        if(temp <=-1){
            temp *=-1;
        }
        int all = 1,all_long=0,cont=0;
        while(all_long<temp){
            all += cont;
            all_long += all;
            cont ++;
        }
        boolean bol_temp;
        if(init < goal){
            bol_temp = true;
        }else{
            bol_temp = false;
        }
        all = 1;
        all_long = 0;
        int [] steps = new int[cont];
        for(int i=0;i<steps.length;i++){
            // Tracks the same series as the counting loop above, so the else branch is reached
            // only at the last index, where it takes the remainder.
            if(all_long + all + i<temp){
                all += i;
                all_long += all;
                if(bol_temp){
                    steps[i] = all;
                }else{
                    steps[i] = -all;
                }
                continue;
            }else{
                all = temp-all_long;
            }
            if(bol_temp){
                steps[i] = all;
            }else{
                steps[i] = -all;
            }
            break;
        }
        return steps;
    }




    /**
     * 设置部分参数。设置为初参，此方法同实例化同功能
     * @param init_site int 初始点
     * @param goal int 坐标目标
     * @param step int 速度 （等待时间）
     * @param bol_acceleration boolean true 加速度 / false 减速度
     */
    public void setParallel_fly_buffer(int init_site,int goal,int step,boolean bol_acceleration){
        this.bol_acceleration = bol_acceleration;
        this.step = step;
        frame = -1;
        buffer_step = getStepArray(init_site,goal);
        bol_over = false;
    }

    private int step_cont;

    public int logic(){
        int i = 0;
        if(!bol_over){
            // step_cont cycles up to step and wraps to 0, so a value is handed out only every step
            // calls: with step 3, calls 1 and 2 return 0 and call 3 returns the next increment,
            // and a step of 1 or less gives a value on every call.
            if(++step_cont >= step){
                step_cont = 0;
            }
            if(step_cont == 0){
                if(bol_acceleration){
                    frame++;
                    if(frame <= buffer_step.length-1){
                        // 还没达到峰值
                        i = buffer_step[frame];

                    }else{
                        bol_over = true;
                        // Guards the empty array that a zero distance produces, so that case
                        // returns 0.
                        if(buffer_step.length-1>=0){
                            i = buffer_step[buffer_step.length-1];
                        }
                    }
                }else{
                    frame ++;
                    if(frame < buffer_step.length){
                        // Reads the array backwards, e.g. 3, 4, 2, 1 for a move from 0 to 10;
                        // after the last value it sets bol_over and returns 0.
                        i = buffer_step[buffer_step.length-1-frame];
                    }else{
                        bol_over = true;
                    }
                }
            }
        }


        return i;
    }
}
