package ui;

import config.Config;
import config.Resources;
import engine.Game;
import java.util.Vector;

/**
 * A list of items, each a button whose id is 1000 plus its index, spread evenly over the list
 * box that layout sets. Up and down move the selection; an item acts on its release, fire or the
 * left soft key act on the selected one.
 */
public class Menu extends Display {

    public int selected = 0;
    public int listHeight = 0;
    private Vector items = new Vector();

    public void addItem(String text) {
        addItem(text, true);
    }

    public void addItem(String text, boolean enabled) {
        MenuButton item = new MenuButton(0, 0, Resources.buttonImage, Resources.buttonImagePressed, Resources.buttonImagePressed, 1000 + items.size());
        item.setText(text);
        item.setEnabled(enabled);
        items.addElement(item);
        addButton(item);
        layout();
        int row = height / items.size();
        for (int i = 0; i < items.size(); i++) {
            Button button = (Button) items.elementAt(i);
            button.x = x + (width - button.width) / 2;
            button.y = y + i * row + (row - button.height) / 2;
        }
    }

    /**
     * The list box: by default below the logo, the width of the screen.
     */
    public void layout() {
        x = 0;
        y = Config.menuTop;
        width = Game.width;
        height = Config.menuHeight;
    }

    public void drawButtons() {
        for (int i = 0; i < items.size(); i++) {
            ((Button) items.elementAt(i)).setFocus(i == selected);
        }
        super.drawButtons();
    }

    public boolean selectNext() {
        selected = (selected + 1) % items.size();
        return true;
    }

    public boolean selectPrevious() {
        selected = (selected + items.size() - 1) % items.size();
        return true;
    }

    public boolean onSelect() {
        onItemSelected(selected);
        return true;
    }

    public void onItemSelected(int index) {
    }

    public boolean onKeyAction(int keyAction, boolean pressed) {
        if (keyAction < 1000) {
            return super.onKeyAction(keyAction, pressed);
        }
        if (pressed) {
            selected = keyAction - 1000;
        } else {
            onItemSelected(keyAction - 1000);
        }
        return true;
    }
}
