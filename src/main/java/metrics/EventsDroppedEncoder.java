/*
 * Writes a LogEventDropped record into a Firebase encoder context as its dropped-event count and
 * its reason. Both descriptors are built once in the static block and shared through the single
 * INSTANCE.
 */
package metrics;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import protobuf.ProtobufTag;

public final class EventsDroppedEncoder implements ObjectEncoder {
    public static final EventsDroppedEncoder INSTANCE;
    public static final FieldDescriptor eventsDroppedCountDescriptor;
    public static final FieldDescriptor reasonDescriptor;

    static {
        INSTANCE = new EventsDroppedEncoder();
        eventsDroppedCountDescriptor = FieldDescriptor.builder("eventsDroppedCount").withProperty(new ProtobufTag(1)).build();
        // The reason field uses ProtobufTag 3 rather than 2; this encoder writes nothing under tag
        // 2.
        reasonDescriptor = FieldDescriptor.builder("reason").withProperty(new ProtobufTag(3)).build();
    }

    public EventsDroppedEncoder() {
        super();
    }

    @Override
    public void encode(Object eventsDropped, Object objectEncoderContext) throws IOException {
        // Both casts must succeed before either field is written.
        LogEventDropped dropped = (LogEventDropped) eventsDropped;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        context.add(EventsDroppedEncoder.eventsDroppedCountDescriptor, dropped.getEventsDroppedCount());
        context.add(EventsDroppedEncoder.reasonDescriptor, dropped.getReason());
    }
}
