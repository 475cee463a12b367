/*
 * Base display that tiles the background image over the whole screen and, when showBackground is
 * set and a logo is loaded, centers the logo at the top edge; update does nothing.
 */
package game.screen;

import config.Resources;
import engine.Game;
import game.graphics.DrawUtil;
import javax.microedition.lcdui.Graphics;
import ui.Display;

public class BaseScreen extends Display {
  protected boolean enabled = true;
  protected boolean visible = true;
  protected boolean showBackground = true;

  public void paint() {
    int backWidth = Resources.background.getWidth();
    int backHeight = Resources.background.getHeight();
    // Integer division with inclusive loop bounds draws one extra column and row, so partial tiles
    // cover the right and bottom edges; e.g. width 240 with 100-pixel tiles gives sx 2 and tiles
    // at 0, 100 and 200.
    int sx = Game.width / backWidth;
    int sy = Game.height / backHeight;
    for(int i = 0; i <= sx; i++) {
      for(int j = 0; j <= sy; j++)
        DrawUtil.drawImage(Resources.background, i * backWidth, j * backHeight, Graphics.LEFT | Graphics.TOP);
    }
    if(showBackground && Resources.logo != null)
      DrawUtil.drawImage(Resources.logo, Game.width / 2, 0, Graphics.HCENTER | Graphics.TOP);
  }

  public void update()
  {
  }
}
