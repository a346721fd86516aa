package com.velvedex.xposed.bluetoothToolkitFree;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MimeTypes {

	public static final List wildcardMimeTypes = Arrays.asList("application/*", "audio/*", "image/*", "model/*", "text/*", "video/*");

	public static ArrayList getAllMimeTypes() {

		ArrayList all = new ArrayList<>();

		// The bound of 6 matches the highest category that getMimeTypes handles, and the null
		// check covers any number it does not map.
		for (int category = 0; category <= 6; category++) {
			String[] mimeTypes = MimeTypes.getMimeTypes(category);
			if (mimeTypes != null) {
				Collections.addAll(all, mimeTypes);
			}
		}
		return all;
	}

	/**
	 * Returns the shared static array itself, so a caller that writes into it changes the table
	 * for every later caller.
	 */
	public static String[] getMimeTypes(int category) {

		switch (category) {
			case 0:
				return applicationMimeTypes;
			case 1:
				return audioMimeTypes;
			case 2:
				return imageMimeTypes;
			case 3:
				return modelMimeTypes;
			case 4:
				return textMimeTypes;
			case 5:
				return videoMimeTypes;
			case 6:
				return otherMimeTypes;
			default:
				return null;
		}
	}

	/**
	 * Returns true only for 0, 3 and 6. MimeTypeAdapter uses this with checkLicense to disable all
	 * rows of those categories.
	 */
	public static boolean isWildcardCategory(int category) {

		return category == 0 || category == 3 || category == 6;
	}

	public static ArrayList removeExcludedMimeTypes(ArrayList allMimeTypesList) {

		allMimeTypesList.removeAll(Arrays.asList(MimeTypes.applicationMimeTypes));
		allMimeTypesList.removeAll(Arrays.asList(MimeTypes.textMimeTypes));
		return allMimeTypesList;
	}

	/**
	 * Unlike getMimeTypes, this is an instance method because the arrays it returns hold the
	 * labels that this instance's constructor filled in.
	 */
	String[] getExtensions(int category) {

		switch (category) {
			case 0:
				return applicationExtensions;
			case 1:
				return audioExtensions;
			case 2:
				return imageExtensions;
			case 3:
				return modelExtensions;
			case 4:
				return textExtensions;
			case 5:
				return videoExtensions;
			case 6:
				return otherExtensions;
			default:
				return null;
		}
	}

	/**
	 * Paired by index with applicationExtensions. Some entries share one extension, such as the
	 * three "crt" certificate types, and their labels carry suffixes like "(CA)" to tell them
	 * apart.
	 */
	private static final String[] applicationMimeTypes = {
		"application/*", "application/x-abiword", "application/vnd.android.package-archive", "application/x-bcpio", "application/x-cdf",
		"application/vnd.cinderella", "application/pkix-cert", "application/x-kchart", "application/vnd.rim.cod", "application/x-cpio",
		"application/x-pkcs7-crl", "application/x-x509-ca-cert", "application/x-x509-server-cert", "application/x-x509-user-cert",
		"application/x-director", "application/x-debian-package", "application/x-apple-diskimage", "application/x-dms", "application/msword",
		"application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/x-dvi", "application/epub+zip",
		"application/andrew-inset", "application/x-xfig", "application/x-maker", "application/x-graphing-calculator", "application/x-gnumeric",
		"application/x-hdf", "application/mac-binhex40", "application/hta", "application/x-hwp", "application/x-ica", "application/x-iphone",
		"application/x-internet-signup", "application/x-iso9660-image", "application/x-jmol", "application/pgp-keys", "application/x-killustrator",
		"application/vnd.google-earth.kml+xml", "application/vnd.google-earth.kmz", "application/x-kpresenter", "application/x-kspread", "application/x-kword",
		"application/x-latex", "application/x-lha", "application/x-lzh", "application/x-lzx", "application/x-troff-man", "application/msaccess",
		"application/x-mif", "application/x-freemind", "application/vnd.smaf", "application/x-msi", "application/mathematica", "application/x-nwc",
		"application/x-object", "application/oda", "application/vnd.oasis.opendocument.database", "application/vnd.oasis.opendocument.formula",
		"application/vnd.oasis.opendocument.graphics", "application/vnd.oasis.opendocument.image", "application/vnd.oasis.opendocument.text-master",
		"application/vnd.oasis.opendocument.presentation", "application/vnd.oasis.opendocument.spreadsheet", "application/vnd.oasis.opendocument.text",
		"application/ogg", "application/vnd.oasis.opendocument.graphics-template", "application/vnd.oasis.opendocument.text-web",
		"application/vnd.oasis.opendocument.presentation-template", "application/vnd.oasis.opendocument.spreadsheet-template",
		"application/vnd.oasis.opendocument.text-template", "application/x-oz-application", "application/x-pkcs12", "application/x-pkcs7-certreqresp",
		"application/x-ns-proxy-autoconfig", "application/pdf", "application/x-pem-file", "application/x-font", "application/x-chess-pgn", "application/pgp-signature",
		"application/vnd.openxmlformats-officedocument.presentationml.template", "application/vnd.openxmlformats-officedocument.presentationml.slideshow",
		"application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/pics-rules",
		"application/x-quicktimeplayer", "application/rar", "application/rdf+xml", "application/rss+xml", "application/vnd.stardivision.draw",
		"application/vnd.stardivision.calc", "application/vnd.stardivision.impress", "application/vnd.stardivision.impress", "application/vnd.stardivision.writer",
		"application/x-go-sgf", "application/vnd.stardivision.writer-global", "application/x-shar", "application/x-stuffit", "application/x-koan",
		"application/vnd.stardivision.math", "application/futuresplash", "application/x-futuresplash", "application/x-wais-source", "application/vnd.sun.xml.calc.template",
		"application/vnd.sun.xml.draw.template", "application/vnd.sun.xml.impress.template", "application/vnd.ms-pki.stl", "application/vnd.sun.xml.writer.template",
		"application/x-sv4cpio", "application/x-sv4crc", "application/x-shockwave-flash", "application/vnd.sun.xml.calc", "application/vnd.sun.xml.draw",
		"application/vnd.sun.xml.writer.global", "application/vnd.sun.xml.impress", "application/vnd.sun.xml.math", "application/vnd.sun.xml.writer",
		"application/x-troff", "application/x-tar", "application/x-texinfo", "application/x-gtar", "application/x-bittorrent", "application/dsptype",
		"application/x-ustar", "application/x-cdlink", "application/vnd.visio", "application/x-doom", "application/x-webarchive", "application/x-webarchive-xml",
		"application/x-ms-wmd", "application/x-ms-wmz", "application/x-wingz", "application/x-xcf", "application/xhtml+xml", "application/vnd.ms-excel",
		"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/vnd.openxmlformats-officedocument.spreadsheetml.template", "application/vnd.youtube.yt",
		"application/zip"
	};
	/**
	 * Paired by index with audioExtensions, where "aac" and "aac (ADTS)" sit at positions 1 and 2
	 * to match "audio/aac" and "audio/aac-adts".
	 */
	private static final String[] audioMimeTypes = {
		"audio/*", "audio/aac", "audio/aac-adts", "audio/x-aiff", "audio/amr", "audio/amr-wb",
		"audio/flac", "audio/x-gsm", "audio/imelody", "audio/mpegurl", "audio/x-mpegurl",
		"audio/midi", "audio/x-matroska", "audio/mpeg", "audio/mobile-xmf", "audio/ogg",
		"audio/x-scpls", "audio/x-realaudio", "audio/x-pn-realaudio", "audio/x-sd2", "audio/prs.sid", "audio/basic",
		"audio/x-wav", "audio/x-ms-wax", "audio/x-ms-wma"
	};
	/**
	 * Paired by index with imageExtensions. "image/bmp" and "image/x-ms-bmp" at positions 3 and 4
	 * match "bmp" and "bmp (X)".
	 */
	private static final String[] imageMimeTypes = {
		"image/*", "image/x-jg", "image/x-sony-arw", "image/bmp", "image/x-ms-bmp", "image/x-coreldraw",
		"image/x-coreldrawtemplate", "image/x-corelphotopaint", "image/x-canon-cr2", "image/ico", "image/vnd.djvu", "image/x-adobe-dng",
		"image/gif",	"image/x-icon",	"image/ief", "image/x-jng",	"image/jpeg", "image/x-nikon-nef",
		"image/x-nikon-nrw", "image/x-olympus-orf", "image/x-coreldrawpattern",
		"image/x-portable-bitmap", "image/pcx", "image/x-pentax-pef", "image/x-portable-graymap",
		"image/png", "image/x-portable-anymap", "image/x-portable-pixmap", "image/x-photoshop",
		"image/x-fuji-raf", "image/x-cmu-raster", "image/x-rgb", "image/x-panasonic-rw2", "image/x-samsung-srw",
		"image/svg+xml", "image/tiff", "image/vnd.wap.wbmp", "image/webp", "image/x-xbitmap",
		"image/x-xpixmap", "image/x-xwindowdump"
	};
	/**
	 * The smallest category. Its wildcard plus two types match the three labels in
	 * modelExtensions.
	 */
	private static final String[] modelMimeTypes = {
		"model/*", "model/iges", "model/mesh"
	};
	/**
	 * Paired by index with textExtensions. Category 4 is one of the two categories that
	 * removeExcludedMimeTypes takes out.
	 */
	private static final String[] textMimeTypes = {
		"text/*", "text/h323", "text/x-bibtex", "text/x-boo", "text/x-csrc", "text/x-c++src", "text/x-csh", "text/css", "text/comma-separated-values",
		"text/x-dsrc", "text/x-setext", "text/x-pcs-gcd", "text/x-chdr", "text/x-c++hdr", "text/x-haskell", "text/x-component", "text/html",
		"text/calendar", "text/x-java", "text/x-literate-haskell", "text/mathml", "text/x-moc", "text/x-pascal", "text/text", "text/rtf",
		"text/richtext", "text/x-tcl", "text/x-tex", "text/tab-separated-values", "text/plain", "text/iuls", "text/x-vcard", "text/x-vcalendar", "text/xml"
	};
	/**
	 * Paired by index with videoExtensions, where "video/3gp2" at position 1 matches "3g2".
	 */
	private static final String[] videoMimeTypes = {
		"video/*", "video/3gp2", "video/3gpp", "video/3gpp2", "video/x-ms-asf", "video/avi", "video/dv",
		"video/dl", "video/fli", "video/x-la-asf",	"video/m4v", "video/x-matroska", "video/x-mng",
		"video/x-sgi-movie", "video/mpeg", "video/vnd.mpegurl", "video/ogg", "video/quicktime",
		"video/mp2ts", "video/webm", "video/x-ms-wm", "video/x-ms-wmv", "video/x-ms-wmx", "video/x-webex", "video/x-ms-wvx"
	};
	private static final String[] otherMimeTypes = {
		"x-conference/x-cooltalk", "x-epoc/x-sisx-app"
	};
	/**
	 * Instance fields get new arrays for each MimeTypes object, so the constructor's writes to
	 * index 0 stay within that instance. Labels holding several extensions join them with ", ".
	 */
	private final String[] applicationExtensions = {
		"PLACEHOLDERFORALLFILES", "abw", "apk", "bcpio", "cdf", "cdy", "cer", "chrt", "cod", "cpio",
		"crl", "crt (CA)", "crt (SERVER)", "crt (USER)", "dcr, dir, dxr", "deb, udeb", "dmg", "dms",
		"doc, dot", "docx, dotx", "dvi", "epub", "ez", "fig", "frm, maker, frame, fb, book, fbdoc", "gcf",
		"gnumeric", "hdf", "hqx", "hta", "hwp", "ica", "iii", "ins, isp", "iso", "jmz", "key", "kil", "kml",
		"kmz", "kpr, kpt", "ksp",	"kwd, kwt", "latex", "lha", "lzh", "lzx", "man", "mdb", "mif", "mm", "mmf", "msi",
		"nb", "nwc", "o", "oda", "odb", "odf", "odg", "odi",	"odm", "odp", "ods", "odt", "ogx", "otg", "oth", "otp",
		"ots", "ott", "oza", "p12, pfx", "p7r", "pac", "pdf", "pem", "pfa, pfb, gsf, pcf, pcf", "pgn", "pgp", "potx",
		"ppsx", "ppt, pot, pps", "pptx", "prf", "qtl", "rar", "rdf", "rss", "sda", "sdc", "sdd", "sdp", "sdw, vor",
		"sgf", "sgl", "shar", "sit", "skp, skd, skt, skm", "smf", "spl", "spl (X)", "src", "stc", "std", "sti", "stl",
		"stw", "sv4cpio", "sv4crc", "swf", "sxc", "sxd", "sxg", "sxi", "sxm", "sxw", "t, roff", "tar", "texinfo, texi",
		"tgz, gtar, taz", "torrent", "tsp", "ustar", "vcd", "vsd", "wad", "webarchive", "webarchivexml", "wmd", "wmz",
		"wz", "xcf", "xhtml", "xls, xlt", "xlsx", "xltx", "yt", "zip"
	};
	/**
	 * Index 0 is replaced in the constructor. The two "m3u" labels at positions 10 and 11 match
	 * "audio/mpegurl" and "audio/x-mpegurl".
	 */
	private final String[] audioExtensions = {
		"PLACEHOLDERFORALLFILES",
		"aac", "aac (ADTS)",
		"aif, aiff, aifc", "amr", "awb",
		"flac", "gsm", "imy", "m3u", "m3u",
		"mid, midi, ota, kar, rtttl, xmf", "mka", "mp3, mpga, mpega, mp2, m4a", "mxmf",
		"oga, ogg, spx", "pls", "ra", "ra (X), rm, ram",
		"sd2", "sid", "snd",
		"wav",
		"wax", "wma"
	};
	/**
	 * Index 0 is replaced in the constructor. The remaining labels line up one-to-one with
	 * imageMimeTypes.
	 */
	private final String[] imageExtensions = {
		"PLACEHOLDERFORALLFILES",
		"art", "arw", "bmp", "bmp (X)", "cdr", "cdt", "cpt", "cr2",
		"cur, ico", "djvu, djv", "dng", "gif",	"ico", "ief", "jng",
		"jpg, jpeg, jpe", "nef", "nrw", "orf", "pat", "pbm", "pcx", "pef", "pgm", "png", "pnm", "ppm", "psd", "raf", "ras", "rgb", "rw2", "srw",
		"svg, svgz", "tiff, tif", "wbmp", "webp", "xbm", "xpm", "xwd"
	};
	/**
	 * Index 0 is replaced in the constructor. The other two labels match "model/iges" and
	 * "model/mesh".
	 */
	private final String[] modelExtensions = {
		"PLACEHOLDERFORALLFILES", "igs, iges", "msh, mesh, silo"
	};
	/**
	 * Index 0 is replaced in the constructor. Multi-extension labels such as "cpp, c++, cc, cxx"
	 * cover one MIME type each.
	 */
	private final String[] textExtensions = {
		"PLACEHOLDERFORALLFILES",
		"323", "bib", "boo",
		"c", "cpp, c++, cc, cxx", "csh", "css", "csv",
		"d", "etx",
		"gcd", "h", "hpp, h++, hxx, hh", "hs", "htc", "htm, html",
		"ics, icz", "java", "lhs", "mml", "moc", "p, pas", "phps", "rtf", "rtx",
		"tcl", "tex, ltx, sty, cls", "tsv", "txt, asc, text, diff, po",
		"uls", "vcf", "vcs", "xml"
	};
	/**
	 * Index 0 is replaced in the constructor. "mpeg, mpg, mpe, mp4, VOB" is the label for
	 * "video/mpeg".
	 */
	private final String[] videoExtensions = {
		"PLACEHOLDERFORALLFILES",
		"3g2", "3gpp, 3gp", "3gpp2", "asf, asx", "avi", "dif, dv", "dl", "fli", "lsf, lsx",
		"m4v", "mkv", "mng", "movie", "mpeg, mpg, mpe, mp4, VOB", "mxu",
		"ogv", "qt, mov",
		"ts",
		"webm", "wm", "wmv", "wmx", "wrf", "wvx"
	};
	/**
	 * Has no first entry for the constructor to replace, so it keeps both labels as written.
	 */
	private final String[] otherExtensions = {
		"ice", "sisx"
	};

	MimeTypes(Context context) {

		applicationExtensions[0] = context.getString(2131886122);
		audioExtensions[0] = context.getString(2131886124);
		imageExtensions[0] = context.getString(2131886208);
		modelExtensions[0] = context.getString(2131886256);
		textExtensions[0] = context.getString(2131886366);
		videoExtensions[0] = context.getString(2131886380);
	}
}
