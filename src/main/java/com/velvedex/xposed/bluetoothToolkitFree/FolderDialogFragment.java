/*
 * An activity that browses folders starting from the root separator. onCreate inflates the
 * list-and-button layout, wires both clicks and opens the starting path. open asks
 * AppUtils.listFolders for a folder's subfolders and adopts that folder as path and title only
 * after the listing succeeds. A tapped row is resolved against the current path by
 * AppUtils.resolvePath. choose saves that same path field, reports it through
 * AppUtils.onPathSelected and finishes.
 */
package com.velvedex.xposed.bluetoothToolkitFree;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ListButtonBinding;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The folder picker below API 30: the folders of a path under external storage, a tap on one
 * moves into it (or up, for ".."), and choose stores the path as the reception folder.
 */
public class FolderDialogFragment extends AppCompatActivity {
    private ListButtonBinding binding;
    /**
     * Starts as the separator, "/" on Android. open replaces it only after a listing succeeds.
     */
    private String path = File.separator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is inflated unattached, with a null parent, and setContentView attaches it
        // next.
        binding = (ListButtonBinding) ViewDataBinding.inflateInternal(getLayoutInflater(), R.layout.list_button, null, false, null);
        setContentView(binding.getRoot());
        binding.actionButton.setText(R.string.filereception_dir_choose);
        binding.actionButton.setOnClickListener(view -> choose());
        // The row text is resolved against the current path. For example, tapping "rock" while at
        // "/Music" opens "/Music/rock", and ".." climbs one level.
        binding.listView.setOnItemClickListener((parent, view, position, id) -> open(AppUtils.resolvePath(path, (String) parent.getItemAtPosition(position))));
        // onCreate sets no title itself; this first listing fills both the list and the title.
        open(path);
    }

    /** Lists the folders of folder and moves there. A folder that can't be found changes nothing. */
    private void open(String folder) {
        try {
            binding.listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, AppUtils.listFolders(folder)));
        } catch (FileNotFoundException e) {
            return;
        }
        path = folder;
        binding.titleText.setText(path);
    }

    private void choose() {
        // apply updates the in-memory preferences at once and writes to disk later, so the value
        // is readable before finish returns.
        AppUtils.getPreferences(this).edit().putString(getString(R.string.key_app_folder), path).apply();
        AppUtils.onPathSelected(path);
        finish();
    }
}
