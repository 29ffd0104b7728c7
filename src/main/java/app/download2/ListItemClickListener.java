package app.download2;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.andhrastatesection.ANDHRADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.biharstatesection.BIHARDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSEDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection.CHHATTISGARHDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateDownloadOpenTwoActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GateDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.gsebsection.GSEBDownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.gsebsection.GSEBDownloadPdf;
import all.language.translator.hub.ncert.books.study.material.haryanastatesection.HARYANAThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.haryanastatesection.HARYANATwoListActivity;
import all.language.translator.hub.ncert.books.study.material.icsesection.ICSEThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.icsesection.ICSETwoListActivity;
import all.language.translator.hub.ncert.books.study.material.karnatakastatesection.KARNATAKADownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.karnatakastatesection.KARNATAKADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.keralastatesection.KERALAThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.keralastatesection.KERALATwoListActivity;
import all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYADownloadOpenActivity;
import all.language.translator.hub.ncert.books.study.material.madhyastatesection.MADHYADownloadPdf;
import all.language.translator.hub.ncert.books.study.material.maharashtrastatesection.MAHARASHTRAThreeListActivity;
import all.language.translator.hub.ncert.books.study.material.maharashtrastatesection.MAHARASHTRATwoListActivity;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTFourListActivity;

import booksolution.BookFourListAdapter;
import booksolution.BookSyllabusAdapter;
import booksolution.BookThreeListAdapter;
import cbse.ChapterListAdapter;
import app.chapters.ChapterListAdapterB;
import app.chapters.ChapterListAdapterC;
import chapter.ChapterCodeAdapter;
import chapter.ChapterTitleAdapter;
import chhattisgarh.ChhattisgarhThreeListAdapter;
import chhattisgarh.ChhattisgarhTwoListAdapter;
import config.IcseConfig;
import constants.AppConstants;
import app.adapter.ChapterAdapter;
import app.adapter.ChapterAdapterB;
import app.adapter.ChapterAdapterC;
import gseb.GsebThreeListAdapter;
import gseb.GsebTwoListAdapter;
import haryana.HaryanaThreeListAdapter;
import haryana.HaryanaTwoListAdapter;
import icse.IcseThreeListAdapter;
import icse.IcseTwoListAdapter;
import karnataka.KarnatakaListAdapter;
import karnataka.KarnatakaTwoListAdapter;
import kerala.KeralaThreeListAdapter;
import kerala.KeralaTwoListAdapter;
import app.chapter.list.ChapterTextAdapter;
import madhya.MadhyaThreeListAdapter;
import maharashtra.MaharashtraThreeListAdapter;
import maharashtra.MaharashtraTwoListAdapter;
import ncert.NcertFourListAdapter;
import state.NcertState;
import text.StringBuilders;
import text.StringJoins;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * One listener is made per list row. It records which adapter built the row, which row it is, and
 * which branch of onClick applies. Every open and download branch passes its selection to the next
 * screen through static fields in AppConstants, not through Intent extras. Those fields are
 * overwritten on each click and hold only the most recent choice.
 */
public final class ListItemClickListener implements View.OnClickListener {
	/**
	 * This must match the concrete adapter class. Each branch casts adapter without checking, and
	 * a mismatch throws ClassCastException.
	 */
	public final int action;
	/**
	 * Held as the base type and cast per branch. The branch then reads its context and items, and
	 * the delete branches also read dbHelper.
	 */
	public final BaseAdapter adapter;
	/**
	 * Captured when the listener is built, not looked up at click time. If the adapter's items
	 * shrink or reorder afterwards, this index points at a different item or past the end, where
	 * items.get throws IndexOutOfBoundsException.
	 */
	public final int position;

