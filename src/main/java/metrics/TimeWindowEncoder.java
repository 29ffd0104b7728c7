/*
 * Writes a TimeWindow into a Firebase encoder context as two fields, startMs under ProtobufTag 1
 * and then endMs under tag 2. The encoder keeps no per-call state, so the single INSTANCE built in
 * the static block can be reused for every window.
 */
package metrics;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

import protobuf.ProtobufTag;

public final class TimeWindowEncoder implements ObjectEncoder {
    public static final TimeWindowEncoder INSTANCE;
    public static final FieldDescriptor endMsDescriptor;
    public static final FieldDescriptor startMsDescriptor;

    static {
        INSTANCE = new TimeWindowEncoder();
        startMsDescriptor = FieldDescriptor.builder("startMs").withProperty(new ProtobufTag(1)).build();
        endMsDescriptor = FieldDescriptor.builder("endMs").withProperty(new ProtobufTag(2)).build();
    }

    public TimeWindowEncoder() {
        super();
    }

    @Override
    public void encode(Object timeWindow, Object objectEncoderContext) throws IOException {
        // The getter values are written unchanged, with no check of their order or range.
        TimeWindow window = (TimeWindow) timeWindow;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        context.add(TimeWindowEncoder.startMsDescriptor, window.getStartMs());
        context.add(TimeWindowEncoder.endMsDescriptor, window.getEndMs());
    }
}
