// Stands in for Firebase Crashlytics' report JSON parsing (its parser interface and two parse helpers).
package json;

import android.util.JsonReader;

import com.google.firebase.encoders.DataEncoder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

public final class Encoders {

    /** The report JSON encoder (CRASHLYTICS_REPORT_JSON_ENCODER); here it writes the value's text form. */
    public static final DataEncoder REPORT_ENCODER = new DataEncoder() {
        @Override
        public void encode(Object value, Writer writer) throws IOException {
            writer.write(String.valueOf(value));
        }

        @Override
        public String encode(Object value) {
            return String.valueOf(value);
        }
    };

    public interface Parser<T> {
        T read(JsonReader reader);
    }

    /** Reads one string value with the reader set lenient. */
    public static String readLenient(JsonReader reader) {
        reader.setLenient(true);
        return parseItem(reader);
    }

    /** Reads one string value with the reader set strict. */
    public static String readStrict(JsonReader reader) {
        reader.setLenient(false);
        return parseItem(reader);
    }

    /** Reads one string value. */
    public static String parseItem(JsonReader reader) {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads one object of name/string pairs. */
    public static Map<String, String> parseRecord(JsonReader reader) {
        try {
            Map<String, String> record = new HashMap<>();
            reader.beginObject();
            while (reader.hasNext()) {
                record.put(reader.nextName(), reader.nextString());
            }
            reader.endObject();
            return record;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
