/*
 * Stores encoded crash events as UTF-8 files in per-session directories and lists the stored
 * report files. persistEvent encodes an event, writes it under a numbered name and then trims the
 * session's event files down to a limit from the settings. Session ids come from the names of the
 * entries in the sessions directory.
 */
package crashreport;

import android.util.Log;

import com.google.firebase.encoders.DataEncoder;

import ordering.FileOrder;

import json.Encoders;

import report.CrashReport;

import settings.CrashSettings;
import settings.SettingsProvider;

import app.decoder.SortComparator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventStore {
    public static final SortComparator comparator = SortComparator.fileNameDescending;
    public static final EventFileFilter eventFilter = EventFileFilter.INSTANCE;
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final Encoders serializer = new Encoders();
    public static final int maxEvents = 15;
    public final SessionFiles sessionFiles;
    public final SettingsProvider settings;
    /**
     * Each instance counts from 0, and getAndIncrement gives every concurrent call its own number.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);

    public EventStore(SessionFiles sessionFiles, SettingsProvider settingsProvider) {
        this.sessionFiles = sessionFiles;
        this.settings = settingsProvider;
    }

    public static void writeFile(File file, String str) throws IOException {
        // Opening the stream overwrites any existing file, and try-with-resources closes it even
        // when the write fails.
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
            writer.write(str);
        }
    }

    /**
     * The result of each delete is ignored, so files that cannot be removed are skipped silently.
     */
    public final void deleteFiles(List<File> list) {
        for (File file : list) {
            file.delete();
        }
    }

    /**
     * Pending and report files are merged and sorted together, then extra files are sorted on
     * their own and appended, so extras always come last.
     */
    public final List<File> listAllFiles() {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.sessionFiles.listPendingReportFiles());
        arrayList.addAll(this.sessionFiles.listReportFiles());
        Collections.sort(arrayList, comparator);
        List<File> e = this.sessionFiles.listExtraReportFiles();
        Collections.sort(e, comparator);
        arrayList.addAll(e);
        return arrayList;
    }

    public final SortedSet<String> listSessionIds() {
        // The names are sorted and then reversed, so the largest session id comes first.
        return new TreeSet(SessionFiles.asList(this.sessionFiles.sessionsDir.list())).descendingSet();
    }

    public final void persistEvent(CrashReport.Session.EventData eventData, String str, boolean z) {
        // The limit comes from the settings' eventLimits.maxEvents, not from the static maxEvents.
        int i = ((CrashSettings) this.settings).getSettings().eventLimits.maxEvents;
        Objects.requireNonNull(serializer);
        DataEncoder encoder = Encoders.REPORT_ENCODER;
        Objects.requireNonNull(encoder);
        StringWriter stringWriter = new StringWriter();
        try {
            // Encoding errors are swallowed, so whatever text was written before the error is
            // still saved.
            encoder.encode(eventData, stringWriter);
        } catch (IOException unused) {
        }
        String stringWriter2 = stringWriter.toString();
        int andIncrement = this.eventCounter.getAndIncrement();
        StringBuilder sb = new StringBuilder();
        sb.append("event");
        // The counter is zero-padded to 10 digits, and a true flag adds "_", so counter 7 gives
        // "event0000000007_".
        sb.append(String.format(Locale.US, "%010d", Integer.valueOf(andIncrement)));
        sb.append(z ? "_" : "");
        String sb2 = sb.toString();
        try {
            writeFile(this.sessionFiles.getSessionFile(str, sb2), stringWriter2);
        } catch (IOException e) {
            // A failed write is logged and not thrown, and trimming still runs afterwards.
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + str, e);
        }
        List list2 = SessionFiles.asList(this.sessionFiles.getSessionDir(str).listFiles(eventFilter));
        Collections.sort(list2, FileOrder.COMPARATOR);
        int size = list2.size();
        // Delete event files beyond the configured maximum
        for (File file : (List<File>) list2) {
            if (size <= i) {
                break;
            }
            SessionFiles.deleteFile(file);
            size--;
        }
    }

    public static String readFile(File file) throws IOException {
        byte[] bArr = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            while (true) {
                int read = fileInputStream.read(bArr);
                // read returns -1 at end of file, which ends the loop, and the collected bytes are
                // then decoded as UTF-8.
                if (read <= 0) {
                    return new String(byteArrayOutputStream.toByteArray(), UTF8);
                }
                byteArrayOutputStream.write(bArr, 0, read);
            }
        }
    }
}
