package ui;

import core.PointerEvent;
import engine.Game;
import game.graphics.Sprite;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;

/**
 * A screen, and the stack of screens whose top is the current one. A screen closes by setting
 * finished; the frame loop then drops it. Its soft keys are buttons: the left one (select, yes)
 * runs onSelect, the right one (back, no) onBack. Buttons and menu items reach onKeyAction
 * as keys carrying their ids, pressed and released; keys carry their game actions.
 */
public class Display {

    /**
     * The id of the left soft key's button, hidden where selecting is locked.
     */
    public static final int LOCK_BUTTON_ID = 998;
    public static final int RIGHT_BUTTON_ID = 999;

    private static Vector stack = new Vector();
    private static Display popup = null;

    public int x = 0;
    public int y = 0;
    public int width = Game.width;
    public int height = Game.height;
    public boolean framed = false;
    public boolean backgroundPending = true;
    public int scrollY = 0;
    public int scrollEnd = 0;
    public boolean finished = false;
    /**
     * True (the default) while the screen takes all input; false lets pointer strokes it leaves
     * reach the run below.
     */
    public boolean active = true;
    /**
     * The soft key button whose command runs now, null when none is shown.
     */
    public Object command = null;
    private Vector buttons = new Vector();
    private Button pressedButton = null;

    /**
     * Puts a screen on top; null changes nothing.
     */
    public static void show(Display screen) {
        if (screen != null) {
            stack.addElement(screen);
        }
    }

    /**
     * Replaces the current screen; null only removes it.
     */
    public static void setCurrent(Display screen) {
        if (!stack.isEmpty()) {
            stack.removeElementAt(stack.size() - 1);
        }
        show(screen);
    }

    public static Display getCurrent() {
        return stack.isEmpty() ? null : (Display) stack.lastElement();
    }

    public static Vector getStack() {
        return stack;
    }

    /**
     * A screen drawn over the current one.
     */
    public static void setPopup(Display screen) {
        popup = screen;
    }

    /**
     * The screen below this one, or null.
     */
    public Display getPrevious() {
        int index = stack.indexOf(this);
        return index > 0 ? (Display) stack.elementAt(index - 1) : null;
    }

    /**
     * Puts a screen just below this one.
     */
    public void addScreen(Display screen) {
        int index = stack.indexOf(this);
        stack.insertElementAt(screen, index < 0 ? stack.size() : index);
    }

    public void paint() {
    }

    public void update() {
    }

    /**
     * Time passed in seconds; moves the buttons.
     */
    public void tick(float seconds) {
        for (int i = 0; i < buttons.size(); i++) {
            ((Button) buttons.elementAt(i)).tick(seconds);
        }
    }

    public void drawBackground() {
        backgroundPending = false;
    }

    public void layout() {
    }

    public void onShow() {
    }

    public void resetScroll() {
        scrollY = 0;
        scrollEnd = 0;
    }

    /**
     * Draws the buttons, soft keys included, over the painted screen.
     */
    public void drawButtons() {
        for (int i = 0; i < buttons.size(); i++) {
            Button button = (Button) buttons.elementAt(i);
            if (button.visible) {
                button.paint();
            }
        }
        if (popup != null && popup != this) {
            popup.paint();
        }
    }

    public void addButton(Button button) {
        buttons.addElement(button);
    }

    public Button getButton(int id) {
        for (int i = 0; i < buttons.size(); i++) {
            if (((Button) buttons.elementAt(i)).id == id) {
                return (Button) buttons.elementAt(i);
            }
        }
        return null;
    }

    /**
     * Images of the soft keys; a null image leaves that key without a button.
     */
    public void setSoftKeys(Sprite leftImage, Sprite leftPressed, Sprite rightImage, Sprite rightPressed) {
        buttons.removeElement(getButton(LOCK_BUTTON_ID));
        buttons.removeElement(getButton(RIGHT_BUTTON_ID));
        if (leftImage != null) {
            addButton(new ImageButton(0, Game.height - leftImage.getHeight(), leftImage, leftPressed, LOCK_BUTTON_ID));
        }
        if (rightImage != null) {
            addButton(new ImageButton(Game.width - rightImage.getWidth(), Game.height - rightImage.getHeight(), rightImage, rightPressed, RIGHT_BUTTON_ID));
        }
    }

