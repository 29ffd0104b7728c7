package metrics;

import app.ads.AdHelper;
import app.ads.AdViewUtils;

import app.descriptor.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.HashMap;

import model.EventsDropped;

import protobuf.Protobuf;
import protobuf.ProtobufTag;

public final class EventsDroppedEncoder implements ObjectEncoder {
    public static final EventsDroppedEncoder INSTANCE;
    public static final FieldDescriptor eventsDroppedCountDescriptor;
    public static final FieldDescriptor reasonDescriptor;

    static {
        // The count is tagged 1 and the reason 3; tag 2 is not used by this encoder.
        INSTANCE = new EventsDroppedEncoder();
        HashMap countProperties;
        countProperties = AdHelper.hashMapOf(Protobuf.class, new ProtobufTag(1));
        eventsDroppedCountDescriptor = new FieldDescriptor("eventsDroppedCount", AdViewUtils.unmodifiableCopy(countProperties), null);
        HashMap reasonProperties;
        // In protobuf output the tag, not the name, identifies the field, so changing it changes
        // the encoded form.
        reasonProperties = AdHelper.hashMapOf(Protobuf.class, new ProtobufTag(3));
        reasonDescriptor = new FieldDescriptor("reason", AdViewUtils.unmodifiableCopy(reasonProperties), null);
    }

    public EventsDroppedEncoder() {
        super();
    }

    @Override
    public void encode(Object eventsDropped, Object objectEncoderContext) throws IOException {
        // The count is written before the reason. Any other object type throws ClassCastException
        // here.
        EventsDropped dropped = (EventsDropped) eventsDropped;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        context.add(EventsDroppedEncoder.eventsDroppedCountDescriptor, dropped.eventsDroppedCount);
        context.add(EventsDroppedEncoder.reasonDescriptor, dropped.reason);
    }
}
