/*
 * Launches Main under Robolectric with native graphics and draws its window into target/main.png.
 * It prints the toolbar title and every drawer row, so the screen can be inspected without a
 * device. It also holds installSigningCertificate, which every test here calls before launching
 * anything that reads the package's signatures.
 */
package com.velvedex.xposed.bluetoothToolkitFree;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

import java.io.FileOutputStream;

/**
 * The start: the host's part (Android's, here Robolectric's), then Main as the launcher starts it.
 * Run it with the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Every installed APK has a signing certificate and Robolectric's package has none. This one
     * is not the certificate that the licence check expects.
     */
    static void installSigningCertificate() throws PackageManager.NameNotFoundException {
        // Reads the package's existing PackageInfo, adds one signature and reinstalls it, so later
        // getPackageInfo lookups see a signer.
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = packageManager.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        // SigningInfo has no public constructor, so Robolectric's Shadow builds the instance.
        info.signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(info.signingInfo).setSignatures(new Signature[]{new Signature("0123456789abcdef")});
        shadowOf(packageManager).installPackage(info);
    }

    @Test
    public void start() throws Exception {
        installSigningCertificate();
        Main main = Robolectric.buildActivity(Main.class).setup().get();

        View window = main.getWindow().getDecorView();
        // setup has laid out the decor view, so its size is the window's. A zero width or height
        // would make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory, and the stream throws if the target
        // folder is missing there.
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("Toolbar title: " + main.getSupportActionBar().getTitle());
        ListAdapter drawer = ((android.widget.ListView) main.findViewById(R.id.drawerList)).getAdapter();
        for (int position = 0; position < drawer.getCount(); position++) {
            // Position 0 is the header, whose item is not the adapter's; a null item is the
            // divider row.
            Object row = position == 0 ? "(header)" : drawer.getItem(position);
            System.out.println("Drawer row " + position + ": " + (row == null ? "(divider)" : row));
        }
        System.out.println("Window picture: target/main.png");
    }
}
