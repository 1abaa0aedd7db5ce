/*
 * Contract that each drawer entry fulfils, so NavDrawerAdapter can pick its layout, label and
 * enabled state.
 */
package br.cap.sistemas.contastrabalhistas.activity.nav;

public interface NavDrawerItem {
    int getId();
    String getLabel();
    int getType();
    boolean isEnabled();
    boolean updateActionBarTitle();
    boolean isCheckable();
    boolean comSeparador();
}
