/*
 * A drawer entry used as a non-interactive section heading. It carries only an id and a label set
 * through the static factory, and reports type 0, disabled, not checkable, no separator and no
 * title update.
 */
package br.cap.sistemas.contastrabalhistas.activity.nav;

/**
 * Section heading row of the drawer. It can't be tapped.
 */
public class NavMenuSection implements NavDrawerItem {

    /**
     * The type getType reports for every section row.
     */
    public static final int SECTION_TYPE = 0;

    private int id;
    private String label;

    /**
     * Private, so instances come only from create, which sets both fields.
     */
    private NavMenuSection() {
    }

    public static NavMenuSection create(int id, String label) {
        NavMenuSection section = new NavMenuSection();
        section.id = id;
        section.label = label;
        return section;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getType() {
        return SECTION_TYPE;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean updateActionBarTitle() {
        return false;
    }

    @Override
    public boolean isCheckable() {
        return false;
    }

    @Override
    public boolean comSeparador() {
        return false;
    }
}
