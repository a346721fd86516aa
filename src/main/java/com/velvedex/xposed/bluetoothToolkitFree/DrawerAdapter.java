/*
 * Builds the navigation drawer's list of rows. The constructor fills a shared static item list,
 * where each row is tagged with a key string, and attaches a click handler to the given ListView.
 * getView and isEnabled read each row's key, the license check and two boolean preferences to
 * decide what the row shows and whether it accepts taps. A tap passes through onDrawerItemClick,
 * which filters it, and then through selectItem, which records the selection and notifies the
 * DrawerListener or flips a preference; the list is then redrawn.
 */
package com.velvedex.xposed.bluetoothToolkitFree;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.binding.CheckBoxItemBinding;
import util.ResourceUtil;

import java.util.ArrayList;

class DrawerAdapter extends BaseAdapter {
    /**
     * Reference to this adapter, kept so the click handler can request a redraw through
     * notifyDataSetChanged.
     */
    private final DrawerAdapter self = this;
    private final Main.DrawerListener listener;
    private final SharedPreferences prefs;
    private final AppUtils.LicenseChecker settingsAccess;
    private final LayoutInflater inflater;
    /**
     * Index of the first item keyed DRAWER_DISABLED_BY_ALL, found by the constructor's scan. It is
     * static, so the most recently built adapter sets it for all instances.
     */
    private static short firstDisabledIndex;
    /**
     * Static and raw-typed: each constructor replaces it, so every instance reads the list built
     * last. Entries are DrawerItem objects and are cast on every read.
     */
    static ArrayList items;
    /**
     * Starts at 0, which is the home row in the list the constructor builds.
     */
    private int selectedPosition;

    static class DrawerItem {
        final Drawable icon;
        final String title;
        final String key;

        DrawerItem(String title, Drawable icon, String key) {
            this.title = title;
            this.icon = icon;
            this.key = key;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the row's title rather than the DrawerItem itself, which is null for the divider
        // row.
        return ((DrawerItem) items.get(position)).title;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View recycleView, ViewGroup parent) {
        final DrawerItemViewHolder holder;

        View view;
        // A new row is inflated once and its child views are cached in a holder stored as the
        // view's tag. Recycled rows reuse that holder instead of looking the views up again.
        if (recycleView == null) {
            holder = new DrawerItemViewHolder();
            CheckBoxItemBinding binding = CheckBoxItemBinding.inflate(inflater, parent, false);
            view = binding.getRoot();
            holder.title = binding.labelText;
            holder.icon = binding.iconImage;
            holder.checkBox = binding.checkBox;
            holder.divider = binding.divider;
            view.setTag(holder);
        } else {
            view = recycleView;
            holder = (DrawerItemViewHolder) view.getTag();
        }

        // A recycled row still shows whatever its previous item needed, so every part is hidden
        // first and only the parts this item has are shown again below.
        holder.title.setVisibility(View.GONE);
        holder.icon.setVisibility(View.GONE);
        holder.checkBox.setVisibility(View.GONE);
        holder.divider.setVisibility(View.GONE);
        // It keeps its enabled and checked state too, so those are reset as well.
        holder.title.setEnabled(true);
        holder.icon.setEnabled(true);
        holder.checkBox.setChecked(false);

        holder.key = ((DrawerItem) items.get(position)).key;

        if (((DrawerItem) items.get(position)).key.equals("DRAWER_DIVIDER")) holder.divider.setVisibility(View.VISIBLE);

        if (((DrawerItem) items.get(position)).title != null) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(((DrawerItem) items.get(position)).title);
            holder.title.setSelected(isItemSelected(position));
        }

        if (((DrawerItem) items.get(position)).icon != null) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageDrawable(((DrawerItem) items.get(position)).icon);
        }

        if (((DrawerItem) items.get(position)).key.equals("DRAWER_DISABLED_BY_ALL")) {
            // Only false when the license check fails and all_files is on. Section rows are then
            // drawn greyed out, matching the false that isEnabled returns for them.
            boolean enabler = settingsAccess.checkLicense(prefs) || !prefs.getBoolean("all_files", false);

            holder.title.setEnabled(enabler);
            holder.icon.setEnabled(enabler);
        }

