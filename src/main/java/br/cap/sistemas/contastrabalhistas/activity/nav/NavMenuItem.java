/*
 * A clickable drawer entry, built only through the create factory, which fills its fields and
 * turns an icon name into a drawable resource id. NavDrawerAdapter reads getType to choose the
 * item layout, getLabel and getIcon to fill the row, and comSeparador to show or hide a separator
 * line. isEnabled is always true and isCheckable always false.
 */
package br.cap.sistemas.contastrabalhistas.activity.nav;

import android.content.Context;

public class NavMenuItem implements NavDrawerItem {

    /**
     * Returned by getType; the adapter compares against it to choose the item layout, so it must
     * stay below the adapter's view-type count of 2.
     */
    public static final int ITEM_TYPE = 1;

    private int id;
    private String label;
    private int icon;
    private boolean updateActionBarTitle;
    private boolean separador;

    private NavMenuItem() {
    }

    /**
     * getIdentifier looks the name up among this package's drawables and yields 0 when nothing
     * matches; the icon field also stays 0 when the lookup is skipped.
     */
    public static NavMenuItem create(int id, String label, String icon, boolean  updateActionBarTitle, boolean  separador, Context context) {
        NavMenuItem item = new NavMenuItem();
        item.setId(id);
        item.setLabel(label);

        if (icon != "")
            item.setIcon(context.getResources().getIdentifier(icon, "drawable", context.getPackageName()));

        item.setUpdateActionBarTitle(updateActionBarTitle);
        item.setSeparador(separador);
        return item;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public boolean updateActionBarTitle() {
        return updateActionBarTitle;
    }

    @Override
    public boolean comSeparador() {   // Get -> Tem Separador

        return separador;
    }

    public void setUpdateActionBarTitle(boolean updateActionBarTitle) {
        this.updateActionBarTitle = updateActionBarTitle;
    }

    public void setSeparador(boolean separador) {
        this.separador = separador;
    }

    public int getType() {
        return ITEM_TYPE;
    }

    public boolean isCheckable() {
        return false;
    }

    public boolean isEnabled() {
        return true;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
