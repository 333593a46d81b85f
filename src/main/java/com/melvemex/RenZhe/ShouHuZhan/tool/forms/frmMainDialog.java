/*
 * Base dialog that subclasses fill with their own widgets. The constructor builds a background, a
 * close button and a title, adds them to the shared widget list, then calls init(). close() starts
 * a shrink of the background and installs a per-frame check that sets the closed flag once the
 * shrink passes a threshold, so callers poll isClose() to learn when the dialog is done.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool.forms;

import com.melvemex.RenZhe.ShouHuZhan.GameMainSceneForms;
import com.melvemex.RenZhe.ShouHuZhan.Manager.ImageManager;

import org.loon.framework.android.game.core.graphics.LImage;

/*主对话框，所有对话框要填充的界面*/
public abstract class frmMainDialog extends GameMainSceneForms {
    /**
     * bol_closeing is set as soon as a close starts, and blocks repeated closes; bol_close turns
     * true only later, inside the logic hook that close() installs.
     */
    private boolean bol_close = false;
    private boolean bol_closeing = false;

    public int centre_x;
    public int centre_y;
    public int width;
    public int height;
    private UI_forms ui_bk;
    private UI_forms ui_close;///关闭按键
    private UI_forms ui_title;
    private String strTitleName;
    public frmMainDialog(String strTitleName,int centre_x,int centre_y,int w,int h) {
       this.strTitleName=strTitleName;
       this.centre_x=centre_x;
       this.centre_y=centre_y;
       this.width=w;
       this.height=h;
       // centre_x and centre_y are the dialog's centre, not its corner, so every position below is
       // taken from half the width or height.
       LImage image =ImageManager.get9Image("windows.png",width,height);
       ui_bk=new UI_forms(centre_x,centre_y,image);
       ui_bk.setAnchor(3);
       ui_bk.setZoomImageCentre(width/10,height/10);
       ui_bk.setAuto_zoom_buffer(0.01f);
       ui_bk.setAutoZoomImage(width,height,1.5f);
       // The button's right edge meets the dialog's right edge and its top meets the top edge;
       // with centre_x 240, width 400 and a 40-wide button, x = 240+200-40 = 400.
       ui_close=new UI_forms(centre_x+(width>>1)-ImageManager.getImage("select/button_close.png").getWidth(),
               centre_y-(height>>1),
               ImageManager.getImage("select/button_close.png"));
       ui_close.setImage_up(ImageManager.getImage("select/button_close.png"));
       ui_close.setImage_down(ImageManager.getImage("select/button_close_p.png"));
       ui_close.addEventClickListener(new MyEventClickListener() {
           @Override
           public void onClick(int x, int y) {
               if (!bol_closeing){
                   close();
               }
           }
       });
       ui_title=new UI_forms();
       ui_title.setFontSize(28);
       ui_title.setAnchor(17);
       // The title sits 30 pixels below the dialog's top edge.
       ui_title.setStrTitle(strTitleName,centre_x,centre_y-(height>>1)+30,6382177,-1);
       getV_usf().add(ui_bk);
       getV_usf().add(ui_close);
       getV_usf().add(ui_title);
       // Runs after the three base widgets are in the list, so subclass widgets come after them.
       init();
    }

    public boolean isClose() {
        return bol_close;
    }

    public void close(){
       if (!bol_closeing){
           bol_closeing=true;
           ui_bk.setAutoZoomImage(width,height,0.9f);
           ui_bk.setLogic(new UI_logic() {
               @Override
               public void logic() {
                   // closed once the background has shrunk to 90% of its width
                   if (ui_bk.getW()<=width-width/10){
                       bol_close=true;
                       ui_bk.setVisible(false);
                   }
               }
           });
       }
    }

    public boolean isBol_closeing() {
        return bol_closeing;
    }

    public String getStrTitleName() {
        return strTitleName;
    }

    public void setStrTitleName(String strTitleName) {
        this.strTitleName = strTitleName;
    }

    public void setAllVisible(boolean bol){
       if (getV_usf().size()>=1){
           for (int x=0;x<getV_usf().size();x++){
               // The background is left untouched, and every other entry is cast to
               // UI_super_forms.
               if (getV_usf().get(x)!=ui_bk){
                   ((UI_super_forms)getV_usf().get(x)).setVisible(bol);
               }
           }
       }
    }
}