	/**
	 * There are three behaviours. Try-wrapped branches always start a download screen. Branches
	 * that test isDownloaded either open a stored file or start a download. The rest delete a
	 * stored file and reset its fav flag. Every branch ends in return, so no case falls through
	 * into the next.
	 */
	@Override
	public final void onClick(View view) {
		// action tells which adapter type (and list kind) this listener was created for
		switch (action) {
			case 0: {
				// A mismatched cast fails here, before the try is entered, so the toast below does
				// not cover a wrong action value.
				final AndhraThreeListAdapter andhraThreeListAdapter = (AndhraThreeListAdapter) adapter;
				int index = position;
				try {
					// With a non-null parent, java.io.File places even a leading-slash child
					// beneath it and drops the trailing slash, so this names the andhraBaseDir
					// folder inside the external cache dir. If getExternalCacheDir() returns null,
					// which Android does when shared storage is unavailable, File treats the child
					// as an absolute path from the filesystem root instead.
					File file = new File(andhraThreeListAdapter.context.getExternalCacheDir(), "/" + AppConstants.andhraBaseDir + "/");
					// mkdirs also creates missing parents. Its result is not examined, so the
					// download screen is launched whether or not the directory now exists.
					if (!file.exists()) {
						file.mkdirs();
					}
					// These are set before startActivity because the Intent carries no extras.
					// These static values are everything the download screen is given about the
					// selection.
					AppConstants.andhraListType = "Threelist";
					AppConstants.andhraFileName = andhraThreeListAdapter.items.get(index).fileName;
					AppConstants.andhraId = andhraThreeListAdapter.items.get(index).id;
					// Three-list and four-list items supply their display name in label; two-list
					// items use title.
					AppConstants.andhraTitle = andhraThreeListAdapter.items.get(index).label;
					Intent downloadIntent = new Intent(andhraThreeListAdapter.context, ANDHRADownloadPdf.class);
					// With CLEAR_TOP, if the target is already in the task, the activities above
					// it are finished instead of a second copy being stacked.
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					andhraThreeListAdapter.context.startActivity(downloadIntent);
					// The ad is shown over the originating activity after the launch request. The
					// cast to Activity happens only here, after startActivity, so a non-Activity
					// context still opens the download screen and then ends in the catch below.
					MyApplication.instance.showInterstitialAd((Activity) andhraThreeListAdapter.context);
				} catch (Exception e) {
					// Reached for any exception inside the try, such as an out-of-range position.
					// Static fields assigned before the failure keep their new values.
					Toast.makeText(andhraThreeListAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
				}
				return;
			}
			case 1: {
				final AndhraTwoListAdapter andhraTwoListAdapter = (AndhraTwoListAdapter) adapter;
				int index = position;
				try {
					File file = new File(andhraTwoListAdapter.context.getExternalCacheDir(), "/" + AppConstants.andhraBaseDir + "/");
					if (!file.exists()) {
						file.mkdirs();
					}
					// Differs from case 0 only in the list type string and in reading title
					// instead of label.
					AppConstants.andhraListType = "Twolist";
					AppConstants.andhraFileName = andhraTwoListAdapter.items.get(index).fileName;
					AppConstants.andhraId = andhraTwoListAdapter.items.get(index).id;
					AppConstants.andhraTitle = andhraTwoListAdapter.items.get(index).title;
					Intent downloadIntent = new Intent(andhraTwoListAdapter.context, ANDHRADownloadPdf.class);
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					andhraTwoListAdapter.context.startActivity(downloadIntent);
					MyApplication.instance.showInterstitialAd((Activity) andhraTwoListAdapter.context);
				} catch (Exception e) {
					Toast.makeText(andhraTwoListAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
				}
				return;
			}
			case 2: {
				// ChapterTitleAdapter serves bihar rows stored as "Threelist", while
				// ChapterCodeAdapter in case 3 serves those stored as "Twolist".
				final ChapterTitleAdapter chapterTitleAdapter = (ChapterTitleAdapter) adapter;
				int index = position;
				// The match against "1" ignores case. Any other value, including "0" or an empty
				// string, takes the download path. A null isDownloaded throws
				// NullPointerException, and this branch has no catch.
				if (chapterTitleAdapter.items.get(index).isDownloaded.equalsIgnoreCase("1")) {
					// Only the open path passes the name through formatPath; the download path
					// below stores the raw fileName.
					AppConstants.biharFileName = chapterTitleAdapter.formatPath(chapterTitleAdapter.items.get(index).fileName);
					AppConstants.biharTitle = chapterTitleAdapter.items.get(index).label;
					// This path is relative to the base directory, not to the cache directory. For
					// example, a base of "dir" and a formatted name "a.pdf" give "dir/a.pdf".
					AppConstants.biharFullPath = AppConstants.biharBaseDir + "/" + AppConstants.biharFileName;
					// The open path assigns neither biharListType nor biharId, so both keep
					// whatever the previous click set.
					Intent openIntent = new Intent(chapterTitleAdapter.context, BIHARDownloadOpenActivity.class);
					openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterTitleAdapter.context.startActivity(openIntent);
					MyApplication.instance.showInterstitialAd((Activity) chapterTitleAdapter.context);
				} else {
					// The folder for biharBaseDir under the external cache dir is created if
					// absent, and the result of mkdirs is not checked.
					File file = new File(chapterTitleAdapter.context.getExternalCacheDir(), StringJoins.appendAndBuild(StringBuilders.startingWith("/"), AppConstants.biharBaseDir, "/"));
					if (!file.exists()) {
						file.mkdirs();
					}
					AppConstants.biharListType = "Threelist";
					AppConstants.biharFileName = chapterTitleAdapter.items.get(index).fileName;
					AppConstants.biharId = chapterTitleAdapter.items.get(index).id;
					AppConstants.biharTitle = chapterTitleAdapter.items.get(index).label;
					Intent downloadIntent = new Intent(chapterTitleAdapter.context, BIHARDownloadPdf.class);
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterTitleAdapter.context.startActivity(downloadIntent);
					MyApplication.instance.showInterstitialAd((Activity) chapterTitleAdapter.context);
				}
				return;
			}
			case 3: {
				final ChapterCodeAdapter chapterCodeAdapter = (ChapterCodeAdapter) adapter;
				int index = position;
				if (chapterCodeAdapter.items.get(index).isDownloaded.equalsIgnoreCase("1")) {
					AppConstants.biharFileName = chapterCodeAdapter.formatPath(chapterCodeAdapter.items.get(index).fileName);
					AppConstants.biharTitle = chapterCodeAdapter.items.get(index).title;
					AppConstants.biharFullPath = AppConstants.biharBaseDir + "/" + AppConstants.biharFileName;
					Intent openIntent = new Intent(chapterCodeAdapter.context, BIHARDownloadOpenActivity.class);
					openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterCodeAdapter.context.startActivity(openIntent);
					MyApplication.instance.showInterstitialAd((Activity) chapterCodeAdapter.context);
				} else {
					File file = new File(chapterCodeAdapter.context.getExternalCacheDir(), StringJoins.appendAndBuild(StringBuilders.startingWith("/"), AppConstants.biharBaseDir, "/"));
					if (!file.exists()) {
						file.mkdirs();
					}
					AppConstants.biharListType = "Twolist";
					AppConstants.biharFileName = chapterCodeAdapter.items.get(index).fileName;
					AppConstants.biharId = chapterCodeAdapter.items.get(index).id;
					AppConstants.biharTitle = chapterCodeAdapter.items.get(index).title;
					Intent downloadIntent = new Intent(chapterCodeAdapter.context, BIHARDownloadPdf.class);
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterCodeAdapter.context.startActivity(downloadIntent);
					MyApplication.instance.showInterstitialAd((Activity) chapterCodeAdapter.context);
				}
				return;
			}
			case 4:
				// Cases 4 to 6, 10, 11, 15, 16, 21 and 22 have no braces, so their locals share
				// the whole switch scope. That is why each declares its own names (i, i2, intent2
				// and so on). Reusing one of those names in another unbraced case does not
				// compile.
				final BookFourListAdapter bookFourListAdapter = (BookFourListAdapter) adapter;
				int i = position;
				if (bookFourListAdapter.items.get(i).isDownloaded.equalsIgnoreCase("1")) {
					// Book branches set the list type on both the open and the download path.
					AppConstants.bookListType = "fourlist";
					AppConstants.bookFileName = bookFourListAdapter.formatPath(bookFourListAdapter.items.get(i).fileName);
					AppConstants.bookTitle = bookFourListAdapter.items.get(i).label;
					AppConstants.bookFullPath = AppConstants.bookBaseDir + "/" + AppConstants.bookFileName;
					Intent intent = new Intent(bookFourListAdapter.context, BookDownloadOpenActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					bookFourListAdapter.context.startActivity(intent);
					MyApplication.instance.showInterstitialAd((Activity) bookFourListAdapter.context);
				} else {
					File appSpecificAlbumStorageDir = new File(bookFourListAdapter.context.getExternalCacheDir(), StringJoins.appendAndBuild(StringBuilders.startingWith("/"), AppConstants.bookBaseDir, "/"));
					if (!appSpecificAlbumStorageDir.exists()) {
						appSpecificAlbumStorageDir.mkdirs();
					}
					AppConstants.bookListType = "fourlist";
					AppConstants.bookFileName = bookFourListAdapter.items.get(i).fileName;
					AppConstants.bookId = bookFourListAdapter.items.get(i).id;
					AppConstants.bookTitle = bookFourListAdapter.items.get(i).label;
					Intent intent2 = new Intent(bookFourListAdapter.context, BookDownloadPdf.class);
					intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					bookFourListAdapter.context.startActivity(intent2);
					MyApplication.instance.showInterstitialAd((Activity) bookFourListAdapter.context);
				}
				return;
			case 5:
				final BookThreeListAdapter bookThreeListAdapter = (BookThreeListAdapter) adapter;
				int i2 = position;
				if (bookThreeListAdapter.items.get(i2).isDownloaded.equalsIgnoreCase("1")) {
					AppConstants.bookListType = "Threelist";
					AppConstants.bookFileName = bookThreeListAdapter.formatPath(bookThreeListAdapter.items.get(i2).fileName);
					AppConstants.bookTitle = bookThreeListAdapter.items.get(i2).label;
					AppConstants.bookFullPath = AppConstants.bookBaseDir + "/" + AppConstants.bookFileName;
					Intent intent3 = new Intent(bookThreeListAdapter.context, BookDownloadOpenActivity.class);
					intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					bookThreeListAdapter.context.startActivity(intent3);
					MyApplication.instance.showInterstitialAd((Activity) bookThreeListAdapter.context);
				} else {
					File appSpecificAlbumStorageDir2 = new File(bookThreeListAdapter.context.getExternalCacheDir(), StringJoins.appendAndBuild(StringBuilders.startingWith("/"), AppConstants.bookBaseDir, "/"));
					if (!appSpecificAlbumStorageDir2.exists()) {
						appSpecificAlbumStorageDir2.mkdirs();
					}
					AppConstants.bookListType = "Threelist";
					AppConstants.bookFileName = bookThreeListAdapter.items.get(i2).fileName;
					AppConstants.bookId = bookThreeListAdapter.items.get(i2).id;
					AppConstants.bookTitle = bookThreeListAdapter.items.get(i2).label;
					Intent intent4 = new Intent(bookThreeListAdapter.context, BookDownloadPdf.class);
					intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					bookThreeListAdapter.context.startActivity(intent4);
					MyApplication.instance.showInterstitialAd((Activity) bookThreeListAdapter.context);
				}
				return;
			case 6:
				final BookSyllabusAdapter bookSyllabusAdapter = (BookSyllabusAdapter) adapter;
				int i3 = position;
				if (bookSyllabusAdapter.items.get(i3).isDownloaded.equalsIgnoreCase("1")) {
					AppConstants.bookListType = "Twolist";
					AppConstants.bookFileName = bookSyllabusAdapter.formatPath(bookSyllabusAdapter.items.get(i3).fileName);
					AppConstants.bookTitle = bookSyllabusAdapter.items.get(i3).title;
					AppConstants.bookFullPath = AppConstants.bookBaseDir + "/" + AppConstants.bookFileName;
					Intent intent5 = new Intent(bookSyllabusAdapter.context, BookDownloadOpenActivity.class);
					intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					bookSyllabusAdapter.context.startActivity(intent5);
					MyApplication.instance.showInterstitialAd((Activity) bookSyllabusAdapter.context);
				} else {
					File appSpecificAlbumStorageDir3 = new File(bookSyllabusAdapter.context.getExternalCacheDir(), StringJoins.appendAndBuild(StringBuilders.startingWith("/"), AppConstants.bookBaseDir, "/"));
					if (!appSpecificAlbumStorageDir3.exists()) {
						appSpecificAlbumStorageDir3.mkdirs();
					}
					AppConstants.bookListType = "Twolist";
					AppConstants.bookFileName = bookSyllabusAdapter.items.get(i3).fileName;
					AppConstants.bookId = bookSyllabusAdapter.items.get(i3).id;
					AppConstants.bookTitle = bookSyllabusAdapter.items.get(i3).title;
					Intent intent6 = new Intent(bookSyllabusAdapter.context, BookDownloadPdf.class);
					intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					bookSyllabusAdapter.context.startActivity(intent6);
					MyApplication.instance.showInterstitialAd((Activity) bookSyllabusAdapter.context);
				}
				return;
			case 7: {
				// The cbse branches (7 to 9) never test isDownloaded and always start a download.
				// ChapterListAdapter, ChapterListAdapterB and ChapterListAdapterC store
				// "fourlist", "Threelist" and "Twolist" respectively.
				final ChapterListAdapter chapterListAdapter = (ChapterListAdapter) adapter;
				int index = position;
				try {
					File file = new File(chapterListAdapter.context.getExternalCacheDir(), "/" + AppConstants.cbseBaseDir + "/");
					if (!file.exists()) {
						file.mkdirs();
					}
					// "fourlist" is all lowercase, while "Threelist" and "Twolist" start with a
					// capital. The strings are stored exactly as written, so any comparison
					// against this field sees those spellings.
					AppConstants.cbseListType = "fourlist";
					AppConstants.cbseFileName = chapterListAdapter.items.get(index).fileName;
					AppConstants.cbseId = chapterListAdapter.items.get(index).id;
					AppConstants.cbseTitle = chapterListAdapter.items.get(index).label;
					Intent downloadIntent = new Intent(chapterListAdapter.context, CBSEDownloadPdf.class);
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterListAdapter.context.startActivity(downloadIntent);
					MyApplication.instance.showInterstitialAd((Activity) chapterListAdapter.context);
				} catch (Exception e) {
					Toast.makeText(chapterListAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
				}
				return;
			}
			case 8: {
				final ChapterListAdapterB chapterListAdapterB = (ChapterListAdapterB) adapter;
				int index = position;
				try {
					File file = new File(chapterListAdapterB.context.getExternalCacheDir(), "/" + AppConstants.cbseBaseDir + "/");
					if (!file.exists()) {
						file.mkdirs();
					}
					AppConstants.cbseListType = "Threelist";
					AppConstants.cbseFileName = chapterListAdapterB.items.get(index).fileName;
					AppConstants.cbseId = chapterListAdapterB.items.get(index).id;
					AppConstants.cbseTitle = chapterListAdapterB.items.get(index).label;
					Intent downloadIntent = new Intent(chapterListAdapterB.context, CBSEDownloadPdf.class);
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterListAdapterB.context.startActivity(downloadIntent);
					MyApplication.instance.showInterstitialAd((Activity) chapterListAdapterB.context);
				} catch (Exception e) {
					Toast.makeText(chapterListAdapterB.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
				}
				return;
			}
			case 9: {
				final ChapterListAdapterC chapterListAdapterC = (ChapterListAdapterC) adapter;
				int index = position;
				try {
					File file = new File(chapterListAdapterC.context.getExternalCacheDir(), "/" + AppConstants.cbseBaseDir + "/");
					if (!file.exists()) {
						file.mkdirs();
					}
					AppConstants.cbseListType = "Twolist";
					AppConstants.cbseFileName = chapterListAdapterC.items.get(index).fileName;
					AppConstants.cbseId = chapterListAdapterC.items.get(index).id;
					AppConstants.cbseTitle = chapterListAdapterC.items.get(index).title;
					Intent downloadIntent = new Intent(chapterListAdapterC.context, CBSEDownloadPdf.class);
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterListAdapterC.context.startActivity(downloadIntent);
					MyApplication.instance.showInterstitialAd((Activity) chapterListAdapterC.context);
				} catch (Exception e) {
					Toast.makeText(chapterListAdapterC.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
				}
				return;
			}
			case 10:
				final ChhattisgarhThreeListAdapter chhattisgarhThreeListAdapter = (ChhattisgarhThreeListAdapter) adapter;
				int i4 = position;
				if (chhattisgarhThreeListAdapter.items.get(i4).isDownloaded.equalsIgnoreCase("1")) {
					// The open path sets neither chhattisgarhListType nor chhattisgarhId.
					AppConstants.chhattisgarhFileName = chhattisgarhThreeListAdapter.formatPath(chhattisgarhThreeListAdapter.items.get(i4).fileName);
					AppConstants.chhattisgarhTitle = chhattisgarhThreeListAdapter.items.get(i4).label;
					AppConstants.chhattisgarhFullPath = AppConstants.chhattisgarhBaseDir + "/" + AppConstants.chhattisgarhFileName;
					Intent intent7 = new Intent(chhattisgarhThreeListAdapter.context, CHHATTISGARHDownloadOpenActivity.class);
					intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chhattisgarhThreeListAdapter.context.startActivity(intent7);
					MyApplication.instance.showInterstitialAd((Activity) chhattisgarhThreeListAdapter.context);
				} else {
					File appSpecificAlbumStorageDir4 = new File(chhattisgarhThreeListAdapter.context.getExternalCacheDir(), StringJoins.appendAndBuild(StringBuilders.startingWith("/"), AppConstants.chhattisgarhBaseDir, "/"));
					if (!appSpecificAlbumStorageDir4.exists()) {
						appSpecificAlbumStorageDir4.mkdirs();
					}
					AppConstants.chhattisgarhListType = "Threelist";
					AppConstants.chhattisgarhFileName = chhattisgarhThreeListAdapter.items.get(i4).fileName;
					AppConstants.chhattisgarhId = chhattisgarhThreeListAdapter.items.get(i4).id;
					AppConstants.chhattisgarhTitle = chhattisgarhThreeListAdapter.items.get(i4).label;
					Intent intent8 = new Intent(chhattisgarhThreeListAdapter.context, CHHATTISGARHDownloadPdf.class);
					intent8.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chhattisgarhThreeListAdapter.context.startActivity(intent8);
					MyApplication.instance.showInterstitialAd((Activity) chhattisgarhThreeListAdapter.context);
				}
				return;
			case 11:
				final ChhattisgarhTwoListAdapter chhattisgarhTwoListAdapter = (ChhattisgarhTwoListAdapter) adapter;
				int i5 = position;
				if (chhattisgarhTwoListAdapter.items.get(i5).isDownloaded.equalsIgnoreCase("1")) {
					AppConstants.chhattisgarhFileName = chhattisgarhTwoListAdapter.formatPath(chhattisgarhTwoListAdapter.items.get(i5).fileName);
					AppConstants.chhattisgarhTitle = chhattisgarhTwoListAdapter.items.get(i5).title;
					AppConstants.chhattisgarhFullPath = AppConstants.chhattisgarhBaseDir + "/" + AppConstants.chhattisgarhFileName;
					Intent intent9 = new Intent(chhattisgarhTwoListAdapter.context, CHHATTISGARHDownloadOpenActivity.class);
					intent9.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chhattisgarhTwoListAdapter.context.startActivity(intent9);
					MyApplication.instance.showInterstitialAd((Activity) chhattisgarhTwoListAdapter.context);
				} else {
					File appSpecificAlbumStorageDir5 = new File(chhattisgarhTwoListAdapter.context.getExternalCacheDir(), StringJoins.appendAndBuild(StringBuilders.startingWith("/"), AppConstants.chhattisgarhBaseDir, "/"));
					if (!appSpecificAlbumStorageDir5.exists()) {
						appSpecificAlbumStorageDir5.mkdirs();
					}
					AppConstants.chhattisgarhListType = "Twolist";
					AppConstants.chhattisgarhFileName = chhattisgarhTwoListAdapter.items.get(i5).fileName;
					AppConstants.chhattisgarhId = chhattisgarhTwoListAdapter.items.get(i5).id;
					AppConstants.chhattisgarhTitle = chhattisgarhTwoListAdapter.items.get(i5).title;
					Intent intent10 = new Intent(chhattisgarhTwoListAdapter.context, CHHATTISGARHDownloadPdf.class);
					intent10.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chhattisgarhTwoListAdapter.context.startActivity(intent10);
					MyApplication.instance.showInterstitialAd((Activity) chhattisgarhTwoListAdapter.context);
				}
				return;
			case 12: {
				// ChapterAdapter, ChapterAdapterB and ChapterAdapterC feed the gate fields as the
				// four-, three- and two-list kinds.
				final ChapterAdapter chapterAdapter = (ChapterAdapter) adapter;
				int index = position;
				if (chapterAdapter.items.get(index).isDownloaded.equalsIgnoreCase("1")) {
					AppConstants.gateListType = "fourlist";
					AppConstants.gateFileName = chapterAdapter.formatPath(chapterAdapter.items.get(index).fileName);
					AppConstants.gateTitle = chapterAdapter.items.get(index).label;
					AppConstants.gateFullPath = AppConstants.gateBaseDir + "/" + AppConstants.gateFileName;
					// Gate rows open in GateDownloadOpenTwoActivity, and cases 12 and 13 assign
					// the list type before it.
					Intent openIntent = new Intent(chapterAdapter.context, GateDownloadOpenTwoActivity.class);
					openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterAdapter.context.startActivity(openIntent);
					MyApplication.instance.showInterstitialAd((Activity) chapterAdapter.context);
				} else {
					File file = new File(chapterAdapter.context.getExternalCacheDir(), StringJoins.appendAndBuild(StringBuilders.startingWith("/"), AppConstants.gateBaseDir, "/"));
					if (!file.exists()) {
						file.mkdirs();
					}
					AppConstants.gateListType = "fourlist";
					AppConstants.gateFileName = chapterAdapter.items.get(index).fileName;
					AppConstants.gateId = chapterAdapter.items.get(index).id;
					AppConstants.gateTitle = chapterAdapter.items.get(index).label;
					Intent downloadIntent = new Intent(chapterAdapter.context, GateDownloadPdf.class);
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterAdapter.context.startActivity(downloadIntent);
					MyApplication.instance.showInterstitialAd((Activity) chapterAdapter.context);
				}
				return;
			}
			case 13: {
				final ChapterAdapterB chapterAdapterB = (ChapterAdapterB) adapter;
				int index = position;
				if (chapterAdapterB.items.get(index).isDownloaded.equalsIgnoreCase("1")) {
					AppConstants.gateListType = "Threelist";
					AppConstants.gateFileName = chapterAdapterB.formatPath(chapterAdapterB.items.get(index).fileName);
					AppConstants.gateTitle = chapterAdapterB.items.get(index).label;
					AppConstants.gateFullPath = AppConstants.gateBaseDir + "/" + AppConstants.gateFileName;
					Intent openIntent = new Intent(chapterAdapterB.context, GateDownloadOpenTwoActivity.class);
					openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterAdapterB.context.startActivity(openIntent);
					MyApplication.instance.showInterstitialAd((Activity) chapterAdapterB.context);
				} else {
					File file = new File(chapterAdapterB.context.getExternalCacheDir(), StringJoins.appendAndBuild(StringBuilders.startingWith("/"), AppConstants.gateBaseDir, "/"));
					if (!file.exists()) {
						file.mkdirs();
					}
					AppConstants.gateListType = "Threelist";
					AppConstants.gateFileName = chapterAdapterB.items.get(index).fileName;
					AppConstants.gateId = chapterAdapterB.items.get(index).id;
					AppConstants.gateTitle = chapterAdapterB.items.get(index).label;
					Intent downloadIntent = new Intent(chapterAdapterB.context, GateDownloadPdf.class);
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterAdapterB.context.startActivity(downloadIntent);
					MyApplication.instance.showInterstitialAd((Activity) chapterAdapterB.context);
				}
				return;
			}
			case 14: {
				final ChapterAdapterC chapterAdapterC = (ChapterAdapterC) adapter;
				int index = position;
				if (chapterAdapterC.items.get(index).isDownloaded.equalsIgnoreCase("1")) {
					// Unlike cases 12 and 13, this open path does not assign gateListType, so it
					// keeps the value from the previous gate click. Only the download path below
					// sets "Twolist".
					AppConstants.gateFileName = chapterAdapterC.formatPath(chapterAdapterC.items.get(index).fileName);
					AppConstants.gateTitle = chapterAdapterC.items.get(index).title;
					AppConstants.gateFullPath = AppConstants.gateBaseDir + "/" + AppConstants.gateFileName;
					Intent openIntent = new Intent(chapterAdapterC.context, GateDownloadOpenTwoActivity.class);
					openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterAdapterC.context.startActivity(openIntent);
					MyApplication.instance.showInterstitialAd((Activity) chapterAdapterC.context);
				} else {
					File file = new File(chapterAdapterC.context.getExternalCacheDir(), StringJoins.appendAndBuild(StringBuilders.startingWith("/"), AppConstants.gateBaseDir, "/"));
					if (!file.exists()) {
						file.mkdirs();
					}
					AppConstants.gateListType = "Twolist";
					AppConstants.gateFileName = chapterAdapterC.items.get(index).fileName;
					AppConstants.gateId = chapterAdapterC.items.get(index).id;
					AppConstants.gateTitle = chapterAdapterC.items.get(index).title;
					Intent downloadIntent = new Intent(chapterAdapterC.context, GateDownloadPdf.class);
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterAdapterC.context.startActivity(downloadIntent);
					MyApplication.instance.showInterstitialAd((Activity) chapterAdapterC.context);
				}
				return;
			}
			case 15:
				final GsebThreeListAdapter gsebThreeListAdapter = (GsebThreeListAdapter) adapter;
				int i6 = position;
				if (gsebThreeListAdapter.items.get(i6).isDownloaded.equalsIgnoreCase("1")) {
					AppConstants.gsebListType = "Threelist";
					AppConstants.gsebFileName = gsebThreeListAdapter.formatPath(gsebThreeListAdapter.items.get(i6).fileName);
					AppConstants.gsebTitle = gsebThreeListAdapter.items.get(i6).label;
					AppConstants.gsebFullPath = AppConstants.gsebBaseDir + "/" + AppConstants.gsebFileName;
					Intent intent11 = new Intent(gsebThreeListAdapter.context, GSEBDownloadOpenActivity.class);
					intent11.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					gsebThreeListAdapter.context.startActivity(intent11);
					MyApplication.instance.showInterstitialAd((Activity) gsebThreeListAdapter.context);
				} else {
					File appSpecificAlbumStorageDir6 = new File(gsebThreeListAdapter.context.getExternalCacheDir(), StringJoins.appendAndBuild(StringBuilders.startingWith("/"), AppConstants.gsebBaseDir, "/"));
					if (!appSpecificAlbumStorageDir6.exists()) {
						appSpecificAlbumStorageDir6.mkdirs();
					}
					AppConstants.gsebListType = "Threelist";
					AppConstants.gsebFileName = gsebThreeListAdapter.items.get(i6).fileName;
					AppConstants.gsebId = gsebThreeListAdapter.items.get(i6).id;
					AppConstants.gsebTitle = gsebThreeListAdapter.items.get(i6).label;
					Intent intent12 = new Intent(gsebThreeListAdapter.context, GSEBDownloadPdf.class);
					intent12.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					gsebThreeListAdapter.context.startActivity(intent12);
					MyApplication.instance.showInterstitialAd((Activity) gsebThreeListAdapter.context);
				}
				return;
			case 16:
				final GsebTwoListAdapter gsebTwoListAdapter = (GsebTwoListAdapter) adapter;
				int i7 = position;
				if (gsebTwoListAdapter.items.get(i7).isDownloaded.equalsIgnoreCase("1")) {
					AppConstants.gsebListType = "Twolist";
					AppConstants.gsebFileName = gsebTwoListAdapter.formatPath(gsebTwoListAdapter.items.get(i7).fileName);
					AppConstants.gsebTitle = gsebTwoListAdapter.items.get(i7).title;
					AppConstants.gsebFullPath = AppConstants.gsebBaseDir + "/" + AppConstants.gsebFileName;
					Intent intent13 = new Intent(gsebTwoListAdapter.context, GSEBDownloadOpenActivity.class);
					intent13.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					gsebTwoListAdapter.context.startActivity(intent13);
					MyApplication.instance.showInterstitialAd((Activity) gsebTwoListAdapter.context);
				} else {
					File appSpecificAlbumStorageDir7 = new File(gsebTwoListAdapter.context.getExternalCacheDir(), StringJoins.appendAndBuild(StringBuilders.startingWith("/"), AppConstants.gsebBaseDir, "/"));
					if (!appSpecificAlbumStorageDir7.exists()) {
						appSpecificAlbumStorageDir7.mkdirs();
					}
					AppConstants.gsebListType = "Twolist";
					AppConstants.gsebFileName = gsebTwoListAdapter.items.get(i7).fileName;
					AppConstants.gsebId = gsebTwoListAdapter.items.get(i7).id;
					AppConstants.gsebTitle = gsebTwoListAdapter.items.get(i7).title;
					Intent intent14 = new Intent(gsebTwoListAdapter.context, GSEBDownloadPdf.class);
					intent14.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					gsebTwoListAdapter.context.startActivity(intent14);
					MyApplication.instance.showInterstitialAd((Activity) gsebTwoListAdapter.context);
				}
				return;
			case 17: {
				// Delete branch, used by cases 17 to 20, 23, 24, 27, 28 and the default. It
				// neither opens nor downloads anything; it only removes the stored copy and clears
				// its flag.
				final HaryanaThreeListAdapter haryanaThreeListAdapter = (HaryanaThreeListAdapter) adapter;
				int index = position;
				// This names the file itself, not its folder: formatPath(fileName) inside
				// haryanaBaseDir under the external cache dir. The name goes through formatPath,
				// as on the open paths above.
				File file = new File(haryanaThreeListAdapter.context.getExternalCacheDir(),
						StringBuilders.startingWith("/").append(AppConstants.haryanaBaseDir).append("/").append(haryanaThreeListAdapter.formatPath(haryanaThreeListAdapter.items.get(index).fileName)).toString());
				// When the file is absent nothing happens: no database update, no toast and no
				// relaunch.
				if (file.exists()) {
					try {
						// getCanonicalFile resolves "." and ".." segments and symbolic links, and
						// it can throw IOException, which skips every later step. delete's boolean
						// result is ignored, so the flag reset and the success toast run even if
						// the file remains.
						file.getCanonicalFile().delete();
						// open() runs before database is used, on every click.
						haryanaThreeListAdapter.dbHelper.open();
						// Sets fav to "0" for this item's id. Three-list branches use table
						// solution, two-list branches use syllabus, and the default branch uses
						// data. Both values are bound parameters, so the id is never spliced into
						// the SQL text.
						haryanaThreeListAdapter.dbHelper.database.execSQL("update solution set fav = ? where id = ?", new String[]{"0", haryanaThreeListAdapter.items.get(index).id});
						Toast.makeText(haryanaThreeListAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
						Intent listIntent = new Intent(haryanaThreeListAdapter.context, HARYANAThreeListActivity.class);
						// This restarts the list screen without a transition animation. It uses
						// addFlags and sets no CLEAR_TOP, unlike the open and download launches.
						listIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						haryanaThreeListAdapter.context.startActivity(listIntent);
						MyApplication.instance.showInterstitialAd((Activity) haryanaThreeListAdapter.context);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return;
			}
			case 18: {
				final HaryanaTwoListAdapter haryanaTwoListAdapter = (HaryanaTwoListAdapter) adapter;
				int index = position;
				File file = new File(haryanaTwoListAdapter.context.getExternalCacheDir(),
						StringBuilders.startingWith("/").append(AppConstants.haryanaBaseDir).append("/").append(haryanaTwoListAdapter.formatPath(haryanaTwoListAdapter.items.get(index).fileName)).toString());
				if (file.exists()) {
					try {
						file.getCanonicalFile().delete();
						haryanaTwoListAdapter.dbHelper.open();
						haryanaTwoListAdapter.dbHelper.database.execSQL("update syllabus set fav = ? where id = ?", new String[]{"0", haryanaTwoListAdapter.items.get(index).id});
						Toast.makeText(haryanaTwoListAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
						Intent listIntent = new Intent(haryanaTwoListAdapter.context, HARYANATwoListActivity.class);
						listIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						haryanaTwoListAdapter.context.startActivity(listIntent);
						MyApplication.instance.showInterstitialAd((Activity) haryanaTwoListAdapter.context);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return;
			}
			case 19: {
				final IcseThreeListAdapter icseThreeListAdapter = (IcseThreeListAdapter) adapter;
				int index = position;
				// ICSE takes its base directory from IcseConfig, not AppConstants.
				File file = new File(icseThreeListAdapter.context.getExternalCacheDir(),
						StringBuilders.startingWith("/").append(IcseConfig.icseBaseDir).append("/").append(icseThreeListAdapter.formatPath(icseThreeListAdapter.items.get(index).fileName)).toString());
				if (file.exists()) {
					try {
						file.getCanonicalFile().delete();
						icseThreeListAdapter.dbHelper.open();
						icseThreeListAdapter.dbHelper.database.execSQL("update solution set fav = ? where id = ?", new String[]{"0", icseThreeListAdapter.items.get(index).id});
						Toast.makeText(icseThreeListAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
						Intent listIntent = new Intent(icseThreeListAdapter.context, ICSEThreeListActivity.class);
						listIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						icseThreeListAdapter.context.startActivity(listIntent);
						MyApplication.instance.showInterstitialAd((Activity) icseThreeListAdapter.context);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return;
			}
			case 20: {
				final IcseTwoListAdapter icseTwoListAdapter = (IcseTwoListAdapter) adapter;
				int index = position;
				File file = new File(icseTwoListAdapter.context.getExternalCacheDir(),
						StringBuilders.startingWith("/").append(IcseConfig.icseBaseDir).append("/").append(icseTwoListAdapter.formatPath(icseTwoListAdapter.items.get(index).fileName)).toString());
				if (file.exists()) {
					try {
						file.getCanonicalFile().delete();
						icseTwoListAdapter.dbHelper.open();
						icseTwoListAdapter.dbHelper.database.execSQL("update syllabus set fav = ? where id = ?", new String[]{"0", icseTwoListAdapter.items.get(index).id});
						Toast.makeText(icseTwoListAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
						Intent listIntent = new Intent(icseTwoListAdapter.context, ICSETwoListActivity.class);
						listIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						icseTwoListAdapter.context.startActivity(listIntent);
						MyApplication.instance.showInterstitialAd((Activity) icseTwoListAdapter.context);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return;
			}
			case 21:
				final KarnatakaListAdapter karnatakaListAdapter = (KarnatakaListAdapter) adapter;
				int i8 = position;
				if (karnatakaListAdapter.items.get(i8).isDownloaded.equalsIgnoreCase("1")) {
					// KarnatakaListAdapter feeds the karnataka fields as the "Threelist" kind, and
					// case 22 feeds them as "Twolist".
					AppConstants.karnatakaListType = "Threelist";
					AppConstants.karnatakaFileName = karnatakaListAdapter.formatPath(karnatakaListAdapter.items.get(i8).fileName);
					AppConstants.karnatakaTitle = karnatakaListAdapter.items.get(i8).label;
					AppConstants.karnatakaFullPath = AppConstants.karnatakaBaseDir + "/" + AppConstants.karnatakaFileName;
					Intent intent15 = new Intent(karnatakaListAdapter.context, KARNATAKADownloadOpenActivity.class);
					intent15.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					karnatakaListAdapter.context.startActivity(intent15);
					MyApplication.instance.showInterstitialAd((Activity) karnatakaListAdapter.context);
				} else {
					File appSpecificAlbumStorageDir8 = new File(karnatakaListAdapter.context.getExternalCacheDir(), StringJoins.appendAndBuild(StringBuilders.startingWith("/"), AppConstants.karnatakaBaseDir, "/"));
					if (!appSpecificAlbumStorageDir8.exists()) {
						appSpecificAlbumStorageDir8.mkdirs();
					}
					AppConstants.karnatakaListType = "Threelist";
					AppConstants.karnatakaFileName = karnatakaListAdapter.items.get(i8).fileName;
					AppConstants.karnatakaId = karnatakaListAdapter.items.get(i8).id;
					AppConstants.karnatakaTitle = karnatakaListAdapter.items.get(i8).label;
					Intent intent16 = new Intent(karnatakaListAdapter.context, KARNATAKADownloadPdf.class);
					intent16.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					karnatakaListAdapter.context.startActivity(intent16);
					MyApplication.instance.showInterstitialAd((Activity) karnatakaListAdapter.context);
				}
				return;
			case 22:
				final KarnatakaTwoListAdapter karnatakaTwoListAdapter = (KarnatakaTwoListAdapter) adapter;
				int i9 = position;
				if (karnatakaTwoListAdapter.items.get(i9).isDownloaded.equalsIgnoreCase("1")) {
					AppConstants.karnatakaListType = "Twolist";
					AppConstants.karnatakaFileName = karnatakaTwoListAdapter.formatPath(karnatakaTwoListAdapter.items.get(i9).fileName);
					AppConstants.karnatakaTitle = karnatakaTwoListAdapter.items.get(i9).title;
					AppConstants.karnatakaFullPath = AppConstants.karnatakaBaseDir + "/" + AppConstants.karnatakaFileName;
					Intent intent17 = new Intent(karnatakaTwoListAdapter.context, KARNATAKADownloadOpenActivity.class);
					intent17.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					karnatakaTwoListAdapter.context.startActivity(intent17);
					MyApplication.instance.showInterstitialAd((Activity) karnatakaTwoListAdapter.context);
				} else {
					File appSpecificAlbumStorageDir9 = new File(karnatakaTwoListAdapter.context.getExternalCacheDir(), StringJoins.appendAndBuild(StringBuilders.startingWith("/"), AppConstants.karnatakaBaseDir, "/"));
					if (!appSpecificAlbumStorageDir9.exists()) {
						appSpecificAlbumStorageDir9.mkdirs();
					}
					AppConstants.karnatakaListType = "Twolist";
					AppConstants.karnatakaFileName = karnatakaTwoListAdapter.items.get(i9).fileName;
					AppConstants.karnatakaId = karnatakaTwoListAdapter.items.get(i9).id;
					AppConstants.karnatakaTitle = karnatakaTwoListAdapter.items.get(i9).title;
					Intent intent18 = new Intent(karnatakaTwoListAdapter.context, KARNATAKADownloadPdf.class);
					intent18.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					karnatakaTwoListAdapter.context.startActivity(intent18);
					MyApplication.instance.showInterstitialAd((Activity) karnatakaTwoListAdapter.context);
				}
				return;
			case 23: {
				final KeralaThreeListAdapter keralaThreeListAdapter = (KeralaThreeListAdapter) adapter;
				int index = position;
				File file = new File(keralaThreeListAdapter.context.getExternalCacheDir(),
						StringBuilders.startingWith("/").append(AppConstants.keralaBaseDir).append("/").append(keralaThreeListAdapter.formatPath(keralaThreeListAdapter.items.get(index).fileName)).toString());
				if (file.exists()) {
					try {
						file.getCanonicalFile().delete();
						keralaThreeListAdapter.dbHelper.open();
						keralaThreeListAdapter.dbHelper.database.execSQL("update solution set fav = ? where id = ?", new String[]{"0", keralaThreeListAdapter.items.get(index).id});
						Toast.makeText(keralaThreeListAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
						Intent listIntent = new Intent(keralaThreeListAdapter.context, KERALAThreeListActivity.class);
						listIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						keralaThreeListAdapter.context.startActivity(listIntent);
						MyApplication.instance.showInterstitialAd((Activity) keralaThreeListAdapter.context);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return;
			}
			case 24: {
				final KeralaTwoListAdapter keralaTwoListAdapter = (KeralaTwoListAdapter) adapter;
				int index = position;
				File file = new File(keralaTwoListAdapter.context.getExternalCacheDir(),
						StringBuilders.startingWith("/").append(AppConstants.keralaBaseDir).append("/").append(keralaTwoListAdapter.formatPath(keralaTwoListAdapter.items.get(index).fileName)).toString());
				if (file.exists()) {
					try {
						file.getCanonicalFile().delete();
						keralaTwoListAdapter.dbHelper.open();
						keralaTwoListAdapter.dbHelper.database.execSQL("update syllabus set fav = ? where id = ?", new String[]{"0", keralaTwoListAdapter.items.get(index).id});
						Toast.makeText(keralaTwoListAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
						Intent listIntent = new Intent(keralaTwoListAdapter.context, KERALATwoListActivity.class);
						listIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						keralaTwoListAdapter.context.startActivity(listIntent);
						MyApplication.instance.showInterstitialAd((Activity) keralaTwoListAdapter.context);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return;
			}
			case 25: {
				final MadhyaThreeListAdapter madhyaThreeListAdapter = (MadhyaThreeListAdapter) adapter;
				int index = position;
				if (madhyaThreeListAdapter.items.get(index).isDownloaded.equalsIgnoreCase("1")) {
					AppConstants.madhyaListType = "Threelist";
					AppConstants.madhyaFileName = madhyaThreeListAdapter.formatPath(madhyaThreeListAdapter.items.get(index).fileName);
					AppConstants.madhyaTitle = madhyaThreeListAdapter.items.get(index).label;
					AppConstants.madhyaFullPath = AppConstants.madhyaBaseDir + "/" + AppConstants.madhyaFileName;
					Intent openIntent = new Intent(madhyaThreeListAdapter.context, MADHYADownloadOpenActivity.class);
					openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					madhyaThreeListAdapter.context.startActivity(openIntent);
					MyApplication.instance.showInterstitialAd((Activity) madhyaThreeListAdapter.context);
				} else {
					File file = new File(madhyaThreeListAdapter.context.getExternalCacheDir(), StringJoins.appendAndBuild(StringBuilders.startingWith("/"), AppConstants.madhyaBaseDir, "/"));
					if (!file.exists()) {
						file.mkdirs();
					}
					AppConstants.madhyaListType = "Threelist";
					AppConstants.madhyaFileName = madhyaThreeListAdapter.items.get(index).fileName;
					AppConstants.madhyaId = madhyaThreeListAdapter.items.get(index).id;
					AppConstants.madhyaTitle = madhyaThreeListAdapter.items.get(index).label;
					Intent downloadIntent = new Intent(madhyaThreeListAdapter.context, MADHYADownloadPdf.class);
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					madhyaThreeListAdapter.context.startActivity(downloadIntent);
					MyApplication.instance.showInterstitialAd((Activity) madhyaThreeListAdapter.context);
				}
				return;
			}
			case 26: {
				// ChapterTextAdapter feeds the madhya fields as the "Twolist" kind.
				final ChapterTextAdapter chapterTextAdapter = (ChapterTextAdapter) adapter;
				int index = position;
				if (chapterTextAdapter.items.get(index).isDownloaded.equalsIgnoreCase("1")) {
					AppConstants.madhyaListType = "Twolist";
					AppConstants.madhyaFileName = chapterTextAdapter.formatPath(chapterTextAdapter.items.get(index).fileName);
					AppConstants.madhyaTitle = chapterTextAdapter.items.get(index).title;
					AppConstants.madhyaFullPath = AppConstants.madhyaBaseDir + "/" + AppConstants.madhyaFileName;
					Intent openIntent = new Intent(chapterTextAdapter.context, MADHYADownloadOpenActivity.class);
					openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterTextAdapter.context.startActivity(openIntent);
					MyApplication.instance.showInterstitialAd((Activity) chapterTextAdapter.context);
				} else {
					File file = new File(chapterTextAdapter.context.getExternalCacheDir(), StringJoins.appendAndBuild(StringBuilders.startingWith("/"), AppConstants.madhyaBaseDir, "/"));
					if (!file.exists()) {
						file.mkdirs();
					}
					AppConstants.madhyaListType = "Twolist";
					AppConstants.madhyaFileName = chapterTextAdapter.items.get(index).fileName;
					AppConstants.madhyaId = chapterTextAdapter.items.get(index).id;
					AppConstants.madhyaTitle = chapterTextAdapter.items.get(index).title;
					Intent downloadIntent = new Intent(chapterTextAdapter.context, MADHYADownloadPdf.class);
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterTextAdapter.context.startActivity(downloadIntent);
					MyApplication.instance.showInterstitialAd((Activity) chapterTextAdapter.context);
				}
				return;
			}
			case 27: {
				final MaharashtraThreeListAdapter maharashtraThreeListAdapter = (MaharashtraThreeListAdapter) adapter;
				int index = position;
				File file = new File(maharashtraThreeListAdapter.context.getExternalCacheDir(),
						StringBuilders.startingWith("/").append(AppConstants.maharashtraBaseDir).append("/").append(maharashtraThreeListAdapter.formatPath(maharashtraThreeListAdapter.items.get(index).fileName)).toString());
				if (file.exists()) {
					try {
						file.getCanonicalFile().delete();
						maharashtraThreeListAdapter.dbHelper.open();
						maharashtraThreeListAdapter.dbHelper.database.execSQL("update solution set fav = ? where id = ?", new String[]{"0", maharashtraThreeListAdapter.items.get(index).id});
						Toast.makeText(maharashtraThreeListAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
						Intent listIntent = new Intent(maharashtraThreeListAdapter.context, MAHARASHTRAThreeListActivity.class);
						listIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						maharashtraThreeListAdapter.context.startActivity(listIntent);
						MyApplication.instance.showInterstitialAd((Activity) maharashtraThreeListAdapter.context);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return;
			}
			case 28: {
				final MaharashtraTwoListAdapter maharashtraTwoListAdapter = (MaharashtraTwoListAdapter) adapter;
				int index = position;
				File file = new File(maharashtraTwoListAdapter.context.getExternalCacheDir(),
						StringBuilders.startingWith("/").append(AppConstants.maharashtraBaseDir).append("/").append(maharashtraTwoListAdapter.formatPath(maharashtraTwoListAdapter.items.get(index).fileName)).toString());
				if (file.exists()) {
					try {
						file.getCanonicalFile().delete();
						maharashtraTwoListAdapter.dbHelper.open();
						maharashtraTwoListAdapter.dbHelper.database.execSQL("update syllabus set fav = ? where id = ?", new String[]{"0", maharashtraTwoListAdapter.items.get(index).id});
						Toast.makeText(maharashtraTwoListAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
						Intent listIntent = new Intent(maharashtraTwoListAdapter.context, MAHARASHTRATwoListActivity.class);
						listIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						maharashtraTwoListAdapter.context.startActivity(listIntent);
						MyApplication.instance.showInterstitialAd((Activity) maharashtraTwoListAdapter.context);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return;
			}
			default: {
				// Reached by every action outside 0 to 28. Any unknown action is therefore treated
				// as an NCERT four-list row, and it fails with ClassCastException if the adapter
				// is anything else.
				final NcertFourListAdapter ncertFourListAdapter = (NcertFourListAdapter) adapter;
				int index = position;
				// The NCERT base directory comes from NcertState.
				File file = new File(ncertFourListAdapter.context.getExternalCacheDir(),
						StringBuilders.startingWith("/").append(NcertState.ncertBaseDir).append("/").append(ncertFourListAdapter.formatPath(ncertFourListAdapter.items.get(index).fileName)).toString());
				if (file.exists()) {
					try {
						file.getCanonicalFile().delete();
						ncertFourListAdapter.dbHelper.open();
						// NCERT rows keep their flag in table data.
						ncertFourListAdapter.dbHelper.database.execSQL("update data set fav = ? where id = ?", new String[]{"0", ncertFourListAdapter.items.get(index).id});
						Toast.makeText(ncertFourListAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
						Intent listIntent = new Intent(ncertFourListAdapter.context, NCERTFourListActivity.class);
						listIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						ncertFourListAdapter.context.startActivity(listIntent);
						MyApplication.instance.showInterstitialAd((Activity) ncertFourListAdapter.context);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return;
			}
		}
	}

	/**
	 * Argument order is (adapter, position, action). The first int is the row position and the
	 * second selects the branch in onClick. Swapping them still compiles, but it runs the wrong
	 * handler for the wrong row.
	 */
	public ListItemClickListener(BaseAdapter baseAdapter, int i, int i2) {
		this.action = i2;
		this.adapter = baseAdapter;
		this.position = i;
	}
}
