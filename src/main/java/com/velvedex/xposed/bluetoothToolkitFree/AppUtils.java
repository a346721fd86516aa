/*
 * Gives the settings screens a set of helpers: one fixes a view's over-scroll mode once it is laid
 * out, two build and list folder paths under external storage, one opens the app's private
 * preferences, and a license checker reads a stored token. resolvePath and listFolders treat a
 * path as relative to the external storage root and starting with the separator, and resolvePath
 * takes a folder name that listFolders returned, including "..", to build the next path.
 * LicenseChecker keeps its integrity and license results in static fields shared by all instances,
 * so storeCheckToken clears the license cache to make the next checkLicense read the stored token
 * again.
 */
package com.velvedex.xposed.bluetoothToolkitFree;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AppUtils {

	/**
	 * View.post queues the check on the view's UI thread behind pending work such as layout, so
	 * canScrollVertically sees the laid-out content rather than an empty view.
	 */
	public static void updateOverScrollModeLater(View view) {
		view.post(() -> updateOverScrollMode(view));
	}

	public static void onPathSelected(String path) { }

	private static void updateOverScrollMode(View view) {

		// A direction argument of -1 asks about scrolling up and 1 about scrolling down, so
		// content that can move either way keeps the over-scroll effect.
		if (view.canScrollVertically(-1) || view.canScrollVertically(1)) {
			// The view should be scrollable
			view.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
		} else {
			// The view should NOT be scrollable
			view.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
	}

	/**
	 * Each call opens the same named file in private mode, so a value written through one returned
	 * instance is read back through another.
	 */
	static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences("com.velvedex.xposed.bluetoothToolkitFree_preferences", Context.MODE_PRIVATE);
	}

	/**
	 * Descending adds a separator only when needed: "/DCIM" or "/DCIM/" with "Camera" both give
	 * "/DCIM/Camera". Going up with ".." keeps everything through the last separator:
	 * "/DCIM/Camera" gives "/DCIM/" and "/DCIM" gives "/". From "/" the trimmed path is empty,
	 * lastIndexOf returns -1 and the result is the empty string.
	 */
	static String resolvePath(String path, String folder) {

		String separator = File.separator;
		if (!path.startsWith(separator)) {
			path = separator + path;
		}
		String resolved;
		if (!folder.equals("..")) {
			resolved = path + (!path.endsWith(separator) ? separator + folder : folder);
		} else {
			// Go up one level
			if (path.endsWith(separator)) {
				path = path.substring(0, path.length() - 1);
			}
			// Adding 1 keeps the separator itself, so the parent path always ends with a
			// separator.
			resolved = path.substring(0, path.lastIndexOf(separator) + 1);
		}
		return resolved;
	}

	/**
	 * A null path yields an empty list, and a missing folder throws FileNotFoundException. For
	 * "/DCIM" holding the folders "Camera" and "alpha" and a file, the result is ["..", "alpha",
	 * "Camera"].
	 */
	static List listFolders(String path) throws FileNotFoundException {

		List<String> folders = new ArrayList<>();
		if (path == null) {
			return folders;
		}
		String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
		String separator = File.separator;
		if (!path.startsWith(separator)) {
			path = separator + path;
		}
		File folder = new File(storageRoot + path);
		if (!folder.exists()) {
			throw new FileNotFoundException("Folder not found!");
		}
		File[] files = folder.listFiles();
		// listFiles returns null when the path is not a directory or cannot be read, and then the
		// result holds at most the ".." entry.
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					folders.add(file.getName());
				}
			}
		}
		// The sort comes before ".." is inserted, so ".." always stays first whatever the folder
		// names are.
		Collections.sort(folders, String::compareToIgnoreCase);
		// Offer a way up unless at the storage root
		if (!path.equals(File.separator)) {
			folders.add(0, "..");
		}
		return folders;
	}

	/**
	 * The four static flags act as caches for the whole process, so only the first checkIntegrity
	 * call reads package data, and checkLicense repeats its work only after storeCheckToken sets
	 * cacheValid to false.
	 */
	public static class LicenseChecker {

		private final Context context;

		private static boolean integrityChecked;
		private static boolean integrityOk = true;
		private static boolean cacheValid;
		private static boolean cachedResult = true;

		public LicenseChecker(Context context) {
			this.context = context;
		}

		/**
		 * With a fixed key and IV, equal input always gives the same Base64 text, so checkLicense
		 * can compare a freshly computed token with the stored one. Base64.DEFAULT adds a trailing
		 * newline, which is why checkLicense trims both sides before comparing.
		 */
		private String encrypt(String salt) {

			byte[] iv = new byte[16];
			Arrays.fill(iv, (byte) 0x00);

			try {
				Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
				cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("443812022711610197039982".getBytes(), "AES/CBC/PKCS5Padding"),
				            new IvParameterSpec(iv));

				return Base64.encodeToString(cipher.doFinal(salt.getBytes()), Base64.DEFAULT);
			} catch (GeneralSecurityException e) {
				// Any cipher setup or padding failure is rethrown unchecked, so callers of
				// checkLicense and storeCheckToken see a RuntimeException and never a null token.
				throw new RuntimeException("Invalid environment", e);
			}
		}

		/**
		 * The token input is this timestamp plus a fixed suffix, so the expected token depends on
		 * when this install was first made.
		 */
		private long getInstallTime() {
			try {
				return context.getPackageManager().getPackageInfo("com.velvedex.xposed.bluetoothToolkitFree", 0).firstInstallTime;
			} catch (PackageManager.NameNotFoundException nameNotFoundException) {
				throw new RuntimeException();
			}
		}

		/**
		 * Returns false if any signer differs from the embedded certificate string, if the package
		 * cannot be found, or if the app is debuggable. The result is worked out once and returned
		 * from the cache on later calls.
		 */
		boolean checkIntegrity() {

			if (integrityChecked) {
				return integrityOk;
			}

			try {
				Signature[] contentsSigners;
				// API 28 added GET_SIGNING_CERTIFICATES and SigningInfo. Older releases only offer
				// the signatures array from GET_SIGNATURES.
				if (Build.VERSION.SDK_INT >= 28) {
					contentsSigners = context.getPackageManager().getPackageInfo("com.velvedex.xposed.bluetoothToolkitFree",
					                                                             PackageManager.GET_SIGNING_CERTIFICATES)
					.signingInfo.getApkContentsSigners();
				} else {
					contentsSigners = context.getPackageManager().getPackageInfo("com.velvedex.xposed.bluetoothToolkitFree",
					                                                             PackageManager.GET_SIGNATURES).signatures;
				}
				// Every signer must match, and the first mismatch clears the flag and ends the
				// loop.
				for (Signature signature : contentsSigners) {
					if (!signature.toCharsString().equals("308201923081fca003020102020453b2d757300d06092a864886f70d0101050500300e310c300a060355040313034d6178301e170d3134303730313135343432335a170d3339303632353135343432335a300e310c300a060355040313034d617830819f300d06092a864886f70d010101050003818d0030818902818100880d8ccf1295f20b1d68f12c922b8f1e290956f9f44f558749a0d8df9bb45d424d14d748df5c1af8149458a91c4adeae765f9cec4dcfe27e8cffe4479236027339ef119e6c2898271b213a967761b0c3731060bfe1612afc8bbab200f889d10d465ec7a718bc95d04ea4394c3ec83cd4880e492c68077dc0801b797b176973810203010001300d06092a864886f70d0101050500038181004500be40964ab12bc2f221a511176659d2d18f7eac701ab1854da50b5b3c19c299831e8c65f8934943f13f3a89c46463fd3518e95c214f7c6f6c76a70f6cd591823d7bb14a0935ba7ef57839056cfa6366b58f4993449c30fa93efeb0e2c6a267ceb75feca3687886f4c39703a3cf9b5e0123160c9cdd2fda5ab5ea60ca0616b")) {
						integrityOk = false;
						break;
					}
				}
			} catch (PackageManager.NameNotFoundException ignored) {
				integrityOk = false;
			}
			integrityChecked = true;
			try {
				// The result is also false for a debuggable build or when the package can't be found.
				integrityOk &= (context.getPackageManager().getApplicationInfo("com.velvedex.xposed.bluetoothToolkitFree", 0).flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
			} catch (PackageManager.NameNotFoundException ignored) {
				integrityOk = false;
			}
			return integrityOk;
		}

		/**
		 * Returns false only when integrity passes and the stored "bg" value, once trimmed, equals
		 * the freshly computed token. It returns true when integrity fails, when no token is
		 * stored, or when the tokens differ, for example after storeCheckToken wrote an empty
		 * string.
		 */
		public boolean checkLicense(SharedPreferences preferences) {

			if (cacheValid) {
				return cachedResult;
			}
			if (!checkIntegrity()) {
				cachedResult = true;
			} else {
				String encrypted = encrypt(getInstallTime() + "lcInApp")
					.trim();
				String decrypted = preferences.getString("bg", null);

				if (decrypted != null) {
					// Both sides are trimmed because the stored value may still carry the newline
					// that Base64.DEFAULT appended.
					cachedResult = !encrypted.equals(decrypted.trim());
				} else {
					cachedResult = true;
				}
			}
			cacheValid = true;
			return cachedResult;
		}

		/**
		 * Clearing cacheValid first makes the next checkLicense call compare against the value
		 * written here. An empty string is stored when integrity fails or the caller forces it,
		 * and that value can never equal a computed token.
		 */
		void storeCheckToken(SharedPreferences preferences, boolean forceInvalid) {

			cacheValid = false;

			final String hash = (!checkIntegrity() || forceInvalid) ? "" : encrypt(getInstallTime() + "lcInApp");
			preferences.edit().putString("bg", hash).apply();
		}
	}
}
