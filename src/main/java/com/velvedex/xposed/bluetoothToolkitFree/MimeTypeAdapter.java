package com.velvedex.xposed.bluetoothToolkitFree;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

class MimeTypeAdapter extends BaseAdapter {

	/**
	 * Holds a mutable copy of the stored set, because Android preferences require that the set
	 * returned by getStringSet is not modified. It is rewritten in full on every toggle.
	 */
	private final Set checkedMimeTypes;
	/**
	 * Maps a row position to the enabled state that getView last gave it.
	 */
	private final HashMap enabledPositions = new HashMap<>();
	private final ArrayList labels;
	private final ArrayList mimeTypes;
	private final LayoutInflater inflater;
	private final SharedPreferences preferences;
	private final Context context;
	private final int category;

	MimeTypeAdapter(Context context, ListView mimetypesList, int category, SharedPreferences preferences) {

		this.context = context;
		this.preferences = preferences;
		this.category = category;

		inflater = LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme_Toolkit_ListItem));

		MimeTypes types = new MimeTypes(context);
		// The MimeTypes instance overwrites index 0 of each label array in its constructor, so the
		// labels must come from an instance and not from the static tables.
		String[] extensionsArray = types.getExtensions(category);
		String[] mimeTypesArray = MimeTypes.getMimeTypes(category);

		List<String> extensionsList = Arrays.asList(extensionsArray);
		labels = new ArrayList<>(extensionsList);
		List<String> mimeTypesList2 = Arrays.asList(mimeTypesArray);
		mimeTypes = new ArrayList<>(mimeTypesList2);

		Set<String> storedMimeTypes = preferences.getStringSet("mimetypesPrefs", new HashSet<>());
		Objects.requireNonNull(storedMimeTypes);
		checkedMimeTypes = new HashSet<>(storedMimeTypes);

		// The listener goes on the ListView passed in, not on the rows, so clicks reach
		// onItemToggled with positions that still include header rows.
		mimetypesList.setOnItemClickListener((adapter, v, i, j) -> onItemToggled(preferences, adapter, v, i, j));
	}

	@Override
	public int getCount() {

		return labels.size();
	}

	@Override
	public String getItem(int i) {

		return (String) labels.get(i);
	}

	@Override
	public long getItemId(int i) {

		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup group) {

		// For a recycled row, this fresh holder is replaced by the one stored in the view's tag.
		ViewHolder viewHolder = new ViewHolder();
		if (view == null) {
			LayoutInflater inflater = this.inflater;
			view = inflater.inflate(R.layout.list_item_switch, group, false);

			viewHolder.label = view.findViewById(R.id.appAndroidFilesystem);
			viewHolder.toggle = view.findViewById(R.id.androidFilesystem);

			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		viewHolder.label.setText(getItem(i));

		// In categories 0, 3 and 6, a true result from checkLicense disables every row. This
		// branch changes neither the switch's checked state nor enabledPositions, so isEnabled
		// returns whatever an earlier getView call stored, or false if there was none.
		if (new AppUtils.LicenseChecker(context).checkLicense(preferences) && MimeTypes.isWildcardCategory(category)) {
			viewHolder.label.setEnabled(false);
			viewHolder.toggle.setEnabled(false);
		}
		else if (((String) mimeTypes.get(0)).contains("/*") && checkedMimeTypes.contains(mimeTypes.get(0)) && i != 0) {
			viewHolder.label.setEnabled(false);
			viewHolder.toggle.setEnabled(false);
			viewHolder.toggle.setChecked(false);
			enabledPositions.put(i, false);
		} else {
			viewHolder.label.setEnabled(true);
			viewHolder.toggle.setEnabled(true);
			viewHolder.toggle.setChecked(checkedMimeTypes.contains(mimeTypes.get(i)));
			enabledPositions.put(i, true);
		}
		return view;
	}

	@Override
	public boolean isEnabled(int pos) {

		Boolean enabled = (Boolean) enabledPositions.get(pos);
		// A row that getView has never drawn has no entry and counts as disabled.
		return enabled != null ? enabled : false;
	}

	private void onItemToggled(SharedPreferences preferences, AdapterView adapter, View clicked, int position, long id) {

		SwitchMaterial toggle = clicked.findViewById(R.id.androidFilesystem);
		SharedPreferences.Editor editor = preferences.edit();
		// Subtracting the header rows turns the ListView position into an index into mimeTypes. A
		// click on a header gives a negative value and is ignored.
		position -= ((ListView) adapter).getHeaderViewsCount();

		// This repeats getView's wildcard rule and also ignores a switch that getView disabled, so
		// a disabled row never changes the saved set.
		if (position < 0 || (((String) mimeTypes.get(0)).contains("/*") && checkedMimeTypes.contains(mimeTypes.get(0)) && position != 0) || !toggle.isEnabled()) {
			return;
		}

		// The switch is flipped first, and its new state decides whether the MIME type is added to
		// or removed from the set.
		toggle.setChecked(!toggle.isChecked());
		if (toggle.isChecked()) {
			checkedMimeTypes.add((String) mimeTypes.get(position));
		} else {
			checkedMimeTypes.remove(mimeTypes.get(position));
		}

		editor.putStringSet("mimetypesPrefs", checkedMimeTypes).apply();
		notifyDataSetChanged();
	}

	private static class ViewHolder {

		TextView label;
		SwitchMaterial toggle;
	}
}