        // The two checkbox rows are enabled only when the license check fails, which is the
        // opposite of how the section rows behave.
        if (((DrawerItem) items.get(position)).key.equals("DRAWER_ALL_FILES") || ((DrawerItem) items.get(position)).key.equals("DRAWER_UNKNOWN")) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setEnabled(!settingsAccess.checkLicense(prefs));
            holder.title.setEnabled(!settingsAccess.checkLicense(prefs));
        }

        // The checkbox reflects the stored preference only when the license check fails. Otherwise
        // it keeps the unchecked state set during the reset.
        if (((DrawerItem) items.get(position)).key.equals("DRAWER_ALL_FILES") && !settingsAccess.checkLicense(prefs)) holder.checkBox.setChecked(prefs.getBoolean("all_files", false));

        if (((DrawerItem) items.get(position)).key.equals("DRAWER_UNKNOWN") && !settingsAccess.checkLicense(prefs)) holder.checkBox.setChecked(prefs.getBoolean("PRF_ALLOW_UNKNOWN", false));

        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        String key;

        try {
            key = ((DrawerItem) items.get(position)).key;
        } catch (IndexOutOfBoundsException e) {
            return false;
        }

        if (key.equals("DRAWER_DISABLED_BY_ALL") && prefs.getBoolean("all_files", false)) return false;
        if (key.equals("DRAWER_ALL_FILES") || key.equals("DRAWER_UNKNOWN")) {
            return !settingsAccess.checkLicense(prefs);
        }
        return !key.equals("DRAWER_DIVIDER");
    }

    private boolean isItemSelected(int position) {
        return (position == getSelectedPosition() && (!((DrawerItem) items.get(position)).key.equals("DRAWER_DIVIDER") || ((DrawerItem) items.get(position)).key != null));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getSelectedOffset() {
        // With the list as built, firstDisabledIndex is 4, so selecting position 5 gives 1 and the
        // home row at 0 gives -4.
        return getSelectedPosition() - firstDisabledIndex;
    }

    /**
     * Dispatches on the item's key. Home and section rows become the selection and are reported
     * with section code 0 or 1, while the two checkbox rows each toggle a boolean preference. A
     * divider key matches no case and does nothing. Any exception, such as one from an
     * out-of-range position, is printed and swallowed.
     */
    void selectItem(int position, boolean clicked) {
        SharedPreferences.Editor editor;
        try {
            switch (((DrawerItem) items.get(position)).key) {
                case "DRAWER_HOME":
                    selectedPosition = position;
                    listener.onSectionSelected((short) 0, getItem(position), clicked, true);
                    break;

                case "DRAWER_DISABLED_BY_ALL":
                    selectedPosition = position;
                    listener.onSectionSelected((short) 1, getItem(position), clicked, true);
                    break;

                case "DRAWER_ALL_FILES":
                    // Switching all_files resets the selection to the home row and reports it with
                    // a final argument of false before the preference changes.
                    selectedPosition = 0;
                    listener.onSectionSelected((short) 0, getItem(0), clicked, false);

                    // Writes the opposite of the stored value; because the default is false, the
                    // first tap stores true.
                    editor = prefs.edit().putBoolean("all_files", !prefs.getBoolean("all_files", false));
                    editor.apply();
                    break;

                case "DRAWER_UNKNOWN":
                    editor = prefs.edit().putBoolean("PRF_ALLOW_UNKNOWN", !prefs.getBoolean("PRF_ALLOW_UNKNOWN", false));
                    editor.apply();
                    break;
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    private static class DrawerItemViewHolder {
        String key;
        TextView title;
        ImageView icon;
        CheckBox checkBox;
        View divider;
    }

    private void onDrawerItemClick(Main.DrawerListener listener, AdapterView parent, View view, int position, long id) {
        CheckBox checkBox = view.findViewById(R.id.checkBox);
        String key;
        // Shifts the ListView position down by one before indexing items, so row 1 maps to item 0
        // (home). Row 0 gives -1, the lookup throws, and the tap is ignored.
        position--;

        try {
            key = ((DrawerItem) items.get(position)).key;
        } catch (IndexOutOfBoundsException e) {
            return;
        }

        // Section rows ignore taps while all_files is on, matching isEnabled.
        if (key.equals("DRAWER_DISABLED_BY_ALL") && prefs.getBoolean("all_files", false)) return;
        if (key.equals("DRAWER_ALL_FILES") || key.equals("DRAWER_UNKNOWN")) {
            // The checkbox is flipped here for immediate feedback; the preference itself is
            // written later by selectItem.
            if (!checkBox.isEnabled()) return;
            checkBox.setChecked(!checkBox.isChecked());
        }

        // Tapping the row that is already selected only notifies the listener, with no reselection
        // and no redraw.
        if (getSelectedPosition() == position) {
            listener.onSelectedItemClicked();
            return;
        }

        if (!key.equals("DRAWER_DIVIDER")) selectItem(position, false);

        self.notifyDataSetChanged();
    }

    DrawerAdapter(final Main context, ListView drawerList, AppUtils.LicenseChecker settingsAccess, Main.DrawerListener listener) {
        // Wraps the activity in the MaterialDrawer style so that inflated rows pick up that theme.
        Context contextWrapper = new ContextThemeWrapper(context, R.style.MaterialDrawer);
        inflater = LayoutInflater.from(contextWrapper);

        prefs = AppUtils.getPreferences(context);
        this.settingsAccess = settingsAccess;
        this.listener = listener;

        int iter = 0;

        // Order fixes the positions: home is 0, divider 1, all files 2, unknown 3 and the seven
        // section rows 4 to 10. All section rows share the key DRAWER_DISABLED_BY_ALL, so
        // selectItem reports each of them as section 1.
        items = new ArrayList() {
            {
                add(new DrawerItem(context.getString(R.string.indice_home), ResourceUtil.getDrawable(context, R.drawable.ic_home), "DRAWER_HOME"));
                add(new DrawerItem(null, null, "DRAWER_DIVIDER"));
                add(new DrawerItem(context.getString(R.string.filelist_fileall), null, "DRAWER_ALL_FILES"));
                add(new DrawerItem(context.getString(R.string.unknown), null, "DRAWER_UNKNOWN"));
                add(new DrawerItem(context.getString(R.string.filelist_share_filedisabled_title), ResourceUtil.getDrawable(context, R.drawable.ic_ban), "DRAWER_DISABLED_BY_ALL"));
                add(new DrawerItem(context.getString(R.string.filelist_signal_meter_title), ResourceUtil.getDrawable(context, R.drawable.ic_signal), "DRAWER_DISABLED_BY_ALL"));
                add(new DrawerItem(context.getString(R.string.indice_notificationUtils), ResourceUtil.getDrawable(context, R.drawable.ic_bell), "DRAWER_DISABLED_BY_ALL"));
                add(new DrawerItem(context.getString(R.string.filelist_transparenthelper_linkersystemtitle), ResourceUtil.getDrawable(context, R.drawable.ic_scroll), "DRAWER_DISABLED_BY_ALL"));
                add(new DrawerItem(context.getString(R.string.filelist_icon_pack_title), ResourceUtil.getDrawable(context, R.drawable.ic_images), "DRAWER_DISABLED_BY_ALL"));
                add(new DrawerItem(context.getString(R.string.indice_extra), ResourceUtil.getDrawable(context, R.drawable.ic_extra), "DRAWER_DISABLED_BY_ALL"));
                add(new DrawerItem(context.getString(R.string.indice_about), ResourceUtil.getDrawable(context, R.drawable.ic_info), "DRAWER_DISABLED_BY_ALL"));
            }
        };

        // Remember where the section entries start
        for (DrawerItem item: (ArrayList<DrawerItem>) items) {
            if (item.key.equals("DRAWER_DISABLED_BY_ALL")) {
                // With the list above, the scan stops at index 4.
                firstDisabledIndex = (short) iter;
                break;
            }
            iter++;
        }

        // The lambda passes the constructor's listener argument rather than reading the field.
        drawerList.setOnItemClickListener((parent, view, position, id) -> onDrawerItemClick(listener, parent, view, position, id));
    }
}
