/*
 * Runs an insert calculator either as an applet or as a standalone window. Key releases in the
 * three text fields recompute the shell or insert diameter from the shared fields shell_dia,
 * insert_dia and insert_count, and write the result into the other field. The count field also
 * updates DesignCanvas so the drawing matches. init must run before the UI is used, because it
 * seeds defaults and computes the first insert diameter before jbInit fills the fields.
 */
package IxroLix;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.KeyEvent;

public class IxroLixApplet extends Applet{
  boolean isStandalone = false;
  Label label1 = new Label();
  Label label2 = new Label();
  Label label3 = new Label();
  TextField textInsertCount = new TextField();
  TextField textInsertDia = new TextField();
  TextField textShellDia = new TextField();
  DesignCanvas insertImage1 = new DesignCanvas(150,150);
  private double shell_dia;
  private double insert_dia;
  private int insert_count;
  Label label4 = new Label();

  //Get a parameter value
  public String getParameter(String key, String def) {
    // In standalone mode there is no applet context, so parameters come from system properties;
    // otherwise they come from the applet tag, with def used when a parameter is absent.
    return isStandalone ? System.getProperty(key, def) :
      (getParameter(key) != null ? getParameter(key) : def);
  }

  //Construct the applet
  public IxroLixApplet() {
  }
  //Initialize the applet
  public void init() {
    this.shell_dia = 2.5;
    this.insert_count = 12;
    // This runs before jbInit so that jbInit can show the computed insert diameter in its field.
    CalculateInsertDia();
    try{
      jbInit();
    } catch (Exception e){
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception  {
    label1.setText("Shell I.D.:");
    label2.setText("Insert O.D.:");
    label3.setText("Insert Count:");
    textInsertCount.setText("12");
    label4.setFont(new java.awt.Font("Dialog", 1, 18));
    label4.setText("Insert Calculator:");
    textShellDia.setText("2.5");
    // Each adapter forwards keyReleased to the matching handler below, so recalculation sees the
    // text after the keystroke has changed it.
    textInsertCount.addKeyListener(new IxroLixApplet_textInsertCount_keyAdapter(this));
    textInsertDia.addKeyListener(new IxroLixApplet_textInsertDia_keyAdapter(this));
    textShellDia.addKeyListener(new IxroLixApplet_textShellDia_keyAdapter(this));
    // The left half holds the drawing, and the right half holds the title above the 3x2 grid of
    // labels and fields.
    this.setLayout(new GridLayout(1,2));
    Panel pLabel = new Panel();
    pLabel.setLayout(new GridLayout(3,2));
    pLabel.add(label1);
    pLabel.add(textShellDia);
    pLabel.add(label2);
    pLabel.add(textInsertDia);
    pLabel.add(label3);
    pLabel.add(textInsertCount);
    Panel pInfo = new Panel();
    pInfo.setLayout(new GridLayout(2,1));
    pInfo.add(label4);
    pInfo.add(pLabel);
    this.add(insertImage1);
    this.add(pInfo);

    textShellDia.setText(String.valueOf(shell_dia));
    textInsertDia.setText(String.valueOf(insert_dia));
    // Hands the starting count to the canvas, which repaints with it.
    insertImage1.setInsert_count(insert_count);
   }

static class IxroLixApplet_textInsertCount_keyAdapter extends java.awt.event.KeyAdapter{
  IxroLixApplet adaptee;

  IxroLixApplet_textInsertCount_keyAdapter(IxroLixApplet adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.textInsertCount_keyReleased(e);
  }
}

static class IxroLixApplet_textInsertDia_keyAdapter extends java.awt.event.KeyAdapter{
  IxroLixApplet adaptee;

  IxroLixApplet_textInsertDia_keyAdapter(IxroLixApplet adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.textInsertDia_keyReleased(e);
  }
}

static class IxroLixApplet_textShellDia_keyAdapter extends java.awt.event.KeyAdapter{
  IxroLixApplet adaptee;

  IxroLixApplet_textShellDia_keyAdapter(IxroLixApplet adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.textShellDia_keyReleased(e);
  }
}
  //Start the applet
  public void start() {
  }
  //Stop the applet
  public void stop() {
  }
  //Destroy the applet
  public void destroy() {
  }
  //Get Applet information
  public String getAppletInfo() {
    return "Applet Information";
  }
  //Get parameter info
  public String[][] getParameterInfo() {
    return null;
  }
  //Main method
  public static void main(String[] args) {
    final IxroLixApplet applet = new IxroLixApplet();
    // Makes getParameter read system properties instead of an applet context.
    applet.isStandalone = true;
    Frame frame = new Frame("Insert Calculator");
    frame.addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent e) {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
    frame.add(applet);
    // The lifecycle is driven by hand here because no browser calls init and start.
    applet.init();
    applet.start();
    frame.setSize(400, 240);
    frame.setVisible(true);
  }


  private void CalculateShellDia()
  {
    double k=insert_count;

    k=Math.PI/k;

    double y=Math.sin(k);
    // This is the inverse of CalculateInsertDia, D = d·(1+s)/s; with n=12, d=0.5 gives D≈2.43.
    this.shell_dia=this.insert_dia/(y/(1+y));
  }


private void CalculateInsertDia()
 {
    double k=insert_count;

    k=Math.PI/k;

    double y=Math.sin(k);
    // The insert diameter is d = D·s/(1+s) with s = sin(π/n), the size of n equal circles that fit
    // in a ring inside the shell; D=2.5 and n=12 give s≈0.2588 and d≈0.514.
    insert_dia=this.shell_dia*y/(1+y);
  }

  void textShellDia_keyReleased(KeyEvent e) {
    double number;

    String s=textShellDia.getText();
    // Empty text is ignored, so clearing the field keeps the last values; text that does not parse
    // counts as 0.0 and gives an insert diameter of 0.
    if (s.length()>0)
    {
      try{
        number=new Double(s.trim()).doubleValue();

      }catch(NumberFormatException ex)
      {
          number=0.0;
      }
      this.shell_dia=number;
      CalculateInsertDia();
      // Only the insert field is rewritten, so the text being typed in the shell field stays as
      // entered.
      textInsertDia.setText(String.valueOf(this.insert_dia));
    }
  }

  void textInsertDia_keyReleased(KeyEvent e) {
        double number;

    String s=textInsertDia.getText();
    if (s.length()>0)
    {
      try{
        number=new Double(s.trim()).doubleValue();

      }catch(NumberFormatException ex)
      {
        number=0.0;
      }
      this.insert_dia=number;
      // Uses the current insert_count, and the shell field is overwritten with the derived value.
      CalculateShellDia();
      textShellDia.setText(String.valueOf(this.shell_dia));
    }
  }

  void textInsertCount_keyReleased(KeyEvent e) {
    String s=textInsertCount.getText();
    if (s.length()>0)
    {
      // There is no catch here, so text that is not an integer throws out of the handler and
      // leaves all values unchanged.
      this.insert_count=Integer.parseInt(s);
      // A new count keeps the shell diameter and recomputes the insert diameter, then redraws the
      // canvas with the new ring.
      CalculateInsertDia();
      textInsertDia.setText(String.valueOf(this.insert_dia));
      insertImage1.setInsert_count(this.insert_count);
    }
  }
}
