/*
 * Handles a click on one list row by doing one of three things, picked by the action code given at
 * construction: open a stored PDF, start a download screen, or delete a stored PDF and reset its
 * fav flag in the adapter's database. The listener keeps only the adapter, the row position and
 * the action. It reads the row from the adapter's items list. No intent carries extras, so the
 * row's file name, id, title and list kind reach the next screen only through static AppConstants
 * fields. Each open or download branch writes those fields before it calls startActivity. Each
 * screen launch is followed by an interstitial ad request through MyApplication.adManager, with
 * the adapter's context cast to Activity.
 */
package app.download2;

import icse.IcseConstants;
import app.ads.AdHelper;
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

import book.BookFourListAdapter;
import book.BookSyllabusAdapter;
import book.BookThreeListAdapter;
import app.chapters.ChapterListAdapter;
import app.chapters.ChapterListAdapterB;
import app.chapters.ChapterListAdapterC;
import chapter.ChapterCodeAdapter;
import chapter.ChapterTitleAdapter;
import chhattisgarh.ChhattisgarhThreeListAdapter;
import chhattisgarh.ChhattisgarhTwoListAdapter;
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
import maharashtra.MaharashtraThreeListAdapter;
import maharashtra.MaharashtraTwoListAdapter;
import state.NcertState;
import app.ads.AdViewUtils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * One instance is bound to one row. The constructor takes three arguments, and onClick re-reads
 * the adapter's items at click time instead of keeping a copy of the row.
 */
public final class ListItemClickListener implements View.OnClickListener {
	/**
	 * Chooses the switch case in onClick, and with it the adapter subtype that adapter is cast to.
	 * Values 0 to 28 each have their own case. Any other value, negatives included, falls to the
	 * default case, which casts to app.clicklisteners.ChapterListAdapter.
	 */
	public final int action;
	/**
	 * Cast in onClick to the type that action expects. A listener built with a mismatched pair
	 * fails with ClassCastException only when clicked. The cast sits outside every try block, so
	 * no branch turns that failure into a toast.
	 */
	public final BaseAdapter adapter;
	/**
	 * Index passed to the adapter's items.get on every click. If the adapter's list has shrunk
	 * since construction, a stale index points at another row or fails inside get.
	 */
	public final int position;

