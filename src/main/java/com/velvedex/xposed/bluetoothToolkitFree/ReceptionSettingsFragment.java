/*
 * Shows the file reception settings screen and opens three bottom-sheet pickers from its
 * preferences, each storing the chosen row index as an int preference. onCreatePreferences loads
 * the XML screen and sets the enabled state of four preferences from the license check. It then
 * wires the click handlers and reopens any picker that onSaveInstanceState recorded as showing.
 * Each create method builds a fresh dialog into its field, checks the stored index, opens the
 * sheet fully expanded and saves a new index on every row tap; onDestroy dismisses whichever
 * dialogs are still showing.
 */
package com.velvedex.xposed.bluetoothToolkitFree;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ReceptionSettingsFragment extends PreferenceFragmentCompat {
    private SharedPreferences prefs;

    /**
     * Each field holds the most recently created dialog of its kind and stays null until that
     * dialog is first built.
     */
    private BottomSheetDialog receptionDialog;
    private BottomSheetDialog receptionEndDialog;
    private BottomSheetDialog dirDialog;

    /**
     * These bundle keys are shared by onSaveInstanceState, which writes them, and
     * onCreatePreferences, which reads them back to reopen dialogs.
     */
    private final String receptionDialogStateKey = "RECEPTION_DIALOG_STATE_KEY";
    private final String receptionEndStateKey = "RECEPTION_END_STATE_KEY";
    private final String dirStateKey = "DIR_STATE_KEY";

    private boolean onFolderClick(Preference preference) {
        final int osVersion = android.os.Build.VERSION.SDK_INT;

        // On Android M up to but not including R, a missing read-storage permission is requested.
        // The click then returns false without opening anything.
        if (osVersion >= android.os.Build.VERSION_CODES.M && osVersion < android.os.Build.VERSION_CODES.R && androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            return false;
        }

        // Below R the folder choice opens FolderDialogFragment through an Intent; from R onward it
        // uses the in-app bottom sheet.
        if (osVersion < android.os.Build.VERSION_CODES.R) startActivity(new Intent(getActivity(), FolderDialogFragment.class));
        else createDirDialog(requireContext(), prefs).show();

        return true;
    }

    /**
     * Each call builds a new dialog and replaces dirDialog, so the dismiss handler and onDestroy
     * reach only the most recent one.
     */
    private BottomSheetDialog createDirDialog(Context context, SharedPreferences app_prefs) {
        dirDialog = new BottomSheetDialog(context);

        // The view is inflated with no parent because the dialog becomes its container through
        // setContentView.
        View alertDialogView = getLayoutInflater().inflate(R.layout.dir_reception_dialog, null);
        TextView textView = alertDialogView.findViewById(R.id.sheetTitle);
        textView.setText(this.getString(R.string.app_app_name));
        TextView subtitleText = alertDialogView.findViewById(R.id.sheetSubtitle);
        subtitleText.setText(this.getString(R.string.filereception_dir_subtitle));
        Button button = alertDialogView.findViewById(R.id.negative_button);
        button.setText(this.getString(R.string.app_ok));
        button.setOnClickListener(this::dismissDirDialog);

        ListView listView = alertDialogView.findViewById(R.id.listView);
        ListAdapter listAdapter = new ArrayAdapter<>(context, R.layout.dir_listrow, R.id.optionText, new String[]{this.getString(R.string.filereception_dir_default), this.getString(R.string.filereception_dir_custom)});
        listView.setAdapter(listAdapter);
        // Checks the stored row, defaulting to 0, the first option. With two rows the stored value
        // is 0 or 1.
        listView.setItemChecked(app_prefs.getInt("reception_dir11_opt", 0), true);
        // Each tap saves at once; the OK button only dismisses the sheet and does not save.
        listView.setOnItemClickListener((parent, view, position, id) -> saveDirOption(app_prefs, parent, view, position, id));

        dirDialog.setContentView(alertDialogView);

        // The sheet container is looked up by the Material library's id and may be null. When
        // found, it is opened fully expanded and skips the collapsed state on the way to hidden.
        final FrameLayout bottomSheet = dirDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            final BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.setSkipCollapsed(true);
        }

        return dirDialog;
    }

    private void dismissDirDialog(View view) { dirDialog.dismiss(); }

    /**
     * Stores the tapped row's position; the other parameters come from the listener signature and
     * are not read.
     */
    private static void saveDirOption(SharedPreferences app_prefs, AdapterView<?> parent, View view, int position, long id) {
        app_prefs.edit()
                .putInt("reception_dir11_opt", position)
                .apply();
    }

    private boolean onReceptionClick(Preference preference) {
        createReceptionDialog(requireContext(), prefs).show();

        return true;
    }

    /**
     * Uses the same layout as the end-of-reception dialog but offers three options, so the stored
     * value ranges from 0 to 2.
     */
    private BottomSheetDialog createReceptionDialog(Context context, SharedPreferences prefs) {
        receptionDialog = new BottomSheetDialog(context);

        View alertDialogView = getLayoutInflater().inflate(R.layout.reception_dialog, null);
        TextView textView = alertDialogView.findViewById(R.id.sheetTitle);
        textView.setText(this.getString(R.string.filelist_transfer_opt_title));
        Button button = alertDialogView.findViewById(R.id.negative_button);
        button.setText(this.getString(R.string.app_ok));
        button.setOnClickListener(this::dismissReceptionDialog);

        ListView listView = alertDialogView.findViewById(R.id.listView);
        ListAdapter listAdapter = new ArrayAdapter<>(context, R.layout.dir_listrow, R.id.optionText, new String[]{context.getString(R.string.filereception_dir_default), context.getString(R.string.filereception_list_overwrite), context.getString(R.string.filereception_list_new)});
        listView.setAdapter(listAdapter);
        // Pre-checks the row saved under reception_opt, defaulting to 0.
        listView.setItemChecked(prefs.getInt("reception_opt", 0), true);
        listView.setOnItemClickListener((parent, view, position, id) -> saveReceptionOption(prefs, parent, view, position, id));

        receptionDialog.setContentView(alertDialogView);

        final FrameLayout bottomSheet = receptionDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            final BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.setSkipCollapsed(true);
        }

        return receptionDialog;
    }

    private void dismissReceptionDialog(View view) { receptionDialog.dismiss(); }

    /**
     * Stores the tapped row's position under reception_opt.
     */
    private static void saveReceptionOption(SharedPreferences prefs, AdapterView<?> parent, View view, int position, long id) {
        prefs.edit()
                .putInt("reception_opt", position)
                .apply();
    }

    private boolean onReceptionEndClick(Preference preference) {
        createReceptionEndDialog(requireContext(), prefs).show();

        return true;
    }

    /**
     * Mirrors the reception dialog: same layout, three options stored under reception_end_opt as 0
     * to 2.
     */
    private BottomSheetDialog createReceptionEndDialog(Context context, SharedPreferences app_prefs) {
        receptionEndDialog = new BottomSheetDialog(context);

        View alertDialogView = getLayoutInflater().inflate(R.layout.reception_dialog, null);
        TextView textView = alertDialogView.findViewById(R.id.sheetTitle);
        textView.setText(this.getString(R.string.filereception_end_title));
        Button button = alertDialogView.findViewById(R.id.negative_button);
        button.setText(this.getString(R.string.app_ok));
        button.setOnClickListener(this::dismissReceptionEndDialog);

        ListView listView = alertDialogView.findViewById(R.id.listView);
        ListAdapter listAdapter = new ArrayAdapter<>(context, R.layout.dir_listrow, R.id.optionText, new String[]{this.getString(R.string.filereception_dir_default), this.getString(R.string.filereception_end_option2), this.getString(R.string.filereception_end_option3)});
        listView.setAdapter(listAdapter);
        // Pre-checks the row saved under reception_end_opt, defaulting to 0.
        listView.setItemChecked(app_prefs.getInt("reception_end_opt", 0), true);
        listView.setOnItemClickListener((parent, view, position, id) -> saveReceptionEndOption(app_prefs, parent, view, position, id));

        receptionEndDialog.setContentView(alertDialogView);

        final FrameLayout bottomSheet = receptionEndDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            final BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.setSkipCollapsed(true);
        }

        return receptionEndDialog;
    }

    private void dismissReceptionEndDialog(View view) { receptionEndDialog.dismiss(); }

    /**
     * Stores the tapped row's position under reception_end_opt.
     */
    private static void saveReceptionEndOption(SharedPreferences app_prefs, AdapterView<?> parent, View view, int position, long id) {
        app_prefs.edit()
                .putInt("reception_end_opt", position)
                .apply();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses only dialogs that were created and are still showing, so they do not outlive
        // the fragment.
        if (receptionDialog != null && receptionDialog.isShowing()) receptionDialog.dismiss();
        if (receptionEndDialog != null && receptionEndDialog.isShowing()) receptionEndDialog.dismiss();
        if (dirDialog != null && dirDialog.isShowing()) dirDialog.dismiss();
    }

    /**
     * Passing true disables all four preferences and false enables them; onCreatePreferences
     * passes the license check result. Each lookup is null-checked because findPreference returns
     * null for a key absent from the screen.
     */
    void setPreferencesEnabled(boolean enabled) {
        Preference directoryPref = this.findPreference(this.getString(R.string.key_folder_root));
        Preference historyPref = this.findPreference(this.getString(R.string.key_reception_history));
        Preference endPref = this.findPreference(this.getString(R.string.key_reception_end));
        Preference receptionDirPref = this.findPreference(this.getString(R.string.key_app_folder));

        if (directoryPref != null) directoryPref.setEnabled(!enabled);
        if (historyPref != null) historyPref.setEnabled(!enabled);
        if (endPref != null) endPref.setEnabled(!enabled);
        if (receptionDirPref != null) receptionDirPref.setEnabled(!enabled);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Flags are written only for dialogs that have been created. Missing keys read back as
        // false, so only dialogs that were showing are rebuilt.
        if (receptionDialog != null) outState.putBoolean(receptionDialogStateKey, receptionDialog.isShowing());
        if (receptionEndDialog != null) outState.putBoolean(receptionEndStateKey, receptionEndDialog.isShowing());
        if (dirDialog != null) outState.putBoolean(dirStateKey, dirDialog.isShowing());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Removes item dividers and stops the list from taking nested scroll and focus.
        setDivider(null);
        getListView().setNestedScrollingEnabled(false);
        getListView().setFocusable(false);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.reception_settings_pref);
        // The preference keyed key_folder_root opens the reception dialog, key_reception_history
        // opens the end dialog and key_app_folder opens the folder picker. These three are used
        // without null checks, so the XML must contain them.
        Preference receptionPref = this.findPreference(this.getString(R.string.key_folder_root));
        Preference receptionEndPref = this.findPreference(this.getString(R.string.key_reception_history));
        Preference folderPref = this.findPreference(this.getString(R.string.key_app_folder));
        // prefs must be set here, before the click handlers and the dialog restoration below read
        // it.
        prefs = AppUtils.getPreferences(requireContext());

        setPreferencesEnabled(new AppUtils.LicenseChecker(getContext()).checkLicense(prefs));

        receptionPref.setOnPreferenceClickListener(this::onReceptionClick);

        receptionEndPref.setOnPreferenceClickListener(this::onReceptionEndClick);

        folderPref.setOnPreferenceClickListener(this::onFolderClick);

        // Rebuilds each dialog that was showing when state was saved, using the keys written by
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(receptionDialogStateKey))
                createReceptionDialog(requireContext(), prefs).show();

            if (savedInstanceState.getBoolean(receptionEndStateKey))
                createReceptionEndDialog(requireContext(), prefs).show();

            if (savedInstanceState.getBoolean(dirStateKey)) createDirDialog(requireContext(), prefs).show();
        }
    }
}
