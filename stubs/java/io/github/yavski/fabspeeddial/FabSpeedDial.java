// Small replacement for the fab speed dial (not served here): a floating button whose menu, named
// by the layout's app:fabMenu, opens as a popup; a chosen item goes to the menu listener.
package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class FabSpeedDial extends FloatingActionButton implements View.OnClickListener,
        PopupMenu.OnMenuItemClickListener, PopupMenu.OnDismissListener {

    private final int menuId;
    private SimpleMenuListenerAdapter menuListener;
    private PopupMenu popupMenu;

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        int fabMenuAttr = context.getResources().getIdentifier("fabMenu", "attr", context.getPackageName());
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{fabMenuAttr});
        menuId = array.getResourceId(0, 0);
        array.recycle();
        setOnClickListener(this);
    }

    public void setMenuListener(SimpleMenuListenerAdapter menuListener) {
        this.menuListener = menuListener;
    }

    public boolean isMenuOpen() {
        return popupMenu != null;
    }

    /**
     * This stub shows the menu as a plain popup anchored to the button, where the library opens
     * mini buttons beside it.
     */
    public void openMenu() {
        popupMenu = new PopupMenu(getContext(), this);
        popupMenu.inflate(menuId);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.setOnDismissListener(this);
        popupMenu.show();
    }

    @Override
    public void onClick(View view) {
        if (!isMenuOpen()) {
            openMenu();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return menuListener != null && menuListener.onMenuItemSelected(item);
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        popupMenu = null;
    }
}