	/**
	 * There are three behaviours. Try-wrapped branches always start a download screen. Branches
	 * that test fav either open a stored file or start a download. The rest delete a
	 * stored file and reset its fav flag. Every branch ends in return, so no case falls through
	 * into the next.
	 */
	@Override
	public final void onClick(View view) {
		// action tells which adapter type (and list kind) this listener was created for
		switch (action) {
			// Andhra three-level list. There is no fav test, so a click always heads for the
			// download screen, even for a row whose file is already stored. The title is taken
			// from the row's chapter.
			case 0: {
				final app.download2.AndhraThreeListAdapter andhraThreeListAdapter = (app.download2.AndhraThreeListAdapter) adapter;
				int index = position;
				try {
					// With a non-null parent, java.io.File places even a leading-slash child
					// beneath it and drops the trailing slash, so this names the andhraFolder
					// folder inside the external cache dir. If getExternalCacheDir() returns null,
					// which Android does when shared storage is unavailable, File treats the child
					// as an absolute path from the filesystem root instead.
					File file = new File(andhraThreeListAdapter.context.getExternalCacheDir(), "/" + AppConstants.andhraFolder + "/");
					// mkdirs returns false on failure, and that result is ignored. The branch goes
					// on to the download screen whether or not the folder now exists.
					if (!file.exists()) {
						file.mkdirs();
					}
					// The list kind is stored as an exact string. Other places in the code use
					// "Threelist", "Twolist" and the lowercase "fourlist", so any code comparing
					// these values sees that casing.
					AppConstants.andhraListType = "Threelist";
					// Here the raw url is stored as the file name. The open branches further down
					// store formatText(url) instead, so the two paths leave different values in
					// the same kind of field.
					AppConstants.andhraFileName = andhraThreeListAdapter.items.get(index).url;
					AppConstants.andhraId = andhraThreeListAdapter.items.get(index).id;
					AppConstants.andhraTitle = andhraThreeListAdapter.items.get(index).chapter;
					// The intent carries no extras. The four andhra fields just written are the
					// only data that goes with it, so they must be assigned above this line.
					Intent downloadIntent = new Intent(andhraThreeListAdapter.context, ANDHRADownloadPdf.class);
					// setFlags replaces any flags already on the intent. With CLEAR_TOP, if the
					// download screen is already in the task, the screens above it are cleared
					// from the back stack.
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					andhraThreeListAdapter.context.startActivity(downloadIntent);
					// The ad is requested after the screen is started. If context is not an
					// Activity, this cast throws, the catch below shows its toast, and the
					// download screen has already been launched.
					MyApplication.adManager.showInterstitialAd((Activity) andhraThreeListAdapter.context);
				} catch (Exception e) {
					// Reached for any exception inside the try, for example from items.get or the
					// ad call. Nothing is undone, so AppConstants fields written before the
					// failure keep their new values.
					Toast.makeText(andhraThreeListAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
				}
				return;
			}
			// Andhra two-level list. It follows case 0 step for step, except that it stores
			// "Twolist" and takes the title from the row's subject, not its chapter.
			case 1: {
				final app.download2.AndhraTwoListAdapter andhraTwoListAdapter = (app.download2.AndhraTwoListAdapter) adapter;
				int index = position;
				try {
					File file = new File(andhraTwoListAdapter.context.getExternalCacheDir(), "/" + AppConstants.andhraFolder + "/");
					if (!file.exists()) {
						file.mkdirs();
					}
					AppConstants.andhraListType = "Twolist";
					AppConstants.andhraFileName = andhraTwoListAdapter.items.get(index).url;
					AppConstants.andhraId = andhraTwoListAdapter.items.get(index).id;
					// Two-level lists use subject for the title, and three- and four-level lists
					// use chapter. This split holds in every open and download branch below.
					AppConstants.andhraTitle = andhraTwoListAdapter.items.get(index).subject;
					Intent downloadIntent = new Intent(andhraTwoListAdapter.context, ANDHRADownloadPdf.class);
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					andhraTwoListAdapter.context.startActivity(downloadIntent);
					MyApplication.adManager.showInterstitialAd((Activity) andhraTwoListAdapter.context);
				} catch (Exception e) {
					Toast.makeText(andhraTwoListAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
				}
				return;
			}
			// Bihar three-level list. This is the first branch where the row's fav value chooses
			// between opening a stored file and downloading it. Nothing here is inside a try, so
			// any exception leaves onClick.
			case 2: {
				final ChapterTitleAdapter chapterTitleAdapter = (ChapterTitleAdapter) adapter;
				int index = position;
				// The match against "1" ignores case. Any other value, including "0" or an empty
				// string, takes the download path. A null fav throws
				// NullPointerException, and this branch has no catch.
				if (chapterTitleAdapter.items.get(index).fav.equalsIgnoreCase("1")) {
					// On the open path the name goes through the adapter's formatText, so
					// biharFileName holds the formatted name, not the url as stored in the row.
					AppConstants.biharFileName = chapterTitleAdapter.formatText(chapterTitleAdapter.items.get(index).url);
					AppConstants.biharTitle = chapterTitleAdapter.items.get(index).chapter;
					AppConstants.biharListType = "Threelist";
					// Derived by plain concatenation. For example, biharFolder "f" and a formatted
					// name "n.pdf" give "f/n.pdf". This relative path carries no
					// external-cache-dir prefix.
					AppConstants.biharFullPath = AppConstants.biharFolder + "/" + AppConstants.biharFileName;
					// The open path never writes biharId. After it runs, biharId still holds
					// whatever the most recent Bihar download branch stored.
					Intent openIntent = new Intent(chapterTitleAdapter.context, BIHARDownloadOpenActivity.class);
					openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterTitleAdapter.context.startActivity(openIntent);
					MyApplication.adManager.showInterstitialAd((Activity) chapterTitleAdapter.context);
				} else {
					// The folder for biharFolder under the external cache dir is created if
					// absent, and the result of mkdirs is not checked.
					File file = new File(chapterTitleAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.biharFolder, "/"));
					if (!file.exists()) {
						file.mkdirs();
					}
					AppConstants.biharListType = "Threelist";
					// The download path stores the raw url and the row id, the opposite of the
					// open path above, which stores the formatted name and a full path but no id.
					AppConstants.biharFileName = chapterTitleAdapter.items.get(index).url;
					AppConstants.biharId = chapterTitleAdapter.items.get(index).id;
					AppConstants.biharTitle = chapterTitleAdapter.items.get(index).chapter;
					Intent downloadIntent = new Intent(chapterTitleAdapter.context, BIHARDownloadPdf.class);
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterTitleAdapter.context.startActivity(downloadIntent);
					MyApplication.adManager.showInterstitialAd((Activity) chapterTitleAdapter.context);
				}
				return;
			}
			// Bihar two-level list. It matches case 2 apart from storing "Twolist" and reading the
			// title from subject.
			case 3: {
				final ChapterCodeAdapter chapterCodeAdapter = (ChapterCodeAdapter) adapter;
				int index = position;
				if (chapterCodeAdapter.items.get(index).fav.equalsIgnoreCase("1")) {
					AppConstants.biharFileName = chapterCodeAdapter.formatText(chapterCodeAdapter.items.get(index).url);
					AppConstants.biharTitle = chapterCodeAdapter.items.get(index).subject;
					AppConstants.biharListType = "Twolist";
					AppConstants.biharFullPath = AppConstants.biharFolder + "/" + AppConstants.biharFileName;
					// Both Bihar list kinds open the same BIHARDownloadOpenActivity. Only
					// biharListType tells the two apart.
					Intent openIntent = new Intent(chapterCodeAdapter.context, BIHARDownloadOpenActivity.class);
					openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterCodeAdapter.context.startActivity(openIntent);
					MyApplication.adManager.showInterstitialAd((Activity) chapterCodeAdapter.context);
				} else {
					File file = new File(chapterCodeAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.biharFolder, "/"));
					if (!file.exists()) {
						file.mkdirs();
					}
					AppConstants.biharListType = "Twolist";
					AppConstants.biharFileName = chapterCodeAdapter.items.get(index).url;
					AppConstants.biharId = chapterCodeAdapter.items.get(index).id;
					AppConstants.biharTitle = chapterCodeAdapter.items.get(index).subject;
					Intent downloadIntent = new Intent(chapterCodeAdapter.context, BIHARDownloadPdf.class);
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterCodeAdapter.context.startActivity(downloadIntent);
					MyApplication.adManager.showInterstitialAd((Activity) chapterCodeAdapter.context);
				}
				return;
			}
			// Book four-level list. This case and the other unbraced cases share the switch's
			// scope, so their locals (i, i2, intent, intent2, ...) need distinct names to compile.
			case 4:
				final BookFourListAdapter bookFourListAdapter = (BookFourListAdapter) adapter;
				int i = position;
				if (bookFourListAdapter.items.get(i).fav.equalsIgnoreCase("1")) {
					// Lowercase "fourlist", unlike the capitalised "Threelist" and "Twolist"
					// stored by the other book cases.
					AppConstants.bookListType = "fourlist";
					AppConstants.bookFileName = bookFourListAdapter.formatText(bookFourListAdapter.items.get(i).url);
					AppConstants.bookTitle = bookFourListAdapter.items.get(i).chapter;
					// The open path builds bookFilePath on selectedBookPath, the same base that
					// names the folder on the download path below.
					AppConstants.bookFilePath = AppConstants.selectedBookPath + "/" + AppConstants.bookFileName;
					Intent intent = new Intent(bookFourListAdapter.context, BookDownloadOpenActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					bookFourListAdapter.context.startActivity(intent);
					MyApplication.adManager.showInterstitialAd((Activity) bookFourListAdapter.context);
				} else {
					// The folder comes from selectedBookPath, not from a fixed section constant,
					// so it follows whichever book is currently selected.
					File appSpecificAlbumStorageDir = new File(bookFourListAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.selectedBookPath, "/"));
					if (!appSpecificAlbumStorageDir.exists()) {
						appSpecificAlbumStorageDir.mkdirs();
					}
					AppConstants.bookListType = "fourlist";
					AppConstants.bookFileName = bookFourListAdapter.items.get(i).url;
					// bookId is written only when downloading. Opening a stored file leaves the
					// previous value in place.
					AppConstants.bookId = bookFourListAdapter.items.get(i).id;
					AppConstants.bookTitle = bookFourListAdapter.items.get(i).chapter;
					Intent intent2 = new Intent(bookFourListAdapter.context, BookDownloadPdf.class);
					intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					bookFourListAdapter.context.startActivity(intent2);
					MyApplication.adManager.showInterstitialAd((Activity) bookFourListAdapter.context);
				}
				return;
			// Book three-level list. It matches case 4 with "Threelist" as the list kind.
			case 5:
				final BookThreeListAdapter bookThreeListAdapter = (BookThreeListAdapter) adapter;
				int i2 = position;
				if (bookThreeListAdapter.items.get(i2).fav.equalsIgnoreCase("1")) {
					AppConstants.bookListType = "Threelist";
					AppConstants.bookFileName = bookThreeListAdapter.formatText(bookThreeListAdapter.items.get(i2).url);
					AppConstants.bookTitle = bookThreeListAdapter.items.get(i2).chapter;
					AppConstants.bookFilePath = AppConstants.selectedBookPath + "/" + AppConstants.bookFileName;
					Intent intent3 = new Intent(bookThreeListAdapter.context, BookDownloadOpenActivity.class);
					intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					bookThreeListAdapter.context.startActivity(intent3);
					MyApplication.adManager.showInterstitialAd((Activity) bookThreeListAdapter.context);
				} else {
					File appSpecificAlbumStorageDir2 = new File(bookThreeListAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.selectedBookPath, "/"));
					if (!appSpecificAlbumStorageDir2.exists()) {
						appSpecificAlbumStorageDir2.mkdirs();
					}
					AppConstants.bookListType = "Threelist";
					AppConstants.bookFileName = bookThreeListAdapter.items.get(i2).url;
					AppConstants.bookId = bookThreeListAdapter.items.get(i2).id;
					AppConstants.bookTitle = bookThreeListAdapter.items.get(i2).chapter;
					Intent intent4 = new Intent(bookThreeListAdapter.context, BookDownloadPdf.class);
					intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					bookThreeListAdapter.context.startActivity(intent4);
					MyApplication.adManager.showInterstitialAd((Activity) bookThreeListAdapter.context);
				}
				return;
			// Book syllabus list, stored as "Twolist". Because it is a two-level list, the title
			// comes from the row's subject.
			case 6:
				final BookSyllabusAdapter bookSyllabusAdapter = (BookSyllabusAdapter) adapter;
				int i3 = position;
				if (bookSyllabusAdapter.items.get(i3).fav.equalsIgnoreCase("1")) {
					AppConstants.bookListType = "Twolist";
					AppConstants.bookFileName = bookSyllabusAdapter.formatText(bookSyllabusAdapter.items.get(i3).url);
					AppConstants.bookTitle = bookSyllabusAdapter.items.get(i3).subject;
					AppConstants.bookFilePath = AppConstants.selectedBookPath + "/" + AppConstants.bookFileName;
					Intent intent5 = new Intent(bookSyllabusAdapter.context, BookDownloadOpenActivity.class);
					intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					bookSyllabusAdapter.context.startActivity(intent5);
					MyApplication.adManager.showInterstitialAd((Activity) bookSyllabusAdapter.context);
				} else {
					File appSpecificAlbumStorageDir3 = new File(bookSyllabusAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.selectedBookPath, "/"));
					if (!appSpecificAlbumStorageDir3.exists()) {
						appSpecificAlbumStorageDir3.mkdirs();
					}
					AppConstants.bookListType = "Twolist";
					AppConstants.bookFileName = bookSyllabusAdapter.items.get(i3).url;
					AppConstants.bookId = bookSyllabusAdapter.items.get(i3).id;
					AppConstants.bookTitle = bookSyllabusAdapter.items.get(i3).subject;
					Intent intent6 = new Intent(bookSyllabusAdapter.context, BookDownloadPdf.class);
					intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					bookSyllabusAdapter.context.startActivity(intent6);
					MyApplication.adManager.showInterstitialAd((Activity) bookSyllabusAdapter.context);
				}
				return;
			case 7: {
				// The cbse branches (7 to 9) never test fav and always start a download.
				// ChapterListAdapter, ChapterListAdapterB and ChapterListAdapterC store
				// "fourlist", "Threelist" and "Twolist" respectively.
				final ChapterListAdapter chapterListAdapter = (ChapterListAdapter) adapter;
				int index = position;
				try {
					// Same folder construction as case 0, but under cbseCategoryPath. All three
					// cbse list kinds share this one folder.
					File file = new File(chapterListAdapter.context.getExternalCacheDir(), "/" + AppConstants.cbseCategoryPath + "/");
					if (!file.exists()) {
						file.mkdirs();
					}
					AppConstants.cbseListType = "fourlist";
					AppConstants.cbseFileName = chapterListAdapter.items.get(index).url;
					AppConstants.cbseId = chapterListAdapter.items.get(index).id;
					// Four- and three-level cbse rows supply chapter as the title. Case 9 reads
					// subject instead.
					AppConstants.cbseTitle = chapterListAdapter.items.get(index).chapter;
					Intent downloadIntent = new Intent(chapterListAdapter.context, CBSEDownloadPdf.class);
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterListAdapter.context.startActivity(downloadIntent);
					MyApplication.adManager.showInterstitialAd((Activity) chapterListAdapter.context);
				} catch (Exception e) {
					// As with Andhra, the toast covers every failure inside the try. The adapter
					// cast above it is not covered.
					Toast.makeText(chapterListAdapter.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
				}
				return;
			}
			// CBSE three-level list, which differs from case 7 only in the list-kind string.
			case 8: {
				final ChapterListAdapterB chapterListAdapterB = (ChapterListAdapterB) adapter;
				int index = position;
				try {
					File file = new File(chapterListAdapterB.context.getExternalCacheDir(), "/" + AppConstants.cbseCategoryPath + "/");
					if (!file.exists()) {
						file.mkdirs();
					}
					AppConstants.cbseListType = "Threelist";
					AppConstants.cbseFileName = chapterListAdapterB.items.get(index).url;
					AppConstants.cbseId = chapterListAdapterB.items.get(index).id;
					AppConstants.cbseTitle = chapterListAdapterB.items.get(index).chapter;
					Intent downloadIntent = new Intent(chapterListAdapterB.context, CBSEDownloadPdf.class);
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterListAdapterB.context.startActivity(downloadIntent);
					MyApplication.adManager.showInterstitialAd((Activity) chapterListAdapterB.context);
				} catch (Exception e) {
					Toast.makeText(chapterListAdapterB.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
				}
				return;
			}
			// CBSE two-level list, which stores "Twolist" and takes its title from subject.
			case 9: {
				final ChapterListAdapterC chapterListAdapterC = (ChapterListAdapterC) adapter;
				int index = position;
				try {
					File file = new File(chapterListAdapterC.context.getExternalCacheDir(), "/" + AppConstants.cbseCategoryPath + "/");
					if (!file.exists()) {
						file.mkdirs();
					}
					AppConstants.cbseListType = "Twolist";
					AppConstants.cbseFileName = chapterListAdapterC.items.get(index).url;
					AppConstants.cbseId = chapterListAdapterC.items.get(index).id;
					AppConstants.cbseTitle = chapterListAdapterC.items.get(index).subject;
					Intent downloadIntent = new Intent(chapterListAdapterC.context, CBSEDownloadPdf.class);
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterListAdapterC.context.startActivity(downloadIntent);
					MyApplication.adManager.showInterstitialAd((Activity) chapterListAdapterC.context);
				} catch (Exception e) {
					Toast.makeText(chapterListAdapterC.context, "Can't download please restart download", Toast.LENGTH_SHORT).show();
				}
				return;
			}
			// Chhattisgarh three-level list. Its fav test and its open and download paths mirror
			// the Bihar cases, using chhattisgarh fields and screens.
			case 10:
				final ChhattisgarhThreeListAdapter chhattisgarhThreeListAdapter = (ChhattisgarhThreeListAdapter) adapter;
				int i4 = position;
				if (chhattisgarhThreeListAdapter.items.get(i4).fav.equalsIgnoreCase("1")) {
					AppConstants.chhattisgarhFileName = chhattisgarhThreeListAdapter.formatText(chhattisgarhThreeListAdapter.items.get(i4).url);
					// The row field really is named chepter in this adapter's item type. It is
					// read on both paths here.
					AppConstants.chhattisgarhTitle = chhattisgarhThreeListAdapter.items.get(i4).chepter;
					AppConstants.chhattisgarhListType = "Threelist";
					// Built like biharFullPath: chhattisgarhFolder, a slash, then the formatted
					// name, with no cache-dir prefix.
					AppConstants.chhattisgarhFullPath = AppConstants.chhattisgarhFolder + "/" + AppConstants.chhattisgarhFileName;
					Intent intent7 = new Intent(chhattisgarhThreeListAdapter.context, CHHATTISGARHDownloadOpenActivity.class);
					intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chhattisgarhThreeListAdapter.context.startActivity(intent7);
					MyApplication.adManager.showInterstitialAd((Activity) chhattisgarhThreeListAdapter.context);
				} else {
					File appSpecificAlbumStorageDir4 = new File(chhattisgarhThreeListAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.chhattisgarhFolder, "/"));
					if (!appSpecificAlbumStorageDir4.exists()) {
						appSpecificAlbumStorageDir4.mkdirs();
					}
					AppConstants.chhattisgarhListType = "Threelist";
					AppConstants.chhattisgarhFileName = chhattisgarhThreeListAdapter.items.get(i4).url;
					// chhattisgarhId is written only here, on the download path, not when opening.
					AppConstants.chhattisgarhId = chhattisgarhThreeListAdapter.items.get(i4).id;
					AppConstants.chhattisgarhTitle = chhattisgarhThreeListAdapter.items.get(i4).chepter;
					Intent intent8 = new Intent(chhattisgarhThreeListAdapter.context, CHHATTISGARHDownloadPdf.class);
					intent8.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chhattisgarhThreeListAdapter.context.startActivity(intent8);
					MyApplication.adManager.showInterstitialAd((Activity) chhattisgarhThreeListAdapter.context);
				}
				return;
			// Chhattisgarh two-level list. It reads subject, not chepter, and stores "Twolist".
			case 11:
				final ChhattisgarhTwoListAdapter chhattisgarhTwoListAdapter = (ChhattisgarhTwoListAdapter) adapter;
				int i5 = position;
				if (chhattisgarhTwoListAdapter.items.get(i5).fav.equalsIgnoreCase("1")) {
					AppConstants.chhattisgarhFileName = chhattisgarhTwoListAdapter.formatText(chhattisgarhTwoListAdapter.items.get(i5).url);
					AppConstants.chhattisgarhTitle = chhattisgarhTwoListAdapter.items.get(i5).subject;
					AppConstants.chhattisgarhListType = "Twolist";
					AppConstants.chhattisgarhFullPath = AppConstants.chhattisgarhFolder + "/" + AppConstants.chhattisgarhFileName;
					Intent intent9 = new Intent(chhattisgarhTwoListAdapter.context, CHHATTISGARHDownloadOpenActivity.class);
					intent9.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chhattisgarhTwoListAdapter.context.startActivity(intent9);
					MyApplication.adManager.showInterstitialAd((Activity) chhattisgarhTwoListAdapter.context);
				} else {
					File appSpecificAlbumStorageDir5 = new File(chhattisgarhTwoListAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.chhattisgarhFolder, "/"));
					if (!appSpecificAlbumStorageDir5.exists()) {
						appSpecificAlbumStorageDir5.mkdirs();
					}
					AppConstants.chhattisgarhListType = "Twolist";
					AppConstants.chhattisgarhFileName = chhattisgarhTwoListAdapter.items.get(i5).url;
					AppConstants.chhattisgarhId = chhattisgarhTwoListAdapter.items.get(i5).id;
					AppConstants.chhattisgarhTitle = chhattisgarhTwoListAdapter.items.get(i5).subject;
					Intent intent10 = new Intent(chhattisgarhTwoListAdapter.context, CHHATTISGARHDownloadPdf.class);
					intent10.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chhattisgarhTwoListAdapter.context.startActivity(intent10);
					MyApplication.adManager.showInterstitialAd((Activity) chhattisgarhTwoListAdapter.context);
				}
				return;
			// Gate four-level list. The base folder is gateBranch, used both for the stored path
			// and for the download folder.
			case 12: {
				final ChapterAdapter chapterAdapter = (ChapterAdapter) adapter;
				int index = position;
				if (chapterAdapter.items.get(index).fav.equalsIgnoreCase("1")) {
					AppConstants.gateListType = "fourlist";
					AppConstants.gateFileName = chapterAdapter.formatText(chapterAdapter.items.get(index).url);
					AppConstants.gateTitle = chapterAdapter.items.get(index).chapter;
					// For example, gateBranch "b" and formatted name "x.pdf" give gateFilePath
					// "b/x.pdf".
					AppConstants.gateFilePath = AppConstants.gateBranch + "/" + AppConstants.gateFileName;
					// Cases 12, 13 and 14 all open the same GateDownloadOpenTwoActivity, told
					// apart only by gateListType.
					Intent openIntent = new Intent(chapterAdapter.context, GateDownloadOpenTwoActivity.class);
					openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterAdapter.context.startActivity(openIntent);
					MyApplication.adManager.showInterstitialAd((Activity) chapterAdapter.context);
				} else {
					File file = new File(chapterAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.gateBranch, "/"));
					if (!file.exists()) {
						file.mkdirs();
					}
					AppConstants.gateListType = "fourlist";
					AppConstants.gateFileName = chapterAdapter.items.get(index).url;
					// gateId is set only when starting a download. Opening leaves the previous
					// gateId untouched.
					AppConstants.gateId = chapterAdapter.items.get(index).id;
					AppConstants.gateTitle = chapterAdapter.items.get(index).chapter;
					Intent downloadIntent = new Intent(chapterAdapter.context, GateDownloadPdf.class);
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterAdapter.context.startActivity(downloadIntent);
					MyApplication.adManager.showInterstitialAd((Activity) chapterAdapter.context);
				}
				return;
			}
			// Gate three-level list. It differs from case 12 only in storing "Threelist".
			case 13: {
				final ChapterAdapterB chapterAdapterB = (ChapterAdapterB) adapter;
				int index = position;
				if (chapterAdapterB.items.get(index).fav.equalsIgnoreCase("1")) {
					AppConstants.gateListType = "Threelist";
					AppConstants.gateFileName = chapterAdapterB.formatText(chapterAdapterB.items.get(index).url);
					AppConstants.gateTitle = chapterAdapterB.items.get(index).chapter;
					AppConstants.gateFilePath = AppConstants.gateBranch + "/" + AppConstants.gateFileName;
					Intent openIntent = new Intent(chapterAdapterB.context, GateDownloadOpenTwoActivity.class);
					openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterAdapterB.context.startActivity(openIntent);
					MyApplication.adManager.showInterstitialAd((Activity) chapterAdapterB.context);
				} else {
					File file = new File(chapterAdapterB.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.gateBranch, "/"));
					if (!file.exists()) {
						file.mkdirs();
					}
					AppConstants.gateListType = "Threelist";
					AppConstants.gateFileName = chapterAdapterB.items.get(index).url;
					AppConstants.gateId = chapterAdapterB.items.get(index).id;
					AppConstants.gateTitle = chapterAdapterB.items.get(index).chapter;
					Intent downloadIntent = new Intent(chapterAdapterB.context, GateDownloadPdf.class);
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterAdapterB.context.startActivity(downloadIntent);
					MyApplication.adManager.showInterstitialAd((Activity) chapterAdapterB.context);
				}
				return;
			}
			// Gate two-level list. The title comes from subject, and gateListType is assigned
			// after the file name here, not before. The order has no effect, because all three
			// fields are set before startActivity.
			case 14: {
				final ChapterAdapterC chapterAdapterC = (ChapterAdapterC) adapter;
				int index = position;
				if (chapterAdapterC.items.get(index).fav.equalsIgnoreCase("1")) {
					AppConstants.gateFileName = chapterAdapterC.formatText(chapterAdapterC.items.get(index).url);
					AppConstants.gateTitle = chapterAdapterC.items.get(index).subject;
					AppConstants.gateListType = "Twolist";
					AppConstants.gateFilePath = AppConstants.gateBranch + "/" + AppConstants.gateFileName;
					Intent openIntent = new Intent(chapterAdapterC.context, GateDownloadOpenTwoActivity.class);
					openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterAdapterC.context.startActivity(openIntent);
					MyApplication.adManager.showInterstitialAd((Activity) chapterAdapterC.context);
				} else {
					File file = new File(chapterAdapterC.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.gateBranch, "/"));
					if (!file.exists()) {
						file.mkdirs();
					}
					AppConstants.gateListType = "Twolist";
					AppConstants.gateFileName = chapterAdapterC.items.get(index).url;
					AppConstants.gateId = chapterAdapterC.items.get(index).id;
					AppConstants.gateTitle = chapterAdapterC.items.get(index).subject;
					Intent downloadIntent = new Intent(chapterAdapterC.context, GateDownloadPdf.class);
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterAdapterC.context.startActivity(downloadIntent);
					MyApplication.adManager.showInterstitialAd((Activity) chapterAdapterC.context);
				}
				return;
			}
			// GSEB three-level list, with gsebFolder as the base for both the stored path and the
			// download folder.
			case 15:
				final GsebThreeListAdapter gsebThreeListAdapter = (GsebThreeListAdapter) adapter;
				int i6 = position;
				if (gsebThreeListAdapter.items.get(i6).fav.equalsIgnoreCase("1")) {
					AppConstants.gsebListType = "Threelist";
					AppConstants.gsebFileName = gsebThreeListAdapter.formatText(gsebThreeListAdapter.items.get(i6).url);
					AppConstants.gsebTitle = gsebThreeListAdapter.items.get(i6).chapter;
					// Same concatenation rule as the other open paths: gsebFolder, a slash, then
					// the formatted name.
					AppConstants.gsebFilePath = AppConstants.gsebFolder + "/" + AppConstants.gsebFileName;
					Intent intent11 = new Intent(gsebThreeListAdapter.context, GSEBDownloadOpenActivity.class);
					intent11.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					gsebThreeListAdapter.context.startActivity(intent11);
					MyApplication.adManager.showInterstitialAd((Activity) gsebThreeListAdapter.context);
				} else {
					File appSpecificAlbumStorageDir6 = new File(gsebThreeListAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.gsebFolder, "/"));
					if (!appSpecificAlbumStorageDir6.exists()) {
						appSpecificAlbumStorageDir6.mkdirs();
					}
					AppConstants.gsebListType = "Threelist";
					AppConstants.gsebFileName = gsebThreeListAdapter.items.get(i6).url;
					AppConstants.gsebId = gsebThreeListAdapter.items.get(i6).id;
					AppConstants.gsebTitle = gsebThreeListAdapter.items.get(i6).chapter;
					Intent intent12 = new Intent(gsebThreeListAdapter.context, GSEBDownloadPdf.class);
					intent12.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					gsebThreeListAdapter.context.startActivity(intent12);
					MyApplication.adManager.showInterstitialAd((Activity) gsebThreeListAdapter.context);
				}
				return;
			// GSEB two-level list, storing "Twolist" with the title from subject.
			case 16:
				final GsebTwoListAdapter gsebTwoListAdapter = (GsebTwoListAdapter) adapter;
				int i7 = position;
				if (gsebTwoListAdapter.items.get(i7).fav.equalsIgnoreCase("1")) {
					AppConstants.gsebListType = "Twolist";
					AppConstants.gsebFileName = gsebTwoListAdapter.formatText(gsebTwoListAdapter.items.get(i7).url);
					AppConstants.gsebTitle = gsebTwoListAdapter.items.get(i7).subject;
					AppConstants.gsebFilePath = AppConstants.gsebFolder + "/" + AppConstants.gsebFileName;
					Intent intent13 = new Intent(gsebTwoListAdapter.context, GSEBDownloadOpenActivity.class);
					intent13.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					gsebTwoListAdapter.context.startActivity(intent13);
					MyApplication.adManager.showInterstitialAd((Activity) gsebTwoListAdapter.context);
				} else {
					File appSpecificAlbumStorageDir7 = new File(gsebTwoListAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.gsebFolder, "/"));
					if (!appSpecificAlbumStorageDir7.exists()) {
						appSpecificAlbumStorageDir7.mkdirs();
					}
					AppConstants.gsebListType = "Twolist";
					AppConstants.gsebFileName = gsebTwoListAdapter.items.get(i7).url;
					AppConstants.gsebId = gsebTwoListAdapter.items.get(i7).id;
					AppConstants.gsebTitle = gsebTwoListAdapter.items.get(i7).subject;
					Intent intent14 = new Intent(gsebTwoListAdapter.context, GSEBDownloadPdf.class);
					intent14.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					gsebTwoListAdapter.context.startActivity(intent14);
					MyApplication.adManager.showInterstitialAd((Activity) gsebTwoListAdapter.context);
				}
				return;
			// Haryana three-level list. This and the other Haryana, ICSE, Kerala, Maharashtra and
			// default cases never test fav. A click always tries to delete the row's stored file.
			case 17: {
				final HaryanaThreeListAdapter haryanaThreeListAdapter = (HaryanaThreeListAdapter) adapter;
				int index = position;
				// This names the file itself, not its folder: formatPath(fileName) inside
				// haryanaPath under the external cache dir. The name goes through formatPath,
				// as on the open paths above.
				File file = new File(haryanaThreeListAdapter.context.getExternalCacheDir(),
						AdViewUtils.newStringBuilder("/").append(AppConstants.haryanaPath).append("/").append(haryanaThreeListAdapter.formatText(haryanaThreeListAdapter.items.get(index).url)).toString());
				// If the file is absent the click does nothing at all: no toast, no database
				// change and no navigation.
				if (file.exists()) {
					try {
						// getCanonicalFile can throw IOException, which skips the database update,
						// the toast and the relaunch. The boolean from delete is ignored, so the
						// fav reset below runs even when the delete fails.
						file.getCanonicalFile().delete();
						// open runs before db is used. This branch never closes the connection.
						haryanaThreeListAdapter.dbHelper.open();
						// Binds "0" and the row id as arguments instead of splicing them into the
						// SQL. Three-level rows live in the solution table.
						haryanaThreeListAdapter.dbHelper.db.execSQL("update solution set fav = ? where id = ?", new String[]{"0", haryanaThreeListAdapter.items.get(index).id});
						Toast.makeText(haryanaThreeListAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
						// Starts the list screen again. addFlags with NO_ANIMATION is used here,
						// with no CLEAR_TOP, unlike the open and download branches.
						Intent listIntent = new Intent(haryanaThreeListAdapter.context, HARYANAThreeListActivity.class);
						listIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						haryanaThreeListAdapter.context.startActivity(listIntent);
						MyApplication.adManager.showInterstitialAd((Activity) haryanaThreeListAdapter.context);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return;
			}
			// Haryana two-level list. It matches case 17 except that the fav reset targets the
			// syllabus table and the HARYANATwoListActivity screen is relaunched.
			case 18: {
				final HaryanaTwoListAdapter haryanaTwoListAdapter = (HaryanaTwoListAdapter) adapter;
				int index = position;
				File file = new File(haryanaTwoListAdapter.context.getExternalCacheDir(),
						AdViewUtils.newStringBuilder("/").append(AppConstants.haryanaPath).append("/").append(haryanaTwoListAdapter.formatText(haryanaTwoListAdapter.items.get(index).url)).toString());
				if (file.exists()) {
					try {
						file.getCanonicalFile().delete();
						haryanaTwoListAdapter.dbHelper.open();
						// Two-level rows live in syllabus, so the same id value updates a
						// different table than in case 17.
						haryanaTwoListAdapter.dbHelper.db.execSQL("update syllabus set fav = ? where id = ?", new String[]{"0", haryanaTwoListAdapter.items.get(index).id});
						Toast.makeText(haryanaTwoListAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
						Intent listIntent = new Intent(haryanaTwoListAdapter.context, HARYANATwoListActivity.class);
						listIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						haryanaTwoListAdapter.context.startActivity(listIntent);
						MyApplication.adManager.showInterstitialAd((Activity) haryanaTwoListAdapter.context);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return;
			}
			// ICSE three-level list, deleting from the folder named by icsePath.
			case 19: {
				final IcseThreeListAdapter icseThreeListAdapter = (IcseThreeListAdapter) adapter;
				int index = position;
				// ICSE takes its base directory from IcseConstants, not AppConstants.
				File file = new File(icseThreeListAdapter.context.getExternalCacheDir(),
						AdViewUtils.newStringBuilder("/").append(IcseConstants.icsePath).append("/").append(icseThreeListAdapter.formatText(icseThreeListAdapter.items.get(index).url)).toString());
				if (file.exists()) {
					try {
						file.getCanonicalFile().delete();
						icseThreeListAdapter.dbHelper.open();
						// ICSE rows are keyed by entryID instead of id. That value is bound as the
						// row to reset in the solution table.
						icseThreeListAdapter.dbHelper.db.execSQL("update solution set fav = ? where id = ?", new String[]{"0", icseThreeListAdapter.items.get(index).entryID});
						Toast.makeText(icseThreeListAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
						Intent listIntent = new Intent(icseThreeListAdapter.context, ICSEThreeListActivity.class);
						listIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						icseThreeListAdapter.context.startActivity(listIntent);
						MyApplication.adManager.showInterstitialAd((Activity) icseThreeListAdapter.context);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return;
			}
			// ICSE two-level list. The delete and reset steps match case 19, with the update aimed
			// at syllabus.
			case 20: {
				final IcseTwoListAdapter icseTwoListAdapter = (IcseTwoListAdapter) adapter;
				int index = position;
				File file = new File(icseTwoListAdapter.context.getExternalCacheDir(),
						AdViewUtils.newStringBuilder("/").append(IcseConstants.icsePath).append("/").append(icseTwoListAdapter.formatText(icseTwoListAdapter.items.get(index).url)).toString());
				if (file.exists()) {
					try {
						file.getCanonicalFile().delete();
						icseTwoListAdapter.dbHelper.open();
						icseTwoListAdapter.dbHelper.db.execSQL("update syllabus set fav = ? where id = ?", new String[]{"0", icseTwoListAdapter.items.get(index).entryID});
						Toast.makeText(icseTwoListAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
						Intent listIntent = new Intent(icseTwoListAdapter.context, ICSETwoListActivity.class);
						listIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						icseTwoListAdapter.context.startActivity(listIntent);
						MyApplication.adManager.showInterstitialAd((Activity) icseTwoListAdapter.context);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return;
			}
			// Karnataka three-level list. Its adapter class name has no Three in it, but it stores
			// "Threelist" and reads chapter.
			case 21:
				final KarnatakaListAdapter karnatakaListAdapter = (KarnatakaListAdapter) adapter;
				int i8 = position;
				if (karnatakaListAdapter.items.get(i8).fav.equalsIgnoreCase("1")) {
					AppConstants.karnatakaListType = "Threelist";
					AppConstants.karnatakaFileName = karnatakaListAdapter.formatText(karnatakaListAdapter.items.get(i8).url);
					AppConstants.karnatakaTitle = karnatakaListAdapter.items.get(i8).chapter;
					// karnatakaCategoryPath also names the download folder below, so the open path
					// and the download path agree on one base.
					AppConstants.karnatakaFilePath = AppConstants.karnatakaCategoryPath + "/" + AppConstants.karnatakaFileName;
					Intent intent15 = new Intent(karnatakaListAdapter.context, KARNATAKADownloadOpenActivity.class);
					intent15.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					karnatakaListAdapter.context.startActivity(intent15);
					MyApplication.adManager.showInterstitialAd((Activity) karnatakaListAdapter.context);
				} else {
					File appSpecificAlbumStorageDir8 = new File(karnatakaListAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.karnatakaCategoryPath, "/"));
					if (!appSpecificAlbumStorageDir8.exists()) {
						appSpecificAlbumStorageDir8.mkdirs();
					}
					AppConstants.karnatakaListType = "Threelist";
					AppConstants.karnatakaFileName = karnatakaListAdapter.items.get(i8).url;
					AppConstants.karnatakaId = karnatakaListAdapter.items.get(i8).id;
					AppConstants.karnatakaTitle = karnatakaListAdapter.items.get(i8).chapter;
					Intent intent16 = new Intent(karnatakaListAdapter.context, KARNATAKADownloadPdf.class);
					intent16.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					karnatakaListAdapter.context.startActivity(intent16);
					MyApplication.adManager.showInterstitialAd((Activity) karnatakaListAdapter.context);
				}
				return;
			// Karnataka two-level list, storing "Twolist" and the subject as the title.
			case 22:
				final KarnatakaTwoListAdapter karnatakaTwoListAdapter = (KarnatakaTwoListAdapter) adapter;
				int i9 = position;
				if (karnatakaTwoListAdapter.items.get(i9).fav.equalsIgnoreCase("1")) {
					AppConstants.karnatakaListType = "Twolist";
					AppConstants.karnatakaFileName = karnatakaTwoListAdapter.formatText(karnatakaTwoListAdapter.items.get(i9).url);
					AppConstants.karnatakaTitle = karnatakaTwoListAdapter.items.get(i9).subject;
					AppConstants.karnatakaFilePath = AppConstants.karnatakaCategoryPath + "/" + AppConstants.karnatakaFileName;
					Intent intent17 = new Intent(karnatakaTwoListAdapter.context, KARNATAKADownloadOpenActivity.class);
					intent17.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					karnatakaTwoListAdapter.context.startActivity(intent17);
					MyApplication.adManager.showInterstitialAd((Activity) karnatakaTwoListAdapter.context);
				} else {
					File appSpecificAlbumStorageDir9 = new File(karnatakaTwoListAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.karnatakaCategoryPath, "/"));
					if (!appSpecificAlbumStorageDir9.exists()) {
						appSpecificAlbumStorageDir9.mkdirs();
					}
					AppConstants.karnatakaListType = "Twolist";
					AppConstants.karnatakaFileName = karnatakaTwoListAdapter.items.get(i9).url;
					AppConstants.karnatakaId = karnatakaTwoListAdapter.items.get(i9).id;
					AppConstants.karnatakaTitle = karnatakaTwoListAdapter.items.get(i9).subject;
					Intent intent18 = new Intent(karnatakaTwoListAdapter.context, KARNATAKADownloadPdf.class);
					intent18.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					karnatakaTwoListAdapter.context.startActivity(intent18);
					MyApplication.adManager.showInterstitialAd((Activity) karnatakaTwoListAdapter.context);
				}
				return;
			// Kerala three-level list. The delete path is built under keralaSectionName, and the
			// update targets the solution table.
			case 23: {
				final KeralaThreeListAdapter keralaThreeListAdapter = (KeralaThreeListAdapter) adapter;
				int index = position;
				File file = new File(keralaThreeListAdapter.context.getExternalCacheDir(),
						AdViewUtils.newStringBuilder("/").append(AppConstants.keralaSectionName).append("/").append(keralaThreeListAdapter.formatText(keralaThreeListAdapter.items.get(index).url)).toString());
				if (file.exists()) {
					try {
						file.getCanonicalFile().delete();
						keralaThreeListAdapter.dbHelper.open();
						keralaThreeListAdapter.dbHelper.db.execSQL("update solution set fav = ? where id = ?", new String[]{"0", keralaThreeListAdapter.items.get(index).id});
						Toast.makeText(keralaThreeListAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
						Intent listIntent = new Intent(keralaThreeListAdapter.context, KERALAThreeListActivity.class);
						listIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						keralaThreeListAdapter.context.startActivity(listIntent);
						MyApplication.adManager.showInterstitialAd((Activity) keralaThreeListAdapter.context);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return;
			}
			// Kerala two-level list. The delete path is the same as case 23, and the fav reset
			// goes to the syllabus table.
			case 24: {
				final KeralaTwoListAdapter keralaTwoListAdapter = (KeralaTwoListAdapter) adapter;
				int index = position;
				File file = new File(keralaTwoListAdapter.context.getExternalCacheDir(),
						AdViewUtils.newStringBuilder("/").append(AppConstants.keralaSectionName).append("/").append(keralaTwoListAdapter.formatText(keralaTwoListAdapter.items.get(index).url)).toString());
				if (file.exists()) {
					try {
						file.getCanonicalFile().delete();
						keralaTwoListAdapter.dbHelper.open();
						keralaTwoListAdapter.dbHelper.db.execSQL("update syllabus set fav = ? where id = ?", new String[]{"0", keralaTwoListAdapter.items.get(index).id});
						Toast.makeText(keralaTwoListAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
						Intent listIntent = new Intent(keralaTwoListAdapter.context, KERALATwoListActivity.class);
						listIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						keralaTwoListAdapter.context.startActivity(listIntent);
						MyApplication.adManager.showInterstitialAd((Activity) keralaTwoListAdapter.context);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return;
			}
			// Madhya three-level list. The fully qualified type sets it apart from
			// app.chapters.ChapterListAdapter, used by case 7, and from
			// app.clicklisteners.ChapterListAdapter, used by the default.
			case 25: {
				final app.chapter.list.ChapterListAdapter madhyaThreeListAdapter = (app.chapter.list.ChapterListAdapter) adapter;
				int index = position;
				if (madhyaThreeListAdapter.items.get(index).fav.equalsIgnoreCase("1")) {
					AppConstants.madhyaListType = "Threelist";
					AppConstants.madhyaFileName = madhyaThreeListAdapter.formatText(madhyaThreeListAdapter.items.get(index).url);
					AppConstants.madhyaTitle = madhyaThreeListAdapter.items.get(index).chapter;
					// mpCategoryPath is the base here and for the download folder below, even
					// though the other fields carry the madhya prefix.
					AppConstants.madhyaFilePath = AppConstants.mpCategoryPath + "/" + AppConstants.madhyaFileName;
					Intent openIntent = new Intent(madhyaThreeListAdapter.context, MADHYADownloadOpenActivity.class);
					openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					madhyaThreeListAdapter.context.startActivity(openIntent);
					MyApplication.adManager.showInterstitialAd((Activity) madhyaThreeListAdapter.context);
				} else {
					File file = new File(madhyaThreeListAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.mpCategoryPath, "/"));
					if (!file.exists()) {
						file.mkdirs();
					}
					AppConstants.madhyaListType = "Threelist";
					AppConstants.madhyaFileName = madhyaThreeListAdapter.items.get(index).url;
					AppConstants.madhyaId = madhyaThreeListAdapter.items.get(index).id;
					AppConstants.madhyaTitle = madhyaThreeListAdapter.items.get(index).chapter;
					Intent downloadIntent = new Intent(madhyaThreeListAdapter.context, MADHYADownloadPdf.class);
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					madhyaThreeListAdapter.context.startActivity(downloadIntent);
					MyApplication.adManager.showInterstitialAd((Activity) madhyaThreeListAdapter.context);
				}
				return;
			}
			// Madhya two-level list, storing "Twolist" and reading subject for the title.
			case 26: {
				final ChapterTextAdapter chapterTextAdapter = (ChapterTextAdapter) adapter;
				int index = position;
				if (chapterTextAdapter.items.get(index).fav.equalsIgnoreCase("1")) {
					AppConstants.madhyaListType = "Twolist";
					AppConstants.madhyaFileName = chapterTextAdapter.formatText(chapterTextAdapter.items.get(index).url);
					AppConstants.madhyaTitle = chapterTextAdapter.items.get(index).subject;
					AppConstants.madhyaFilePath = AppConstants.mpCategoryPath + "/" + AppConstants.madhyaFileName;
					Intent openIntent = new Intent(chapterTextAdapter.context, MADHYADownloadOpenActivity.class);
					openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterTextAdapter.context.startActivity(openIntent);
					MyApplication.adManager.showInterstitialAd((Activity) chapterTextAdapter.context);
				} else {
					File file = new File(chapterTextAdapter.context.getExternalCacheDir(), AdHelper.appendTwoStrings(AdViewUtils.newStringBuilder("/"), AppConstants.mpCategoryPath, "/"));
					if (!file.exists()) {
						file.mkdirs();
					}
					AppConstants.madhyaListType = "Twolist";
					AppConstants.madhyaFileName = chapterTextAdapter.items.get(index).url;
					// madhyaId is written only on this download path.
					AppConstants.madhyaId = chapterTextAdapter.items.get(index).id;
					AppConstants.madhyaTitle = chapterTextAdapter.items.get(index).subject;
					Intent downloadIntent = new Intent(chapterTextAdapter.context, MADHYADownloadPdf.class);
					downloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					chapterTextAdapter.context.startActivity(downloadIntent);
					MyApplication.adManager.showInterstitialAd((Activity) chapterTextAdapter.context);
				}
				return;
			}
			// Maharashtra three-level list, deleting under maharashtraSectionName and resetting
			// fav in the solution table.
			case 27: {
				final MaharashtraThreeListAdapter maharashtraThreeListAdapter = (MaharashtraThreeListAdapter) adapter;
				int index = position;
				File file = new File(maharashtraThreeListAdapter.context.getExternalCacheDir(),
						AdViewUtils.newStringBuilder("/").append(AppConstants.maharashtraSectionName).append("/").append(maharashtraThreeListAdapter.formatText(maharashtraThreeListAdapter.items.get(index).url)).toString());
				if (file.exists()) {
					try {
						file.getCanonicalFile().delete();
						maharashtraThreeListAdapter.dbHelper.open();
						maharashtraThreeListAdapter.dbHelper.db.execSQL("update solution set fav = ? where id = ?", new String[]{"0", maharashtraThreeListAdapter.items.get(index).id});
						Toast.makeText(maharashtraThreeListAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
						Intent listIntent = new Intent(maharashtraThreeListAdapter.context, MAHARASHTRAThreeListActivity.class);
						listIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						maharashtraThreeListAdapter.context.startActivity(listIntent);
						MyApplication.adManager.showInterstitialAd((Activity) maharashtraThreeListAdapter.context);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return;
			}
			// Maharashtra two-level list. The steps match case 27, with the syllabus table and the
			// two-level list screen.
			case 28: {
				final MaharashtraTwoListAdapter maharashtraTwoListAdapter = (MaharashtraTwoListAdapter) adapter;
				int index = position;
				File file = new File(maharashtraTwoListAdapter.context.getExternalCacheDir(),
						AdViewUtils.newStringBuilder("/").append(AppConstants.maharashtraSectionName).append("/").append(maharashtraTwoListAdapter.formatText(maharashtraTwoListAdapter.items.get(index).url)).toString());
				if (file.exists()) {
					try {
						file.getCanonicalFile().delete();
						maharashtraTwoListAdapter.dbHelper.open();
						maharashtraTwoListAdapter.dbHelper.db.execSQL("update syllabus set fav = ? where id = ?", new String[]{"0", maharashtraTwoListAdapter.items.get(index).id});
						Toast.makeText(maharashtraTwoListAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
						Intent listIntent = new Intent(maharashtraTwoListAdapter.context, MAHARASHTRATwoListActivity.class);
						listIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						maharashtraTwoListAdapter.context.startActivity(listIntent);
						MyApplication.adManager.showInterstitialAd((Activity) maharashtraTwoListAdapter.context);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return;
			}
			// Catches every action value outside 0 to 28, not just the one for NCERT lists. Any
			// such value is treated as an NCERT four-level delete.
			default: {
				final app.clicklisteners.ChapterListAdapter ncertFourListAdapter = (app.clicklisteners.ChapterListAdapter) adapter;
				int index = position;
				// The base folder comes from NcertState.sectionPath, not from AppConstants.
				File file = new File(ncertFourListAdapter.context.getExternalCacheDir(),
						AdViewUtils.newStringBuilder("/").append(NcertState.sectionPath).append("/").append(ncertFourListAdapter.formatText(ncertFourListAdapter.items.get(index).url)).toString());
				if (file.exists()) {
					try {
						file.getCanonicalFile().delete();
						ncertFourListAdapter.dbHelper.open();
						// NCERT rows are reset in the data table, unlike the solution and syllabus
						// tables used by the state sections.
						ncertFourListAdapter.dbHelper.db.execSQL("update data set fav = ? where id = ?", new String[]{"0", ncertFourListAdapter.items.get(index).id});
						Toast.makeText(ncertFourListAdapter.context, "File Deleted Successfully", Toast.LENGTH_SHORT).show();
						Intent listIntent = new Intent(ncertFourListAdapter.context, NCERTFourListActivity.class);
						listIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						ncertFourListAdapter.context.startActivity(listIntent);
						MyApplication.adManager.showInterstitialAd((Activity) ncertFourListAdapter.context);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				return;
			}
		}
	}

	/**
	 * The argument order is adapter, position, action. For example, new
	 * ListItemClickListener(adapter, 5, 2) makes a click read row 5 of a ChapterTitleAdapter in
	 * case 2. Swapping the two ints would pick a different case and a different row.
	 */
	public ListItemClickListener(BaseAdapter baseAdapter, int i, int i2) {
		this.action = i2;
		this.adapter = baseAdapter;
		this.position = i;
	}
}
