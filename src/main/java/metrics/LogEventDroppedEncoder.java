/*
 * Writes a LogSourceMetrics entry into a Firebase encoder context: the log source goes under
 * ProtobufTag 1 and the list of dropped-event records under tag 2.
 */
package metrics;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;

import protobuf.ProtobufTag;

public final class LogEventDroppedEncoder implements ObjectEncoder {
    public static final LogEventDroppedEncoder INSTANCE;
    public static final FieldDescriptor logEventDroppedDescriptor;
    public static final FieldDescriptor logSourceDescriptor;

    static {
        INSTANCE = new LogEventDroppedEncoder();
        // logSourceDescriptor is built first even though it is declared second; the static block
        // sets both before any encode call can read them.
        logSourceDescriptor = FieldDescriptor.builder("logSource").withProperty(new ProtobufTag(1)).build();
        logEventDroppedDescriptor = FieldDescriptor.builder("logEventDropped").withProperty(new ProtobufTag(2)).build();
    }

    public LogEventDroppedEncoder() {
        super();
    }

    @Override
    public void encode(Object logEventDropped, Object objectEncoderContext) throws IOException {
        LogSourceMetrics entry = (LogSourceMetrics) logEventDropped;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        context.add(LogEventDroppedEncoder.logSourceDescriptor, entry.getLogSource());
        // The whole list is passed to the context as one field value, so an empty list goes
        // through the same call.
        context.add(LogEventDroppedEncoder.logEventDroppedDescriptor, entry.getLogEventDroppedList());
    }
}
