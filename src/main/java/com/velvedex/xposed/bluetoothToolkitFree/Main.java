/*
 * Builds the drawer screen from the activity_main binding and installs the included toolbar as the
 * action bar. It puts a non-selectable header ahead of the DrawerAdapter rows, then selects item 0
 * so the first section shows. DrawerAdapter reports selections back through DrawerListener.
 * showSection then swaps contentFrame between a ReceptionSettingsFragment and a hand-added
 * ListView backed by MimeTypeAdapter. Because the fragment and the plain list share contentFrame,
 * each branch clears what the other one left there.
 */
package com.velvedex.xposed.bluetoothToolkitFree;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.ui.binding.DrawerWithToolbarBinding;
import app.ui.binding.ImageItemBinding;

/**
 * The launcher activity: a drawer of sections beside a content frame that shows the reception
 * settings (Home) or the MIME list of the selected category.
 */
public class Main extends AppCompatActivity {

    /**
     * Callbacks from DrawerAdapter. onSectionSelected carries the section, the toolbar title and
     * whether the drawer should close. onSelectedItemClicked only closes the drawer here, so
     * re-tapping the current row leaves the content untouched.
     */
    interface DrawerListener {
        void onSectionSelected(short section, String title, boolean clicked, boolean last);

        void onSelectedItemClicked();
    }

    private DrawerWithToolbarBinding binding;
    private DrawerAdapter drawerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (DrawerWithToolbarBinding) ViewDataBinding.inflateInternal(getLayoutInflater(), R.layout.activity_main, null, false, null);
        setContentView(binding.getRoot());
        // The included toolbar's binding has the Toolbar itself as its root, which BindingTest
        // checks, so this cast holds.
        setSupportActionBar((Toolbar) binding.toolbarLayout.getRoot());

        // The header row comes before the items, so the drawer's positions are one ahead of them.
        ImageItemBinding header = ImageItemBinding.inflate(getLayoutInflater(), binding.drawerList, false);
        header.iconImage.setImageResource(R.drawable.ic_launcher);
        header.labelText.setText(R.string.app_app_name);
        // Passing false as isSelectable makes the header neither clickable nor selectable, so taps
        // land only on the adapter's rows.
        binding.drawerList.addHeaderView(header.getRoot(), null, false);

        drawerAdapter = new DrawerAdapter(this, binding.drawerList, new AppUtils.LicenseChecker(this), new DrawerListener() {
            @Override
            public void onSectionSelected(short section, String title, boolean clicked, boolean last) {
                showSection(section, title, last);
            }

            @Override
            public void onSelectedItemClicked() {
                binding.drawerLayout.closeDrawers();
            }
        });
        binding.drawerList.setAdapter(drawerAdapter);
        // Selecting the first item goes back through the listener and shows Home; MainTest checks
        // both the title and the settings fragment at start.
        drawerAdapter.selectItem(0, false);
    }

    /**
     * Section 0 shows the reception settings, section 1 the MIME list of the selected category.
     * last is false when the "all files" switch sends the selection home: the drawer stays open.
     */
    private void showSection(short section, String title, boolean last) {
        getSupportActionBar().setTitle(title);
        // This is looked up before any change, so both branches know what the frame holds right
        // now.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (section == 0) {
            // A settings screen that the fragment manager restored keeps its saved state.
            if (!(shown instanceof ReceptionSettingsFragment)) {
                // Clears a MIME list left by the other branch; the replaced fragment then adds its
                // own view.
                binding.contentFrame.removeAllViews();
                getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, new ReceptionSettingsFragment()).commit();
            }
        } else {
            if (shown != null) {
                // commitNow runs the removal at once, so the fragment's view is gone and
                // findFragmentById answers null before the list is added.
                getSupportFragmentManager().beginTransaction().remove(shown).commitNow();
            }
            // Also drops an earlier MIME list, because each category selection builds a fresh one.
            binding.contentFrame.removeAllViews();
            ListView mimeTypesList = new ListView(this);
            // getSelectedOffset tells MimeTypeAdapter which category to list. The switch states go
            // to the shared preferences, where MainTest reads them under "mimetypesPrefs".
            mimeTypesList.setAdapter(new MimeTypeAdapter(this, mimeTypesList, drawerAdapter.getSelectedOffset(), AppUtils.getPreferences(this)));
            binding.contentFrame.addView(mimeTypesList);
        }
        if (last) {
            binding.drawerLayout.closeDrawers();
        }
    }
}
