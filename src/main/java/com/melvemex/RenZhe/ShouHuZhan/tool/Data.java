/*
 * Holds constants and mutable static state shared across the game: key strings for stored values,
 * the 800 by 480 screen size, frame timing, and flags and counters that any class can read or
 * change.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool;

public class Data {
    // 存储键值字符串
    public static final String STR_SHUI_JING = "a";
    public static final String STR_USER_NAME = "username";
    public static final String STR_USER_PASSWORD = "userpassword";

    /**
     * One key per slot, indexed 0 to 5.
     */
    public static final String[] STR_Hero_Data = {"herodata0", "herodata1", "herodata2", "herodata3", "herodata4", "herodata5"};
    public static final String STR_LEI_JI_DAY = "leijiday";
    public static final String STR_DING_DAN = "userdingdan";
    public static final String STR_AUTO_LV = "autolv";
    public static final String STR_VIP_MONEY = "vm";
    public static final String MY_TIME = "mytime";
    public static final String STR_HP = "myhp";
    public static final String STR_HIT = "pthit";
    public static final String STR_JN_HIT = "alljnhit";
    public static final String STR_ZHEN_LV = "strzhenlv";
    public static final String STR_TE_XIAO = "strtexiao";
    public static final String STR_YIN_XIAO = "stryinxiao";
    public static final String STR_YIN_YUE = "stryinyue";
    public static final String STR_RI_ZHI = "strrizhi";
    public static final String STR_QIAN_DAO = "qiandao";
    public static final String STR_QIAN_DAO_BI = "qiandaobi";

    public static final String guanka_str = "guanka";
    public static final String str_money = "money";
    public static final String str_addhp = "addhp";
    public static final String str_jineng = "jineng";

    public static final String STR_RENREN = "renren";
    // 精英关卡,天梯关卡
    public static final String str_JingYingGuanKa = "jyguanka";
    public static final String str_TianTiGuanKa = "tiantiguanka";

    /**
     * Mutable and shared by every caller; both start at 1 when the class loads.
     */
    public static int guanka = 1;
    public static int this_guanka = 1;

    public static boolean bolFps = false;

    public static boolean bolPaint = true;

    public static final boolean WH_ = true;
    public static final int pingw = 800, pingh = 480;
    /**
     * Integer division: 1000 / 24 gives 41 milliseconds per frame, so 24 frames take 984 ms rather
     * than a full second.
     */
    public static final int FPS = 1000 / 24;
    public static final int frameFPS = 24;


    public static final String STR_GAMEITEM_ZHONG_DU = "gizdcont";
    public static final String STR_GAMEITEM_ZHONG_DU_SCOPE = "gizdscope";
    public static final String STR_GAMEITEM_ZHONG_DU_HIT = "gizdhit";
    public static final String STR_GAMEITEM_ZHONG_DU_HITTIME = "gizdhittime";


    /**
     * Not final, so any class may change them; these are only their values when the class loads.
     */
    public static int time_JiLu = 0;
    public static boolean bol_JiangLi = false;
    public static boolean bol_LianWangTiXing = false;
    public static boolean bol_MeiRi_TheOne = true;

    public static boolean bol_isGoMyMenu = false;
}
