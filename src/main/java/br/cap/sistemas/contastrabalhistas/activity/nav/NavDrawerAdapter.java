/*
 * Binds an array of NavDrawerItem entries to a drawer list and inflates one of two row layouts for
 * each entry. getView asks each entry for getType, sends NavMenuItem.ITEM_TYPE entries to
 * getItemView and all others to getSectionView. getItemViewType returns that same value, so a
 * recycled row always comes back to the builder that made it. Each builder inflates a layout only
 * when no recycled view is given, keeps its looked-up child views in a holder stored as the view
 * tag, and on reuse reads the holder back before filling in the label, icon and separator.
 */
package br.cap.sistemas.contastrabalhistas.activity.nav;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.cap.sistemas.contastrabalhistas.R;

public class NavDrawerAdapter extends ArrayAdapter<NavDrawerItem> {

    /**
     * Created once from the adapter's context and reused for every row inflation.
     */
    private LayoutInflater inflater; // provide a visual representation of another layout

    /**
     * The resource id goes only to ArrayAdapter; the overridden getView inflates its own two
     * layouts and never uses it.
     */
    public NavDrawerAdapter(Context context, int resource, NavDrawerItem[] objects) {
        // Ativa Inflater.
        super(context, resource, objects);

        inflater = LayoutInflater.from(context) ;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NavDrawerItem menuItem = this.getItem(position);

        // Verificando o tipo de item.
        int itemType = menuItem.getType();
        View view = null;
        if (itemType == NavMenuItem.ITEM_TYPE) {
            view = getItemView(convertView, parent, menuItem);
        } else {
            view = getSectionView(convertView, parent, menuItem);
        }
        return view;
    }

    public View getItemView(View convertView, ViewGroup parentView, NavDrawerItem navDrawerItem) {
        NavMenuItemHolder navMenuItemHolder = null;
        // The cast holds because getView routes only ITEM_TYPE entries here; any other entry would
        // throw ClassCastException.
        NavMenuItem navMenuItem = (NavMenuItem) navDrawerItem;
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the row itself; the parent only lets
            // the layout parameters resolve.
            convertView = inflater.inflate(R.layout.navdrawer_item, parentView, false);

            TextView titleTextView = (TextView) convertView.findViewById(R.id.navmenuitem_label);
            ImageView iconView = (ImageView) convertView.findViewById(R.id.navmenuitem_icon);
            TextView separador = (TextView) convertView.findViewById(R.id.separator);


            navMenuItemHolder = new NavMenuItemHolder();
            navMenuItemHolder.labelView = titleTextView;
            navMenuItemHolder.iconView = iconView;
            navMenuItemHolder.Separador = separador;

            // The tag carries the holder to later calls that get this view as convertView, so
            // findViewById runs once per inflated row.
            convertView.setTag(navMenuItemHolder);

        }

        // Still null only for a recycled view, and that view was built by this method because item
        // rows are recycled only into item rows, so its tag is a NavMenuItemHolder.
        if(navMenuItemHolder == null) {
            navMenuItemHolder = (NavMenuItemHolder) convertView.getTag();
        }

        navMenuItemHolder.labelView.setText(navMenuItem.getLabel());
        navMenuItemHolder.iconView.setImageResource(navMenuItem.getIcon());

        // Visibility is set on every path because a recycled row keeps the separator state of the
        // entry it last showed; below Ice Cream Sandwich the separator is always hidden.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
          if (navMenuItem.comSeparador()) {
            navMenuItemHolder.Separador.setVisibility(View.VISIBLE);
          } else {
            navMenuItemHolder.Separador.setVisibility(View.GONE);
          }
        }
        else {
           navMenuItemHolder.Separador.setVisibility(View.GONE);
        }

        return convertView;
    }

    public View getSectionView(View convertView, ViewGroup parentView, NavDrawerItem navDrawerItem) {
        NavMenuSectionHolder navMenuSectionHolder = null;
        // Safe to cast only because getView sends every non-ITEM_TYPE entry here.
        NavMenuSection navMenuSection = (NavMenuSection) navDrawerItem;
        if(convertView==null) {
            convertView = inflater.inflate(R.layout.navdrawer_section, parentView, false);

            TextView titleTextView = (TextView) convertView.findViewById(R.id.navmenusection_label);

            navMenuSectionHolder = new NavMenuSectionHolder();
            navMenuSectionHolder.labelView = titleTextView;

            convertView.setTag(navMenuSectionHolder);
        }

        // A recycled section row already carries its holder in the tag.
        if(navMenuSectionHolder== null) {
            navMenuSectionHolder = (NavMenuSectionHolder) convertView.getTag();
        }

        navMenuSectionHolder.labelView.setText(navMenuSection.getLabel());

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        NavDrawerItem navDrawerItem = this.getItem(position);
        return navDrawerItem.getType();
    }

    @Override
    public boolean isEnabled(int position) {
        NavDrawerItem navDrawerItem = getItem(position);
        return navDrawerItem.isEnabled();

    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Holds the section label view, looked up once when the row is inflated.
     */
    private class NavMenuSectionHolder {
        private TextView labelView;
    }

    /**
     * Holds the label, icon and separator views of an item row, looked up once per inflation.
     */
    private static class NavMenuItemHolder {
        private TextView labelView;
        private ImageView iconView;
        private TextView Separador;

    }
}
