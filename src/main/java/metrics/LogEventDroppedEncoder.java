package metrics;

import app.ads.AdHelper;
import app.ads.AdViewUtils;

import app.descriptor.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.HashMap;

import model.LogEventDroppedEntry;

import protobuf.Protobuf;
import protobuf.ProtobufTag;

public final class LogEventDroppedEncoder implements ObjectEncoder {
    public static final LogEventDroppedEncoder INSTANCE;
    public static final FieldDescriptor logEventDroppedDescriptor;
    public static final FieldDescriptor logSourceDescriptor;

    static {
        // The source is tagged 1 and the dropped-event field 2, whatever order the static fields
        // are declared in.
        INSTANCE = new LogEventDroppedEncoder();
        HashMap sourceProperties;
        sourceProperties = AdHelper.hashMapOf(Protobuf.class, new ProtobufTag(1));
        logSourceDescriptor = new FieldDescriptor("logSource", AdViewUtils.unmodifiableCopy(sourceProperties), null);
        HashMap droppedProperties;
        // In protobuf output the tag, not the name, identifies the field, so changing it changes
        // the encoded form.
        droppedProperties = AdHelper.hashMapOf(Protobuf.class, new ProtobufTag(2));
        logEventDroppedDescriptor = new FieldDescriptor("logEventDropped", AdViewUtils.unmodifiableCopy(droppedProperties), null);
    }

    public LogEventDroppedEncoder() {
        super();
    }

    @Override
    public void encode(Object logEventDropped, Object objectEncoderContext) throws IOException {
        // The source is written before the dropped-event field. Any other object type throws
        // ClassCastException here.
        LogEventDroppedEntry entry = (LogEventDroppedEntry) logEventDropped;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        context.add(LogEventDroppedEncoder.logSourceDescriptor, entry.logSource);
        context.add(LogEventDroppedEncoder.logEventDroppedDescriptor, entry.logEventDropped);
    }
}