    /**
     * Left soft key: select, yes.
     */
    public boolean onSelect() {
        return false;
    }

    /**
     * Right soft key: back, no.
     */
    public boolean onBack() {
        return false;
    }

    public boolean onFire() {
        return onSelect();
    }

    public boolean activate() {
        return onSelect();
    }

    public boolean selectNext() {
        return false;
    }

    public boolean selectPrevious() {
        return false;
    }

    public boolean nextLevel() {
        return false;
    }

    public boolean previousLevel() {
        return false;
    }

    /**
     * Runs a soft key's command: the left one's onSelect, the right one's onBack.
     */
    private boolean runSoftKey(int id) {
        command = getButton(id);
        boolean handled = id == LOCK_BUTTON_ID ? onSelect() : onBack();
        command = null;
        return handled;
    }

    public boolean handleLeftSoft() {
        return pressButton(LOCK_BUTTON_ID);
    }

    public boolean handleRightSoft() {
        return pressButton(RIGHT_BUTTON_ID);
    }

    private boolean pressButton(int id) {
        Button button = getButton(id);
        if (button != null) {
            button.pressed = true;
        }
        return true;
    }

    /**
     * The soft keys act on release; other keys go on to onKeyAction.
     */
    public boolean onKeyEvent(engine.KeyEvent event) {
        if (event.keyCode != Game.softLeftKey && event.keyCode != Game.softRightKey) {
            return false;
        }
        int id = event.keyCode == Game.softLeftKey ? LOCK_BUTTON_ID : RIGHT_BUTTON_ID;
        if (event.pressed) {
            return pressButton(id);
        }
        clearInput();
        return runSoftKey(id);
    }

    /**
     * Arrows move, fire fires, on the press; a soft key's button acts on its release.
     */
    public boolean onKeyAction(int keyAction, boolean pressed) {
        if (!pressed) {
            return keyAction == LOCK_BUTTON_ID || keyAction == RIGHT_BUTTON_ID ? runSoftKey(keyAction) : false;
        }
        switch (keyAction) {
            case Canvas.UP:
                return selectPrevious();
            case Canvas.DOWN:
                return selectNext();
            case Canvas.LEFT:
                return previousLevel();
            case Canvas.RIGHT:
                return nextLevel();
            case Canvas.FIRE:
                return onFire();
        }
        return false;
    }

    /**
     * A press on a button presses it; its release over the button sends the button's id.
     */
    public boolean onPointer(PointerEvent event) {
        if (event.action == 1) {
            pressedButton = buttonAt(event.x, event.y);
            if (pressedButton == null) {
                return false;
            }
            pressedButton.pressed = true;
            pressedButton.target(this).onKeyAction(pressedButton.id, true);
            return true;
        }
        if (pressedButton == null) {
            return false;
        }
        Button button = pressedButton;
        if (event.action != 2) {
            pressedButton = null;
            button.pressed = false;
            if (button.contains(event.x, event.y)) {
                button.target(this).onKeyAction(button.id, false);
            }
        }
        return true;
    }

    private Button buttonAt(int px, int py) {
        for (int i = buttons.size() - 1; i >= 0; i--) {
            Button button = (Button) buttons.elementAt(i);
            if (button.visible && button.enabled && button.contains(px, py)) {
                return button;
            }
        }
        return null;
    }

    /**
     * Clears the focus of every button.
     */
    public void resetPointer() {
        for (int i = 0; i < buttons.size(); i++) {
            ((Button) buttons.elementAt(i)).setFocus(false);
        }
    }

    public void clearPressed() {
        for (int i = 0; i < buttons.size(); i++) {
            ((Button) buttons.elementAt(i)).pressed = false;
        }
    }

    public void clearInput() {
        clearPressed();
        pressedButton = null;
    }
}
