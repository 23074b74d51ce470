/*
 * Draws a circular shell with insert_count equal circles in a ring inside it, each sized to touch
 * the shell and its neighbours. setInsert_count stores the count and asks for a repaint, so the
 * drawing follows the count.
 */
package IxroLix;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

public class DesignCanvas extends Canvas {
    private int insert_count;
    private int width;
    private int height;
    
    public DesignCanvas(int w, int h) {
        width = w;
        height = h;
    }

  public void paint(Graphics g){
        g.setColor(Color.white);
        g.fillRect(6,6,width-12,height-12);
        int D ;
        if(width>height)
          D=height-20;
        else
          D= width-20;
        g.setColor(Color.black);
        int X=(width-D)/2;
        int Y=(height-D)/2;
        g.drawOval(X,Y,D,D);
        double k=insert_count;

        k=Math.PI/k;

        // diameter of each insert circle that fits inside the shell
        double y=Math.sin(k);
        // This is the same ratio the applet uses, d = D·s/(1+s) with s = sin(π/n); on a 150x150
        // canvas D=130, and n=12 gives s≈0.259 and d≈26.7.
        y=D*y/(1+y);
        double angleStep=360/(double)getInsert_count();
        double angle=0;
        // Centres lie on this radius so each insert touches the shell from inside.
        double ringRadius=(D-y)/2;

        int i=0;
        while(i < insert_count && angle<360)
        {
          i++;
          // Angle 0 puts the first insert straight below the centre, since screen y grows downward
          // and cos(0)=1.
          k=width/2+ringRadius*Math.sin(angle*Math.PI/180);
          angle=angle+angleStep;
          int insertX=(int)(k-y/2);
          // Uses the angle before the step, matching the sine above.
          k=height/2+ringRadius*Math.cos((angle-angleStep)*Math.PI/180);
          g.drawOval(insertX,(int)(k-y/2),(int)y,(int)y);
        }//while

}

  public int getInsert_count() {
    return insert_count;
  }

  public void setInsert_count(int newInsert_count) {
    insert_count = newInsert_count;
    repaint();
  }


}
